package com.pelrador.facemorphingfla.nagmnlvnys;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Loads a native ad into a screen's banner container, or hides the container when none comes.
 */
public class NativeBannerIntegrations {

    // Placeholder ad unit ids: the ads SDK here is the stand-in in stubs/.
    public static String ad_Banner_unit_1 = "ca-app-pub-0000000000000000/0000000003";
    public static String ad_Banner_unit_2 = "ca-app-pub-0000000000000000/0000000004";

    /** The medium banner shows the ad's body under its headline; the small one only the headline. */
    public void nativeAdMobCalled(final Activity activity, String unitId, int containerId, final int layoutId, final boolean medium) {
        final ViewGroup container = activity.findViewById(containerId);
        new AdLoader.Builder(activity, unitId).forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
                View adView = activity.getLayoutInflater().inflate(layoutId, container, false);
                ((TextView) adView.findViewById(R.id.ad_headline)).setText(ad.getHeadline());
                if (medium) {
                    ((TextView) adView.findViewById(R.id.ad_body)).setText(ad.getBody());
                }
                container.removeAllViews();
                container.addView(adView);
            }
        }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                container.setVisibility(View.GONE);
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }
}
