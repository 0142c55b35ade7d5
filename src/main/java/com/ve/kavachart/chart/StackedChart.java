package com.ve.kavachart.chart;

import java.awt.Graphics;

/**
 * This is a stacked chart that draws its data sets as areas.
 */
public class StackedChart extends ChartBase {
    /**
     * Constructor.
     *
     * @param data The data sets of the chart.
     */
    public StackedChart(DataSet[] data) {
        super(data);
    }

    /**
     * A temporary variable used to store the end value of the first data
     * item during the chart drawing.
     */
    private double savedValue;

    /**
     * A temporary variable used to store the area of the first data set
     * during the chart drawing.
     */
    private PlotArea savedArea;

    /**
     * A temporary variable used to store the chart style
     * during the chart drawing.
     */
    private int savedStyle;

    /**
     * The largest end value of the first data item seen so far. It is used
     * instead of the current value while drawing.
     */
    double maxValue;

    /**
     * The area used for the first data set while drawing.
     */
    PlotArea background = new PlotArea(null);

    /**
     * This method draws the chart. It draws each data set as an area and then
     * draws the rest of the chart.
     *
     * @param bck This parameter holds the platform-dependent graphic object.
     */
    @Override
    public synchronized void paint(Graphics bck) {
        // Returning here before the save step leaves the first data item and the style untouched.
        if (bck == null) {
            return;
        }
        // Save data
        savedValue = dataSets[0].getDataItem(0).end;
        // The end value, area and style are saved first because the steps below overwrite them and
        // they are restored after drawing.
        savedArea = dataSets[0].area;
        savedStyle = chartStyle;

        // maxValue only grows across paints, so the first item is drawn with the largest end value
        // seen so far even after the data shrinks.
        if (dataSets[0].getDataItem(0).end > maxValue) {
            maxValue = dataSets[0].getDataItem(0).end;
        }

        // The override must be in place before plot.update so the plot is computed from the raised
        // value.
        dataSets[0].getDataItem(0).setEnd(maxValue);

        // Force area for data set plotting
        dataSets[0].setArea(background);

        // Force area style
        chartStyle = 3;

        // The plot is updated after the forced style 3 and area are set, so the data sets below
        // are drawn with them.
        plot.update();

        // Render each data set
        for (int s = 0; s < dataSets.length; s++) {
            drawDataSet(s, bck);
        }

        // Restore saved data
        dataSets[0].getDataItem(0).setEnd(savedValue);
        // Restoring before super.paint makes the rest of the chart see the caller's own data, area
        // and style.
        dataSets[0].setArea(savedArea);
        chartStyle = savedStyle;

        // Render the rest
        super.paint(bck);
    }

}
