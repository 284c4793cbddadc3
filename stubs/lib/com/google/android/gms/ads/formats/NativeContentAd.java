/*
 * Stand-in for Google Mobile Ads' NativeContentAd, which no registry here serves.
 */
package com.google.android.gms.ads.formats;

public abstract class NativeContentAd extends NativeAd {
}
