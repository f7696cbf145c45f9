// Stand-in for the JPush SDK (no push service): keeps the stopped state and the alias, answers setAlias with success (0).
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static boolean stopped;
    private static String alias;

    public static void stopPush(Context context) {
        stopped = true;
    }

    public static void resumePush(Context context) {
        stopped = false;
    }

    public static boolean isPushStopped(Context context) {
        return stopped;
    }

    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        JPushInterface.alias = alias;
        // Answers 0 at once here; JPush calls back asynchronously once its server replies.
        callback.gotResult(0, alias, null);
    }
}
