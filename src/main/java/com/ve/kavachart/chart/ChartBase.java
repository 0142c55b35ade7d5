package com.ve.kavachart.chart;

import java.awt.Graphics;
import java.awt.Point;

/**
 * The base of the charts that draw their data sets across the plot, the items evenly spaced and
 * the values scaled to the range of the data.
 */
public class ChartBase extends ChartElement {
    /**
     * Constructor.
     *
     * @param data The data sets of the chart.
     */
    public ChartBase(DataSet[] data) {
        this.dataSets = data;
    }

    /**
     * The data sets of the chart.
     */
    DataSet[] dataSets;

    /**
     * The style of the chart: 3 draws each data set as the area between its start and end values,
     * any other value as a line through its end values.
     */
    int chartStyle = 0;

    /**
     * The plot, the chart itself.
     */
    ChartBase plot = this;

    /**
     * The lower end of the value range.
     */
    double axisMin = 0;

    /**
     * The upper end of the value range.
     */
    double axisMax = 1;

    /**
     * This method sets the value range to the finite start and end values of the data sets.
     */
    void update() {
        // When no data set holds a finite value, the previous range is kept (0 to 1 at first).
        double[] range = DataSet.range(dataSets);
        if (range != null) {
            axisMin = range[0];
            axisMax = range[1];
        }
    }

    /**
     * This method draws a data set across the plot in the style of the chart.
     *
     * @param index The index of the data set.
     * @param g     The graphics object to draw to.
     */
    void drawDataSet(int index, Graphics g) {
        DataSet set = dataSets[index];
        // A data set's area may carry no context or another one. Drawing flips y by this context's
        // height, so the chart's context is set here.
        set.area.context = context;
        int n = set.items.length;
        // The end values run forward and the start values back, so the points close the area.
        Point[] points = new Point[n * 2];
        for (int i = 0; i < n; i++) {
            // Math.max avoids dividing by zero for a single item, which then sits at minX. With
            // three items and the default bounds, x is .2, .5 and .8.
            double x = minX + (maxX - minX) * i / Math.max(1, n - 1);
            points[i] = transform.toScreen(x, toY(set.items[i].end));
            points[n * 2 - 1 - i] = transform.toScreen(x, toY(set.items[i].start));
        }
        if (chartStyle == 3) {
            set.area.fillPolygon(g, points);
        } else {
            // The line style uses only the first n points, the end values.
            for (int i = 1; i < n; i++) {
                set.area.drawLine(g, points[i - 1], points[i]);
            }
        }
    }

    /**
     * This method converts a value to a relative vertical coordinate within the bounds.
     */
    private double toY(double value) {
        // axisMin maps to minY and axisMax to maxY. With a range of 0 to 70 and the default
        // bounds, the value 35 gives .2 + .6 * .5 = .5.
        return minY + (maxY - minY) * (value - axisMin) / (axisMax - axisMin);
    }

    /**
     * This method draws each data set in the style of the chart.
     *
     * @param g The graphics object to draw to.
     */
    public void paint(Graphics g) {
        for (int s = 0; s < dataSets.length; s++) {
            drawDataSet(s, g);
        }
    }
}
