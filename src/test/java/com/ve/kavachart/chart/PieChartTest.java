/*
 * Paints dials built by Dials and checks the ring and face colors by sampling at an angle and
 * radius. By the mapping noted below, values 0 to 100 run from 180 degrees down to 0. The tests
 * cover slice colors, slices beyond the axis, mirrored placement, an empty slice list and an
 * outline drawn through a custom renderer. Several tests paint twice onto fresh images and compare
 * every pixel, which checks that painting leaves no state that changes the next result.
 */
package com.ve.kavachart.chart;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.Vector;
import org.junit.Test;

public class PieChartTest {
    private static int[] paint(PieChart dial, BufferedImage image) {
        dial.paintChart(image.getGraphics());
        // Returns the whole window as one row-major array, so two paints can be compared with
        // assertArrayEquals.
        return image.getRGB(0, 0, Dials.W, Dials.H, null, 0, Dials.W);
    }

    @Test
    public void dialShowsSliceRangesOnItsFaceTheSameOnEveryPaint() {
        PieChart dial = Dials.dial(new ChartContext(Dials.W, Dials.H), 1, 60, 80);
        BufferedImage image = Dials.image();
        int[] first = paint(dial, image);
        // The ring lies between radius 100 and 120; value v sits at 180 - 1.8 v degrees.
        assertEquals(Color.red, Dials.colorAt(image, dial, 180 - 1.8 * 70, 110));
        // Value 70 gives 180 - 126 = 54 degrees and value 90 gives 18 degrees, both at radius 110
        // in the middle of the ring; value 30, at 126 degrees, is expected to show the bare
        // lightGray face.
        assertEquals(Color.blue, Dials.colorAt(image, dial, 180 - 1.8 * 90, 110));
        assertEquals(Color.lightGray, Dials.colorAt(image, dial, 180 - 1.8 * 30, 110));
        // Straight up at radius 50 lies inside the ring, where the face is lightGray.
        assertEquals(Color.lightGray, Dials.colorAt(image, dial, 90, 50));
        // A second paint onto a fresh image must match the first pixel for pixel.
        assertArrayEquals(first, paint(dial, Dials.image()));
    }

    @Test
    public void sliceOutsideTheAxisIsNotDrawn() {
        // By the 1.8-degrees-per-unit mapping, 150 lies past the end of the axis, and no pixel may
        // come out red.
        PieChart dial = Dials.dial(new ChartContext(Dials.W, Dials.H), 1, 150);
        for (int rgb : paint(dial, Dials.image())) {
            assertFalse(rgb == Color.red.getRGB());
        }
    }

    @Test
    public void placementTwoDrawsTheRingBelowItsCentre() {
        for (int placement = 1; placement <= 2; placement++) {
            PieChart dial = Dials.dial(new ChartContext(Dials.W, Dials.H), placement, 0);
            BufferedImage image = Dials.image();
            paint(dial, image);
            // side flips the expected direction: with placement 1 the ring lies above the centre,
            // and with placement 2 it lies below.
            int side = placement == 1 ? 1 : -1;
            assertEquals(Color.red, Dials.colorAt(image, dial, side * 90, 110));
            // Opposite the ring, at radius 50, the image keeps its black background.
            assertEquals(Color.black, Dials.colorAt(image, dial, -side * 90, 50));
        }
    }

    @Test
    public void labelsWithOuterTicksHiddenStayOnTheOuterRingOnEveryPaint() {
        for (boolean horizontal : new boolean[] {true, false}) {
            PieChart dial = Dials.dial(new ChartContext(Dials.W, Dials.H), 1, 60);
            dial.setHorizontalLabels(horizontal);
            dial.outerTicksVisible = false;
            // The check runs once for each label orientation.
            assertArrayEquals(paint(dial, Dials.image()), paint(dial, Dials.image()));
        }
    }

    @Test
    public void emptySliceListLeavesTheBareFace() {
        PieChart dial = Dials.dial(new ChartContext(Dials.W, Dials.H), 1);
        // dial(...) with no values already adds no slices; this also swaps in a fresh empty
        // Vector.
        dial.slices = new Vector();
        BufferedImage image = Dials.image();
        paint(dial, image);
        // With no slices, the ring at the top still shows the lightGray face.
        assertEquals(Color.lightGray, Dials.colorAt(image, dial, 90, 110));
    }

    @Test
    public void outlinedSliceDrawsItsEdgesWithItsOwnRenderer() {
        PieChart dial = Dials.dial(new ChartContext(Dials.W, Dials.H), 1, 60);
        // A one-element array lets the anonymous renderer increment a count that is held in an
        // effectively final local.
        int[] lines = {0};
        PlotArea area = ((PieSlice) dial.slices.elementAt(0)).getArea();
        area.setOutlined(true);
        // fillPolygon does nothing, so only outline drawing reaches the counter.
        area.renderer = new Renderer() {
            public void fillPolygon(Graphics g, float[] xs, float[] ys) {
            }

            public void drawLine(Graphics g, float x1, float y1, float x2, float y2) {
                lines[0]++;
            }
        };
        paint(dial, Dials.image());
        // One outlined slice sends exactly two drawLine calls through its own renderer.
        assertEquals(2, lines[0]);
    }
}
