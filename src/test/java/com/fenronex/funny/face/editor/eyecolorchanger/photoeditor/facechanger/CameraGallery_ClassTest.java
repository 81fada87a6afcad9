/*
 * Robolectric tests that drive the launcher activity through its banner, privacy link, about page,
 * back key, sound preference and gallery and camera taps, ending in the editor. start() must run
 * first, since it sets the activity and shadow that the helpers use. tapAskingFirst shows that a
 * tap without permission only asks for it, then grants it and returns the intent from a second
 * tap. editorShows opens the editor with that intent and returns the bitmap it displays.
 */
package com.fenronex.funny.face.editor.eyecolorchanger.photoeditor.facechanger;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.*;
import android.graphics.Bitmap;
import android.graphics.drawable.*;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;

import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class CameraGallery_ClassTest {
    /**
     * Application context from Robolectric, used for the package manager, content resolver and
     * preferences.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private CameraGallery_Class activity;
    private ShadowActivity shadow;

    private void start() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Confirms the manifest makes CameraGallery_Class the launcher activity.
        assertEquals(CameraGallery_Class.class.getName(), launch.getComponent().getClassName());
        activity = Robolectric.buildActivity(CameraGallery_Class.class, launch).setup().get();
        shadow = shadowOf(activity);
    }

    private Intent tapAskingFirst(View image, String permission) {
        image.performClick();
        assertEquals(permission, shadow.getLastRequestedPermission().requestedPermissions[0]);
        shadow.getNextStartedActivity(); // the permission request
        // Nothing else was queued, so the first tap did not open the picker or camera before
        // permission was given.
        assertNull(shadow.getNextStartedActivity());
        // Granting on the application makes checkSelfPermission pass on the second click.
        shadowOf(activity.getApplication()).grantPermissions(permission);
        image.performClick();
        return shadow.getNextStartedActivity();
    }

    private Bitmap editorShows(Intent next) {
        assertEquals(WorkingActivity_Class.class.getName(), next.getComponent().getClassName());
        WorkingActivity_Class editor = Robolectric.buildActivity(WorkingActivity_Class.class, next).setup().get();
        // The cast relies on setImageBitmap wrapping the bitmap in a BitmapDrawable.
        return ((BitmapDrawable) editor.image.getDrawable()).getBitmap();
    }

    @Test
    public void startLoadsTheBanner() {
        start();
        // AdView.loadAd sets a light grey background, so a ColorDrawable shows that the banner
        // load ran.
        assertTrue(activity.findViewById(R.id.adView).getBackground() instanceof ColorDrawable);
    }

    @Test
    public void privacyPolicyOpensThePolicyPage() {
        start();
        activity.btnpp.performClick();
        Intent next = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("https://policy.example/privacy", next.getDataString());
    }

    @Test
    public void aboutLoadsTheInterstitialAndSwapsTheLayout() {
        start();
        activity.btnabout.performClick();
        // The interstitial load is posted to the main looper, and idling runs it so that isLoaded
        // turns true.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.interstitialAd.isLoaded());
        // cameramain is gone, which shows setContentView replaced the main layout.
        assertNull(activity.findViewById(R.id.cameramain));
    }

    @Test
    public void backLeavesTheAppOrTheAboutPage() {
        start();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertNull(shadow.getNextStartedActivity());
        // Builds a fresh activity and replaces activity and shadow with it.
        start();
        activity.btnabout.performClick();
        activity.onBackPressed();
        // Back from the about page relaunches the main screen instead of finishing.
        assertEquals(CameraGallery_Class.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void soundIsOnUntilSet() {
        // Robolectric clears preferences for each test, so a missing "sound" key reads as on.
        assertTrue(Utilads_Class.isTune(app));
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("sound", false).commit();
        assertFalse(Utilads_Class.isTune(app));
    }

    @Test
    public void galleryPathIsDecodedByTheEditor() throws Exception {
        ContentValues image = new ContentValues();
        image.put(MediaStore.Images.Media.DISPLAY_NAME, "picked.png");
        Uri picked = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);
        try (OutputStream out = app.getContentResolver().openOutputStream(picked)) {
            // A 7 by 5 PNG lets the editor's decoded size prove it read this exact file.
            Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        start();
        Intent pick = tapAskingFirst(activity.gallerymain, Manifest.permission.READ_EXTERNAL_STORAGE);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
        // Delivers the pick result with the request code of the pick intent.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        Bitmap shown = editorShows(shadow.getNextStartedActivity());
        assertEquals(7, shown.getWidth());
        assertEquals(5, shown.getHeight());
        // With the DATA column cleared the row has no file path, and the activity then starts
        // nothing.
        image.putNull(MediaStore.Images.Media.DATA);
        app.getContentResolver().update(picked, image, null, null);
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void cameraBitmapIsShownByTheEditorAndCancelOpensNothing() {
        start();
        Intent capture = tapAskingFirst(activity.cameramain, Manifest.permission.CAMERA);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // A cancelled capture with null data must not open the editor.
        shadow.receiveResult(capture, Activity.RESULT_CANCELED, null);
        assertNull(shadow.getNextStartedActivity());
        Bitmap photo = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        shadow.receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        // The same Bitmap instance from the "data" extra reaches the editor's ImageView.
        assertSame(photo, editorShows(shadow.getNextStartedActivity()));
    }
}
