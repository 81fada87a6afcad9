/*
 * Lets the user take or pick a photo and hands it to WorkingActivity_Class. A tap on the camera or
 * gallery view checks the matching permission through MarshMallowPermission and either requests it
 * or launches the capture or pick intent. onActivityResult then forwards the captured Bitmap or
 * the picked file path under one "bitmap" extra. The about button starts loading an interstitial
 * ad and swaps this activity's content to the about layout, which onBackPressed detects by the
 * missing camera view.
 */
package com.fenronex.funny.face.editor.eyecolorchanger.photoeditor.facechanger;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

public class CameraGallery_Class extends Activity implements View.OnClickListener {
    ImageView cameramain, gallerymain;
    Bitmap bp;
    Button btnpp, btnabout;
    /**
     * RESULT_LOAD_IMAGE (1) and REQUEST_CAMERA (2) are the request codes onActivityResult matches
     * against, so the two values must stay distinct or one result would be handled as the other.
     */
    private static int RESULT_LOAD_IMAGE = 1;
    private static int REQUEST_CAMERA = 2;
    Intent img_intent;
    /**
     * Kept as a field so the listener created in InitAdmobInterstitial can test and show the same
     * ad object.
     */
    PublisherInterstitialAd interstitialAd;
    MarshMallowPermission marshMallowPermission;

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.camera_gallery);

        // Admob Banner Ads.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Privacy policy initialization.
        btnpp = findViewById(R.id.btnpp);
        // About us initialization.
        btnabout = findViewById(R.id.btnabout);
        btnpp.setOnClickListener(this);
        btnabout.setOnClickListener(this);

        // camera and gallery function initialization.
        cameramain = findViewById(R.id.cameramain);
        gallerymain = findViewById(R.id.gallerymain);
        cameramain.setOnClickListener(this);
        gallerymain.setOnClickListener(this);
    }

    // Camera and gallery method on clicks.
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.gallerymain:
                // A fresh MarshMallowPermission bound to this activity is built on every tap
                // rather than reused.
                marshMallowPermission = new MarshMallowPermission(this);
                if (!marshMallowPermission.checkPermissionForExternalStorage()) {
                    // When the permission is missing, only the request is made and the gallery is
                    // not opened during this tap.
                    marshMallowPermission.requestPermissionForExternalStorage();
                } else {
                    galleryTakePicture();
                }
                break;

            case R.id.cameramain:
                marshMallowPermission = new MarshMallowPermission(this);
                if (!marshMallowPermission.checkPermissionForCamera()) {
                    marshMallowPermission.requestPermissionForCamera();
                } else {
                    cameraTakePicture();
                }
                break;

            case R.id.btnpp:
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://policy.example/privacy"));
                startActivity(i);
                break;

            case R.id.btnabout:
                InitAdmobInterstitial();
                // Replaces the whole view tree, so cameramain and gallerymain leave the hierarchy;
                // onBackPressed relies on that to know the about layout is showing.
                setContentView(R.layout.aboutact);
                break;

            default:
                break;
        }

    }

    // camera capture intent.
    private void cameraTakePicture() {
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // No EXTRA_OUTPUT is supplied, so the camera returns only a small thumbnail Bitmap in the
        // result's "data" extra.
        startActivityForResult(camera, REQUEST_CAMERA);
    }

    // gallery image pick intent.
    private void galleryTakePicture() {
        Intent gallery = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(gallery, RESULT_LOAD_IMAGE);
    }

    // Pass the camera bitmap or the picked gallery image path on to the editor.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null data intent are tested here before the result is
        // handled.
        if (requestCode == REQUEST_CAMERA && data != null) {
            Bitmap bitmap = (Bitmap) data.getExtras().get("data");
            img_intent = new Intent(this, WorkingActivity_Class.class);
            img_intent.putExtra("bitmap", bitmap);
            startActivity(img_intent);
        }
        if (requestCode == RESULT_LOAD_IMAGE && data != null) {
            Uri selectedImage = data.getData();
            // Asks only for the DATA column, which holds the picked image's file path.
            String[] projection = {MediaStore.Images.Media.DATA};

            Cursor img_cursor = getContentResolver().query(selectedImage,
                    projection, null, null, null);

            // Moves onto the single row returned for the picked URI; the cursor must be positioned
            // before getString can read it.
            img_cursor.moveToFirst();
            int columnIndex = img_cursor.getColumnIndex(projection[0]);

            String image_path = img_cursor.getString(columnIndex);

            img_cursor.close();
            // A null path ends handling without starting the editor.
            if (image_path == null) {
                return;
            }
            Log.d("gallery", image_path);
            img_intent = new Intent(this, WorkingActivity_Class.class);
            // Uses the same "bitmap" key as the camera branch, so that extra holds a Bitmap after
            // a capture but a String path after a gallery pick.
            img_intent.putExtra("bitmap", image_path);
            startActivity(img_intent);
        }

    }

    // Admob Interstitial Ads.
    private void InitAdmobInterstitial() {
        interstitialAd = new PublisherInterstitialAd(this);
        interstitialAd.setAdUnitId(Utilads_Class.ADMOB_interstitial);
        interstitialAd.loadAd(new PublisherAdRequest.Builder().build());

        // The listener is attached after loadAd; onAdLoaded shows the ad as soon as it arrives,
        // over whatever layout is current.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }
        });
    }

    // Onbackpressed method.
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back finishes this activity; on the about layout it also starts a fresh one, so leaving
        // the about layout returns to the camera/gallery screen.
        if (findViewById(R.id.cameramain) == null) {
            startActivity(new Intent(this, CameraGallery_Class.class));
        }
        finish();
    }
}
