package com.ve.kavachart.chart;

import java.io.Serializable;

/**
 * This is a single data series entry.
 */
public class DataItem implements Serializable, Cloneable {
    /**
     * Constructor.
     *
     * @param inStart The start value of the data point.
     * @param inEnd   The end value of the data point.
     * @param context The chart context.
     */
    public DataItem(double inStart, double inEnd, ChartContext context) {
        // Every constructor creates its own label area bound to the given context.
        chart = context;
        start = inStart;
        end = inEnd;
        // Fields not set here keep their default of negative infinity.
        labelArea = new PlotArea(true, chart, false);
    }

    /**
     * Constructor.
     *
     * @param inStart The start value of the data point.
     * @param inEnd   The end value of the data point.
     * @param center  The center value of the data point.
     * @param extent  The extent value of the data point.
     * @param context The chart context.
     */
    public DataItem(double inStart, double inEnd, double center, double extent, ChartContext context) {
        // This is the only constructor that sets extent.
        chart = context;
        start = inStart;
        end = inEnd;
        this.center = center;
        this.extent = extent;
        labelArea = new PlotArea(true, chart, false);
    }

    /**
     * Constructor.
     *
     * @param inStart The start value of the data point.
     * @param inEnd   The end value of the data point.
     * @param inCenter The center value of the data point.
     * @param flag    Not used.
     * @param context The chart context.
     */
    public DataItem(double inStart, double inEnd, double inCenter, int flag, ChartContext context) {
        // flag is accepted but not read.
        chart = context;
        start = inStart;
        end = inEnd;
        center = inCenter;
        labelArea = new PlotArea(true, chart, false);
    }

    /**
     * Constructor.
     *
     * @param inStart The start value of the data point.
     * @param inEnd   The end value of the data point.
     * @param inCenter The center value of the data point.
     * @param inName  The name of the item.
     * @param flag    Not used.
     * @param context The chart context.
     */
    public DataItem(double inStart, double inEnd, double inCenter, String inName, int flag, ChartContext context) {
        // The name is set after the label area is created.
        chart = context;
        start = inStart;
        end = inEnd;
        center = inCenter;
        labelArea = new PlotArea(true, chart, false);
        name = inName;
    }

    /**
     * Constructor.
     *
     * @param inStart The start value of the data point.
     * @param inEnd   The end value of the data point.
     * @param flag    Not used.
     * @param context The chart context.
     */
    public DataItem(double inStart, double inEnd, int flag, ChartContext context) {
        // center and extent stay at negative infinity.
        chart = context;
        start = inStart;
        end = inEnd;
        labelArea = new PlotArea(true, chart, false);
    }

    /**
     * Constructor.
     *
     * @param inStart The start value of the data point.
     * @param inEnd   The end value of the data point.
     * @param inName  The name of the item.
     * @param flag    Not used.
     * @param context The chart context.
     */
    public DataItem(double inStart, double inEnd, String inName, int flag, ChartContext context) {
        // Same as the constructor without a name, plus the name.
        chart = context;
        start = inStart;
        end = inEnd;
        labelArea = new PlotArea(true, chart, false);
        name = inName;
    }

    /**
     * This method returns a clone of the dataItem class.
     *
     * @return A clone of this item, or null if cloning fails.
     */
    public Object clone() {
        // The clone is shallow, so it shares its label area and context with the original.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Since the class implements Cloneable this branch is not reached in practice.
            return null;
        }
    }

    /**
     * This method returns the plot area of the label.
     *
     * @return The plot area of the label.
     */
    public PlotArea getLabelArea() {
        // The live area is returned, not a copy.
        return labelArea;
    }

    /**
     * This method returns the name of the data point.
     *
     * @return The name of the data point.
     */
    public String getName() {
        return name;
    }

    /**
     * This method returns the start value of the data item.
     *
     * @return The start value.
     */
    public double getStart() {
        return start;
    }

    /**
     * This method returns the end value of the data item.
     *
     * @return The end value.
     */
    public double getEnd() {
        return end;
    }

    /**
     * This method returns the center value of the data item.
     *
     * @return The center value.
     */
    public double getCenter() {
        return center;
    }

    //* *********************************************
//
//  S E T T E R S
//
//* *********************************************
    public void setChart(ChartContext c) {
        // The label area is rebound as well so its context matches the item's.
        chart = c;
        labelArea.context = c;
    }

    /**
     * This method sets the name of the data point.
     *
     * @param name The name of the data point.
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * This method sets the start value of the data item.
     *
     * @param start The start value.
     */
    public void setStart(double start) {
        this.start = start;
    }

    /**
     * This method sets the end value of the data item.
     *
     * @param end The end value.
     */
    public void setEnd(double end) {
        // There is no check; a value of negative infinity falls outside every finite axis range.
        this.end = end;
    }

    /**
     * This method sets the center value of the data item.
     *
     * @param center The center value.
     */
    public void setCenter(double center) {
        this.center = center;
    }

    /**
     * This method sets the extent value of the data item.
     *
     * @param extent The extent value.
     */
    public void setExtent(double extent) {
        this.extent = extent;
    }

    /**
     * The currently associated ChartContext.
     */
    ChartContext chart;

    /**
     * The name of the data point.
     */
    String name;

    /**
     * The start value of the data point. The default value is
     * Double.NEGATIVE_INFINITY.
     */
    double start = Double.NEGATIVE_INFINITY;

    /**
     * The end value of the data point. The default value is
     * Double.NEGATIVE_INFINITY.
     */
    double end = start;

    /**
     * The center value of the data point. The default value is
     * Double.NEGATIVE_INFINITY.
     */
    double center = start;

    /**
     * The extent value of the data point. The default value is
     * Double.NEGATIVE_INFINITY.
     */
    double extent = start;

    /**
     * The plot area of the label of the value.
     */
    PlotArea labelArea;
}
