/*
 * Stand-in for achartengine (not served): how one series is drawn.
 */
package org.achartengine.renderer;

import org.achartengine.chart.PointStyle;

public class XYSeriesRenderer {
	private int color;
	private boolean fillPoints;
	private float lineWidth = 1;
	private boolean displayChartValues;

	public void setColor(int color) {
		this.color = color;
	}

	public int getColor() {
		return color;
	}

	/** Points are drawn as circles, the one style there is. */
	public void setPointStyle(PointStyle pointStyle) {
	}

	public void setFillPoints(boolean fillPoints) {
		this.fillPoints = fillPoints;
	}

	public boolean isFillPoints() {
		return fillPoints;
	}

	public void setLineWidth(float lineWidth) {
		this.lineWidth = lineWidth;
	}

	public float getLineWidth() {
		return lineWidth;
	}

	public void setDisplayChartValues(boolean displayChartValues) {
		this.displayChartValues = displayChartValues;
	}

	public boolean isDisplayChartValues() {
		return displayChartValues;
	}
}
