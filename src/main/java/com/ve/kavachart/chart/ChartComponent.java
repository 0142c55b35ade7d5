package com.ve.kavachart.chart;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

/**
 * This interface allows all sub-components of a chart to be manipulated
 * uniquely.
 */
public interface ChartComponent {
    /**
     * This method draws the component itself.
     *
     * @param bck This parameter holds the platform-dependent graphic object.
     */
    public abstract void paint(Graphics bck);

    /**
     * This method returns the plot area where the component is drawn.
     *
     * @return The plot area where the component is drawn.
     */
    public abstract PlotArea getPlotArea();

    /**
     * This method layouts the component.
     *
     * @param height The first layout value.
     * @param width  The second layout value.
     */
    public abstract void layout(int height, int width);

    /**
     * This method sets the maximum value of the axis.
     *
     * @param v The maximum value of the axis to set.
     */
    public abstract void setMaxValue(double v);

    /**
     * This method sets the minimum value of the axis.
     *
     * @param v The minimum value of the axis to set.
     */
    public abstract void setMinValue(double v);

    /**
     * This method sets the padding of the component.
     *
     * @param p The padding of the component.
     */
    public abstract void setPadding(double p);

    /**
     * This method determines the visibility of the chart element.
     *
     * @param visible The visibility flag of the chart element.
     */
    public abstract void setVisible(boolean visible);

    /**
     * This method sets the color of the chart element.
     *
     * @param color The color to set.
     */
    public abstract void setColor(Color color);

    /**
     * This method sets the font of the chart element.
     *
     * @param font The font of the chart element.
     */
    public abstract void setFont(Font font);

    /**
     * This method sets the scale of the chart element.
     *
     * @param scale The scale of the chart element.
     */
    public abstract void setScale(double scale);

    /**
     * This method sets the thickness of the chart element.
     *
     * @param thickness The thickness of the chart element.
     */
    public abstract void setThickness(double thickness);

    /**
     * This method sets the enabled state of the chart component.
     *
     * @param enabled True, if the chart component is enabled.
     */
    public abstract void setEnabled(boolean enabled);

    /**
     * This method returns the current state of the chart component as text.
     *
     * @return The current state of the chart component as text.
     */
    public abstract String toString();
}
