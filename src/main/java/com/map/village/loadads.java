/*
 * Loads an interstitial ad, shows it as soon as it loads, and then runs a caller's callback when
 * the ad closes or fails to load. One shared instance is created lazily by getInstance. Each call
 * to loadintertialads replaces the ad object and the callback, and the callback is cleared after
 * it runs so it fires at most once per load. The class also offers static helpers: a connectivity
 * check, an alert that leads to the system settings, and a runtime permission check.
 */
package com.map.village;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class loadads {
    public static String API_KEY = "YOUR_API_KEY";
    public static String TYPE = "video";
    public static String PART = "snippet";
    public InterstitialAd interstitial;
    /**
     * Dismissed on load, failure or open when it is set and showing; nothing in this class assigns
     * it.
     */
    AlertDialog alertDialog;

    AdRequest adRequest;
    private static loadads mInstance = null;
    loadads.MyCallback myCallback;

    /**
     * The null check is not synchronized, so calls are expected from a single thread.
     */
    public static loadads getInstance() {
        if (mInstance == null) {
            mInstance = new loadads();
        }
        return mInstance;
    }

    public void loadintertialads(final Context context, loadads.MyCallback callback){
        // Overwrites any earlier callback. The listeners read this field, not a captured copy, so
        // an event from an older ad would run the newest callback.
        myCallback =callback;
        interstitial = new InterstitialAd(context);
        // The ad unit id comes from the interstitial_ad_id string resource.
        interstitial.setAdUnitId(context.getResources().getString(R.string.interstitial_ad_id));
        adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if(alertDialog!=null && alertDialog.isShowing()){
                    alertDialog.dismiss();
                }

                if(interstitial!=null && interstitial.isLoaded() ){
                    // Shown straight away on load, so the ad appears without the caller asking for
                    // it.
                    interstitial.show();
                }
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                if(alertDialog!=null && alertDialog.isShowing()){
                    alertDialog.dismiss();
                }

                // Clearing after the call means the callback runs once, even if failure and close
                // both fire.
                if(myCallback!=null){
                    myCallback.callbackCall();
                    myCallback = null;
                }
            }
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // After the user closes the ad, control goes back to the caller's flow.
                if(myCallback!=null){
                    myCallback.callbackCall();
                    myCallback = null;
                }
            }
            @Override
            public void onAdOpened() {
                super.onAdOpened();
                if(alertDialog!=null && alertDialog.isShowing()){
                    alertDialog.dismiss();
                }
            }

        });
    }

    public void destroy(Context context){
        if(interstitial !=null) {
            // Puts a fresh, unloaded InterstitialAd in place of the current one; the old ad keeps
            // its listener and myCallback is left as it is.
            interstitial = new InterstitialAd(context);
        }
    }

    public static boolean hasActiveInternetConnection(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, which gives false;
        // isConnected reports a link to a network, not a tested route to the internet.
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public interface MyCallback{
        public void callbackCall();
    }

    public static void alert(final Context context){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Internet Alert");
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setMessage("You need to internet connection");
        builder.setPositiveButton("Open Setting", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                Intent myIntent = new Intent(Settings.ACTION_SETTINGS);
                myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(myIntent);}});
        // The negative button only cancels the dialog.
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {public void onClick(DialogInterface dialog, int whichButton) {
            dialog.cancel();
        }
        });
        // show needs a context with a window, such as an Activity.
        builder.show();
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        // Below API 23, or when context or permissions is null, this returns true without checking
        // anything. With an empty list the loop does not run, so the result is also true.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                // Returns false at the first permission that is not granted; true means every one
                // was granted.
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }
}
