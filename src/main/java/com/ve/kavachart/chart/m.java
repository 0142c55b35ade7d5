package com.ve.kavachart.chart;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.io.Serializable;

public class m extends SeriesChart implements Serializable {
	int style = 5;
	double angle = 0;

	boolean centerVisible = true;
	PieChart dial;

	public m(DataSet[] data, boolean fixedScale, ChartElement axis) {
		super(data, fixedScale, axis);
	}

	private void drawBarNeedle(Graphics g, int index, double ox, double oy,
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
			p[x] = rotateToScreen(pen[y++], pen[y++], pa);
		}
		dataSets[index].area.fillPolygon(g, p);
		// register chart element for mouse tracker if enabled and needed
		if (visible && context.areaMapEnabled) {
			context.areaMap.addPolygon(dataSets[index].getDataItem(0), p);
		}

	}

	private void drawTailNeedle(Graphics g, int index, double px, double py,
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
			p[x] = rotateToScreen(pen[y++], pen[y++], pa);
		}
		dataSets[index].area.fillPolygon(g, p);
		// register chart element for mouse tracker if enabled and needed
		if (visible && context.areaMapEnabled) {
			context.areaMap.addPolygon(dataSets[index].getDataItem(0), p);
		}

	}

	private void drawThinNeedle(Graphics g, int index, double px, double py,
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
			p[x] = rotateToScreen(pen[y++], pen[y++], pa);
		}
		dataSets[index].area.fillPolygon(g, p);
		// register chart element for mouse tracker if enabled and needed
		if (visible && context.areaMapEnabled) {
			context.areaMap.addPolygon(dataSets[index].getDataItem(0), p);
		}

	}

	private void drawTickMark(Graphics g, int index, double px, double py, double pa) {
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
			p[x] = rotateToScreen(pen[y++], pen[y++], pa);
		}
		dataSets[index].area.fillPolygon(g, p);

	}

	/**
	 * converts original coordinates of a point by rotating it by the given
	 * angle and scaling it to the chart bounds
	 */
	private Point rotateToScreen(double x, double y, double angle) {
		// The pen's y axis is turned to point along angle, so pen point (0, 0.5) lands half of
		// boundsWidth and boundsHeight out from the centre, the same spot as px, py.
		double theta = Math.PI / 2 - angle;
		double cos = x * Math.cos(theta);
		double sin = x * Math.sin(theta);
		double xShift = (cos + y * Math.sin(theta)) * dial.boundsWidth;
		double yShift = (y * Math.cos(theta) - sin) * dial.boundsHeight;
		// convert x-y coordinates to a point
		Point toPt = plot.transform.toScreen(xShift, yShift);
		int adjwidth = (int) (dial.originX * context.width);
		int adjheight = (int) (dial.originY * context.height);
		return new Point(toPt.x + adjwidth, toPt.y + adjheight);
	}

	/**
	 * draws label for the arrow
	 */
	protected void drawLabel(Graphics g, int index, double px, double py, double pa) {
		Point pt = plot.transform.toScreen(px, py);
		String text = formatLabel(dataSets[index].getDataItem(0).end, 0);
		g.setFont(this.dataSets[index].getLabelFont());
		g.setColor(this.dataSets[index].labelColor);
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
		dataSets[index].area.drawString(g, pt.x, pt.y + margin, halign, 0,
				metrics, text);
	}

	/**
	 * draws pointer
	 */
	protected void drawPointer(int index, Graphics g) {
		double v = dataSets[index].getDataItem(0).end;
		dataSets[index].area.context = context;
		
		// If axis is not a PieChart, nothing is drawn, not even the label or centre mark.
		if (dial == null) { // may not be set at time of rendering
			// only charts of type PieChart can be drawn against
			if (!(axis instanceof PieChart))
				return;
			dial = (PieChart) axis;
		}
		
		double ox = dial.originX;
		double oy = dial.originY;

		// calculate angle
		double sstep = dial.sweepAngle
				/ (dial.axisMax - dial.axisMin); 
		// Example: startAngle=0, sweepAngle=180, axisMin=0, axisMax=100, v=25 gives sstep=1.8 and
		// pa=135 degrees. v=axisMin lands on startAngle+sweepAngle and v=axisMax on startAngle.
		// axisMax equal to axisMin divides by zero.
		double pa = dial.startAngle + dial.sweepAngle
				- (v - dial.axisMin) * sstep;
		// convert to radian
		double paRad = pa / 180.00 * Math.PI; 
		double px = (dial.originX + dial.boundsWidth * .5 * Math.cos(paRad));
		double py = (dial.originY + dial.boundsHeight * .5 * Math.sin(paRad));
		switch (this.style) {
		case 0: // bar needle
			drawBarNeedle(g, index, ox, oy, px, py, paRad);
			break;
		case 1: // line from origin to tip
			Point origin = plot.transform.toScreen(ox, oy);
			Point tip = plot.transform.toScreen(px, py);
			dataSets[index].area.drawLine(g, origin, tip);
			break;
		case 2: // tail needle
			drawTailNeedle(g, index, px, py, paRad);
			break;
		case 3: // arc segment
			// The arc takes pa in whole degrees; the other shapes take radians.
			drawArcPointer(g, index, (int) pa);
			break;
		case 4: // tick mark
			drawTickMark(g, index, px, py, paRad);
			break;
		case 5: // thin needle
			drawThinNeedle(g, index, px, py, paRad);
			break;

		default:
			break;
		}
		if (labelsVisible) {
			drawLabel(g, index, px, py, pa);
		}
		if (centerVisible) {
			Point center = plot.transform.toScreen(ox, oy);
			int min = Math.min(context.width, context.height);
			// Example: with context.width=300 and context.height=200 the centre mark radius is 13.
			int radius = min / 15;
			dial.area.fillArc(g, center, new Point(radius, radius), 0, 360, false);
		}

	}

	/**
	 * If sweepAngle is negative, the arc runs from startAngle+sweepAngle up to the pointer.
	 * Otherwise it runs from the pointer to startAngle+sweepAngle. Example: startAngle=0,
	 * sweepAngle=180, pa=135 gives sa=135, ss=45.
	 */
	protected void drawArcPointer(Graphics g, int index, int pa) {
		int start = dial.startAngle;
		int sweep = dial.sweepAngle;
		int sa, ss;
		if (dial.sweepAngle < 0) {
			sa = start + sweep;
			ss = pa - sa;
		} else {
			sa = pa;
			ss = start + sweep - pa;
		}
		dataSets[index].area.fillArc(g,
				plot.transform.toScreen(dial.originX, dial.originY),
				plot.transform.toScreen(dial.boundsWidth, dial.boundsHeight),
				sa, ss, true);
		// register chart element for mouse tracker if enabled and needed
		if (visible && context.areaMapEnabled) {
			context.areaMap.addArc(dataSets[index].getDataItem(0), plot.transform
					.toScreen(dial.originX, dial.originY), plot.transform.toScreen(
					dial.boundsWidth, dial.boundsHeight), sa, ss);
		}

	}

	public synchronized void a(Graphics g) {
		if (g == null)
			return;

		// Drawing stops at the first null series.
		for (int i = 0; i < dataSets.length && dataSets[i] != null; i++) {
			// draw pointers for all series
			drawPointer(i, g);
		}
	}

	public void b(double angle) {
		this.angle = angle;
	}

	/**
	 * Styles outside 0 to 5 draw no pointer shape, only the label and centre mark.
	 */
	public void b(int style) {
		this.style = style;
	}

	public void a(boolean showCenter) {
		this.centerVisible = showCenter;
	}
}
