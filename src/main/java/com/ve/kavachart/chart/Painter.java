package com.ve.kavachart.chart;

import java.awt.Graphics;

/**
 * The painter of the texts of a chart, in chart pixels with y upwards.
 */
public class Painter {
    /**
     * The chart context whose height flips the coordinates.
     */
    ChartContext context;

    /**
     * The layer that is drawn on.
     */
    int layer = 0;

    /**
     * The background layer.
     */
    int backgroundLayer = 1;

    /**
     * This method draws a text in the current color and font of the graphics object.
     *
     * @param g    The graphics object to draw to.
     * @param x    The horizontal start of the text.
     * @param y    The baseline of the text.
     * @param text The text.
     */
    void drawString(Graphics g, int x, int y, String text) {
        // Flips the baseline to window y. With height 300, y 20 becomes 280 from the top.
        g.drawString(text, x, context.height - y);
    }
}
