/*
 * Stand-in for Google Mobile Ads' AdRequest, which no registry here serves. Part of the ad
 * stand-in: an ad service that has no ad to give.
 */
package com.google.android.gms.ads;

public class AdRequest {
    /** The code a load ends with when the service has no ad to give. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
