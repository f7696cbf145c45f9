/*
 * Drives the app's push receiver with broadcasts shaped like the push service's own. Two
 * "received" pushes are sent, and only one may become a notification. That notification's text
 * must be the raw extras JSON and its title the app name. An "opened" push for the same id must
 * then start the main screen.
 */
package com.synerix.xiaov;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.synerix.xiaov.activity.MainActivity;

import org.junit.Test;

public class MyJPushMessageReceiverTest extends AppTest {

    @Test
    public void pushIsPostedAndTappingItOpensTheApp() {
        // The push with empty-object extras and id 6 must post nothing, which the count of 1 below
        // proves, since only id 7 is then found.
        push("NOTIFICATION_RECEIVED", "{}", 6);
        push("NOTIFICATION_RECEIVED", "{\"oid\":3}", 7);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(nm).size());
        Notification n = shadowOf(nm).getNotification(7);
        assertEquals("{\"oid\":3}", n.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(app.getString(R.string.app_name), n.extras.getString(Notification.EXTRA_TITLE));
        // Opening needs no extras: null is sent and the main screen must still be the next
        // activity started.
        push("NOTIFICATION_OPENED", null, 7);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** Sends a JPush broadcast as the push service does. */
    private void push(String action, String extras, int id) {
        // The action is the push service prefix plus the given name, and the category is the app's
        // package. Extras carry the JSON, a fixed alert text and the notification id the receiver
        // posts under.
        app.sendBroadcast(new Intent("cn.jpush.android.intent." + action).addCategory(app.getPackageName())
                .putExtra("cn.jpush.android.EXTRA", extras).putExtra("cn.jpush.android.ALERT", "您有新的消息")
                .putExtra("cn.jpush.android.NOTIFICATION_ID", id));
        // Each broadcast is settled before returning, so the caller's assertions see the
        // receiver's work and pushes are handled in the order sent.
        settle();
    }
}
