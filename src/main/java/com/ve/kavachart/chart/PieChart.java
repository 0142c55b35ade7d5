package com.ve.kavachart.chart;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.util.Vector;

/**
 * A pie chart drawn as a ring segment whose start and sweep angles come from the label placement
 * variant.
 */
public class PieChart extends SeriesChart implements PieLayout {
    /**
     * This method constructs a pie chart class.
     */
    public PieChart() {
        // Variant 1 is a half circle starting at 0 degrees with a sweep of 180.
        setLabelPlacement(1);
    }

    /**
     * This method is used to construct a <b>Pie</b> chart for further
     * refinements. The scale is never fixed.
     */
    public PieChart(DataSet[] data,
                    boolean fixedScale,
                    ChartElement axis) {

        // The fixedScale argument is ignored; false is always passed on.
        super(data, false, axis);

        setLabelPlacement(1);
    }

    /**
     * This method draws the chart and outputs it to the specified graphics area
     * <tt>bck</tt>: first the slices, then the tick rings and the labels.
     *
     * @param bck This parameter holds the platform-dependent graphic object.
     */
    public synchronized void paintChart(Graphics bck) {
        // Layout runs before the suppression check, so a suppressed paint still brings the layout
        // up to date.
        if (layoutNeeded)
            layoutChart();

        if (paintSuppressed)
            return;

        prepareAxis();

        // Draw the face, the slices and then the decorations
        plot.drawArc(bck);
        drawBase(bck);
        // Decorations are drawn after the slices so ticks and labels lie on top of them.
        drawDecorations(bck);
    }

    /**
     * This method draws the labels of the circle as horizontal text, centered
     * on the inner ends of the computed arc points.
     *
     * @param bck This parameter holds the platform-dependent graphic object.
     * @see #computeArcPoints(int, int)
     */
    private void drawHorizontalLabels(Graphics bck) {
        // Label font and color are set before the metrics are read, so string widths match the
        // drawn text.
        bck.setFont(getLabelFont());
        bck.setColor(labelColor);

        FontMetrics fm = bck.getFontMetrics();
        // value is the axis span per label; with an axis from 0 to 100 and 4 labels each step is
        // 25, giving labels at 0, 25, 50, 75 and 100.
        double value = axisMax - axisMin;
        value /= labelCount;
        // There is one point more than the label count so both ends of the arc get a label; the
        // outer ring's points are reused when it was just drawn with as many ticks.
        if ((labelCount != outerTickCount) || !outerTicksVisible) {
            points = computeArcPoints(labelCount + 1, outerTickLength);
        }
        for (int i = 0; i < labelCount + 1; i++) {
            String wTxt = formatLabel(axisMin + value * i, 0);
            // xdiff and ydiff are the tick vector from the inner to the outer point; divided by
            // the tick length they give a unit direction between -1 and 1.
            double xdiff = points[i][0] - points[i][2];
            double ydiff = points[i][1] - points[i][3];
            // Where the outer point lies below the inner one the label is lifted by its ascent so
            // it stays above the arc.
            if (ydiff > 0) {
                // lower part
                painter.drawString(bck,
                        (int) Math.round(points[i][2]) - (int) ((1.0 + xdiff / outerTickLength) * fm.stringWidth(wTxt) / 2.0),
                        (int) Math.round(points[i][3]) - (int) ((ydiff / outerTickLength) * 3.0) - fm.getAscent(),
                        wTxt);

            } else {
                // upper part
                painter.drawString(bck,
                        (int) Math.round(points[i][2]) - (int) ((1.0 + xdiff / outerTickLength) * fm.stringWidth(wTxt) / 2.0),
                        (int) Math.round(points[i][3]) + 3,
                        wTxt);
            }
        }
    }

