/*
 * Holds one pie slice for MyPieChart, which reads the label and both colours straight from these
 * fields.
 */
package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.widgets;

import androidx.annotation.ColorInt;

/**
 * One slice of MyPieChart: its label, its share in percent and its colours.
 */
public class ChartData {
    public String label;
    /**
     * MyPieChart gets the slice angles from ChartHelper, working from these values.
     */
    public float partInPercent;
    @ColorInt
    public int textColor;
    @ColorInt
    public int backgroundColor;

    /**
     * label may contain \n, and MyPieChart draws each part on its own line.
     */
    public ChartData(String label, float partInPercent, @ColorInt int textColor, @ColorInt int backgroundColor) {
        this.label = label;
        this.partInPercent = partInPercent;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
    }

    public float getPartInPercent() {
        return partInPercent;
    }
}
