package com.ve.kavachart.chart;

/**
 * The layout settings of a pie chart.
 */
public interface PieLayout {
    /**
     * This method sets the placement of the labels, one of 9 variants.
     *
     * @param placement The placement of the labels.
     */
    public abstract void setLabelPlacement(int placement);

    /**
     * This method sets the thickness of the ring drawn for each slice.
     *
     * @param inset The inset of the inner pie arc.
     */
    public abstract void setArcInset(int inset);

    /**
     * This method sets whether to use horizontal axis labels.
     *
     * @param h True, if horizontal axis labels should be used.
     */
    public abstract void setHorizontalLabels(boolean h);

    /**
     * This method sets whether the chart is transparent.
     *
     * @param t True, if the chart is transparent.
     */
    public abstract void setTransparent(boolean t);
}
