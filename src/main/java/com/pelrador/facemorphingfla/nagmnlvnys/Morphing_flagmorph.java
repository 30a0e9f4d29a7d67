/*
 * Blends the user's photo with a flag. The photo comes from the Global_flagmorph application
 * object. bitmapProcessing paints the chosen flag, stretched to the photo's size, over the part
 * right of splitPercent of the width, at alpha Alphavalue with blurred edges. Every move of either
 * seek bar and every flag pick through getflagimg rebuilds the picture from the untouched photo.
 * Save copies what the image view shows into the static morphbit, then shows the interstitial if
 * loaded or opens Askquestion_Morphing; closing the ad reloads it and opens the same screen.
 */
package com.pelrador.facemorphingfla.nagmnlvnys;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class Morphing_flagmorph extends Activity{
	ImageView imageView;
	SeekBar seekbaralpha;
	/**
	 * Every rebuild starts from this photo, so earlier blends never stack.
	 */
	private Bitmap bitmapval;

	Global_flagmorph Global_morph;
	SeekBar seekbartwo;
	HorizontalScrollView horizontalScrollView;

	/**
	 * Indexed by flagIndex from 0 to 14. An index outside that range throws inside bitmapProcessing's
	 * try block, which then shows a null bitmap.
	 */
	Integer[] flags={R.drawable.flag1,R.drawable.flag2,R.drawable.flag3,R.drawable.flag4
			,R.drawable.flag5,R.drawable.flag6,R.drawable.flag7,R.drawable.flag8
			,R.drawable.flag9,R.drawable.flag10,R.drawable.flag11,R.drawable.flag12
			,R.drawable.flag13,R.drawable.flag14,R.drawable.flag15};

	Boolean reverse=false;

	Bitmap save=null;
	File file1;
	int flagIndex=0;
	/**
	 * Read by DisplayImage_flagmorph and FinalDisplay_facemorh; only save1 assigns it.
	 */
	public static Bitmap morphbit;

	/**
	 * splitPercent is the percent of the width where the flag strip starts. Alphavalue is the flag's
	 * alpha, always 100 more than the alpha seek bar's progress.
	 */
	int splitPercent=50;
	int Alphavalue=255;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.morphing_flagmorph);

		Global_morph = (Global_flagmorph) getApplication();

		horizontalScrollView=findViewById(R.id.scrollviews);
		// If this is null, bitmapProcessing throws inside its try and the view ends up empty.
		bitmapval=Global_morph.getImage();

		seekbartwo=findViewById(R.id.seek);
		seekbaralpha=findViewById(R.id.seekalpha);
		seekbartwo.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser) {
				horizontalScrollView.setVisibility(View.INVISIBLE);
				splitPercent = progress; bitmapProcessing();
			}
		});
		// Set before the listener below is attached, so the starting 155 (255 - 100) triggers no
		// rebuild; a rebuild here would reach imageView before it is looked up further down and
		// fail outside the try.
		seekbaralpha.setProgress(Alphavalue-100);
		seekbaralpha.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser) {
				// Progress 0 gives alpha 100 and progress 155 gives the starting 255, so the flag
				// never drops below alpha 100.
				Alphavalue=progress+100;
				bitmapProcessing();
			}
		});

		findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// save1 runs first so morphbit holds the current blend before any later screen
				// reads it.
				save1();

				// When the ad shows, navigation waits for onAdClosed below; otherwise it happens
				// right away, so both paths end on Askquestion_Morphing.
				if(AdClass_flagmorph.interstitialAd_2.isLoaded()&&AdClass_flagmorph.interstitialAd_2!=null) {
					AdClass_flagmorph.interstitialAd_2.show();
				}else{
					startActivity(new Intent(getApplicationContext(),Askquestion_Morphing.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
				}
			}
		});

		AdClass_flagmorph.interstitialAd_2.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				// Reloads the shared interstitial so it can be shown on a later save.
				AdClass_flagmorph.interstitialAd_2.loadAd(new AdRequest.Builder().build());
				startActivity(new Intent(getApplicationContext(), Askquestion_Morphing.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
			}
		});


		imageView=findViewById(R.id.image);
		imageView.setImageBitmap(bitmapval);
		// The photo is also set as the background; bitmapProcessing then replaces only the
		// foreground bitmap.
		imageView.setBackgroundDrawable(new BitmapDrawable(getResources(),bitmapval));

		bitmapProcessing();
	}

	public void getflagimg(View view){

		// The view tag holds the 1-based flag number
		flagIndex=Integer.parseInt(view.getTag().toString())-1;

		bitmapProcessing();
	}
	public void changeflag(View view){
		horizontalScrollView.setVisibility(horizontalScrollView.getVisibility()==View.VISIBLE?View.GONE:View.VISIBLE);
	}
	// Draws the photo and the selected flag side by side, split at splitPercent percent of the width
	private Bitmap bitmapProcessing() {
		Bitmap output1 = null;
		Bitmap flag;
		try {
			Bitmap bit1 = bitmapval;


			// The flag is decoded again on each call and stretched to the photo's exact size. For
			// example, an 800x600 photo gives an 800x600 flag, so the output is 800x600 as well.
			flag=BitmapFactory.decodeResource(getResources(), flags[flagIndex]);
			flag= Bitmap.createScaledBitmap(flag, bit1.getWidth(),bit1.getHeight(), true);

			int width = bit1.getWidth() >= flag.getWidth() ? bit1.getWidth():flag.getWidth();
			int height = bit1.getHeight() >= flag.getHeight() ? bit1.getHeight():flag.getHeight();

			// getConfig can return null; ARGB_8888 is then used so createBitmap gets a valid
			// config.
			Bitmap.Config config = bit1.getConfig();
			if (config == null) {
				config = Bitmap.Config.ARGB_8888;
			}
			output1 = Bitmap.createBitmap(width, height, config);
			Canvas canvas = new Canvas(output1);
			if(reverse){
				Rect sourceRect = new Rect(0, 0, flag.getWidth(), flag.getHeight());


				Rect destRect = new Rect(bit1.getWidth()*splitPercent/100+1, 0, flag.getWidth(),bit1.getHeight());
				Paint ppp=new Paint();
				ppp.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
				ppp.setAlpha(Alphavalue);
				ppp.setMaskFilter(new BlurMaskFilter(50, BlurMaskFilter.Blur.NORMAL));
				canvas.drawBitmap(flag, sourceRect, sourceRect, null);

				canvas.drawBitmap(bit1,destRect, destRect, ppp);
			}else{
				Rect sourceRect = new Rect(0, 0, bit1.getWidth(), bit1.getHeight());


				// The strip runs from width*splitPercent/100+1 to the right edge. For example, width
				// 800 at 50 gives 401..800. At 100 the left edge is 801, so the rect is empty and
				// no flag is drawn. Source and destination are the same rect, so nothing is
				// scaled.
				Rect destRect =new Rect(flag.getWidth()*splitPercent/100+1, 0, flag.getWidth(),flag.getHeight());
				Paint ppp=new Paint();
				// With SRC the strip's pixels replace the photo's instead of being layered over
				// them, so an alpha below 255 leaves that part of output1 partly transparent; the
				// radius-50 blur mask softens the strip's edges.
				ppp.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
				ppp.setAlpha(Alphavalue);
				ppp.setMaskFilter(new BlurMaskFilter(50, BlurMaskFilter.Blur.NORMAL));
				canvas.drawBitmap(bit1, sourceRect, sourceRect, null);

				canvas.drawBitmap(flag,destRect, destRect, ppp);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		// This runs after a failure too, so an exception leaves the view showing null instead of
		// the previous blend.
		imageView.setImageBitmap(output1);
		save=output1;
		return output1;
	}

	public void save1(){
		imageView.setDrawingCacheEnabled(true);
		imageView.buildDrawingCache(true);
		// Taken from the view's drawing cache, so morphbit holds the blend at the view's on-screen
		// size and scaling rather than output1 itself; it is copied because disabling the cache
		// next releases it.
		morphbit=Bitmap.createBitmap(imageView.getDrawingCache());
		imageView.setDrawingCacheEnabled(false);
	}

	private void myImage(Bitmap bitmap){
		String iconsStoragePath = Environment.getExternalStorageDirectory().toString();
		File sdIconStorageDir = new File(iconsStoragePath + "/"+ AdClass_flagmorph.folder_name);

		if (!sdIconStorageDir.exists()) {
			sdIconStorageDir.mkdir();
		}
		String filename ="Image"+ System.currentTimeMillis() + ".jpg";
		file1 = new File(sdIconStorageDir, filename);

		try {
			OutputStream stream = new FileOutputStream(file1);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
			stream.flush();
			stream.close();
			ContentValues values = new ContentValues();
			values.put(MediaStore.Images.Media.DATA, file1.getPath());
			values.put(MediaStore.Images.Media.DATE_TAKEN, file1.lastModified());
			getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
			getApplication().getContentResolver().notifyChange(Uri.parse("file://" +  file1.getPath()), null);



		}
		catch (Exception e) {
		}

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// super finishes this activity, then MainHoamePage is brought forward with the activities
		// above it cleared.
		startActivity(new Intent(getApplicationContext(),MainHoamePage.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
	}

}
