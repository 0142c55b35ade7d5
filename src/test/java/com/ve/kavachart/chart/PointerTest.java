/*
 * Paints the dial and then a pointer from Dials.pointer onto one image, and checks green pixels at
 * given angles. Under the dial's mapping, value 25 falls at 180 - 1.8 * 25 = 135 degrees. The
 * tests cover two styles, an axis that is not a PieChart and the label's position.
 */
package com.ve.kavachart.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;
import org.junit.Test;

public class PointerTest {
    private final ChartContext context = new ChartContext(Dials.W, Dials.H);
    private final PieChart dial = Dials.dial(context, 1);
    private final BufferedImage image = Dials.image();

    /**
     * The dial is painted first, so the pointer's pixels land on top of it.
     */
    private void paint(m pointer) {
        dial.paintChart(image.getGraphics());
        pointer.a(image.getGraphics());
    }

    @Test
    public void needlePointsAtItsValue() {
        paint(Dials.pointer(context, dial, 25, 0));
        // At 135 degrees, radius 60, the needle is green; at the mirrored 45 degrees it is not.
        assertEquals(Color.green, Dials.colorAt(image, dial, 135, 60));
        assertNotEquals(Color.green, Dials.colorAt(image, dial, 45, 60));
    }

    @Test
    public void arcStyleFillsFromTheLowEndUpToTheValue() {
        paint(Dials.pointer(context, dial, 25, 3));
        // Style 3 is green at 150 degrees (value about 16.7, below 25) and not green at 120
        // degrees (about 33.3, above it).
        assertEquals(Color.green, Dials.colorAt(image, dial, 150, 60));
        assertNotEquals(Color.green, Dials.colorAt(image, dial, 120, 60));
    }

    @Test
    public void axisThatIsNotAPieChartDrawsNothing() {
        // No dial is painted, so the image stays all black and any drawn pixel fails the loop
        // below.
        Dials.pointer(context, new ArcShape(), 25, 0).a(image.getGraphics());
        for (int rgb : image.getRGB(0, 0, Dials.W, Dials.H, null, 0, Dials.W)) {
            assertEquals(Color.black.getRGB(), rgb);
        }
    }

    @Test
    public void labelIsDrawnBeyondTheTip() {
        m pointer = Dials.pointer(context, dial, 25, 0);
        // Magenta appears nowhere else, so every magenta pixel belongs to the label.
        pointer.dataSets[0].labelColor = Color.magenta;
        paint(pointer);
        int[] centre = Dials.at(dial, 0, 0);
        int found = 0;
        for (int x = 0; x < Dials.W; x++) {
            for (int y = 0; y < Dials.H; y++) {
                if (image.getRGB(x, y) == Color.magenta.getRGB()) {
                    found++;
                    // Each label pixel lies outside radius 120, past the ring, and left of the
                    // centre, on the 135-degree side.
                    assertTrue(Math.hypot(x - centre[0], y - centre[1]) > 120);
                    assertTrue(x < centre[0]);
                }
            }
        }
        assertTrue(found > 0);
    }
}