    /**
     * This method draws the inner ring of the diagram.
     * The drawing is based on the computed circle points.
     *
     * @param bck This parameter holds the platform-dependent graphic object.
     * @see #computeArcPoints(int, int)
     */
    private void drawInnerRing(Graphics bck) {
        // One point more than the tick count so both arc ends get a tick; the shared points field
        // is overwritten with these.
        points = computeArcPoints(innerTickCount + 1, innerTickLength);
        // A renderer draws with float coordinates; without one the points are rounded to whole
        // pixels.
        if (tickArea.getRenderer() != null) {
            for (int s = 0; s < points.length; s++) {
                tickArea.renderer.drawLine(bck,
                        points[s][0],
                        points[s][1],
                        points[s][2],
                        points[s][3]);
            }
        } else {
            for (int s = 0; s < points.length; s++) {
                tickArea.drawLine(bck,
                        new Point(Math.round(points[s][0]),
                                Math.round(points[s][1])),
                        new Point(Math.round(points[s][2]),
                                Math.round(points[s][3])));
            }
        }
    }

    /**
     * This method draws the outer ring of the pie.
     * The drawing is based on the computed circle points.
     *
     * @param bck This parameter holds the platform-dependent graphic object.
     * @see #computeArcPoints(int, int)
     */
    private void drawOuterRing(Graphics bck) {
        // Like the inner ring, but with the outer tick count and length; the result replaces the
        // shared points field.
        points = computeArcPoints(outerTickCount + 1, outerTickLength);
        if (tickArea.getRenderer() != null) {
            for (int s = 0; s < points.length; s++) {
                tickArea.renderer.drawLine(bck,
                        points[s][0],
                        points[s][1],
                        points[s][2],
                        points[s][3]);
            }
        } else {
            for (int s = 0; s < points.length; s++) {
                tickArea.drawLine(bck,
                        new Point(Math.round(points[s][0]),
                                Math.round(points[s][1])),
                        new Point(Math.round(points[s][2]),
                                Math.round(points[s][3])));
            }
        }
    }

    /**
     * This method draws the labels of the circle. The drawing is based on
     * the computed circle points.
     *
     * @param bck This parameter holds the platform-dependent graphic object.
     * @see #computeArcPoints(int, int)
     */
    private void drawRadialLabels(Graphics bck) {
        // Font and color are applied first so the width and ascent below match the text.
        bck.setFont(getLabelFont());
        bck.setColor(labelColor);

        FontMetrics fm = bck.getFontMetrics();
        // Same label step as the horizontal labels: span divided by the label count.
        double value = axisMax - axisMin;
        value /= labelCount;
        // One extra point covers the closing end of the arc.
        if ((labelCount != outerTickCount) || !outerTicksVisible) {
            points = computeArcPoints(labelCount + 1, outerTickLength);
        }
        for (int i = 0; i < labelCount + 1; i++) {
            String wTxt = formatLabel(axisMin + value * i, 0);
            double xdiff = points[i][0] - points[i][2];
            double ydiff = points[i][1] - points[i][3];
            // Placements 3, 5 and 8 always put labels on the right side, whatever the tick
            // direction.
            if ((xdiff > 0) ||
                    (labelPlacement == 3) ||
                    (labelPlacement == 5) ||
                    (labelPlacement == 8)) {
                // Right part
                if ((ydiff >= 0) && (labelPlacement != 2) &&
                        (labelPlacement != 8)) {
                    // The label is pushed 3 pixels outward along the tick direction and starts at
                    // the outer point.
                    painter.drawString(bck,
                            Math.round(points[i][0]) + (int) (xdiff / outerTickLength * 3.0),
                            Math.round(points[i][1]) + (int) (ydiff / outerTickLength * 3.0),
                            wTxt);
                } else {
                    // Here the label is lifted by its ascent so it ends above the offset point.
                    painter.drawString(bck,
                            Math.round(points[i][0]) + (int) (xdiff / outerTickLength * 3.0),
                            Math.round(points[i][1]) + (int) (ydiff / outerTickLength * 3.0) - fm.getAscent(),
                            wTxt);
                }
            } else {
                // Left part
                if ((ydiff >= 0) && (labelPlacement != 2) &&
                        (labelPlacement != 7)) {
                    // On the left the text width is subtracted so the label ends at the outer
                    // point.
                    painter.drawString(bck,
                            Math.round(points[i][0]) + (int) (xdiff / outerTickLength * 3.0) - fm.stringWidth(wTxt),
                            Math.round(points[i][1]) + (int) (ydiff / outerTickLength * 3.0),
                            wTxt);
                } else {
                    // Left side, lifted by the ascent as on the right.
                    painter.drawString(bck,
                            Math.round(points[i][0]) + (int) (xdiff / outerTickLength * 3.0) - fm.stringWidth(wTxt),
                            Math.round(points[i][1]) + (int) (ydiff / outerTickLength * 3.0) - fm.getAscent(),
                            wTxt);
                }
            }
        }
    }

