/*
 * Stand-in for achartengine (not served): the series drawn by one chart.
 */
package org.achartengine.model;

import java.util.ArrayList;
import java.util.List;

public class XYMultipleSeriesDataset {
	private final List<XYSeries> series = new ArrayList<XYSeries>();

	public void addSeries(XYSeries xySeries) {
		series.add(xySeries);
	}

	public List<XYSeries> getSeries() {
		return series;
	}
}
