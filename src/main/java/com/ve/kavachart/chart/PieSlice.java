package com.ve.kavachart.chart;

import java.awt.Color;
import java.awt.Font;

/**
 * A single slice of a pie chart. A new slice has a value of negative infinity, which lies outside
 * any finite axis range, so the pie chart skips it until a value is set.
 */
public class PieSlice {
    /**
     * The pie slice area.
     */
    PlotArea area = new PlotArea(null);

    /**
     * The value of the slice on the axis scale.
     */
    double value = Double.NEGATIVE_INFINITY;

    /**
     * The label attached to the slice.
     */
    String label = null;

    /**
     * The color of the label.
     */
    Color color = Color.black;

    /**
     * The font of the label.
     */
    Font font = null;

    /**
     * This method returns the pie slice area.
     *
     * @return The pie slice area.
     */
    public PlotArea getArea() {
        // The live area is returned, so its color and outline settings apply directly to this
        // slice.
        return area;
    }

    /**
     * This method sets the label attached to the slice.
     *
     * @param label The label attached to the slice.
     */
    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * This method sets the value of the slice.
     *
     * @param value The value of the slice.
     */
    public void setValue(double value) {
        this.value = value;
    }

    /**
     * This method sets the font of the label.
     *
     * @param font The font of the label.
     */
    public void setFont(Font font) {
        this.font = font;
    }

    /**
     * This method sets the color of the label.
     *
     * @param color The color of the label.
     */
    public void setColor(Color color) {
        this.color = color;
    }

}
