package com.google.firebase.messaging;

import android.os.Bundle;

/**
 * Stand-in for Firebase's push message: the extras of the delivering intent. It has a notification
 * part when the extras hold NOTIFICATION_BODY.
 */
public class RemoteMessage {

    public static final String NOTIFICATION_BODY = "notification_body";

    private final Bundle data;

    public RemoteMessage(Bundle data) {
        this.data = data == null ? new Bundle() : data;
    }

    public Notification getNotification() {
        return data.containsKey(NOTIFICATION_BODY) ? new Notification(data.getString(NOTIFICATION_BODY)) : null;
    }

    public static class Notification {
        private final String body;

        Notification(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }
}
