/*
 * Shows the final picture and offers sharing and saving. The picture is
 * DisplayImage_flagmorph.bitmapsave when Askquestion_Morphing.bgval is 1 and
 * Morphing_flagmorph.morphbit otherwise, and sharing makes the same choice. The back button
 * snapshots the image view, writes it as a JPEG and returns to MainHoamePage only if the write
 * succeeded; a failed write shows a toast and stays here. Sharing inserts the bitmap into
 * MediaStore and sends its URI with the app name and a store link through a chooser.
 */
package com.pelrador.facemorphingfla.nagmnlvnys;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.MobileAds;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class FinalDisplay_facemorh extends Activity {
	ImageView finalimg;
	File file;
	RelativeLayout relative;
	/**
	 * Set by save1 from the view's drawing cache, so it holds the picture at on-screen size rather
	 * than at the source bitmap's resolution.
	 */
	public static Bitmap bitmapsavefinal;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_final_display_facemorh);
		MobileAds.initialize(FinalDisplay_facemorh.this, getResources().getString(R.string.appId));

		new NativeBannerIntegrations().nativeAdMobCalled(FinalDisplay_facemorh.this,NativeBannerIntegrations.ad_Banner_unit_1 ,R.id.adView,R.layout.native_medium_banner,true);
        finalimg=findViewById(R.id.finalimg);
		// Both bitmaps are statics filled by other screens; if the chosen one is null the view is
		// left empty.
		if(Askquestion_Morphing.bgval==1){
			finalimg.setImageBitmap(DisplayImage_flagmorph.bitmapsave);
		}else{
			finalimg.setImageBitmap(Morphing_flagmorph.morphbit);
		}
        relative=findViewById(R.id.relative);

        findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(Askquestion_Morphing.bgval==1){
					share(DisplayImage_flagmorph.bitmapsave);
				}else{
					share(Morphing_flagmorph.morphbit);
				}
			}
		});
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
				// Navigation depends on the return value, so a failed save keeps this screen open
				// with the toast from myImage.
				if(save1())
                    startActivity(new Intent(getApplicationContext(),MainHoamePage.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
            }
        });
	}

	public boolean save1(){
        finalimg.setDrawingCacheEnabled(true);
        finalimg.buildDrawingCache(true);
        // Copied because disabling the cache on the next line releases the cached bitmap.
        bitmapsavefinal=Bitmap.createBitmap(finalimg.getDrawingCache());
        finalimg.setDrawingCacheEnabled(false);
         return myImage(bitmapsavefinal);
    }

    /**
     * Writes a JPEG at quality 90 into the folder AdClass_flagmorph.folder_name1 under external
     * storage. The file is named "Image" plus the current time in milliseconds. It is then
     * registered in MediaStore. If the file can't be written, it shows a toast and returns false.
     */
    private boolean myImage(Bitmap bitmap){
        String iconsStoragePath = Environment.getExternalStorageDirectory().toString();
        File sdIconStorageDir = new File(iconsStoragePath + "/"+ AdClass_flagmorph.folder_name1);

        if (!sdIconStorageDir.exists()) {
            // If the folder can't be created, the FileOutputStream below throws and the method
            // reports failure.
            sdIconStorageDir.mkdir();
        }
        String filename ="Image"+ System.currentTimeMillis() + ".jpg";
        file = new File(sdIconStorageDir, filename);

        boolean saved = false;
        try {
            OutputStream stream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            stream.flush();
            stream.close();
            // saved turns true as soon as the JPEG is closed, so a later failure in the MediaStore
            // calls is caught without a toast and the method still returns true.
            saved = true;
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, file.getPath());
            values.put(MediaStore.Images.Media.DATE_TAKEN, file.lastModified());
            getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            getApplication().getContentResolver().notifyChange(Uri.parse("file://" +  file.getPath()), null);



        }
        catch (Exception e) {
            if (!saved) Toast.makeText(this, "Not saved: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
        return saved;

    }
	public void share(Bitmap bitmap){
		Intent share=new Intent(Intent.ACTION_SEND);
		share.setType("image/*");
		// getImageUri returns null when MediaStore refuses the insert, and the intent then goes
		// out with a null stream extra.
		share.putExtra(Intent.EXTRA_STREAM, getImageUri(FinalDisplay_facemorh.this, bitmap));
		share.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.app_name)+"\n https://play.google.com/store/apps/details?id="+getApplication().getPackageName());
		try {
			startActivity(Intent.createChooser(share, "My Profile ..."));
		} catch (ActivityNotFoundException ex) {
			// If no app can take the intent, the exception is only printed and the screen stays as
			// it is.
			ex.printStackTrace();
		}
	}
	public Uri getImageUri(Context inContext, Bitmap inImage) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
		// insertImage returns null when the insert fails; then the share carries no image.
		String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
		return path == null ? null : Uri.parse(path);
	}


	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// super finishes this activity, then MainHoamePage is brought forward with the activities
		// above it cleared.
		startActivity(new Intent(getApplicationContext(),MainHoamePage.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
	}
}
