/*
 * Stand-in for Google Mobile Ads' native ad base class, which no registry here serves: the text
 * that a native ad row shows.
 */
package com.google.android.gms.ads.formats;

public abstract class NativeAd {
    public abstract CharSequence getHeadline();

    public abstract CharSequence getBody();
}
