package com.ve.kavachart.chart;

import java.awt.Graphics;
import java.awt.Point;

/**
 * A chart element drawn as a filled arc, sized from its relative center, width and height.
 */
public class ArcShape extends ChartElement {
    /**
     * This method is responsible for drawing the arc on the graphics context.
     */
    public synchronized void drawArc(Graphics bck) {
        // A negative sweep is turned into the same arc with a positive sweep: start 90, sweep -180
        // becomes start -90, sweep 180. The fields stay changed after the call.
        if (sweepAngle < 0) {
            startAngle += sweepAngle;
            sweepAngle = -sweepAngle;
        }

        // The arc is drawn from the screen coordinates of the relative center and size.
        area.fillArc(bck,
                transform.toScreen(centerX, centerY),
                transform.toScreen(width, height),
                startAngle,
                sweepAngle,
                true);

        // The area map entry uses the same normalized angles as the drawn arc.
        if (visible && context.areaMapEnabled) {
            context.areaMap.addArc(this,
                    transform.toScreen(centerX, centerY),
                    transform.toScreen(width, height),
                    startAngle,
                    sweepAngle);
        }
    }

    /**
     * This method is used to layout the shape. It assigns the angles and the
     * shape dimensions for the given layout variant from the bounds minX,
     * maxX, minY and maxY.
     *
     * @param shapeLayout    The shape layout variant.
     * @param symmetricalPie True, if width and height are made equal on screen.
     */
    protected void layoutArc(int shapeLayout, boolean symmetricalPie) {
        // Half and quarter variants double the width or height so that the arc's center lands on
        // an edge of the bounds and the visible part fills them.
        switch (shapeLayout) {
            case 0:
                startAngle = 315;
                sweepAngle = 270;
                width = maxX - minX;
                centerX = minX + width / 2;
                height = maxY - minY;
                centerY = minY + height / 2;
                break;
            case 1:
                startAngle = 0;
                sweepAngle = 180;
                width = maxX - minX;
                centerX = minX + width / 2;
                // The center is on the lower edge minY and the height is doubled so the half
                // circle fills the bounds.
                centerY = minY;
                height = (maxY - minY) * 2;
                break;
            case 2:
                startAngle = 0;
                sweepAngle = -180;
                width = maxX - minX;
                centerX = minX + width / 2;
                centerY = maxY;
                height = (maxY - minY) * 2;
                break;
            case 3:
                startAngle = 90;
                sweepAngle = -180;
                width = (maxX - minX) * 2;
                centerX = minX;
                height = maxY - minY;
                centerY = minY + height / 2;
                break;
            case 4:
                startAngle = 90;
                sweepAngle = 180;
                width = (maxX - minX) * 2;
                centerX = maxX;
                height = maxY - minY;
                centerY = minY + height / 2;
                break;
            case 5:
                startAngle = 90;
                sweepAngle = -90;
                width = (maxX - minX) * 2;
                centerX = minX;
                height = (maxY - minY) * 2;
                centerY = minY;
                break;
            case 6:
                startAngle = 90;
                sweepAngle = 90;
                width = (maxX - minX) * 2;
                centerX = maxX;
                height = (maxY - minY) * 2;
                centerY = minY;
                break;
            case 7:
                startAngle = 180;
                sweepAngle = 90;
                width = (maxX - minX) * 2;
                centerX = maxX;
                height = (maxY - minY) * 2;
                centerY = maxY;
                break;
            case 8:
                startAngle = 0;
                sweepAngle = -90;
                width = (maxX - minX) * 2;
                centerX = minX;
                height = (maxY - minY) * 2;
                centerY = maxY;
                break;
            // Any unknown variant falls back to the layout of variant 1.
            default:
                startAngle = 0;
                sweepAngle = 180;
                width = maxX - minX;
                centerX = minX + width / 2;
                centerY = minY;
                height = (maxY - minY) * 2;
                break;
        }

        // Round the screen size up to even pixel values. If requested, width
        // and height are made equal so that the arc is drawn as a circle.
        Point fixedScreenGeom = transform.toScreen(width, height);
        // Odd sizes are raised by one pixel, e.g. 201 becomes 202, so the half size is a whole
        // pixel.
        int widthInt  = fixedScreenGeom.x + fixedScreenGeom.x%2;
        int heightInt = fixedScreenGeom.y + fixedScreenGeom.y%2;
        // The smaller side is taken for both so the arc becomes a circle.
        if (symmetricalPie) {
          widthInt = Math.min(widthInt, heightInt);
          heightInt = Math.min(widthInt, heightInt);
        }
        // The sizes are converted back to relative values so they hold for the current transform.
        width  = transform.toRelativeWidth(widthInt);
        height = transform.toRelativeHeight(heightInt);
    }

    /**
     * The start angle offset of the arc in degrees.
     */
    int startAngle = 0;

    /**
     * The sweep angle of the arc in degrees.
     */
    int sweepAngle = 360;

    /**
     * The placement variant of the arc.
     */
    int variant = 1;

    /**
     * The relative horizontal center of the arc.
     */
    double centerX = .5;

    /**
     * The relative vertical center of the arc.
     */
    double centerY = .5;

    /**
     * The relative width of the arc.
     */
    double width;

    /**
     * The relative height of the arc.
     */
    double height;
}