    /**
     * This method draws the labels of the pieChart, either horizontal or
     * aligned to the axis, depending on the setting.
     *
     * @param bck This parameter holds the platform-dependent graphic object.
     */
    private void drawLabels(Graphics bck) {
        // Horizontal labels are the default.
        if (horizontalLabels) {
            drawHorizontalLabels(bck);
        } else {
            drawRadialLabels(bck);
        }
    }

    /**
     * This method draws the slices of the chart using the layout of the arc
     * shape, and once more on the background layer when multiple layers are
     * used.
     *
     * @param bck This parameter holds the platform-dependent graphic object.
     */
    private void drawBase(Graphics bck) {
        // Take over the layout of the arc shape
        boundsWidth = ((ArcShape) plot).width;
        // The dimensions are relative values, converted to screen coordinates at each draw call.
        boundsHeight = ((ArcShape) plot).height;
        originX = ((ArcShape) plot).centerX;
        originY = ((ArcShape) plot).centerY;
        drawSlices(bck,
                plot.transform.toScreen(originX, originY),
                plot.transform.toScreen(boundsWidth, boundsHeight),
                startAngle, sweepAngle);

        // With multiple layers the slices are drawn a second time after the painter switches to
        // the background layer.
        if (multiLayer) {
            // Draw the slices once more on the background layer
            painter.layer = painter.backgroundLayer;
            drawSlices(bck, plot.transform.toScreen(originX, originY),
                    plot.transform.toScreen(boundsWidth, boundsHeight),
                    startAngle, sweepAngle);

        }
    }

    /**
     * This method draws the slices of the chart. The slices are sorted by
     * value and drawn in ascending order; slices outside the axis range are
     * skipped.
     *
     * @param bck        The graphics object to draw to.
     * @param center     The screen center of the diagram.
     * @param bounds     The outer diagram borders.
     * @param firstAngle The angle to begin with for the first pie item.
     * @param totalAngle The angle sweep of the pie.
     */
    private void drawSlices(Graphics bck, Point center, Point bounds, int
            firstAngle, int totalAngle) {
        // check for data availability
        if (slices == null || slices.isEmpty()) {
            // With no slices nothing is drawn and the center point is left unchanged.
            return;
        }
        // The center is shifted one pixel for the fill; drawSlice shifts it back around drawing
        // the outline arcs.
        center.y--;
        // The slice list is copied so that the sort below does not remove entries from the chart's
        // own list.
        Vector remaining = new Vector();
        // create a copy of the slices before we sort it
        for (int i = 0; i < slices.size(); i++) {
            remaining.addElement(slices.elementAt(i));
        }

        Vector temp = new Vector();

        // sort the items by finding the minimum within the
        // remaining entries and then creating a new sorted
        // vector (old style copy-sort)
        double min;
        // A selection sort: each pass moves the smallest remaining value to temp. Equal values
        // keep their order because only strictly smaller values replace the minimum.
        int minPtr = 0;
        while (remaining.size() > 1) {
            min = ((PieSlice) remaining.elementAt(0)).value;
            minPtr = 0;
            for (int i = 0; i < remaining.size(); i++) {
                PieSlice slice = (PieSlice) remaining.elementAt(i);
                if (slice.value < min) {
                    minPtr = i;
                    min = slice.value;
                }
            }
            temp.addElement(remaining.elementAt(minPtr));
            remaining.removeElementAt(minPtr);
        }
        // The loop leaves exactly one entry, which is the largest value.
        temp.addElement(remaining.elementAt(0));
        double sweepAngle;
        // now draw each slice
        for (int i = 0; i < temp.size(); i++) {
            PieSlice slice = (PieSlice) temp.elementAt(i);
            // clipping
            if (!((slice.value <= axisMax) && (slice.value >= axisMin))) {
                continue;
            }

            // The slice area gets the chart context before it is drawn.
            slice.area.context = context;

            // The firstAngle terms cancel, so this is totalAngle times (1 - fraction). With an
            // axis from 0 to 100, a total of 180 and a value of 25 the sweep is 135. Slices are
            // drawn from small to large value, so smaller values with larger sweeps are painted
            // first and larger ones on top.
            sweepAngle = totalAngle - (firstAngle + (((slice.value - axisMin) / (axisMax - axisMin)) * totalAngle) - firstAngle);
            drawSlice(bck, slice.area, center, bounds, firstAngle, sweepAngle);
        }

    }

