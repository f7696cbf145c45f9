/*
 * Turns NumberPicker into a picker over a string list: setItems maps indices 0 to size-1 onto the
 * strings, and the listener turns each new index back into its string.
 */
package com.synerix.xiaov.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.List;

/**
 * 滚轮选择器：滚动选择一组字符串中的一项
 */
public class WheelView extends NumberPicker {

    private List<String> items;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Blocks focus on the inner text field so values cannot be typed.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    /**
     * 设置选项和初始选中位置
     */
    public void setItems(List<String> items, int index) {
        this.items = items;
        // The old labels are cleared before the range changes, so they never mismatch the new
        // range; NumberPicker rejects fewer labels than values.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(items.size() - 1);
        setDisplayedValues(items.toArray(new String[0]));
        setWrapSelectorWheel(false);
        setValue(index);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        setOnValueChangedListener((picker, oldVal, newVal) -> listener.onItemSelected(newVal, items.get(newVal)));
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int selectedIndex, String item);
    }
}
