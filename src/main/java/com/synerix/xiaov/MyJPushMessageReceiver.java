/*
 * Handles push broadcasts by their action string: custom messages are only printed, received
 * notifications are logged and rebuilt as a local notification, and opened notifications launch
 * the main screen. processCustomMessage builds that notification from the bundle's extra text. It
 * posts the notification only when that text parses as a non-empty JSON object, and uses the
 * default ringtone as its sound.
 */
package com.synerix.xiaov;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.synerix.xiaov.activity.MainActivity;
import com.synerix.xiaov.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MyJPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            // registration id is not used
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            /**自定义消息**/
            System.out.println("收到了自定义消息。消息内容是：" + bundle.getString("cn.jpush.android.MESSAGE"));
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            System.out.println("收到了通知");
            bundle.getString("JPushInterface.EXTRA_MESSAGE");
            Object message1 = bundle.get("cn.jpush.android.ALERT");
            LogUtils.e("收到的消息：" + message1);
            processCustomMessage(context, bundle);

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            System.out.println("用户点击打开了通知");
            Intent i = new Intent(context,MainActivity.class);  //自定义打开的界面
            // Starting an activity from a receiver's Context, which is not an activity, needs the
            // new-task flag.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        }
    }

    private void processCustomMessage(Context context, Bundle bundle) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);

        bundle.getString("cn.jpush.android.MESSAGE");
        String extras = bundle.getString("cn.jpush.android.EXTRA");

        // The content text is the raw extra string, not a field read from it.
        builder.setAutoCancel(true)
                .setContentText(extras)
                .setContentTitle(context.getString(R.string.app_name))
                .setSmallIcon(R.drawable.ic_launcher);

        // Empty or missing extras post nothing, and text that is not valid JSON ends in the empty
        // catch, which also posts nothing.
        if (!TextUtils.isEmpty(extras)) {
            try {
                JSONObject jsonObject = new JSONObject(extras);
                if (jsonObject.length() > 0) {
                    builder.setSound(getSystemDefultRingtoneUri(context));
                    // The push's own notification id is reused, so a later notify with the same id
                    // replaces this one; if the bundle lacks the id, getInt gives 0.
                    nm.notify(bundle.getInt("cn.jpush.android.NOTIFICATION_ID"), builder.build());
                }
            } catch (JSONException e) {
            }

        }
    }

    private Uri getSystemDefultRingtoneUri(Context context) {
        // Returns the current default ringtone rather than the default notification sound.
        return RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE);
    }

}
