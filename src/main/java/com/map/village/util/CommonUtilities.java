/*
 * Collects values shared across screens, plus one store helper. The static fields live as long as
 * the process, so a bitmap stored in them stays reachable until the field is set back to null.
 */
package com.map.village.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

public class CommonUtilities {
    /** Google's published test interstitial unit: it never bills and never pays. */
    public static final String AM_INTERTITIAL = "ca-app-pub-3940256099942544/1033173712";

    /** Images kept for the whole process; DefaultActivity drops them when memory runs low. */
    public static Bitmap bitmap;
    public static Bitmap Orizanal;
    public static Bitmap BlurBitmap;
    public static Bitmap BitmapMask;
    public static Bitmap mBitmapBrush;

    /** Opens this app's store page, where a good rating can be given. */
    public static void ratingDialog(Activity activity) {
        // The package name comes from the running activity, so the page matches whatever package
        // is installed, such as com.map.village in the back-press test.
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
    }
}
