// Stand-in for the BarChart of the MPAndroidChart library,
// which the Maven registry does not serve. Written from this app's callers: it keeps what the
// caller sets and draws plain bars.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

/**
 * A bar chart drawn with plain rectangles: the bars of the visible positions, their values above
 * them, the x labels below and the y labels on both sides. Without data it shows the no-data text. There is no
 * animation, zoom, legend, description, grid background, border or bar shadow.
 */
public class BarChart extends View {

    private BarData data;
    private String noDataText = "No chart data available.";
    private int noDataTextColor = Color.BLACK;
    private Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private boolean autoScaleMinMax;
    private float visibleXRangeMaximum;
    private float viewX;

    // The visible window as last drawn: its first position and the width of one position in px.
    private float windowStart;
    private float slotWidth;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public BarData getData() {
        return data;
    }

    /** Removes the data, so the no-data text shows. */
    public void clear() {
        data = null;
        invalidate();
    }

    public void setNoDataText(String text) {
        noDataText = text;
        invalidate();
    }

    public void setNoDataTextColor(int color) {
        noDataTextColor = color;
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public Description getDescription() {
        return description;
    }

    /** This chart never draws a grid background. */
    public void setDrawGridBackground(boolean enabled) {
    }

    /** This chart never draws bar shadows. */
    public void setDrawBarShadow(boolean enabled) {
    }

    /** This chart never draws a border. */
    public void setDrawBorders(boolean enabled) {
    }

    /** Bars are drawn at once, without animation. */
    public void animateX(int durationMillis) {
    }

    /** Bars are drawn at once, without animation. */
    public void animateY(int durationMillis) {
    }

    /** There is no zoom, so only the maximum range decides how many positions show. */
    public void setVisibleXRangeMinimum(float range) {
    }

    /** Shows at most this many positions at once; 0 shows them all. */
    public void setVisibleXRangeMaximum(float range) {
        visibleXRangeMaximum = range;
        invalidate();
    }

    /** Scrolls so that position x is the first one shown, as far as the data reaches. */
    public void moveViewToX(float x) {
        viewX = x;
        invalidate();
    }

    /** When enabled, the y axes fit the visible bars rather than all of them. */
    public void setAutoScaleMinMaxEnabled(boolean enabled) {
        autoScaleMinMax = enabled;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;

        float xMin = Float.MAX_VALUE;
        float xMax = -Float.MAX_VALUE;
        if (data != null) {
            for (BarDataSet set : data.getDataSets()) {
                for (BarEntry e : set.getEntries()) {
                    xMin = Math.min(xMin, e.getX());
                    xMax = Math.max(xMax, e.getX());
                }
            }
        }
        // Data with no entries shows the no-data text here, while MPAndroidChart shows it only
        // when the data is null.
        if (xMin > xMax) {
            paint.setColor(noDataTextColor);
            paint.setTextSize(12f * density);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }

        // The window of positions shown, each position a slot with its bar in the middle.
        float positions = xMax - xMin + 1;
        float visible = visibleXRangeMaximum > 0
                ? Math.min(positions, visibleXRangeMaximum) : positions;
        windowStart = Math.max(xMin, Math.min(viewX, xMin + positions - visible));
        float windowFirst = windowStart - 0.5f;
        float windowLast = windowStart + visible - 0.5f;

        // The y range starts at zero (or below it) and ends at a round step above the highest bar.
        float yMin = 0f;
        float yMax = 0f;
        float valueTextSize = 0f;
        for (BarDataSet set : data.getDataSets()) {
            if (set.isDrawValuesEnabled()) {
                valueTextSize = Math.max(valueTextSize, set.getValueTextSize() * density);
            }
            for (BarEntry e : set.getEntries()) {
                if (!autoScaleMinMax || (e.getX() >= windowFirst && e.getX() <= windowLast)) {
                    yMin = Math.min(yMin, e.getY());
                    yMax = Math.max(yMax, e.getY());
                }
            }
        }
        // Both axes share one range, taken from the left axis's minimum only, while MPAndroidChart
        // ranges each y axis on its own settings.
        if (axisLeft.getAxisMinimum() != null) {
            yMin = axisLeft.getAxisMinimum();
        }
        float step = niceStep((yMax - yMin) / 5f);
        int steps = Math.max(1, (int) Math.ceil((yMax - yMin) / step));
        yMax = yMin + steps * step;

        float leftWidth = labelsWidth(axisLeft, yMin, step, steps, density);
        float rightWidth = labelsWidth(axisRight, yMin, step, steps, density);
        float plotLeft = getPaddingLeft() + (axisLeft.isEnabled() ? leftWidth + 6f * density : 0f);
        float plotRight = getWidth() - getPaddingRight()
                - (axisRight.isEnabled() ? rightWidth + 6f * density : 0f);
        float plotTop = getPaddingTop() + valueTextSize + 6f * density;
        float plotBottom = getHeight() - getPaddingBottom()
                - (xAxis.isEnabled() ? xAxis.getTextSize() * density + 8f * density : 0f);
        slotWidth = (plotRight - plotLeft) / visible;

        drawYAxis(canvas, axisLeft, true, plotLeft, plotRight, plotTop, plotBottom, yMin, yMax,
                step, steps, density);
        drawYAxis(canvas, axisRight, false, plotLeft, plotRight, plotTop, plotBottom, yMin, yMax,
                step, steps, density);
        if (xAxis.isEnabled() && xAxis.isDrawAxisLineEnabled()) {
            paint.setColor(Color.GRAY);
            canvas.drawLine(plotLeft, plotBottom, plotRight, plotBottom, paint);
        }

        canvas.save();
        canvas.clipRect(plotLeft, 0, plotRight, getHeight());

        // x labels, one per whole position, skipping some when they would overlap.
        if (xAxis.isEnabled()) {
            paint.setTextSize(xAxis.getTextSize() * density);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setColor(xAxis.getTextColor());
            int first = (int) Math.ceil(windowFirst);
            int last = (int) Math.floor(windowLast);
            float widest = 0f;
            for (int p = first; p <= last; p++) {
                String label = xAxis.getValueFormatter().getFormattedValue(p);
                widest = Math.max(widest, paint.measureText(label));
            }
            int labelStep = Math.max(1, (int) Math.ceil((widest + 4f * density) / slotWidth));
            for (int p = first; p <= last; p++) {
                if ((p - (int) xMin) % labelStep == 0) {
                    canvas.drawText(xAxis.getValueFormatter().getFormattedValue(p),
                            xToPx(p, plotLeft),
                            plotBottom + 4f * density + xAxis.getTextSize() * density, paint);
                }
            }
        }

        float base = yToPx(Math.max(yMin, 0f), yMin, yMax, plotTop, plotBottom);
        float halfBar = data.getBarWidth() * slotWidth / 2f;
        for (BarDataSet set : data.getDataSets()) {
            for (BarEntry e : set.getEntries()) {
                if (e.getX() < windowFirst - 1 || e.getX() > windowLast + 1) {
                    continue;
                }
                float cx = xToPx(e.getX(), plotLeft);
                float top = yToPx(Math.max(e.getY(), yMin), yMin, yMax, plotTop, plotBottom);
                paint.setColor(set.getColor());
                canvas.drawRect(cx - halfBar, Math.min(base, top), cx + halfBar,
                        Math.max(base, top), paint);
                if (set.isDrawValuesEnabled()) {
                    paint.setColor(data.getValueTextColor());
                    paint.setTextSize(set.getValueTextSize() * density);
                    paint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(data.getValueFormatter().getFormattedValue(e.getY()), cx,
                            Math.min(base, top) - 3f * density, paint);
                }
            }
        }
        canvas.restore();
    }

    private float xToPx(float x, float plotLeft) {
        return plotLeft + (x - windowStart + 0.5f) * slotWidth;
    }

    private static float yToPx(float y, float yMin, float yMax, float plotTop, float plotBottom) {
        return plotBottom - (y - yMin) / (yMax - yMin) * (plotBottom - plotTop);
    }

    /** A step of 1, 2 or 5 times a power of ten, at least raw. */
    private static float niceStep(float raw) {
        if (raw <= 0f) {
            return 1f;
        }
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double n = raw / magnitude;
        double nice = n <= 1 ? 1 : n <= 2 ? 2 : n <= 5 ? 5 : 10;
        return (float) (nice * magnitude);
    }

    private float labelsWidth(YAxis axis, float yMin, float step, int steps, float density) {
        paint.setTextSize(axis.getTextSize() * density);
        float widest = 0f;
        for (int k = 0; k <= steps; k++) {
            String label = axis.getValueFormatter().getFormattedValue(yMin + k * step);
            widest = Math.max(widest, paint.measureText(label));
        }
        return widest;
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean left, float plotLeft, float plotRight,
            float plotTop, float plotBottom, float yMin, float yMax, float step, int steps,
            float density) {
        if (!axis.isEnabled()) {
            return;
        }
        float lineX = left ? plotLeft : plotRight;
        if (axis.isDrawAxisLineEnabled()) {
            paint.setColor(Color.GRAY);
            canvas.drawLine(lineX, plotTop, lineX, plotBottom, paint);
        }
        paint.setTextSize(axis.getTextSize() * density);
        paint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        for (int k = 0; k <= steps; k++) {
            float value = yMin + k * step;
            float y = yToPx(value, yMin, yMax, plotTop, plotBottom);
            if (axis.isDrawGridLinesEnabled()) {
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(plotLeft, y, plotRight, y, paint);
            }
            paint.setColor(axis.getTextColor());
            canvas.drawText(axis.getValueFormatter().getFormattedValue(value),
                    left ? lineX - 4f * density : lineX + 4f * density,
                    y + axis.getTextSize() * density / 3f, paint);
        }
    }
}
