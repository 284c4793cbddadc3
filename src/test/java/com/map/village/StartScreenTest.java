/*
 * Robolectric tests of the start screen, DefaultActivity, and of the exit screen, run against a
 * BackendStandIn that is started before each test and stopped after it. They cover the app grid
 * filled from the backend, an unreachable or list-less backend, the offline shortcut to the
 * places, the one-time autostart prompt on certain makers, the rating dialog on back, and both
 * exit buttons. Network answers arrive on other threads, so tests wait with Screens.idleUntil
 * before reading the grid.
 */
package com.map.village;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.widget.RatingBar;

import com.map.village.Dialog.PromptDialog;
import com.map.village.exit.SettingActivity;
import com.map.village.service.UserRequestService1;

import backend.BackendStandIn;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.net.InetSocketAddress;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {
    BackendStandIn backend;

    @Before
    public void startBackend() throws Exception {
        // A fresh backend for each test, because one test stops it and puts another server on its
        // port.
        backend = new BackendStandIn();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void launcherShowsTheBackendsAppsAndOpensThem() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.map.village");
        DefaultActivity activity = Robolectric.buildActivity(DefaultActivity.class, launch).setup().get();
        // Setting up DefaultActivity starts UserRequestService1, the scheduler covered in
        // NotificationsTest.
        assertEquals(UserRequestService1.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
        RecyclerView grid = activity.findViewById(R.id.recycle_view);
        // Waits for exactly four rows; if they never appear, the assertion below reports what was
        // shown instead.
        Screens.idleUntil(() -> grid.getChildCount() == 4);
        assertEquals(Arrays.asList("Weather Now", "Bus Timings", "Crop Prices", "Pin Codes"), Screens.rows(grid));

        // Child 1 is the second app, Bus Timings, so its link is the one expected in the started
        // intent.
        grid.getChildAt(1).performClick();
        Intent app = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, app.getAction());
        assertEquals("https://apps.example/bus", app.getDataString());

        // RL_download leads into the place lists, starting at HomeActivity.
        activity.findViewById(R.id.RL_download).performClick();
        assertStarted(activity, HomeActivity.class);
    }

    @Test
    public void backendDownOrWithoutAListLeavesTheGridEmpty() throws Exception {
        // With the backend down, the request fails and the grid stays empty.
        backend.stop();
        assertGridStaysEmpty();
        // Serves a 200 reply of "{}", which has no data list, on the port named by the
        // http.proxyPort system property.
        HttpServer noList = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger("http.proxyPort")), 0);
        noList.createContext("/", exchange -> {
            // The length 2 matches the two bytes of "{}" written below.
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("{}".getBytes());
            exchange.close();
        });
        noList.start();
        try {
            assertGridStaysEmpty();
        } finally {
            noList.stop(0);
        }
        // Restarted so that stopBackend in @After has a running backend to stop.
        backend = new BackendStandIn();
    }

    private static void assertGridStaysEmpty() throws Exception {
        DefaultActivity activity = Robolectric.buildActivity(DefaultActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recycle_view);
        // An empty grid gives no event to wait for, so the test runs the looper for a full second
        // and then checks the item count.
        long answered = System.currentTimeMillis() + 1000;
        Screens.idleUntil(() -> System.currentTimeMillis() > answered);
        assertEquals(0, grid.getAdapter().getItemCount());
    }

    @Test
    public void offlineGoesStraightToThePlaces() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, DefaultActivity skips the grid, opens HomeActivity and finishes
        // itself.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        DefaultActivity activity = Robolectric.buildActivity(DefaultActivity.class).setup().get();
        assertStarted(activity, HomeActivity.class);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void autostartPromptShowsOnceOnTheNamedMakersOnly() {
        // Build.MANUFACTURER is a static field, set by reflection so each setup sees a different
        // maker; samsung gets no prompt.
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "samsung");
        Robolectric.buildActivity(DefaultActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());

        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "xiaomi");
        DefaultActivity activity = Robolectric.buildActivity(DefaultActivity.class).setup().get();
        PromptDialog prompt = (PromptDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // The button closes the prompt and stores "False" in AppPrefs, which keeps the prompt from
        // appearing again.
        prompt.findViewById(R.id.prompt_button).performClick();
        assertFalse(prompt.isShowing());
        assertEquals("False", new AppPrefs(activity).getIsPermission());

        Robolectric.buildActivity(DefaultActivity.class).setup();
        // After a third start on xiaomi there is still only one shown dialog in total, so the
        // prompt was not shown again.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void backAsksForARating() {
        DefaultActivity activity = Robolectric.buildActivity(DefaultActivity.class).setup().get();
        // Back opens the rating dialog; submitting with the bar at its default opens the store
        // page for the package.
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnsubmit).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.map.village",
                shadowOf(activity).getNextStartedActivity().getDataString());

        // A second back goes straight to the store without a new dialog, so only the first dialog
        // was ever shown.
        activity.onBackPressed();
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        activity.showRatingDialog();
        Dialog rating = ShadowDialog.getLatestDialog();
        ((RatingBar) rating.findViewById(R.id.ratingbar)).setRating(2);
        rating.findViewById(R.id.btnsubmit).performClick();
        assertEquals("Your Rating Submitted Successfully...", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.showRatingDialog();
        // Cancel opens SettingActivity with an "Exit Dialog" extra of "Exit" and finishes the
        // start screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.btncancel).performClick();
        assertEquals("Exit", assertStarted(activity, SettingActivity.class).getStringExtra("Exit Dialog"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitScreenLeavesOrGoesBack() {
        // Each button is tested on its own instance, because both finish their activity.
        Intent exit = new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class).putExtra("Exit Dialog", "Exit");
        SettingActivity leaving = Robolectric.buildActivity(SettingActivity.class, exit).setup().get();
        // Yes finishes the whole affinity, which shows here as this activity finishing.
        leaving.findViewById(R.id.btnYes).performClick();
        assertTrue(leaving.isFinishing());

        SettingActivity staying = Robolectric.buildActivity(SettingActivity.class, exit).setup().get();
        staying.findViewById(R.id.btnNo).performClick();
        assertStarted(staying, DefaultActivity.class);
        assertTrue(staying.isFinishing());
    }

    static Intent assertStarted(Activity from, Class<?> screen) {
        // Takes the next recorded start, so successive calls check successive starts; if nothing
        // was started, started is null and the next line throws NullPointerException.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return started;
    }
}