    /**
     * This method draws one slice of the pie as a ring segment between the
     * outer bounds and the bounds reduced by the arc inset.
     *
     * @param bck        The graphics object to draw to.
     * @param slice      The area which holds settings about the color and
     *                   outline.
     * @param center     The screen center of the diagram.
     * @param bounds     The outer diagram borders.
     * @param firstAngle The angle to begin with in degrees.
     * @param sweepAngle The angle sweep of the slice in degrees.
     */
    protected void drawSlice(Graphics bck,
                             PlotArea slice,
                             Point center,
                             Point bounds,
                             double firstAngle,
                             double sweepAngle) {

        // x and y hold float coordinates for a renderer; pointsVector holds the rounded points for
        // the plain polygon.
        Vector x = new Vector();
        Vector y = new Vector();
        double startAngle = firstAngle / 180 * Math.PI;
        double endAngle = (firstAngle + sweepAngle) / 180.0 * Math.PI;
        // One hundredth of the sweep in radians: a sweep of 180 degrees gives a step of pi/100.
        double dAngle = sweepAngle / 360;

        dAngle *= Math.PI;

        dAngle /= 100;// The arc is split into 100 steps

        // Collect the polygon points of the ring segment
        Vector pointsVector = new Vector();

        // The step size and the total length are absolute values so the loop also runs for
        // negative sweeps.
        double al = Math.abs(dAngle);
        double seq = Math.abs(sweepAngle / 360.0 * Math.PI * 2.0);
        double angle = startAngle;
        // The loop walks the outer arc and leaves angle just past the end, where the inner arc
        // walk begins.
        for (double done = 0.0; done < seq; done += al) {
            double xPart = center.x + Math.cos(angle) * (bounds.x / 2);
            double yPart = center.y + Math.sin(angle) * (bounds.y / 2);
            x.addElement(new Float(xPart));
            y.addElement(new Float(yPart));
            pointsVector.addElement(new Point((int) Math.round(xPart), (int) Math.round(yPart)));

            angle += dAngle;
        }
        // Add the last point of the outer arc
        double xPart = center.x + Math.cos(endAngle) * (bounds.x / 2);
        double yPart = center.y + Math.sin(endAngle) * (bounds.y / 2);
        x.addElement(new Float(xPart));
        y.addElement(new Float(yPart));
        pointsVector.addElement(new Point((int) Math .round(xPart), (int) Math .round(yPart)));

        // Turn around and walk back along the inner arc
        Point innerBounds = new Point(bounds.x - arcInset, bounds.y - arcInset);
        // The inner arc is walked back from the end, so the polygon closes as one ring segment.
        for (; seq > 0; seq -= al) {
            double xPart2 = center.x + Math.cos(angle) * (innerBounds.x / 2);
            double yPart2 = center.y + Math.sin(angle) * (innerBounds.y / 2);
            x.addElement(new Float(xPart2));
            y.addElement(new Float(yPart2));
            pointsVector.addElement(new Point((int) Math .round(xPart2), (int) Math.round(yPart2)));
            angle -= dAngle;
        }
        // Add the last point of the inner arc
        xPart = center.x + Math.cos(startAngle) * (innerBounds.x / 2);
        yPart = center.y + Math.sin(startAngle) * (innerBounds.y / 2);
        x.addElement(new Float(xPart));
        y.addElement(new Float(yPart));
        pointsVector.addElement(new Point((int) Math.round(xPart), (int) Math .round(yPart)));

        // The outline flag is cleared during the fill so that the fill does not draw its own
        // outline; it is restored at the end.
        boolean outlined = slice.outlined;

        slice.outlined = false;

        if (slice.getRenderer() != null) {
            float[] xa = new float[x.size()];
            float[] ya = new float[xa.length];

            // Convert the vector coordinates into arrays
            for (int i = 0; i < xa.length; i++) {
                xa[i] = ((Float) x.elementAt(i)).floatValue();
                ya[i] = ((Float) y.elementAt(i)).floatValue();
            }
            // A renderer receives the float coordinates; otherwise the rounded points are used.
            slice.getRenderer().fillPolygon(bck, xa, ya);
        } else {
            // Convert and draw with polygons

            Point pts[] = new Point[pointsVector.size()];
            for (int i = 0; i < pts.length; i++) {
                pts[i] = (Point) pointsVector.elementAt(i);
            }
            slice.fillPolygon(bck, pts);
        }

        // The outline is drawn as two arcs plus the radial edges.
        if (outlined) {
            // Draw the inner arc of the outline
            center.y++;
            slice.drawArc(bck,
                    center,
                    innerBounds,
                    (int) firstAngle,
                    (int) sweepAngle);

            // Draw the outer arc of the outline unless multiple layers are used
            Point outerBounds = new Point(innerBounds.x + arcInset,
                    innerBounds.y + arcInset);
            // With multiple layers the outer arc is not drawn.
            if (!multiLayer) {
                slice.drawArc(bck,
                        center,
                        outerBounds,
                        (int) firstAngle,
                        (int) sweepAngle);
            }

            // Draw the radial edges of the slice
            points = computeArcPoints(2, arcInset / 2, (int) firstAngle, (int) sweepAngle);
            if (slice.getRenderer() != null) {
                for (int s = 0; s < points.length; s++) {
                    slice.getRenderer().drawLine(bck, points[s][0], points[s][1], points[s][2], points[s][3]);
                }
            } else {
                for (int s = 0; s < points.length; s++) {
                    slice.drawLine(bck,
                            new Point(Math.round(points[s][0]), Math.round(points[s][1])),
                            new Point(Math.round(points[s][2]), Math.round(points[s][3])));
                }
            }
            // The shared center goes back to its fill position for the next slice.
            center.y--;
        }
        // The outline flag is restored so the caller sees the area unchanged.
        slice.outlined = outlined;
    }

