/*
 * Shows one picture in a full-screen ImageView, taking the "bitmap" extra either as a ready Bitmap
 * or as a file path that it decodes from disk.
 */
package com.fenronex.funny.face.editor.eyecolorchanger.photoeditor.facechanger;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

/**
 * Editor screen: shows the Bitmap or the file path handed on under the extra "bitmap".
 */
public class WorkingActivity_Class extends Activity {
    ImageView image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        image = new ImageView(this);
        setContentView(image);
        // The launching intent must carry extras; any value that is not a Bitmap is cast to
        // String, so it must be a path, or the cast throws.
        Object picture = getIntent().getExtras().get("bitmap");
        if (picture instanceof Bitmap) {
            image.setImageBitmap((Bitmap) picture);
        } else {
            // Decodes the file at its full size, with no sampling.
            image.setImageBitmap(BitmapFactory.decodeFile((String) picture));
        }
    }
}
