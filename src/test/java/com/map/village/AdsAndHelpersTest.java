/*
 * Robolectric tests of the helpers around the place lists: StateAdapter binding mixed ad and place
 * rows, DisActivity reacting to an unfilled interstitial, ClickActionHelper starting a screen by
 * name, and the internet alert from loadads. Each test builds a real activity as its context and
 * then checks views, recorded intents or dialogs through Robolectric shadows.
 */
package com.map.village;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.map.village.service.ClickActionHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsAndHelpersTest {

    @Test
    public void adRowsAndPlaceRowsBindWithTheirOwnLayouts() {
        // A fully set-up HomeActivity serves only as a themed context for inflating the rows.
        Activity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The anonymous ads supply just the headline and body, the two values an ad row shows.
        List<Object> items = Arrays.asList(new NativeAppInstallAd() {
            public CharSequence getHeadline() { return "Install me"; }
            public CharSequence getBody() { return "An app"; }
        }, new NativeContentAd() {
            public CharSequence getHeadline() { return "Read me"; }
            public CharSequence getBody() { return "A story"; }
        }, new PlaceBean("Gaya", "240"));
        StateAdapter adapter = new StateAdapter(activity, items);
        FrameLayout parent = new FrameLayout(activity);
        // The expected root class of each row's item view, in item order: the two ad views, then a
        // CardView for the place.
        Class<?>[] roots = {NativeAppInstallAdView.class, NativeContentAdView.class, android.support.v7.widget.CardView.class};
        // Screens.texts joins every non-empty text in a row with a space, so "Gaya" and "240" read
        // as "Gaya 240".
        String[] texts = {"Install me An app", "Read me A story", "Gaya 240"};
        for (int i = 0; i < items.size(); i++) {
            // Calls the adapter's public create and bind entry points directly, so the view-type
            // dispatch is exercised without a RecyclerView laying anything out.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            assertEquals(roots[i], holder.itemView.getClass());
            assertEquals(texts[i], Screens.texts(holder.itemView));
        }
    }

    @Test
    public void unfilledInterstitialRebuildsTheListOnce() {
        // DisActivity reads the district from the "stateName" extra, as subDistrictsOf in
        // PlacesTest also does.
        Intent intent = new Intent().putExtra("stateName", "Gaya");
        DisActivity activity = Robolectric.buildActivity(DisActivity.class, intent).create().get();
        // Kept so the test can later show that the list received a new adapter object, not the
        // same one updated.
        RecyclerView.Adapter<?> first = activity.dis_list.getAdapter();
        // Running the queued main-thread work lets the unfilled interstitial's callback run, which
        // replaces the adapter.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(first, activity.dis_list.getAdapter());
        // The rebuilt adapter holds two rows.
        assertEquals(2, activity.dis_list.getAdapter().getItemCount());
        // The callback is cleared once used, so a later ad event cannot rebuild the list a second
        // time.
        assertNull(loadads.getInstance().myCallback);
    }

    @Test
    public void clickActionHelperOpensTheNamedScreenWithItsExtras() {
        Activity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Bundle extras = new Bundle();
        extras.putString("contactName", "Bihar");
        // The screen is named by its fully qualified class name; the bundle's entries become the
        // started intent's extras.
        ClickActionHelper.startActivity("com.map.village.HomeActivity", extras, activity);
        // Robolectric records started activities instead of launching them, so the intent is read
        // back from the shadow.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Bihar", started.getStringExtra("contactName"));
    }

    @Test
    public void internetAlertOpensTheSettings() {
        Activity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Shows an AlertDialog titled "Internet Alert" on the given activity.
        loadads.alert(activity);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Internet Alert", shadowOf(alert).getTitle().toString());
        // The click runs the positive button's listener, and idling then finishes any posted work
        // before the started intent is read.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // ACTION_SETTINGS is the intent action for the device's main settings screen.
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
