package com.ve.kavachart.chart;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;

/**
 * The colors and the drawing of one part of a chart. Points are chart pixels with y upwards; they
 * are flipped by the height of the context when drawn.
 */
public class PlotArea {
    /**
     * The default font of all charts.
     */
    static Font defaultFont = new Font("SansSerif", Font.PLAIN, 12);

    /**
     * Constructor of a light grey area.
     *
     * @param context The chart context.
     */
    PlotArea(ChartContext context) {
        // The context may be null here. Every drawing method reads context.height, so the context
        // must be set before drawing.
        this(Color.lightGray, context);
    }

    /**
     * Constructor.
     *
     * @param color   The fill color.
     * @param context The chart context.
     */
    public PlotArea(Color color, ChartContext context) {
        this.color = color;
        this.context = context;
    }

    /**
     * Constructor.
     *
     * @param transparent True, if fills leave the background visible.
     * @param context     The chart context.
     * @param outlined    True, if fills are outlined.
     */
    PlotArea(boolean transparent, ChartContext context, boolean outlined) {
        // Zero alpha makes fills invisible, but an outline is still drawn in black when outlined
        // is set.
        this(transparent ? new Color(0, 0, 0, 0) : Color.lightGray, context);
        this.outlined = outlined;
    }

    /**
     * The chart context.
     */
    ChartContext context;

    /**
     * The fill color.
     */
    Color color;

    /**
     * True, if fills are outlined in black.
     */
    boolean outlined = false;

    /**
     * The background image, or null.
     */
    Image image = null;

    /**
     * The renderer for float coordinates, or null.
     */
    Renderer renderer = null;

    /**
     * This method returns true, if fills are outlined.
     *
     * @return True, if fills are outlined.
     */
    boolean hasBorder() {
        return outlined;
    }

    /**
     * This method returns the renderer for float coordinates.
     *
     * @return The renderer, or null.
     */
    Renderer getRenderer() {
        return renderer;
    }

    /**
     * This method fills the rectangle between two corners.
     *
     * @param g  The graphics object to draw to.
     * @param p1 The first corner.
     * @param p2 The opposite corner.
     */
    void drawRectangle(Graphics g, Point p1, Point p2) {
        // For example, corners (10, 20) and (50, 80) with height 300 give x 10, y 220, width 40
        // and height 60, regardless of which corner comes first.
        int x = Math.min(p1.x, p2.x);
        int y = context.height - Math.max(p1.y, p2.y);
        int width = Math.abs(p2.x - p1.x);
        int height = Math.abs(p2.y - p1.y);
        g.setColor(color);
        g.fillRect(x, y, width, height);
        if (outlined) {
            g.setColor(Color.black);
            // drawRect covers one more pixel in width and height than fillRect, so the outline
            // reaches one pixel past the fill on the right and bottom.
            g.drawRect(x, y, width, height);
        }
    }

    /**
     * This method fills a polygon.
     *
     * @param g      The graphics object to draw to.
     * @param points The corners of the polygon.
     */
    void fillPolygon(Graphics g, Point[] points) {
        int[] xs = new int[points.length];
        int[] ys = new int[points.length];
        for (int i = 0; i < points.length; i++) {
            xs[i] = points[i].x;
            ys[i] = context.height - points[i].y;
        }
        g.setColor(color);
        // fillPolygon closes the shape itself, so the first point need not be repeated at the end.
        g.fillPolygon(xs, ys, xs.length);
        if (outlined) {
            g.setColor(Color.black);
            g.drawPolygon(xs, ys, xs.length);
        }
    }

    /**
     * This method fills a pie shaped arc, or draws its outline only.
     *
     * @param g      The graphics object to draw to.
     * @param center The center of the arc.
     * @param size   The width and height of the arc.
     * @param start  The start angle in degrees.
     * @param sweep  The sweep angle in degrees.
     * @param fill   False, if only the outline is drawn.
     */
    void fillArc(Graphics g, Point center, Point size, int start, int sweep, boolean fill) {
        if (fill) {
            g.setColor(color);
            // size / 2 is integer division, so an odd size of 241 gives 120. For example, centre
            // (200, 60) and size (240, 240) with height 300 give a box at (80, 120).
            g.fillArc(center.x - size.x / 2, context.height - center.y - size.y / 2, size.x, size.y, start, sweep);
        }
        // An unfilled arc gets its outline alone. When filled, the outline is drawn after the fill
        // so it lies on top.
        if (outlined || !fill) {
            drawArc(g, center, size, start, sweep);
        }
    }

    /**
     * This method draws an arc.
     *
     * @param g      The graphics object to draw to.
     * @param center The center of the arc.
     * @param size   The width and height of the arc.
     * @param start  The start angle in degrees.
     * @param sweep  The sweep angle in degrees.
     */
    void drawArc(Graphics g, Point center, Point size, int start, int sweep) {
        // The outline is always black, whatever the fill color. The graphics object is left set to
        // black, and drawString later uses that current color.
        g.setColor(Color.black);
        g.drawArc(center.x - size.x / 2, context.height - center.y - size.y / 2, size.x, size.y, start, sweep);
    }

    /**
     * This method draws a line.
     *
     * @param g  The graphics object to draw to.
     * @param p1 The start of the line.
     * @param p2 The end of the line.
     */
    void drawLine(Graphics g, Point p1, Point p2) {
        g.setColor(Color.black);
        // This always draws black and leaves the graphics color black.
        g.drawLine(p1.x, context.height - p1.y, p2.x, context.height - p2.y);
    }

    /**
     * This method draws a text in the current color and font of the graphics object.
     *
     * @param g      The graphics object to draw to.
     * @param x      The horizontal anchor of the text.
     * @param y      The baseline of the text.
     * @param halign 1 ends the text at x, 3 starts it at x, any other value centers it.
     * @param valign Not used.
     * @param fm     The metrics of the font.
     * @param text   The text.
     */
    void drawString(Graphics g, int x, int y, int halign, int valign, FontMetrics fm, String text) {
        // The text is measured with the given metrics, not the font of g, so the two must match.
        // For example, a text 40 pixels wide at x 100 starts at 60 for halign 1, at 80 when
        // centred, and at 100 for 3.
        if (halign == 1) {
            x -= fm.stringWidth(text);
        } else if (halign != 3) {
            x -= fm.stringWidth(text) / 2;
        }
        // This does not set the color or font; it uses whatever the graphics object holds.
        g.drawString(text, x, context.height - y);
    }

    /**
     * This method sets the fill color.
     *
     * @param color The fill color.
     */
    public void setColor(Color color) {
        this.color = color;
    }

    /**
     * This method sets whether fills are outlined.
     *
     * @param outlined True, if fills are outlined.
     */
    public void setOutlined(boolean outlined) {
        this.outlined = outlined;
    }

    /**
     * This method sets the background image.
     *
     * @param image The background image, or null.
     */
    public void setImage(Image image) {
        this.image = image;
    }
}
