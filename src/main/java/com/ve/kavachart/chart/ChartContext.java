package com.ve.kavachart.chart;

import java.awt.Font;

/**
 * The shared state of one chart: the window size in pixels, the font and the area map.
 */
public class ChartContext {
    /**
     * Constructor.
     *
     * @param width  The width of the window in pixels.
     * @param height The height of the window in pixels.
     */
    public ChartContext(int width, int height) {
        // Transform scales relative coordinates by these values, and every draw call flips y by
        // the height. Both must match the image that is drawn to.
        this.width = width;
        this.height = height;
    }

    /**
     * The width of the window in pixels.
     */
    int width;

    /**
     * The height of the window in pixels.
     */
    int height;

    /**
     * True, if drawn elements register in the area map.
     */
    boolean areaMapEnabled = false;

    /**
     * The area map the drawn elements register in.
     */
    AreaMap areaMap = new AreaMap(this);

    /**
     * True, if background images are not drawn.
     */
    boolean imagesDisabled = false;

    /**
     * The font of the chart.
     */
    Font font = PlotArea.defaultFont;

    /**
     * This method returns the font of the chart.
     *
     * @return The font of the chart.
     */
    Font getFont() {
        return font;
    }

    /**
     * This method sets whether drawn elements register in the area map.
     *
     * @param enabled True, if drawn elements register in the area map.
     */
    public void setAreaMapEnabled(boolean enabled) {
        // This affects only elements drawn afterwards. Turning it off does not remove entries
        // already registered.
        areaMapEnabled = enabled;
    }

    /**
     * This method returns the area map the drawn elements register in.
     *
     * @return The area map.
     */
    public AreaMap getAreaMap() {
        // This is the live map, and it grows with every paint while registration is on. Nothing in
        // this class clears it.
        return areaMap;
    }
}
