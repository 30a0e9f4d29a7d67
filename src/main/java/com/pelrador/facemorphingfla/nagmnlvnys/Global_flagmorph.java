/*
 * Application object that runs once per process, before any screen. It initialises the ads SDK,
 * then creates and starts loading the interstitial and the banner kept in AdClass_flagmorph's
 * static fields. It also holds the picked photo, which screens fetch by casting getApplication().
 */
package com.pelrador.facemorphingfla.nagmnlvnys;

import android.app.Application;
import android.graphics.Bitmap;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

/**
 * Keeps the photo picked on MainHoamePage for Morphing_flagmorph, and loads the shared ads once
 * when the app starts.
 */
public class Global_flagmorph extends Application {

    /**
     * Holds one bitmap at a time. setImage replaces it and nothing here clears it, so it is null
     * until the first pick.
     */
    private Bitmap image;

    @Override
    public void onCreate() {
        super.onCreate();
        // The app id comes from the appId string resource.
        MobileAds.initialize(this, getResources().getString(R.string.appId));

        AdClass_flagmorph.interstitialAd_2 = new InterstitialAd(this);
        AdClass_flagmorph.interstitialAd_2.setAdUnitId(AdClass_flagmorph.interstitial_unit);
        AdClass_flagmorph.interstitialAd_2.loadAd(new AdRequest.Builder().build());

        AdClass_flagmorph.exit = new AdView(this);
        AdClass_flagmorph.exit.setAdUnitId(AdClass_flagmorph.banner_unit);
        AdClass_flagmorph.exit.loadAd(new AdRequest.Builder().build());
    }

    public Bitmap getImage() {
        return image;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }
}
