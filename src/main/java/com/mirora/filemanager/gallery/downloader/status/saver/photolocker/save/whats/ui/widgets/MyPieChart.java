package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Pie chart with one slice per ChartData, sized by its percent, in its background colour and
 * labelled in its text colour.
 */
public class MyPieChart extends View {
    public List<ChartData> data = new ArrayList<>();
    public Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public RectF oval = new RectF();

    public MyPieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setChartData(List<ChartData> data) {
        this.data = data;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.isEmpty()) return;
        float size = Math.min(getWidth(), getHeight());
        float radius = size / 2;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // Each slice ends at the cumulative angle ChartHelper gives and starts where the last ended.
        List<ChartUtils> slices = ChartHelper.buildCumulativeSlices(data);
        // All slices first, then all labels, so no slice paints over a label.
        float start = 0;
        for (int i = 0; i < slices.size(); i++) {
            float end = slices.get(i).getRadius();
            slicePaint.setColor(data.get(i).backgroundColor);
            canvas.drawArc(oval, start - 90, end - start, true, slicePaint);
            start = end;
        }
        start = 0;
        for (int i = 0; i < slices.size(); i++) {
            ChartData item = data.get(i);
            float end = slices.get(i).getRadius();
            double middle = Math.toRadians((start + end) / 2 - 90);
            float x = cx + (float) Math.cos(middle) * radius * 0.6f;
            float y = cy + (float) Math.sin(middle) * radius * 0.6f;
            textPaint.setColor(item.textColor);
            for (String line : item.label.split("\n")) {
                canvas.drawText(line, x, y, textPaint);
                y += textPaint.getTextSize();
            }
            start = end;
        }
    }
}
