package com.ve.kavachart.chart;

import java.awt.Graphics;

/**
 * A renderer that a caller may hand in to draw with float coordinates. The package implements
 * none.
 */
public interface Renderer {
    /**
     * This method fills a polygon.
     *
     * @param g  The graphics object to draw to.
     * @param xs The horizontal coordinates of the corners.
     * @param ys The vertical coordinates of the corners.
     */
    public abstract void fillPolygon(Graphics g, float[] xs, float[] ys);

    /**
     * This method draws a line.
     *
     * @param g  The graphics object to draw to.
     * @param x1 The horizontal start of the line.
     * @param y1 The vertical start of the line.
     * @param x2 The horizontal end of the line.
     * @param y2 The vertical end of the line.
     */
    public abstract void drawLine(Graphics g, float x1, float y1, float x2, float y2);
}
