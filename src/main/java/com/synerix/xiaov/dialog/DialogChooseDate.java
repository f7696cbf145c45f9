/*
 * Builds a full-width dialog with three WheelViews: the years from ten back up to the current one,
 * then months and days. The wheel indexes are the only state: the year is minYear plus its index,
 * and the month and day are their index plus one. Changing the year or month rebuilds the day
 * wheel so it always matches the month's length. The constructor already shows the dialog, so
 * creating the object is all a caller needs to do.
 */
package com.synerix.xiaov.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.synerix.xiaov.R;
import com.synerix.xiaov.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 日期选择对话框：年/月/日三个滚轮，创建即显示，确定后回调 yyyy/M/d
 */
public class DialogChooseDate {

    private final WheelView year, month, day;
    /**
     * Kept as a field because updateDays and the OK handler both turn the year index back into a
     * year.
     */
    private final int minYear;

    public interface Callback {
        void onDate(String date);
    }

    /**
     * @param date 初始日期 yyyy/M/d
     */
    public DialogChooseDate(Context context, String date, Callback callback) {
        Dialog dialog = new AlertDialog.Builder(context).create();
        // show() comes before setContentView, since AlertDialog installs its own layout when first
        // shown and would replace a view set earlier.
        dialog.show();
        View view = dialog.getLayoutInflater().inflate(R.layout.dialog_choose_date, null);
        dialog.getWindow().setContentView(view);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = context.getResources().getDisplayMetrics().widthPixels;
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setGravity(Gravity.CENTER);

        year = view.findViewById(R.id.year);
        month = view.findViewById(R.id.month);
        day = view.findViewById(R.id.day);
        // date must have three numeric parts separated by '/': fewer parts throw
        // ArrayIndexOutOfBoundsException, and a non-number throws NumberFormatException.
        String[] ymd = date.split("/");
        int maxYear = Calendar.getInstance().get(Calendar.YEAR);
        minYear = maxYear - 10;
        // Indexes start at 0, so the current year is index 10 and minYear itself is index 0.
        year.setItems(numbers(minYear, maxYear, "年"), Integer.parseInt(ymd[0]) - minYear);
        month.setItems(numbers(1, 12, "月"), Integer.parseInt(ymd[1]) - 1);
        // Must run after the year and month wheels have items, because updateDays reads both of
        // their values.
        updateDays(Integer.parseInt(ymd[2]) - 1);
        // A new year or month can shorten the month, so the day list is rebuilt while the current
        // day index is passed on and kept where possible.
        year.setOnItemSelectedListener((index, item) -> updateDays(day.getValue()));
        month.setOnItemSelectedListener((index, item) -> updateDays(day.getValue()));

        view.findViewById(R.id.cancel).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.ok).setOnClickListener(v -> {
            dialog.dismiss();
            // Indexes are turned back into numbers without zero padding, so month index 0 gives 1,
            // the same yyyy/M/d form the constructor accepts.
            callback.onDate((minYear + year.getValue()) + "/" + (month.getValue() + 1) + "/" + (day.getValue() + 1));
        });
    }

    /**
     * 按所选年月刷新天数，保留已选的日（超出时取当月最后一天）
     */
    private void updateDays(int dayIndex) {
        Calendar c = Calendar.getInstance();
        // Calendar counts months from 0, like the month wheel's index, so the value goes in
        // unchanged; day 1 keeps the date from rolling into the next month.
        c.set(minYear + year.getValue(), month.getValue(), 1);
        int max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Keeps the chosen day when the month allows it: index 30 (the 31st) in a 30-day month
        // gives min(30, 29), which selects the 30th.
        day.setItems(numbers(1, max, "日"), Math.min(dayIndex, max - 1));
    }

    private static List<String> numbers(int from, int to, String unit) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(i + unit);
        }
        return list;
    }
}
