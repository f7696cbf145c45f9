/*
 * Static factory for the app's dialogs. Each show or choose method builds an AlertDialog, shows
 * it, swaps in an inflated layout, stretches it to the display width, clears the window background
 * and wires the buttons, then returns the dialog to the caller. Button taps go to listeners held
 * in static fields, which the static setters fill beforehand, so every dialog shares one listener
 * of each kind and the latest setter call wins. The picker dialogs keep the current WheelView
 * selection in one-element arrays that the ok handler reads when tapped.
 */
package com.synerix.xiaov.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.synerix.xiaov.FreshApplication;
import com.synerix.xiaov.R;
import com.synerix.xiaov.activity.LoginActivity;
import com.synerix.xiaov.bean.OrderInfoShowBean;
import com.synerix.xiaov.net.AppUrl;
import com.synerix.xiaov.utils.ActivityCollector;
import com.synerix.xiaov.utils.FileUtil;
import com.synerix.xiaov.utils.GlideS;
import com.synerix.xiaov.utils.SpUtils;
import com.synerix.xiaov.utils.ToastUtil;
import com.synerix.xiaov.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class DialogUtils {
    /**
     * Each click lambda reads its static listener at tap time, not when the dialog is built. A
     * listener set after the dialog is shown still receives the call, and a listener still unset
     * at tap time makes the call throw NullPointerException.
     */
    public static OnClickListener onClickListener;

    public static OnSaveClickListener onSaveClickListener;

    public static OnClickListeners onClickListeners;

    public static String strs;
    public static ClickListener clickListeners;
    public static CancelListener cancelListeners;
    public static Listener lis;

    public String getStr() {
        return strs;
    }

    public static void setStr(String strs) {
        DialogUtils.strs = strs;
    }

    public static OnClickListeners getOnClickListeners() {
        return onClickListeners;
    }

    public static void setOnClickListeners(OnClickListeners onClickListeners) {
        DialogUtils.onClickListeners = onClickListeners;
    }

    public static void setClickListener(ClickListener onClickListener) {
        clickListeners = onClickListener;
    }

    public static OnSaveClickListener getOnSaveClickListener() {
        return onSaveClickListener;
    }

    public static void setOnSaveClickListener(OnSaveClickListener onSaveClickListener) {
        DialogUtils.onSaveClickListener = onSaveClickListener;
    }

    public static void setOnClickListener(OnClickListener onClickListener) {
        DialogUtils.onClickListener = onClickListener;
    }

    /**
     * Receives from chooseAccount the rebuilt account list, the account string picked on the wheel
     * and that account's id.
     */
    public interface OnClickListeners {
        void remove(List<OrderInfoShowBean.AccountBean> Info, String str, Integer id);
    }

    public interface Listener { void click();}

    public interface ClickListener {
        void click(String s);
    }

    public interface OnClickListener {
        void chooseAlbum();

        void takePhoto();
    }

    public interface CancelListener { void cancel();}

    public interface OnSaveClickListener {
        void save();
    }


    /**
     * Dialog with an album row and a camera row; gravity, for example Gravity.BOTTOM, decides
     * where the window sits on screen.
     */
    public static Dialog showDialogPhoto(Activity activity, int gravity) {
        final Dialog dialog =
                new AlertDialog.Builder(activity).create();
        // show() comes first because an AlertDialog installs its own content when it is first
        // shown. Setting the window's content view afterwards replaces that layout; setting it
        // before show() would let the dialog's own layout overwrite it.
        dialog.show();
        LayoutInflater inflater = dialog.getLayoutInflater();
        View views = inflater.inflate(R.layout.dialog_album, null);
        dialog.getWindow().setContentView(views);

        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        android.view.WindowManager.LayoutParams lp =
                dialog.getWindow().getAttributes();
        // Sets the window to the width the Display reports, for example 1080 on a 1080x1920
        // screen.
        lp.width = defaultDisplay.getWidth();
        dialog.getWindow().setAttributes(lp);
        //使圆角背景生效
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setWindowAnimations(R.style.dialogWindowAnim);
        dialog.getWindow().setGravity(gravity);

        TextView tv1 = views.findViewById(R.id.tv1);
        TextView tv2 = views.findViewById(R.id.tv2);
        View tv3 = views.findViewById(R.id.tv3);
        tv1.setOnClickListener(view -> {
            onClickListener.chooseAlbum();
        });
        tv2.setOnClickListener(view -> {
            onClickListener.takePhoto();

        });

        // Only this row dismisses the dialog; the album and camera rows call the listener and
        // leave the dialog open.
        tv3.setOnClickListener(view -> {
            dialog.dismiss();
        });
        return dialog;
    }

    /**
     * Same window setup as showDialogPhoto, using the dialog_save layout. tv1 calls
     * onSaveClickListener.save() without dismissing, and tv3 dismisses.
     */
    public static Dialog showSavePhoto(Activity activity, int gravity) {
        final Dialog dialog = new AlertDialog.Builder(activity).create();
        dialog.show();
        LayoutInflater inflater = dialog.getLayoutInflater();
        View views = inflater.inflate(R.layout.dialog_save, null);
        dialog.getWindow().setContentView(views);

        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        android.view.WindowManager.LayoutParams lp =
                dialog.getWindow().getAttributes();
        lp.width = defaultDisplay.getWidth();
        dialog.getWindow().setAttributes(lp);
        //使圆角背景生效
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setWindowAnimations(R.style.dialogWindowAnim);
        dialog.getWindow().setGravity(gravity);

        TextView tv1 = views.findViewById(R.id.tv1);
        View tv3 = views.findViewById(R.id.tv3);
        tv1.setOnClickListener(view -> {
            onSaveClickListener.save();

        });

        tv3.setOnClickListener(view -> {
            dialog.dismiss();
        });
        return dialog;
    }

    /**
     * Centered wheel picker over secondsL. secondsL must not be empty, because its first item is
     * read as the default choice.
     */
    public static Dialog chooseSecond(Activity context, List<String> secondsL) {
        final Dialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        LayoutInflater inflater = dialog.getLayoutInflater();
        View views = inflater.inflate(R.layout.dialog_choose_second, null);
        dialog.getWindow().setContentView(views);
        Display defaultDisplay = context.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp =
                dialog.getWindow().getAttributes();
        lp.width = defaultDisplay.getWidth();
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        TextView cancel = views.findViewById(R.id.cancel);
        TextView ok = views.findViewById(R.id.ok);
        WheelView wheelView = views.findViewById(R.id.wheel_view);
        wheelView.setItems(secondsL,0);

        // The one-element array gives the lambdas a slot they can write, since captured locals
        // must be effectively final. It starts at the first item, so tapping ok without scrolling
        // reports that item; after scrolling to index 2 of ["5","10","15"] it holds "15".
        String[] str = {secondsL.get(0)};
        wheelView.setOnItemSelectedListener((selectedIndex, item) -> str[0] = item);
        cancel.setOnClickListener((v)->dialog.dismiss());
        // Passes the current choice to clickListeners but does not dismiss the dialog.
        ok.setOnClickListener((v)->{
           clickListeners.click(str[0]);
        });
        dialog.getWindow().setGravity(Gravity.CENTER);
        return dialog;
    }

    /**
     * Centered confirm dialog with a title, a second line, and cancel and ok buttons.
     * logoutOrClear picks what ok does, and a value outside 0 to 4 leaves ok without a handler. tv
     * is read only in case 0.
     */
    public static Dialog showLogoutDialog(Activity activity, String title, String secondTitle, int logoutOrClear, TextView... tv) {
        final Dialog dialog = new AlertDialog.Builder(activity).create();
        dialog.show();
        LayoutInflater inflater = dialog.getLayoutInflater();
        View views = inflater.inflate(R.layout.dialog_logout, null);
        dialog.getWindow().setContentView(views);
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        android.view.WindowManager.LayoutParams lp =
                dialog.getWindow().getAttributes();
        lp.width = defaultDisplay.getWidth();
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setGravity(Gravity.CENTER);

        TextView titles = views.findViewById(R.id.title);
        TextView secondTitles = views.findViewById(R.id.secondTitle);
        TextView cancel = views.findViewById(R.id.cancel);
        TextView ok = views.findViewById(R.id.ok);

        titles.setText(title);
        secondTitles.setText(secondTitle);
        cancel.setOnClickListener((v) -> dialog.dismiss());

        switch (logoutOrClear) {
            case 0:
                // Calls GlideS.clearImageDiskCache, shows a toast, dismisses, then writes into
                // tv[0], so a caller choosing 0 must pass at least one TextView.
                ok.setOnClickListener((v) -> {
                    //确定
                    GlideS.clearImageDiskCache(activity);
                    ToastUtil.showToast(activity,"清除成功");
                    dialog.dismiss();
                    tv[0].setText("无缓存");
                });
                break;
            case 1:
                ok.setOnClickListener((v) -> {

                });
                break;
            case 2:
                ok.setOnClickListener((v) -> {
                    // The host type is read before SpUtils.clear, with AppUrl.TEST as the default,
                    // so the stored value survives the reset and is written back as both host type
                    // and H5 type. After that, every collected activity is finished, the zz folder
                    // under external storage is deleted and LoginActivity is started.
                    int type = SpUtils.getHostType(FreshApplication.getInstance(), AppUrl.TEST);
                    SpUtils.clear(activity);
                    SpUtils.putHostType(activity, type);
                    SpUtils.putH5Type(activity, type);
                    ActivityCollector.finishAll();
                    FileUtil.deleteFolderFile(Environment.getExternalStorageDirectory() + "/zz", true);
                    activity.startActivity(new Intent(activity, LoginActivity.class));
                    dialog.dismiss();
                });
                break;
            case 3:
                // Cases 3 and 4 hand ok to lis and to cancelListeners and do not dismiss the
                // dialog.
                ok.setOnClickListener((v) ->lis.click());
                break;

            case 4:
                ok.setOnClickListener((v) ->cancelListeners.cancel());
                break;
        }

        return dialog;
    }

    public static CancelListener getCancelListener() {
        return cancelListeners;
    }

    public static void setCancelListener(CancelListener cancelListeners) {
        DialogUtils.cancelListeners = cancelListeners;
    }

    public Listener getLi() {
        return lis;
    }

    public static void setLi(Listener lis) {
        DialogUtils.lis = lis;
    }

    /**
     * Centered wheel picker over the account names in infoList. infoList must not be empty. When
     * is is false, list must be non-null and shuzis must hold at least one element, because the ok
     * handler reads shuzis[0].
     */
    public static Dialog chooseAccount(Activity activity, List<OrderInfoShowBean.AccountBean> infoList, boolean is, List<OrderInfoShowBean.AccountBean> list, String... shuzis) {
        // ids, position and str hold the live selection for the lambdas; they are seeded from
        // index 0 below, so a wheel that is never touched reports the first account.
        final int[] ids = {-1};
        final int[] position = {-1};
        List<String> accounts = new ArrayList<>();
        for (int i = 0; i < infoList.size(); i++) {
            accounts.add(infoList.get(i).getAccount());
        }

        Dialog dialog = new AlertDialog.Builder(activity).create();
        dialog.show();
        LayoutInflater inflater = dialog.getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_choose_account, null);
        dialog.getWindow().setContentView(view);
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp =
                dialog.getWindow().getAttributes();
        lp.width = defaultDisplay.getWidth();
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        TextView cancel = view.findViewById(R.id.cancel);
        TextView ok = view.findViewById(R.id.ok);
        WheelView wheelView = view.findViewById(R.id.wheel_view);
        wheelView.setItems(accounts,0);
        String[] str = new String[1];
        str[0] = accounts.get(0);
        position[0] = 0;
        ids[0] = infoList.get(0).getId();
        wheelView.setOnItemSelectedListener((selectedIndex, item) -> {
            str[0] = item;
            // selectedIndex indexes both accounts and infoList; the two line up one-to-one because
            // accounts was built from infoList in order.
            ids[0] = infoList.get(selectedIndex).getId();
            position[0] = selectedIndex;
        });
        cancel.setOnClickListener((v) -> {
            //取消
            dialog.dismiss();

        });

        // Works on a copy, so infoList itself is left unchanged, and position[0] is an int, so
        // remove drops by index rather than by equality. Example: infoList is [A(id 5), B(id 7),
        // C(id 9)] and the wheel is on B. If is is true, newList becomes [A, C]. If is is false, B
        // is removed as well, then every entry of list whose account equals shuzis[0] is appended,
        // giving [A, C, X] for a single match X. The listener then gets (newList, "B", 7).
        ok.setOnClickListener((v) -> {

            //如果重复，再次加入集合
            List<OrderInfoShowBean.AccountBean> newList = new ArrayList<>();
            newList.addAll(infoList);
            if (is) {
                newList.remove(position[0]);

            } else {
                newList.remove(position[0]);
                for (int i = 0; i < list.size(); i++) {
                    String s = list.get(i).getAccount();
                    if (shuzis[0].equals(s)) {
                        newList.add(list.get(i));
                    }
                }
            }

            // The listener runs before the dialog is dismissed, and onClickListeners must already
            // be set.
            onClickListeners.remove(newList, str[0], ids[0]);
            dialog.dismiss();
        });
        dialog.getWindow().setGravity(Gravity.CENTER);
        return dialog;
    }

}
