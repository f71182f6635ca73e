/*
 * Robolectric tests that start MyFirebaseMessagingService with a message intent, as the push
 * service would, and check what notification is posted and what UID is saved. A message with a
 * notification body is expected to post one notification, titled with the app name, that opens
 * Ticket_Activity, and to store UID "1". A message without one posts nothing and leaves the UID
 * empty.
 */
package com.melrefen.todayresult.Services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.melrefen.todayresult.Activities.Ticket_Activity;
import com.melrefen.todayresult.UtilClass.ConstantClass;
import com.melrefen.todayresult.UtilClass.SaveSharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

    private void deliver(Intent message) {
        // create and then startCommand, with flags 0 and start id 1, hand the intent to the
        // service's start handling within the test thread.
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
    }

    @Test
    public void notificationMessageIsPostedAndOpensTickets() {
        deliver(new Intent().putExtra(RemoteMessage.NOTIFICATION_BODY, "Results are out"));
        assertEquals("1", SaveSharedPreferences.getUID(context));
        // Robolectric gives each test a fresh application, so the notification at index 0 is the
        // one this test posted.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(ConstantClass.appName, notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Results are out", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(Ticket_Activity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void messageWithoutNotificationPostsNothing() {
        deliver(new Intent().putExtra("data", "x"));
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
        assertEquals("", SaveSharedPreferences.getUID(context));
    }
}
