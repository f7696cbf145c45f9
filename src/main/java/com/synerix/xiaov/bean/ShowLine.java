/*
 * Pairs an int show value with an Android View; the constructor sets both, and either can be
 * replaced later. Unlike most beans here, it is not Serializable.
 */
package com.synerix.xiaov.bean;

import android.view.View;

public class ShowLine {
    private int show;
    private View view;

    public int getShow() {
        return show;
    }

    public void setShow(int show) {
        this.show = show;
    }

    public View getView() {
        return view;
    }

    public ShowLine(int show, View view) {
        this.show = show;
        this.view = view;
    }

    public void setView(View view) {
        this.view = view;
    }
}
