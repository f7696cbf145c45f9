// Replacement for NiceDialog: a support DialogFragment showing one layout with size, margin, dim and theme settings.
package com.shehuan.nicedialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public abstract class BaseNiceDialog extends DialogFragment {
    protected int layoutId;
    private int theme;
    private int width;
    private int height;
    private int margin;
    private float dimAmount = 0.5f;
    private boolean outCancel = true;

    public abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Nothing saved in onSaveInstanceState is read back here, unlike NiceDialog, which keeps
        // layout, sizes, margin, dim and cancel settings across recreation.
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, theme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(layoutId, container, false);
        convertView(new ViewHolder(view), this);
        return view;
    }

    /** Sizes in dp: a set width/height wins, otherwise full width less the margins and wrapped height. */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = dimAmount;
        lp.width = width > 0 ? (int) (width * dm.density) : dm.widthPixels - (int) (2 * margin * dm.density);
        lp.height = height > 0 ? (int) (height * dm.density) : WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(outCancel);
    }

    public BaseNiceDialog setTheme(int theme) {
        this.theme = theme;
        return this;
    }

    public BaseNiceDialog setWidth(int width) {
        this.width = width;
        return this;
    }

    public BaseNiceDialog setHeight(int height) {
        this.height = height;
        return this;
    }

    public BaseNiceDialog setMargin(int margin) {
        this.margin = margin;
        return this;
    }

    public BaseNiceDialog setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    public BaseNiceDialog setOutCancel(boolean outCancel) {
        this.outCancel = outCancel;
        return this;
    }

    public BaseNiceDialog show(FragmentManager manager) {
        // DialogFragment.show commits normally, so this throws once the activity has saved its
        // state, unlike NiceDialog's show, which adds itself with commitAllowingStateLoss.
        show(manager, String.valueOf(System.currentTimeMillis()));
        return this;
    }
}
