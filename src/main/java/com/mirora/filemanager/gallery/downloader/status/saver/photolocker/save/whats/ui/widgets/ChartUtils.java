/*
 * Holds one chart slice's angle, text size, offset and percentage, and orders slices by
 * percentage.
 */
package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.widgets;

public class ChartUtils implements Comparable<ChartUtils>    {

    /**
     * As ChartHelper builds them, radius is the slice's cumulative end angle in degrees, and
     * textSize and offset are zero.
     */
    public float radius, textSize, offset, percent;

    public ChartUtils(float radius, float textSize, float offset, float percent) {
        this.radius = radius;
        this.textSize = textSize;
        this.offset = offset;
        this.percent = percent;
    }

    public float getOffset() {
        return offset;
    }

    public float getPercent() {
        return percent;
    }

    public float getRadius() {
        return radius;
    }

    public float getTextSize() {
        return textSize;
    }

    @Override
    public int compareTo(ChartUtils another) {
        // Larger percent sorts first; equal percents compare as equal.
        return Float.compare(another.getPercent(), getPercent());
    }
}
