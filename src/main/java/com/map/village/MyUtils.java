/*
 * Handles the two native ad formats with one method each. Both methods expect the ad view's layout
 * to contain TextViews with ids ad_headline and ad_body; a missing view gives a
 * NullPointerException, and a view of another type gives a ClassCastException.
 */
package com.map.village;

import android.widget.TextView;

import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;

/**
 * Fills a native ad row from its ad: headline and body into the layout's text views, then the ad
 * is handed to the view.
 */
public class MyUtils {

    public static void populateAppInstallAdView(NativeAppInstallAd nativeAppInstallAd, NativeAppInstallAdView adView) {
        ((TextView) adView.findViewById(R.id.ad_headline)).setText(nativeAppInstallAd.getHeadline());
        ((TextView) adView.findViewById(R.id.ad_body)).setText(nativeAppInstallAd.getBody());
        // Runs after the texts are set, so the view is registered with the ad it now shows. This
        // link lets the ad library track that view's clicks and impressions.
        adView.setNativeAd(nativeAppInstallAd);
    }

    public static void populateContentAdView(NativeContentAd nativeContentAd, NativeContentAdView adView) {
        ((TextView) adView.findViewById(R.id.ad_headline)).setText(nativeContentAd.getHeadline());
        ((TextView) adView.findViewById(R.id.ad_body)).setText(nativeContentAd.getBody());
        // Same order as above: fill the texts first, then register the content ad with its view.
        adView.setNativeAd(nativeContentAd);
    }
}
