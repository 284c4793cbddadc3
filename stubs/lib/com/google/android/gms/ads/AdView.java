/*
 * Stand-in for Google Mobile Ads' banner AdView, which no registry here serves. The ad service it
 * stands for has no ad to give, so a load leaves the banner empty.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Does nothing in this stub, unlike Google Mobile Ads, which fetches a banner and reports the
     * outcome to its listener.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
