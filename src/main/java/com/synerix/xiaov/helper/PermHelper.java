/*
 * Runs Android runtime-permission checks for one Context, held in a shared instance, and reports
 * outcomes through two optional callbacks. On M and later, execute checks every permission and
 * either requests the whole array through the Activity or reports that all are granted. Below M it
 * calls the deal callback's pre-6.0 hook instead. The caller must forward the system's grant
 * results to onRequestPermResult, which reports denied or granted to the result callback.
 * Listeners live on the shared instance, so set them after getInstance: a refresh creates a new
 * instance without them.
 */
package com.synerix.xiaov.helper;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.synerix.xiaov.callback.MyPermDealCallback;
import com.synerix.xiaov.callback.MyPermResultCallback;

public class PermHelper {

    private Context context;

    public PermHelper(Context context) {
        this.context = context;
    }

    /**
     * Single shared instance, replaced whenever getInstance is called with a Context of a
     * different class.
     */
    private static PermHelper permHelper;

    public Context getContext() {
        return context;
    }

    public static PermHelper getInstance(Context context) {
        synchronized (PermHelper.class) {
            if (permHelper == null) {
                permHelper = new PermHelper(context);
            } else {
                //类不一致时强制刷新
                if (!TextUtils.equals(permHelper.getContext().getClass().getCanonicalName(), context.getClass().getCanonicalName())) {
                    permHelper = null;
                    permHelper = new PermHelper(context);
                }
            }
        }
        return permHelper;
    }

    /**
     * 权限管理-总入口
     */
    public void execute(String[] perms, int permCode) {
        //适配6.0动态权限运行
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            dynamicImpowerPerm(perms, permCode);
        } else {
            if (onPermDealListener != null) {
                onPermDealListener.onPerm6Before();
            }
        }
    }

    /**
     * 动态授权
     */
    public void dynamicImpowerPerm(String[] perms, int permCode) {
        // One ungranted permission is enough to request the whole array again, including those
        // already granted.
        boolean needAwake = false;
        for (int i = 0; i < perms.length; i++) {
            if (ContextCompat.checkSelfPermission(context, perms[i]) != PackageManager.PERMISSION_GRANTED) {
                needAwake = true;
            }
        }
        // Here context must be an Activity or the cast throws; the outcome arrives later in the
        // Activity's result callback, not as a return value.
        if (needAwake) {
            //没有权限 需要申请
            ActivityCompat.requestPermissions((Activity) context, perms, permCode);
        } else {
            if (onPermDealListener != null) {
                onPermDealListener.onPerm6AfterGranted();
            }
        }
    }

    /**
     * 处理权限申请结果
     */
    public void onRequestPermResult(@NonNull int[] grantResults) {
        // If even one denial is found, the whole result counts as denied. An empty array (a
        // cancelled request) counts as denied too.
        boolean isNoGranted = grantResults.length == 0;
        if (grantResults.length > 0) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    isNoGranted = true;
                }
            }
        }
        if (isNoGranted) {//有申请的权限拒绝了
            if (onPermResultListener != null) {
                onPermResultListener.onPermDenied();
            }
        } else {//所有权限都给过了
            if (onPermResultListener != null) {
                onPermResultListener.onPermGranted();
            }
        }
    }

    //*** 接口辅助方法 ***//
    private MyPermResultCallback onPermResultListener;

    /**
     * Both setters return this so they can be chained onto getInstance.
     */
    public PermHelper setOnPermResultListener(MyPermResultCallback onPermResultListener) {
        this.onPermResultListener = onPermResultListener;
        return this;
    }

    private MyPermDealCallback onPermDealListener;

    public PermHelper setOnPermDealListener(MyPermDealCallback onPermDealListener) {
        this.onPermDealListener = onPermDealListener;
        return this;
    }
}
