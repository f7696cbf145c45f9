/*
 * Draws a round check box: setChecked stores the state and invalidates the view, and onDraw paints
 * either a grey ring or a filled circle with a white tick, using one shared Paint whose style and
 * color are reset on each draw.
 */
package com.synerix.xiaov.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import com.synerix.xiaov.R;

/**
 * 圆形选择框：未选中为灰色圆环，选中为实心圆加白色对勾
 */
public class RoundCheckBox extends View implements Checkable {

    private boolean checked;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RoundCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The stroke width is 1.5 dp turned into pixels, for example 3 px at density 2.
        paint.setStrokeWidth(getResources().getDisplayMetrics().density * 1.5f);
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // The radius is inset by the stroke width so the ring is not clipped: a 40 by 40 px view
        // at density 2 gives a center of 20 and a radius of 17.
        float r = Math.min(cx, cy) - paint.getStrokeWidth();
        if (checked) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(getResources().getColor(R.color.bottom_select));
            canvas.drawCircle(cx, cy, r, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(0xffffffff);
            // The tick is two strokes scaled by r: from left of center down to just below it, then
            // up to the right.
            canvas.drawLine(cx - r / 2, cy, cx - r / 8, cy + r / 3, paint);
            canvas.drawLine(cx - r / 8, cy + r / 3, cx + r / 2, cy - r / 3, paint);
        } else {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(0xffcccccc);
            canvas.drawCircle(cx, cy, r, paint);
        }
    }
}
