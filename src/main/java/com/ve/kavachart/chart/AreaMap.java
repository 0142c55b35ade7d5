package com.ve.kavachart.chart;

import java.awt.FontMetrics;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.Arc2D;
import java.util.Vector;

/**
 * The map of the drawn chart elements and their shapes in window coordinates, so that a mouse
 * tracker can find the element under a point.
 */
public class AreaMap {
    /**
     * Constructor.
     *
     * @param context The chart context whose height flips the incoming coordinates.
     */
    AreaMap(ChartContext context) {
        this.context = context;
    }

    /**
     * The chart context whose height flips the incoming coordinates.
     */
    ChartContext context;

    /**
     * The registered elements, in the order of registration.
     */
    Vector elements = new Vector();

    /**
     * The shapes of the registered elements in window coordinates.
     */
    Vector shapes = new Vector();

    /**
     * This method registers a rectangle given by two corners in chart pixels, y upwards.
     *
     * @param element The chart element.
     * @param p1      The first corner.
     * @param p2      The opposite corner.
     */
    void addRectangle(Object element, Point p1, Point p2) {
        // Chart pixels run with y upwards and the window runs downwards, so the top edge is the
        // height minus the larger y. For example, corners at y 20 and 50 with height 300 give top
        // 250 and height 30.
        add(element, new Rectangle(Math.min(p1.x, p2.x), context.height - Math.max(p1.y, p2.y),
                Math.abs(p2.x - p1.x), Math.abs(p2.y - p1.y)));
    }

    /**
     * This method registers a text drawn in window coordinates.
     *
     * @param element The chart element.
     * @param x       The horizontal start of the text.
     * @param y       The baseline of the text.
     * @param text    The text.
     * @param fm      The metrics of the font the text is drawn with.
     */
    void addText(Object element, int x, int y, String text, FontMetrics fm) {
        // Text is already in window coordinates. The box starts one ascent above the baseline and
        // spans the full line height.
        add(element, new Rectangle(x, y - fm.getAscent(), fm.stringWidth(text), fm.getHeight()));
    }

    /**
     * This method registers a pie shaped arc in chart pixels, y upwards.
     *
     * @param element The chart element.
     * @param center  The center of the arc.
     * @param size    The width and height of the arc.
     * @param start   The start angle in degrees.
     * @param sweep   The sweep angle in degrees.
     */
    void addArc(Object element, Point center, Point size, int start, int sweep) {
        // Arc2D measures angles counterclockwise from three o'clock, as Graphics.fillArc does. PIE
        // closes the arc to the centre, so contains() covers the whole wedge.
        add(element, new Arc2D.Double(center.x - size.x / 2.0, context.height - center.y - size.y / 2.0,
                size.x, size.y, start, sweep, Arc2D.PIE));
    }

    /**
     * This method registers a polygon in chart pixels, y upwards.
     *
     * @param element The chart element.
     * @param points  The corners of the polygon.
     */
    void addPolygon(Object element, Point[] points) {
        Polygon polygon = new Polygon();
        for (int i = 0; i < points.length; i++) {
            polygon.addPoint(points[i].x, context.height - points[i].y);
        }
        add(element, polygon);
    }

    /**
     * This method stores an element with its shape.
     */
    private void add(Object element, Shape shape) {
        // The two vectors stay parallel: index i in one belongs to index i in the other. Entries
        // must only be added through this method.
        elements.addElement(element);
        shapes.addElement(shape);
    }

    /**
     * This method returns the element registered last whose shape holds the given point.
     *
     * @param x The horizontal window coordinate.
     * @param y The vertical window coordinate, downwards.
     * @return The element, or null if no shape holds the point.
     */
    public Object getElementAt(int x, int y) {
        // The search runs backwards, so among overlapping shapes the one registered last, which
        // was drawn on top, wins.
        for (int i = shapes.size() - 1; i >= 0; i--) {
            if (((Shape) shapes.elementAt(i)).contains(x, y)) {
                return elements.elementAt(i);
            }
        }
        return null;
    }
}