    private void drawDecorations(Graphics bck) {

        // Outer ticks, then labels, then inner ticks; drawing labels before the inner ring affects
        // the points field it reads.
        if (outerTicksVisible) {
            drawOuterRing(bck);
        }
        if (labelsVisible) {
            drawLabels(bck);
        }
        if (innerTicksVisible) {
            drawInnerRing(bck);
        }
    }

    /**
     * This method sets whether to use horizontal axis labels.
     *
     * @param h True, if horizontal axis labels should be used.
     */
    public void setHorizontalLabels(boolean h) {
        horizontalLabels = h;
    }

    /**
     * This method has no effect on this chart.
     *
     * @param t Ignored.
     */
    public void setTransparent(boolean t) {
    }

    /**
     * This method sets the placement of the labels, one of 9 variants, and
     * the start and sweep angle of the arc belonging to it.
     *
     * @param placement The placement of the labels.
     */
    public void setLabelPlacement(int placement) {
        // Only values 0 to 8 change the angles; any other value is stored but keeps the previous
        // angles.
        labelPlacement = placement;
        plot.variant = placement;
        layoutNeeded = true;
        // A negative sweep runs clockwise. These pairs match the arc layout variants of the same
        // number.
        switch (labelPlacement) {
            case 0:
                startAngle = 315;
                sweepAngle = 270;
                break;
            case 1:
                startAngle = 0;
                sweepAngle = 180;
                break;
            case 2:
                startAngle = 0;
                sweepAngle = -180;
                break;
            case 3:
                startAngle = 90;
                sweepAngle = -180;
                break;
            case 4:
                startAngle = 90;
                sweepAngle = 180;
                break;
            case 5:
                startAngle = 90;
                sweepAngle = -90;
                break;
            case 6:
                startAngle = 90;
                sweepAngle = 90;
                break;
            case 7:
                startAngle = 180;
                sweepAngle = 90;
                break;
            case 8:
                startAngle = 0;
                sweepAngle = -90;
                break;
        }
    }

