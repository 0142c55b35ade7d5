package com.ve.kavachart.chart;

import java.awt.Point;

/**
 * The conversion between relative chart coordinates, from 0 to 1 with y upwards, and chart
 * pixels.
 */
public class Transform {
    /**
     * The chart context that gives the window size.
     */
    ChartContext context;

    /**
     * This method converts relative coordinates to chart pixels.
     *
     * @param x The relative horizontal coordinate.
     * @param y The relative vertical coordinate.
     * @return The chart pixels, y upwards.
     */
    Point toScreen(double x, double y) {
        // For example, x .5 and y .8 on a 400 x 300 context give (200, 240). The result still has
        // y upwards and is flipped only when drawn.
        return new Point((int) Math.round(x * context.width), (int) Math.round(y * context.height));
    }

    /**
     * This method converts a width in pixels to a relative width.
     *
     * @param width The width in pixels.
     * @return The relative width.
     */
    double toRelativeWidth(int width) {
        // The cast avoids integer division: 40 pixels of 400 give .1, not 0.
        return (double) width / context.width;
    }

    /**
     * This method converts a height in pixels to a relative height.
     *
     * @param height The height in pixels.
     * @return The relative height.
     */
    double toRelativeHeight(int height) {
        return (double) height / context.height;
    }
}
