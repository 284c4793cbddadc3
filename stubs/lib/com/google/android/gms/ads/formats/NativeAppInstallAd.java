/*
 * Stand-in for Google Mobile Ads' NativeAppInstallAd, which no registry here serves.
 */
package com.google.android.gms.ads.formats;

public abstract class NativeAppInstallAd extends NativeAd {
}
