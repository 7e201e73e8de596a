/*
 * Stand-in for achartengine (not served): the axis titles, the x text labels and one renderer per
 * series of a chart.
 */
package org.achartengine.renderer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class XYMultipleSeriesRenderer {
	private int xLabels = 5;
	private String xTitle = "";
	private String yTitle = "";
	private boolean zoomButtonsVisible;
	private final Map<Double, String> xTextLabels = new LinkedHashMap<Double, String>();
	private final List<XYSeriesRenderer> seriesRenderers = new ArrayList<XYSeriesRenderer>();

	public void setXLabels(int xLabels) {
		this.xLabels = xLabels;
	}

	public void setXTitle(String xTitle) {
		this.xTitle = xTitle;
	}

	public String getXTitle() {
		return xTitle;
	}

	public void setYTitle(String yTitle) {
		this.yTitle = yTitle;
	}

	public String getYTitle() {
		return yTitle;
	}

	public void setZoomButtonsVisible(boolean zoomButtonsVisible) {
		this.zoomButtonsVisible = zoomButtonsVisible;
	}

	public void addXTextLabel(double x, String text) {
		xTextLabels.put(x, text);
	}

	public Map<Double, String> getXTextLabels() {
		return xTextLabels;
	}

	public void addSeriesRenderer(XYSeriesRenderer renderer) {
		seriesRenderers.add(renderer);
	}

	public XYSeriesRenderer getSeriesRendererAt(int index) {
		return seriesRenderers.get(index);
	}
}
