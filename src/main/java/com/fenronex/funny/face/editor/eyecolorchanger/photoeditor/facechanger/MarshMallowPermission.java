/*
 * Wraps an Activity to check and request two runtime permissions, reading external storage and the
 * camera. Checks compare checkSelfPermission with PERMISSION_GRANTED, and requests pass distinct
 * codes so the activity's permission-result callback can tell the two answers apart.
 */
package com.fenronex.funny.face.editor.eyecolorchanger.photoeditor.facechanger;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

/**
 * Checks and asks for the runtime permissions that the gallery and camera taps need.
 */
public class MarshMallowPermission {
    /**
     * Request code sent with the storage request and returned to the activity's permission-result
     * callback.
     */
    private static final int EXTERNAL_STORAGE_REQUEST = 1;
    /**
     * Differs from the storage code so the callback can distinguish the two results.
     */
    private static final int CAMERA_REQUEST = 2;
    /**
     * Activity whose permissions are checked and which receives the request callbacks; it must be
     * set before any method runs.
     */
    Activity activity;

    public MarshMallowPermission(Activity activity) {
        this.activity = activity;
    }

    public boolean checkPermissionForExternalStorage() {
        return isGranted(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public boolean checkPermissionForCamera() {
        return isGranted(Manifest.permission.CAMERA);
    }

    public void requestPermissionForExternalStorage() {
        // The answer arrives later through the callback, so a check made right after this call
        // still reports the old state.
        activity.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, EXTERNAL_STORAGE_REQUEST);
    }

    public void requestPermissionForCamera() {
        activity.requestPermissions(new String[]{Manifest.permission.CAMERA}, CAMERA_REQUEST);
    }

    private boolean isGranted(String permission) {
        return activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
