/*
 * Tests that a chart title paints its plot-area background and a centred title and subtitle, and
 * that it follows a vertical fraction, a font size and an outline setting. Each test first changes
 * the shared title field. It then calls paint(), which adds a window-sized context, a yellow
 * background and the text "Title" before drawing into the shared image. bounds() then measures
 * where the pixels of one color landed, so the tests can check positions.
 */
package com.ve.kavachart.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import org.junit.Test;

public class ChartTitleTest {
    private final ChartTitle title = new ChartTitle();
    private final BufferedImage image = Dials.image();

    /**
     * Settings a test makes before this call stay in effect, because only the context, the
     * background color and the text are set here.
     */
    private BufferedImage paint() {
        title.setContext(new ChartContext(Dials.W, Dials.H));
        title.getPlotArea().setColor(Color.yellow);
        title.setTitle("Title");
        title.paint(image.getGraphics());
        return image;
    }

    /** The bounds of the pixels of the given color inside the window's edge. */
    private Rectangle bounds(Color color) {
        // Stays null, and is returned as null, when no inner pixel has the color.
        Rectangle r = null;
        for (int x = 1; x < Dials.W - 1; x++) {
            for (int y = 1; y < Dials.H - 1; y++) {
                if (image.getRGB(x, y) == color.getRGB()) {
                    r = r == null ? new Rectangle(x, y, 1, 1) : r.union(new Rectangle(x, y, 1, 1));
                }
            }
        }
        return r;
    }

    @Test
    public void paintsBackgroundTitleAndSubtitle() {
        title.setSubtitle("Subtitle");
        title.setSubtitleColor(Color.red);
        paint();
        // Near the bottom-left corner no text is drawn, so this pixel shows the yellow plot-area
        // fill.
        assertEquals(Color.yellow.getRGB(), image.getRGB(5, Dials.H - 5));
        Rectangle text = bounds(Color.black);
        Rectangle sub = bounds(Color.red);
        // The title's top sits within 30 pixels of the top, and its centre is within 5 pixels of x
        // 200.
        assertTrue(text.y < 30 && Math.abs(text.getCenterX() - Dials.W / 2) < 5);
        // The whole red subtitle starts below the lowest black title pixel.
        assertTrue(sub.y > text.getMaxY() && Math.abs(sub.getCenterX() - Dials.W / 2) < 5);
    }

    @Test
    public void fractionFontAndBorderRules() {
        title.setTitleYFraction(0.25);
        title.setTitleFont(new Font("SansSerif", Font.PLAIN, 40));
        title.getPlotArea().setOutlined(true);
        paint();
        Rectangle text = bounds(Color.black);
        // The baseline lies a quarter of the height up from the bottom, at 225.
        int baseline = text.y + text.height;
        // text.y + height is one past the lowest black row, and "Title" has no descenders, so it
        // tracks the baseline within a small tolerance.
        assertTrue(baseline >= 222 && baseline <= 226);
        // The 40-point font makes the glyphs taller than 25 pixels.
        assertTrue(text.height > 25);
        // The corner pixels lie on the outline, which bounds() skips.
        for (int[] p : new int[][] {{0, 0}, {Dials.W - 1, 0}, {0, Dials.H - 1}, {Dials.W - 1, Dials.H - 1}}) {
            assertEquals(Color.black.getRGB(), image.getRGB(p[0], p[1]));
        }
        // The pixel just inside the corner still shows the fill, so the outline is one pixel wide
        // here.
        assertEquals(Color.yellow.getRGB(), image.getRGB(1, 1));
    }
}
