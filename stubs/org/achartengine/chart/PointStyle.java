/*
 * Stand-in for achartengine (not served): the point shapes a series can be drawn with.
 */
package org.achartengine.chart;

public enum PointStyle {
	CIRCLE
}
