/*
 * Holds the interstitial ad unit id used by CameraGallery_Class. isTune reads the "sound" flag
 * from the default shared preferences, returning true when it was never set.
 */
package com.fenronex.funny.face.editor.eyecolorchanger.photoeditor.facechanger;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class Utilads_Class {
    private static SharedPreferences mPreferences;
    public static String ADMOB_interstitial = "ca-app-pub-0000000000000000/0000000000";

    public Utilads_Class() {
    }

    public static boolean isTune(Context context) {
        mPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        return mPreferences.getBoolean("sound", true);
    }
}
