package com.ve.kavachart.chart;

import java.awt.Color;
import java.awt.Font;
import java.util.Locale;
import java.util.Vector;

/**
 * The base of the charts drawn on an arc: the data sets, the axis scale, the ticks, the labels and
 * the slices.
 */
public class SeriesChart extends ChartElement {
    /**
     * Constructor.
     */
    public SeriesChart() {
    }

    /**
     * Constructor.
     *
     * @param data       The data sets of the chart.
     * @param fixedScale True, if the axis keeps its range instead of spanning the data.
     * @param axis       The chart element the chart is drawn against.
     */
    public SeriesChart(DataSet[] data, boolean fixedScale, ChartElement axis) {
        // The array is stored as passed, so later changes to it show in the chart.
        this.dataSets = data;
        this.fixedScale = fixedScale;
        this.axis = axis;
    }

    /**
     * The data sets of the chart.
     */
    DataSet[] dataSets;

    /**
     * True, if the axis keeps its range instead of spanning the data.
     */
    boolean fixedScale = false;

    /**
     * The chart element the chart is drawn against.
     */
    ChartElement axis;

    /**
     * The arc the chart is laid out on.
     */
    ArcShape plot = new ArcShape();

    /**
     * True, if the arc has to be laid out before the next paint.
     */
    boolean layoutNeeded = true;

    /**
     * True, if painting only brings the layout up to date.
     */
    boolean paintSuppressed = false;

    /**
     * True, if the slices are drawn once more on the background layer.
     */
    boolean multiLayer = false;

    /**
     * The number of outer ticks.
     */
    int outerTickCount = 5;

    /**
     * The number of inner ticks.
     */
    int innerTickCount = 10;

    /**
     * The number of labels.
     */
    int labelCount = 5;

    /**
     * The length of the outer ticks in pixels.
     */
    int outerTickLength = 10;

    /**
     * The length of the inner ticks in pixels.
     */
    int innerTickLength = 5;

    /**
     * The lower end of the axis scale.
     */
    double axisMin = 0;

    /**
     * The upper end of the axis scale.
     */
    double axisMax = 100;

    /**
     * The color of the labels.
     */
    Color labelColor = Color.black;

    /**
     * The painter of the labels.
     */
    Painter painter = new Painter();

    /**
     * The area the ticks are drawn with.
     */
    PlotArea tickArea = new PlotArea(null);

    /**
     * The slices of the chart, or null before the first is added.
     */
    Vector slices = null;

    /**
     * True, if the outer ticks are drawn.
     */
    boolean outerTicksVisible = true;

    /**
     * True, if the inner ticks are drawn.
     */
    boolean innerTicksVisible = true;

    /**
     * True, if the labels are drawn.
     */
    boolean labelsVisible = true;

    /**
     * This method sets the chart context of the chart, its arc, ticks and painter.
     *
     * @param context The chart context.
     */
    @Override
    public void setContext(ChartContext context) {
        // The superclass sets the area and transform. The arc, the tick area and the painter each
        // hold their own reference and flip by its height, so each needs the context too.
        super.setContext(context);
        plot.setContext(context);
        tickArea.context = context;
        painter.context = context;
    }

    /**
     * This method lays the arc out for its variant.
     */
    void layoutChart() {
        // The flag is cleared only after layoutArc returns, so a layout that throws stays pending.
        plot.layoutArc(plot.variant, true);
        layoutNeeded = false;
    }

    /**
     * This method sets the axis to span the finite start and end values of the data sets, unless
     * the scale is fixed.
     */
    void prepareAxis() {
        // With a fixed scale, no data sets, or no finite value, the axis keeps its current range,
        // 0 to 100 by default.
        double[] range = fixedScale || dataSets == null ? null : DataSet.range(dataSets);
        if (range != null) {
            axisMin = range[0];
            axisMax = range[1];
        }
    }

    /**
     * This method formats a value of the axis.
     *
     * @param value    The value.
     * @param decimals The number of decimals.
     * @return The value rounded to the number of decimals.
     */
    String formatLabel(double value, int decimals) {
        // Locale.ROOT keeps '.' as the decimal separator whatever the default locale is. For
        // example, 37.5 with 0 decimals gives "38". A negative count does not form a valid format,
        // and the call throws.
        return String.format(Locale.ROOT, "%." + decimals + "f", value);
    }

    /**
     * This method returns the angle between two of the given number of steps.
     *
     * @param end   The end angle in degrees.
     * @param start The start angle in degrees.
     * @param steps The number of steps.
     * @return The angle of one step in degrees.
     */
    float angleStep(int end, int start, int steps) {
        // The cast makes this a float division: 100 over 3 steps gives 33.333 rather than 33. Zero
        // steps gives an infinite or NaN result instead of an exception.
        return (float) (end - start) / steps;
    }

    /**
     * This method returns the font of the labels.
     *
     * @return The font of the labels.
     */
    Font getLabelFont() {
        // This needs setContext first; without a context it throws a NullPointerException.
        return context.getFont();
    }

    /**
     * This method adds a slice to the chart.
     *
     * @param slice The slice.
     */
    public void addSlice(PieSlice slice) {
        // The vector is created on the first add, so slices stays null for a chart without slices.
        if (slices == null) {
            slices = new Vector();
        }
        slices.addElement(slice);
    }
}
