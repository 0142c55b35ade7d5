package com.ve.kavachart.chart;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.io.Serializable;

public class m extends f implements Serializable {
	int p = 5;
	double o = 0;

	boolean k = true;
	w d;

	private void a(Graphics g, int index, double ox, double oy,
			double px, double py, double pa) {
		double[] pen = { //
				// we only need top half of the needle
				// left wing
				-0.011, 0, 
				-0.011, 0.45,
				// left wing's wing 
				-0.011 - 0.019, 0.45 - 0.011,
				// tip
				 0, 0.5, 
				// right wing's wing
				0.011 + 0.019, 0.45 - 0.011,
				 // right wing
				0.011, 0.45,
				 0.011, 0 
		}; 

		Point[] p = new Point[pen.length / 2];
		// Both y++ reads run left to right, so each pair is taken as (x, y). Pen arrays must have
		// even length.
		for (int x = 0, y = 0; x < p.length; x++) {
			p[x] = a(pen[y++], pen[y++], pa);
		}
		l[index].e.b(g, p);
		// register chart element for mouse tracker if enabled and needed
		if (h && i.d) {
			i.m.a(l[index].a(0), p);
		}

	}

	private void d(Graphics g, int index, double ox, double oy,
			double pa) {
		double[] pen = { //
				// we only need top half of the needle
				// left wing
				-0.012, 0.01, // 0, 0 -> -1.2,1
				-0.012, 0.45, // 0, 1 -> -1.2, 45
				// tip
				0, 0.5, // 0, 1
				// right wing
				0.012, 0.45, 0.012, 0.01,// 0, 0 -> 1.2, 1
		}; 

		
		Point[] p = new Point[pen.length / 2];
		for (int x = 0, y = 0; x < p.length; x++) {
			p[x] = a(pen[y++], pen[y++], pa);
		}
		l[index].e.b(g, p);
		// register chart element for mouse tracker if enabled and needed
		if (h && i.d) {
			i.m.a(l[index].a(0), p);
		}

	}

	private void a(Graphics g, int index, double ox, double oy,
			double pa) {
		double[] pen = { //
				// we only need top half of the needle
				// left wing
				-0.012, 0.01,
				-(0.012 + 0.005), 0.15,
				// tip
				0, 0.5,
				// right wing
				0.012 + 0.005, 0.15, 0.012, 0.01,
		}; 

		Point[] p = new Point[pen.length / 2];
		for (int x = 0, y = 0; x < p.length; x++) {
			p[x] = a(pen[y++], pen[y++], pa);
		}
		l[index].e.b(g, p);
		// register chart element for mouse tracker if enabled and needed
		if (h && i.d) {
			i.m.a(l[index].a(0), p);
		}

	}

	private void b(Graphics g, int index, double ox, double oy, double pa) {
		double[] pen = { //
				// we only need top half of the needle
				-0.01, 0.01, // 0, 0 -> -1,1
				-0.01, 0.50, // 0, 1 -> -1, 50
				0.01, 0.50, // 0, 1 -> 1, 50
				0.01, 0.01 
				// 0, 0 -> 1, 1
		}; 

		Point[] p = new Point[pen.length / 2];
		for (int x = 0, y = 0; x < p.length; x++) {
			p[x] = a(pen[y++], pen[y++], pa);
		}
		l[index].e.b(g, p);

	}

	/**
	 * converts original coordinates of a point by rotating it by the given
	 * angle and scaling it to the chart bounds
	 */
	private Point a(double x, double y, double angle) {
		// The pen's y axis is turned to point along angle, so pen point (0, 0.5) lands half of O
		// and af out from the centre, the same spot as px, py.
		double theta = Math.PI / 2 - angle;
		double cos = x * Math.cos(theta);
		double sin = x * Math.sin(theta);
		double xShift = (cos + y * Math.sin(theta)) * d.O;
		double yShift = (y * Math.cos(theta) - sin) * d.af;
		// convert x-y coordinates to a point
		Point toPt = f.b.a(xShift, yShift);
		int adjwidth = (int) (d.ab * i.h);
		int adjheight = (int) (d.an * i.e);
		Point retpoint = new Point(toPt.x + adjwidth, toPt.y + adjheight);

		return retpoint;
	}

