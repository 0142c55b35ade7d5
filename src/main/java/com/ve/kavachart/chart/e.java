package com.ve.kavachart.chart;

/**
 * A type named by the chart contract n; nothing calls a member of it.
 */
public interface e {
}
