/*
 * Checks that a shared context's area map returns the element painted under a window point, and
 * that painting with the map off registers nothing.
 */
package com.ve.kavachart.chart;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.awt.Graphics;
import org.junit.Test;

public class AreaMapTest {
    private final ChartContext context = new ChartContext(Dials.W, Dials.H);
    private final PieChart dial = Dials.dial(context, 1);
    private final Graphics g = Dials.image().getGraphics();

    private Object at(double degrees, double r) {
        int[] p = Dials.at(dial, degrees, r);
        return context.getAreaMap().getElementAt(p[0], p[1]);
    }

    @Test
    public void findsThePartUnderAPoint() {
        context.setAreaMapEnabled(true);
        ChartTitle title = new ChartTitle();
        title.setContext(context);
        title.setTitle("Title");
        title.paint(g);
        dial.paintChart(g);
        m pointer = Dials.pointer(context, dial, 25, 0);
        pointer.a(g);
        // The pointer registered after the dial, and the lookup searches backwards, so its item
        // wins over the slice underneath.
        assertSame(pointer.dataSets[0].getDataItem(0), at(135, 60));
        assertSame(dial.plot, at(45, 50));
        assertSame(title, context.getAreaMap().getElementAt(Dials.W / 2, 20));
    }

    @Test
    public void mapOffAndArcSweepRules() {
        dial.paintChart(g);
        assertNull(at(90, 50));
        context.setAreaMapEnabled(true);
        dial.paintChart(g);
        assertSame(dial.plot, at(90, 50));
        // Only points inside a registered pie arc count, so a point outside the dial's sweep gives
        // null.
        assertNull(at(-90, 30));
    }
}
