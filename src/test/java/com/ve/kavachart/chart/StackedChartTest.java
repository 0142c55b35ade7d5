/*
 * Paints a StackedChart of two data sets whose items are start and end pairs: the lower set spans
 * 0-20, 0-35 and 0-25, and the upper set starts where each lower item ends. Each paint() uses a
 * fresh image and gives the upper set a cyan area. colorAt() then reads the pixel at a relative x
 * and a value on the chart's vertical scale.
 */
package com.ve.kavachart.chart;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.image.BufferedImage;
import org.junit.Test;

public class StackedChartTest {
    private final ChartContext context = new ChartContext(Dials.W, Dials.H);
    private final DataSet lower = set(0, 20, 0, 35, 0, 25);
    private final DataSet upper = set(20, 50, 35, 60, 25, 70);
    private final StackedChart chart = new StackedChart(new DataSet[] {lower, upper});
    private BufferedImage image;

    private DataSet set(double... startEnd) {
        // The pairs are read in order, and integer division drops a trailing unpaired value.
        DataItem[] items = new DataItem[startEnd.length / 2];
        for (int i = 0; i < items.length; i++) {
            items[i] = new DataItem(startEnd[i * 2], startEnd[i * 2 + 1], context);
        }
        return new DataSet(items);
    }

    /** The color at relative x and value v on the scale 0..70 within the bounds 0.2..0.8. */
    private Color colorAt(double x, double v) {
        // For example, v 35 gives y = 300 * (0.8 - 0.3) = 150 and v 70 gives y 60.
        return new Color(image.getRGB((int) (x * Dials.W), (int) (Dials.H * (0.8 - 0.6 * v / 70))));
    }

    private void paint() {
        image = Dials.image();
        chart.setContext(context);
        upper.setArea(new PlotArea(Color.cyan, context));
        chart.paint(image.getGraphics());
    }

    @Test
    public void paintsTheAreaOfEachSet() {
        paint();
        // At x 0.5 the middle items apply: 47 falls in the upper span 35-60 and is cyan, 17 in the
        // lower span 0-35 shows lightGray, and 65 above both shows black.
        assertEquals(Color.cyan, colorAt(0.5, 47));
        assertEquals(Color.lightGray, colorAt(0.5, 17));
        assertEquals(Color.black, colorAt(0.5, 65));
    }

    @Test
    public void firstSetKeepsTheLargestValueSeen() {
        paint();
        assertEquals(20, lower.getDataItem(0).end, 0);
        // Lowering the first item's end to 5 and painting again leaves it at 5.
        lower.getDataItem(0).setEnd(5);
        paint();
        assertEquals(5, lower.getDataItem(0).end, 0);
        // Value 12 lies above the new end 5 but below the upper start 20, and near the left edge
        // it still reads lightGray.
        assertEquals(Color.lightGray, colorAt(0.21, 12));
    }
}
