/*
 * Shared helpers for the chart tests. W and H fix the window size. image() gives a blank canvas.
 * dial() and pointer() build a dial and a pointer. at() and colorAt() turn an angle and radius
 * around the dial's painted centre into window pixels, so tests can check colors by position.
 */
package com.ve.kavachart.chart;

import java.awt.Color;
import java.awt.image.BufferedImage;

/**
 * Test helpers: a painted dial with a pointer, and pixels read in degrees and pixels from its
 * centre.
 */
class Dials {
    static final int W = 400, H = 300;

    /**
     * Takes at most two slice values, because only two colors exist: the first slice is red and
     * the second is blue.
     */
    static PieChart dial(ChartContext context, int placement, double... sliceValues) {
        PieChart dial = new PieChart();
        dial.setLabelPlacement(placement);
        dial.setContext(context);
        Color[] colors = {Color.red, Color.blue};
        for (int i = 0; i < sliceValues.length; i++) {
            PieSlice slice = new PieSlice();
            slice.setValue(sliceValues[i]);
            slice.getArea().setColor(colors[i]);
            dial.addSlice(slice);
        }
        return dial;
    }

    /**
     * Wraps the value in one data item at x 0 with a green area, and passes style to b and the
     * axis to the constructor as they stand.
     */
    static m pointer(ChartContext context, ChartElement axis, double value, int style) {
        DataSet set = new DataSet(new DataItem[] {new DataItem(0, value, context)});
        set.setArea(new PlotArea(Color.green, context));
        m pointer = new m(new DataSet[] {set}, false, axis);
        pointer.b(style);
        pointer.setContext(context);
        return pointer;
    }

    static BufferedImage image() {
        // A TYPE_INT_RGB image starts all black, and the tests treat black as unpainted
        // background.
        return new BufferedImage(W, H, BufferedImage.TYPE_INT_RGB);
    }

    /** The window point at the given angle and distance from the painted dial's centre. */
    static int[] at(PieChart dial, double degrees, double r) {
        double a = Math.toRadians(degrees);
        // originX and originY are fractions of the window, and y is flipped because image rows
        // grow downward, so 90 degrees points straight up; for example, 90 degrees at r 110 gives
        // (originX * 400, 300 - originY * 300 - 110).
        return new int[] {(int) Math.round(dial.originX * W + r * Math.cos(a)),
                (int) Math.round(H - dial.originY * H - r * Math.sin(a))};
    }

    static Color colorAt(BufferedImage image, PieChart dial, double degrees, double r) {
        int[] p = at(dial, degrees, r);
        return new Color(image.getRGB(p[0], p[1]));
    }
}
