// Replacement for NiceDialog: the dialog built by the NiceDialog.init() chain.
package com.shehuan.nicedialog;

public class NiceDialog extends BaseNiceDialog {
    /**
     * Lost when the fragment is recreated, unlike NiceDialog, which saves this listener as a
     * Parcelable.
     */
    private ViewConvertListener convertListener;

    public static NiceDialog init() {
        return new NiceDialog();
    }

    public NiceDialog setLayoutId(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public NiceDialog setConvertListener(ViewConvertListener convertListener) {
        this.convertListener = convertListener;
        return this;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        if (convertListener != null) convertListener.convertView(holder, dialog);
    }
}
