// Replacement for NiceDialog: fills in the dialog's views once its layout is inflated.
package com.shehuan.nicedialog;

/**
 * Not Parcelable here, unlike NiceDialog's listener.
 */
public abstract class ViewConvertListener {
    protected abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);
}
