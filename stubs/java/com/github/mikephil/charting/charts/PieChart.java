// Stands in for MPAndroidChart's PieChart (com.github.mikephil.charting), which no registry serves:
// only what the app calls. It keeps its PieData and draws one plain slice per entry, in the data
// set's colours, sized by the values, and tells its listener which slice a tap hit. The other
// settings (hole, centre text, legend, description, animation) are kept but not drawn.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

/**
 * Draws the data set as plain filled wedges in the view's centre square and turns a released tap
 * into a slice index for the listener; unlike the library, it writes no value text on the slices.
 */
public class PieChart extends View {

    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF pie = new RectF();
    private PieData data;
    private OnChartValueSelectedListener listener;
    private float offsetLeft, offsetTop, offsetRight, offsetBottom;
    /**
     * This starts at 0, so the first slice begins at 3 o'clock, while the library starts it at 270
     * degrees, at 12 o'clock.
     */
    private float rotationAngle;
    private boolean highlightPerTapEnabled = true;
    private boolean usePercentValues;
    private boolean drawHoleEnabled = true;
    private boolean drawCenterText = true;
    private boolean rotationEnabled = true;
    private int transparentCircleAlpha;
    private float transparentCircleRadius;
    private float dragDecelerationFrictionCoef;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    // offsets in dp around the pie
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        offsetLeft = left;
        offsetTop = top;
        offsetRight = right;
        offsetBottom = bottom;
        invalidate();
    }

    // angle in degrees where the first slice starts, clockwise from 3 o'clock
    public void setRotationAngle(float rotationAngle) {
        this.rotationAngle = rotationAngle;
        invalidate();
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTapEnabled = enabled;
    }

    /**
     * This is only stored, so values are drawn as given; the library turns them into shares of the
     * total.
     */
    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHoleEnabled = enabled;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setRotationEnabled(boolean enabled) {
        // This is only stored, so dragging never turns this pie, as it does in the library when
        // this is on.
        rotationEnabled = enabled;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        dragDecelerationFrictionCoef = coef;
    }

    // the stand-in does not animate: it draws the whole pie at once
    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    private float total() {
        float total = 0;
        for (PieEntry entry : data.getDataSet().getValues()) {
            total += entry.getValue();
        }
        return total;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || total() <= 0) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float left = getPaddingLeft() + offsetLeft * density;
        float top = getPaddingTop() + offsetTop * density;
        float width = getWidth() - getPaddingRight() - offsetRight * density - left;
        float height = getHeight() - getPaddingBottom() - offsetBottom * density - top;
        float diameter = Math.min(width, height);
        pie.set(left + (width - diameter) / 2, top + (height - diameter) / 2,
                left + (width + diameter) / 2, top + (height + diameter) / 2);

        List<PieEntry> values = data.getDataSet().getValues();
        float total = total();
        float start = rotationAngle;
        for (int i = 0; i < values.size(); i++) {
            float sweep = values.get(i).getValue() / total * 360f;
            paint.setColor(data.getDataSet().getColor(i));
            canvas.drawArc(pie, start, sweep, true, paint);
            start += sweep;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!highlightPerTapEnabled || listener == null || data == null) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int index = sliceAt(event.getX(), event.getY());
            if (index < 0) {
                listener.onNothingSelected();
            } else {
                listener.onValueSelected(data.getDataSet().getValues().get(index), new Highlight(index));
            }
        }
        return true;
    }

    // the slice under a point, or -1 when the point is off the pie
    private int sliceAt(float x, float y) {
        float dx = x - pie.centerX();
        float dy = y - pie.centerY();
        float total = total();
        if (total <= 0 || dx * dx + dy * dy > pie.width() * pie.width() / 4) {
            return -1;
        }
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
        angle = ((angle - rotationAngle) % 360f + 360f) % 360f;
        List<PieEntry> values = data.getDataSet().getValues();
        float end = 0;
        for (int i = 0; i < values.size(); i++) {
            end += values.get(i).getValue() / total * 360f;
            if (angle < end) {
                return i;
            }
        }
        return values.size() - 1;
    }
}
