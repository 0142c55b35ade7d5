package com.ve.kavachart.chart;

/**
 * The base of every drawn chart element, laid out in relative bounds.
 */
public class ChartElement {
    /**
     * The plot area the element is drawn with.
     */
    PlotArea area = new PlotArea(null);

    /**
     * The conversion of relative coordinates to pixels.
     */
    Transform transform = new Transform();

    /**
     * The chart context.
     */
    ChartContext context;

    /**
     * True, if the element registers in the area map.
     */
    boolean visible = true;

    /**
     * The relative left bound.
     */
    double minX = .2;

    /**
     * The relative right bound.
     */
    double maxX = .8;

    /**
     * The relative lower bound.
     */
    double minY = .2;

    /**
     * The relative upper bound.
     */
    double maxY = .8;

    /**
     * This method sets the chart context of the element and its plot area.
     *
     * @param context The chart context.
     */
    public void setContext(ChartContext context) {
        // The plot area and transform keep their own references. If either is replaced later, call
        // this again.
        this.context = context;
        area.context = context;
        transform.context = context;
    }
}
