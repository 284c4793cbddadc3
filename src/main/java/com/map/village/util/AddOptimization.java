/*
 * Manages one interstitial ad through static state shared by all callers: the context given to the
 * constructor, the current ad and a flag. loadAM alternates between requesting a new ad and
 * showing the loaded one. The listener clears the flag when a load fails, so the next loadAM
 * requests again. The constructor must run before loadAM or displayAdMobInAd, because the ad is
 * built from the stored context.
 */
package com.map.village.util;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AddOptimization
{
	public static boolean           AddLoadedFlag           = false;
	static Context                  mContext;

    public AddOptimization(Context context)
	{
		mContext	= context;
	}

    private static InterstitialAd    interstitial;

    static class AdLoadListener extends AdListener
    {
        @Override
        public void onAdClosed()
        {
            super.onAdClosed();
            // The closed ad is used up, so the flag is cleared and the next loadAM loads a new one.
            AddLoadedFlag = false;
        }

        @Override
        public void onAdFailedToLoad(int error)
        {
            super.onAdFailedToLoad(error);
            Log.e("AM","Add Error");
            AddLoadedFlag = false;
        }

        @Override
        public void onAdLeftApplication()
        {
            super.onAdLeftApplication();
        }

        @Override
        public void onAdLoaded()
        {
            super.onAdLoaded();
            Log.e("AM", "Add Loaded");
        }

        @Override
        public void onAdOpened()
        {
            super.onAdOpened();
        }
    }

    /**
     * Example: the first call sets the flag and starts a load. A second call before loading
     * finishes does nothing. A later call, once the ad is loaded, shows it and clears the flag, so
     * the call after that loads a new ad.
     */
    public static void loadAM()
    {
        if(!AddLoadedFlag)
        {
            AddLoadedFlag = true ;
            displayAdMobInAd();
        }
        else
        {
            if(interstitial.isLoaded())
            {
                interstitial.show();
                AddLoadedFlag = false ;
            }
        }
    }
    
    public static void displayAdMobInAd()
    {
        try
        {
            interstitial = new InterstitialAd(mContext);
            interstitial.setAdUnitId(CommonUtilities.AM_INTERTITIAL);
        }
        catch (NullPointerException e)
        {
            e.printStackTrace();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
        interstitial.setAdListener(new AdLoadListener());
    }
    /**
     * Shows the current ad if it is loaded, and leaves the flag unchanged.
     */
    public static void displayInterstitial()
    {
        try
        {
            if(interstitial.isLoaded())
            {
                interstitial.show();
            }
        }
        catch (Exception e)
        {

        }
    }
}
