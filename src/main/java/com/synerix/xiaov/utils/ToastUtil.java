/*
 * Shows short toasts from any thread by running them on the given activity's UI thread, and keeps
 * a Handler, thread and context captured by init.
 */
package com.synerix.xiaov.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

public class ToastUtil {

    static Toast toast;
    static Toast toastShoping;
    static Handler handler;
    static Runnable runnable;
    static Thread thread;

    static Context context;

    public static void showToast(final Activity act, final String toastText) {
        if (act == null) {
            return;
        }
        // Toasts must be built and shown on the UI thread, so the work is posted there even when
        // the caller is a background thread.
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(act, toastText, Toast.LENGTH_SHORT);
                toast.setText(toastText);
                toast.show();
            }
        });
    }

    public static void init(Context c) {
        // new Handler() binds to the calling thread's Looper, so init must run on a thread that
        // has one.
        handler = new Handler();
        thread = Thread.currentThread();
        context = c;
    }


}