	/**
	 * draws label for the arrow
	 */
	protected void c(Graphics g, int index, double px, double py, double pa) {
		Point pt = f.b.a(px, py);
		String text = a(l[index].a(0).d);
		g.setFont(this.l[index].b());
		g.setColor(this.l[index].b);
		FontMetrics metrics = g.getFontMetrics();
		int halign = 3;
		int margin = 10;
		// Labels at pa in (90, 270) or below -90 use halign 1 instead of 3. pa above 180 or below
		// 0 moves the label up 10 pixels instead of down.
		if ((pa > 90 && pa < 270) || (pa < -90)) {
			halign = 1;
		}
		if (pa > 180 || pa < 0)
			margin = -10;
		l[index].e.a(g, pt.x, pt.y + margin, halign, 0,
				metrics, text);
	}

	/**
	 * draws pointer
	 */
	protected void a(int index, Graphics g) {
		double v = l[index].a(0).d;
		
		// If r is not a w, nothing is drawn, not even the label or centre mark.
		if (d == null) { // may not be set at time of rendering
			// only charts of type w can be drawn against
			if (!(r instanceof w))
				return;
			d = (w) r;
		}
		
		double ox = d.ab;
		double oy = d.an;

		// calculate angle
		double sstep = d.k
				/ (d.ad - d.av); 
		// Example: F=0, k=180, av=0, ad=100, v=25 gives sstep=1.8 and pa=135 degrees. v=av lands
		// on F+k and v=ad on F. ad equal to av divides by zero.
		double pa = (double) d.F + d.k
				- (v - d.av) * sstep;
		// convert to radian
		double paRad = pa / 180.00 * Math.PI; 
		double px = (d.ab + d.O * .5 * Math.cos(paRad));
		double py = (d.an + d.af * .5 * Math.sin(paRad));
		switch (this.p) {
		case 0: // bar needle
			a(g, index, ox, oy, px, py, paRad);
			break;
		case 1: // line from origin to tip
			Point origin = f.b.a(ox, oy);
			Point tip = f.b.a(px, py);
			l[index].e.b(g, origin, tip);
			break;
		case 2: // tail needle
			d(g, index, px, py, paRad);
			break;
		case 3: // arc segment
			// The arc takes pa in whole degrees; the other shapes take radians.
			a(g, index, (int) pa);
			break;
		case 4: // tick mark
			b(g, index, px, py, paRad);
			break;
		case 5: // thin needle
			a(g, index, px, py, paRad);
			break;

		default:
			break;
		}
		if (b) {
			c(g, index, px, py, pa);
		}
		if (k) {
			Point center = f.b.a(ox, oy);
			int min = Math.min(i.h, i.e);
			// Example: with i.h=300 and i.e=200 the centre mark radius is 13.
			int radius = min / 15;
			int start = 0;
			int arc = 360;
			boolean fill = false;
			Point r = new Point(radius, radius);
			d.a.a(g, center, r, start, arc, fill);
		}

	}

	/**
	 * If k is negative, the arc runs from F+k up to the pointer. Otherwise it runs from the
	 * pointer to F+k. Example: F=0, k=180, pa=135 gives sa=135, ss=45.
	 */
	protected void a(Graphics g, int index, int pa) {
		int start = d.F;
		int sweep = d.k;
		int sa, ss;
		if (d.k < 0) {
			sa = start + sweep;
			ss = pa - sa;
		} else {
			sa = pa;
			ss = start + sweep - pa;
		}
		l[index].e.a(g,
				f.b.a(d.ab, d.an),
				f.b.a(d.O, d.af),
				sa, ss, true);
		// register chart element for mouse tracker if enabled and needed
		if (h && i.d) {
			i.m.a(l[index].a(0), f.b
					.a(d.ab, d.an), f.b.a(
					d.O, d.af), sa, ss);
		}

	}

	public synchronized void a(Graphics g) {
		if (g == null)
			return;

		// Drawing stops at the first null series.
		for (int i = 0; i < l.length && l[i] != null; i++) {
			// draw pointers for all series
			a(i, g);
		}
	}

	public void b(double angle) {
		this.o = angle;
	}

	/**
	 * Styles outside 0 to 5 draw no pointer shape, only the label and centre mark.
	 */
	public void b(int style) {
		this.p = style;
	}

	public void a(boolean showCenter) {
		this.k = showCenter;
	}
}
