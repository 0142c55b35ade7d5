/*
 * Declares the operations of a chart object, with no implementation here. The overloads of a take
 * a title with one to four double arrays, some also with String labels. Other members take a
 * ChartListener, draw onto a Graphics, optionally with a Component, set size, image, Renderer,
 * margin, style and boolean flags, and return related chart objects.
 */
package com.ve.kavachart.chart;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;

public interface n {
	public void a(String title, double[] xDoubles, double[] yDoubles,
			double[] y1Doubles, double[] y2Doubles);

	public void a(String title, double[] xDoubles, double[] yDoubles,
			double[] y1Doubles, String[] labels);

	public void a(String title, double[] xDoubles, double[] yDoubles,
			String[] labels);

	public void a(String title, double[] xDoubles, double[] yDoubles);

	public void a(String title, double[] xDoubles, double[] yDoubles,
			double[] y1Doubles);

	
	public void a(ChartListener vchartlistener);

	/**
	 * The only data overload with no x array: the title and y values alone.
	 */
	public void a(String title, double[] ydoubles);

	public void a(String title, double[] yDoubles, String[] labels);

	public void b(Graphics g);

	public q j();

	public SeriesChart b();

	public ChartListener[] k();

	public i h();

	public e d();

	public int p();

	public Image f();

	public v t();

	public int c();

	public p i();

	public Renderer g();

	public int u();

	public l r();

	public l e();

	public void a(Component c, Graphics g);

	public void a(int w, int h);

	public void a(Image image);

	public void a(boolean enabled);

	public void a(Renderer renderer);

	public void d(boolean antialias);

	public void c(boolean smooth);

	public void a(int margin);

	public void b(int style);
	
}
