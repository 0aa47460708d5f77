/*
 * Turns chart items into slices whose radius field holds the cumulative end angle in degrees, so
 * each slice starts where the previous one ended.
 */
package com.mirora.filemanager.gallery.downloader.status.saver.photolocker.save.whats.ui.widgets;

import java.util.ArrayList;
import java.util.List;

public class ChartHelper {

    /**
     * Gives every item an equal share using integer division, so 7 items get 51 degrees each and
     * the last ends at 357, not 360; an empty list throws ArithmeticException.
     */
    public static List<ChartUtils> generateArc(List<ChartData> items) {

        List<ChartUtils> slices = new ArrayList<>();
        int sweepDegree = 360 / items.size();

        slices.add(0, new ChartUtils(sweepDegree, 0f, 0f, items.get(0).getPartInPercent()));

        for (int j = 1; j < items.size(); j++) {
            float currentArcAngle = slices.get(j - 1).getRadius();
            float calculatedArcRadius = sweepDegree + currentArcAngle;
            slices.add(j, new ChartUtils(calculatedArcRadius, 0f, 0f, items.get(j).getPartInPercent()));
        }
        return slices;
    }

    /**
     * Sizes each slice as percent times 3.6 degrees, so parts of 25, 50 and 25 end at 90, 270 and
     * 360; an empty list fails at get(0).
     */
    public static List<ChartUtils> buildCumulativeSlices(List<ChartData> items) {

        List<ChartUtils> slices = new ArrayList<>();
        float calculatedRadius = items.get(0).getPartInPercent() * 3.6f;

        slices.add(0, new ChartUtils(calculatedRadius, 0f, 0f, items.get(0).getPartInPercent()));

        for (int j = 1; j < items.size(); j++) {
            float currentArcAngle = slices.get(j - 1).getRadius();

            calculatedRadius = (items.get(j).getPartInPercent() * 3.6f + currentArcAngle);
            slices.add(j, new ChartUtils(calculatedRadius, 0f, 0f, items.get(j).getPartInPercent()));
        }

        return slices;
    }

}
