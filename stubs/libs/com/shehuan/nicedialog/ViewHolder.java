// Replacement for NiceDialog: holder of the dialog's content view.
package com.shehuan.nicedialog;

import android.view.View;

public class ViewHolder {
    private final View convertView;

    public ViewHolder(View view) {
        convertView = view;
    }

    public View getConvertView() {
        return convertView;
    }

    /**
     * Only click listeners can be set in this stub; NiceDialog's ViewHolder also offers getView
     * and setters such as setText.
     */
    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        convertView.findViewById(viewId).setOnClickListener(listener);
    }
}
