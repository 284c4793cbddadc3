/*
 * Robolectric tests of the notification poll. UserRequestService asks BackendStandIn for
 * notifications and posts them, and UserRequestService1 starts that service on a schedule. The
 * poll is checked end to end with the phone-state permission and again without it, and the
 * scheduler is checked by advancing the main looper's clock.
 */
package com.map.village.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;

import backend.BackendStandIn;

import com.map.village.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    BackendStandIn backend;
    /**
     * Read when the field is initialised, after Robolectric has set up the application for this
     * test.
     */
    Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startBackend() throws Exception {
        backend = new BackendStandIn();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void pollPostsEachWellFormedNotificationThenStops() throws Exception {
        // The poll needs READ_PHONE_STATE; the next test shows that without it no request is
        // built.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // startCommand(0, 1) passes no flags and start id 1.
        UserRequestService service = Robolectric.buildService(UserRequestService.class).create().startCommand(0, 1).get();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The service stops itself once it has posted, which marks the end of the poll.
        Screens.idleUntil(() -> shadowOf(service).isStoppedBySelf());

        List<String> posted = new ArrayList<>();
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            posted.add(notification.extras.getString(Notification.EXTRA_TITLE) + ": " + notification.extras.getString(Notification.EXTRA_TEXT));
        }
        // Exactly these two notifications are posted, in this order, each read as title and text.
        assertEquals(List.of("New villages: Two more districts can be browsed", "Maps: Tap a village to see it on the map"), posted);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void noPhoneStatePermissionSendsNoRequest() {
        // The telephony shadow denies the phone-state permission, which makes the service skip
        // building its request.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setReadPhoneStatePermission(false);
        UserRequestService service = Robolectric.buildService(UserRequestService.class).create().startCommand(0, 1).get();
        // jsonObjRequest stays null, so no request was sent.
        assertNull(service.jsonObjRequest);
    }

    @Test
    public void schedulerPollsNowAndEveryFifteenMinutesUntilDestroyed() {
        ServiceController<UserRequestService1> scheduler = Robolectric.buildService(UserRequestService1.class).create();
        // Creating the scheduler starts the poll at once.
        assertEquals(UserRequestService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // No second start after 14 minutes; one more minute reaches the 15-minute interval.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(14));
        assertNull(shadowOf(app).getNextStartedService());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertEquals(UserRequestService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // Once the scheduler is destroyed the repeats stop, and another 15 minutes start nothing.
        scheduler.destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15));
        assertNull(shadowOf(app).getNextStartedService());
    }
}