    /**
     * This method sets the inset of the inner pie arc. This is the thickness of
     * the ring that is drawn for each slice.
     *
     * @param inset The inset of the inner pie arc.
     */
    public void setArcInset(int inset) {
        // The inset is in pixels and reduces both the width and the height of the inner arc.
        arcInset = inset;
    }

    /**
     * This method computes the circle points using the start and sweep angle
     * of the chart.
     *
     * @see #computeArcPoints(int, int, int, int)
     */
    protected float[][] computeArcPoints(int steps, int arcInset) {
        // Uses the chart's start and sweep angles.
        return computeArcPoints(steps, arcInset, startAngle, sweepAngle);
    }

    /**
     * This method computes the circle points for the ticks and labels of the
     * chart. Each entry holds a point on the outer arc and the matching point
     * on the inner arc.
     *
     * @param steps       The number of points to compute.
     * @param arcInset    The distance between the outer and the inner arc.
     * @param arcStart    The angle to start the arc with.
     * @param arcSweep    The sweep angle of the arc.
     * @return The outer and inner coordinates of each point.
     */
    protected float[][] computeArcPoints(int steps,
                                         int arcInset,
                                         int arcStart,
                                         int arcSweep) {
        // Transform the bounding rect of the arc using real pixel coordinates
        Point center = this.plot.transform.toScreen(originX, originY);
        // Screen bounds are reduced by one pixel so the outer points stay inside the drawn area.
        Point bounds = this.plot.transform.toScreen(boundsWidth, boundsHeight);

        bounds.x--;
        bounds.y--;

        // Compute the radii of the outer arc
        double outerRadiusW = bounds.x / 2;
        // Integer division: an odd bound of 201 gives a radius of 100.
        double outerRadiusH = bounds.y / 2;

        // Twice the inset is taken off because the inner arc sits arcInset inside on each side.
        Point innerBounds = new Point(bounds.x - arcInset * 2,
                bounds.y - arcInset * 2);
        double innerRadiusW = innerBounds.x / 2;
        double innerRadiusH = innerBounds.y / 2;


        // Create the array to hold the coordinates for the arcs
        float[][] arcPoints = new float[steps][4];

        // Compute the step angle
        float rotationOffset = angleStep(arcStart + arcSweep, arcStart, steps - 1);

        // Compute the coordinates of each point
        for (int s = 0; s < steps; s++) {
            // Points run backwards from the end angle towards the start angle.
            double angle = (arcStart + arcSweep - rotationOffset * s) / 180.0 * Math.PI;
            double xOfs, yOfs;

            // Sine and cosine are shared by the outer and inner point, so both lie on the same
            // ray.
            double asin = Math.sin(angle);
            double acos = Math.cos(angle);
            // Point on the outer arc
            xOfs = center.x + outerRadiusW * acos;
            yOfs = center.y + outerRadiusH * asin;
            arcPoints[s][0] = (float) xOfs;
            arcPoints[s][1] = (float) yOfs;
            // Point on the inner arc
            xOfs = center.x + innerRadiusW * acos;
            yOfs = center.y + innerRadiusH * asin;
            arcPoints[s][2] = (float) xOfs;
            arcPoints[s][3] = (float) yOfs;

        }
        // Each row holds the outer x and y followed by the inner x and y.
        return arcPoints;
    }

    /**
     * The placement variant of the labels of the pie chart.
     */
    int labelPlacement = 1;

    /**
     * True, if the labels of the pie chart are drawn horizontally. The default
     * value is true.
     */
    boolean horizontalLabels = true;

    /**
     * The start angle of the arc to be drawn in degrees.
     */
    int startAngle = 0;

    /**
     * The sweep angle of the arc to be drawn in degrees.
     */
    int sweepAngle = 360;

    /**
     * The inset of the center arc of the pie chart. This is the thickness of
     * the ring drawn for each slice.
     */
    int arcInset = 40;

    /**
     * The relative horizontal center of the pie, taken from the arc shape.
     */
    double originX = .5;

    /**
     * The relative vertical center of the pie, taken from the arc shape.
     */
    double originY = .5;

    /**
     * The relative width of the pie, taken from the arc shape.
     */
    double boundsWidth;

    /**
     * The relative height of the pie, taken from the arc shape.
     */
    double boundsHeight;
    /**
     * The list of the most recently computed arc points.
     */
    private float[][] points;
}
