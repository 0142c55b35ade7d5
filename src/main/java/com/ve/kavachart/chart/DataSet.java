package com.ve.kavachart.chart;

import java.awt.Color;
import java.awt.Font;

/**
 * A data series: its items, the area it is drawn with and the color of its label.
 */
public class DataSet {
    /**
     * Constructor.
     *
     * @param items The data items of the series.
     */
    public DataSet(DataItem[] items) {
        this.items = items;
    }

    /**
     * The data items of the series.
     */
    DataItem[] items;

    /**
     * The area the series is drawn with.
     */
    PlotArea area = new PlotArea(null);

    /**
     * The color of the label.
     */
    Color labelColor = Color.black;

    /**
     * This method returns a data item of the series.
     *
     * @param index The index of the item.
     * @return The data item.
     */
    DataItem getDataItem(int index) {
        return items[index];
    }

    /**
     * This method sets the area the series is drawn with.
     *
     * @param area The area the series is drawn with.
     */
    public void setArea(PlotArea area) {
        this.area = area;
    }

    /**
     * This method returns the font of the label, the font of the chart context of the area.
     *
     * @return The font of the label.
     */
    Font getLabelFont() {
        // The default area has no context, so this needs setArea with a context first, or a prior
        // draw that sets one. Otherwise it throws a NullPointerException.
        return area.context.getFont();
    }

    /**
     * This method returns the smallest and largest finite start and end values of the series, up
     * to the first null series.
     *
     * @param sets The series.
     * @return The smallest and largest value, or null if there is no finite value.
     */
    static double[] range(DataSet[] sets) {
        double min = Double.POSITIVE_INFINITY;
        double max = Double.NEGATIVE_INFINITY;
        // The scan stops at the first null set, and later sets are ignored. An empty array yields
        // null.
        for (int s = 0; s < sets.length && sets[s] != null; s++) {
            for (int i = 0; i < sets[s].items.length; i++) {
                double[] values = {sets[s].items[i].start, sets[s].items[i].end};
                for (int v = 0; v < values.length; v++) {
                    // NaN and infinite values are skipped, so they can mark missing values without
                    // stretching the range.
                    if (Double.isFinite(values[v])) {
                        min = Math.min(min, values[v]);
                        max = Math.max(max, values[v]);
                    }
                }
            }
        }
        // min <= max holds only once a finite value has been seen. For example, items (0, 20) and
        // (20, 50) give {0, 50}.
        return min <= max ? new double[] {min, max} : null;
    }
}
