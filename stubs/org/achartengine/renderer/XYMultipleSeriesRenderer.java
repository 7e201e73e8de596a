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
	private String xTitle = "";
	private String yTitle = "";
	private final Map<Double, String> xTextLabels = new LinkedHashMap<Double, String>();
	private final List<XYSeriesRenderer> seriesRenderers = new ArrayList<XYSeriesRenderer>();

	/** This chart draws no numeric x labels, only the text labels. */
	public void setXLabels(int xLabels) {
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

	/** This chart has no zoom buttons. */
	public void setZoomButtonsVisible(boolean zoomButtonsVisible) {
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
