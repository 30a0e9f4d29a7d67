/*
 * Shows the bitmap that Morphing_flagmorph.save1 stores in the static morphbit and lets the user
 * lay a text image over it. The text button opens AddText for a result. When that returns result
 * code 5, the static AddText.finalBitmapText goes into the textadd view with a multi-touch
 * listener, and the remove button clears it. Saving snapshots the fl1 frame into the static
 * bitmapsave, which FinalDisplay_facemorh reads when Askquestion_Morphing.bgval is 1, and then
 * opens that screen.
 */
package com.pelrador.facemorphingfla.nagmnlvnys;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.ads.MobileAds;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class DisplayImage_flagmorph extends Activity {

    ImageView finalimgdisplay,textadd;
    File file;
    FrameLayout fl1;
    /**
     * Only save assigns this, so it is null or stale until the save button has been pressed on
     * this screen.
     */
    public static Bitmap bitmapsave;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__flagmorph);
        MobileAds.initialize(DisplayImage_flagmorph.this, getResources().getString(R.string.appId));

        new NativeBannerIntegrations().nativeAdMobCalled(DisplayImage_flagmorph.this,NativeBannerIntegrations.ad_Banner_unit_2 ,R.id.adView,R.layout.native_small_banner,false);
        finalimgdisplay=findViewById(R.id.finalimgdisplay);
        // morphbit is a static filled by another screen; if it is still null the view is left
        // empty.
        finalimgdisplay.setImageBitmap(Morphing_flagmorph.morphbit);
        textadd=findViewById(R.id.textadd);
        fl1=findViewById(R.id.fl1);
        findViewById(R.id.text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(getApplicationContext(),AddText.class),5);
            }
        });

        findViewById(R.id.textremove).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textadd.setImageBitmap(null);
            }
        });
        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // save has to finish before the next screen starts, because FinalDisplay_facemorh
                // reads bitmapsave in its onCreate.
                save();
                startActivity(new Intent(getApplicationContext(),FinalDisplay_facemorh.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This tests the result code, not the request code, so AddText must finish with result
        // code 5 for the text to appear; any other result keeps the current overlay.
        if(resultCode==5)
        {

            textadd.setImageBitmap(AddText.finalBitmapText);
            // The overlay gets touch handling only once a text bitmap has been put in it.
            textadd.setOnTouchListener(new MultiTouch_flagmorph());
        }
    }

    public void save(){
        fl1.setDrawingCacheEnabled(true);
        fl1.buildDrawingCache(true);
        // The cache is copied because turning it off on the next line releases it; the copy holds
        // photo plus any text overlay at fl1's on-screen size.
        bitmapsave=Bitmap.createBitmap(fl1.getDrawingCache());
        fl1.setDrawingCacheEnabled(false);
    }

    private void myImage(Bitmap bitmap){
        String iconsStoragePath = Environment.getExternalStorageDirectory().toString();
        File sdIconStorageDir = new File(iconsStoragePath + "/"+ AdClass_flagmorph.folder_name1);

        if (!sdIconStorageDir.exists()) {
            sdIconStorageDir.mkdir();
        }
        String filename ="Image"+ System.currentTimeMillis() + ".jpg";
        file = new File(sdIconStorageDir, filename);

        try {
            OutputStream stream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            stream.flush();
            stream.close();
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, file.getPath());
            values.put(MediaStore.Images.Media.DATE_TAKEN, file.lastModified());
            getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            getApplication().getContentResolver().notifyChange(Uri.parse("file://" +  file.getPath()), null);



        }
        catch (Exception e) {
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super finishes this activity, then the main page is brought forward with CLEAR_TOP
        // closing the activities stacked above it.
        startActivity(new Intent(getApplicationContext(),MainHoamePage.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }
}
