package com.pelrador.facemorphingfla.nagmnlvnys;

import android.content.Context;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The shared ads that Global_flagmorph loads at start, the folders the save code writes into
 * under external storage, and the int settings kept in SharedPreferences.
 */
public class AdClass_flagmorph {

    public static String folder_name = "FlagMorph";
    public static String folder_name1 = "FlagMorphText";

    // Placeholder ad unit ids: the ads SDK here is the stand-in in stubs/.
    public static String interstitial_unit = "ca-app-pub-0000000000000000/0000000001";
    public static String banner_unit = "ca-app-pub-0000000000000000/0000000002";

    public static InterstitialAd interstitialAd_2;
    public static AdView exit;

    /** A key never written reads 1. */
    public int getPreference(Context context, String key) {
        return context.getSharedPreferences("flagmorph", Context.MODE_PRIVATE).getInt(key, 1);
    }

    public void putPreference(Context context, String key, int value) {
        context.getSharedPreferences("flagmorph", Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }
}
