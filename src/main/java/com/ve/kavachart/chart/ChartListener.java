package com.ve.kavachart.chart;

/**
 * A chart listener named by the chart contract n; nothing calls a member of it.
 */
public interface ChartListener {
}
