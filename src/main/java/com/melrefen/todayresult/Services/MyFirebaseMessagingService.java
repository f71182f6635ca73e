/*
 * Receives push messages and turns those that carry a notification payload into a local
 * notification whose tap opens Ticket_Activity, after storing "1" as the UID preference through
 * SaveSharedPreferences. sendNotification and sendNotificationTab build the same kind of
 * notification, the second with a large icon, vibration, lights and timestamp, and both take their
 * small icon from getNotificationIcon. Both post under notification id 0 and use pending-intent
 * request code 0, so a new notification replaces the one already shown instead of stacking.
 */
package com.melrefen.todayresult.Services;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.melrefen.todayresult.Activities.Ticket_Activity;
import com.melrefen.todayresult.R;
import com.melrefen.todayresult.UtilClass.ConstantClass;
import com.melrefen.todayresult.UtilClass.SaveSharedPreferences;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Set only by sendNotificationTab, which decodes the drawable again on every call.
     */
    Bitmap largeIcon;
    private static final String TAG = "MyFirebaseMsgService";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Data-only messages have no notification part, so they are dropped here with no UID write
        // and no notification.
        if (remoteMessage.getNotification() != null){
            String messageData = remoteMessage.getNotification().getBody();
            // After this, getUID returns "1" instead of its "" default.
            SaveSharedPreferences.setUID(this,"1");
            sendNotification(messageData);
        }
    }

    private void sendNotification(String messageBody) {
        Intent intent = new Intent(this, Ticket_Activity.class);
        // If a Ticket_Activity is already in the task, the activities above it are cleared rather
        // than another copy being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets this pending intent fire only once, so a second tap on the same
        // notification does not reopen the screen.
        PendingIntent pendingIntent = PendingIntent.getActivity(this,
                0, intent, PendingIntent.FLAG_ONE_SHOT);
//      Set sound
        Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(getNotificationIcon())
                .setContentTitle(ConstantClass.appName)
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);


        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // A fixed id of 0 means each call overwrites the notification currently shown.
        notificationManager.notify(0, notificationBuilder.build());
    }

    private void sendNotificationTab(String title, String subject) {
        Intent intent = new Intent(this, Ticket_Activity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT);

        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        largeIcon = BitmapFactory.decodeResource(getResources(),R.drawable.ic_playstore);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(getNotificationIcon())//a resource for your custom small icon
                .setLargeIcon(largeIcon)
                .setVibrate(new long[]{1000, 1000, 1000, 1000, 1000})
                .setSound(sound)
                .setLights(Color.RED, 3000, 3000)
                .setWhen(System.currentTimeMillis())
                .setContentTitle(title)
                .setContentText(subject)
                .setAutoCancel(true)  //dismisses the notification on click
                .setDefaults(Notification.DEFAULT_ALL)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.notify(0, notificationBuilder.build());

    }

    private int getNotificationIcon() {
        // The comparison is strictly greater than LOLLIPOP (API 21), so API 22 and up get
        // ic_playstore while API 21 itself gets the launcher mipmap.
        boolean useWhiteIcon = (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP);
        return useWhiteIcon ? R.drawable.ic_playstore : R.mipmap.ic_launcher;
    }
}
