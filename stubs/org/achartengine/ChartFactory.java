/*
 * Stand-in for achartengine (not served): a line chart view that draws each series' points joined
 * by lines in its renderer's colour, scaled to the view, with the axis titles and the x text
 * labels.
 */
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

import java.util.Map;

public class ChartFactory {

	private ChartFactory() {
	}

	public static View getLineChartView(Context context, XYMultipleSeriesDataset dataset,
			XYMultipleSeriesRenderer renderer) {
		// This stub returns a plain View, whereas achartengine returns a GraphicalView. It also
		// skips the library's check that dataset and renderer are non-null and hold the same
		// number of series.
		return new LineChartView(context, dataset, renderer);
	}

	static class LineChartView extends View {
		private static final float MARGIN = 60;
		private static final float POINT_RADIUS = 6;
		private final XYMultipleSeriesDataset dataset;
		private final XYMultipleSeriesRenderer renderer;
		private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		private double minX, maxX, minY, maxY;

		LineChartView(Context context, XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer) {
			super(context);
			this.dataset = dataset;
			this.renderer = renderer;
			paint.setTextSize(24);
		}

		private void findBounds() {
			minX = minY = Double.MAX_VALUE;
			maxX = maxY = -Double.MAX_VALUE;
			for (XYSeries series : dataset.getSeries()) {
				for (int i = 0; i < series.getItemCount(); i++) {
					minX = Math.min(minX, series.getX(i));
					maxX = Math.max(maxX, series.getX(i));
					minY = Math.min(minY, series.getY(i));
					maxY = Math.max(maxY, series.getY(i));
				}
			}
			// A single value still gets a range to scale to.
			if (maxX <= minX) { minX -= 1; maxX += 1; }
			if (maxY <= minY) { minY -= 1; maxY += 1; }
		}

		float toScreenX(double x) {
			return (float) (MARGIN + (x - minX) / (maxX - minX) * (getWidth() - 2 * MARGIN));
		}

		float toScreenY(double y) {
			return (float) (getHeight() - MARGIN - (y - minY) / (maxY - minY) * (getHeight() - 2 * MARGIN));
		}

		@Override
		protected void onDraw(Canvas canvas) {
			findBounds();
			float bottom = getHeight() - MARGIN;
			paint.setColor(Color.GRAY);
			paint.setStrokeWidth(1);
			canvas.drawLine(MARGIN, MARGIN, MARGIN, bottom, paint);
			canvas.drawLine(MARGIN, bottom, getWidth() - MARGIN, bottom, paint);
			paint.setTextAlign(Paint.Align.LEFT);
			canvas.drawText(renderer.getYTitle(), 8, MARGIN / 2, paint);
			paint.setTextAlign(Paint.Align.CENTER);
			canvas.drawText(renderer.getXTitle(), getWidth() / 2f, getHeight() - 8, paint);
			for (Map.Entry<Double, String> label : renderer.getXTextLabels().entrySet()) {
				canvas.drawText(label.getValue(), toScreenX(label.getKey()), bottom + 28, paint);
			}
			for (int s = 0; s < dataset.getSeries().size(); s++) {
				XYSeries series = dataset.getSeries().get(s);
				XYSeriesRenderer seriesRenderer = renderer.getSeriesRendererAt(s);
				paint.setColor(seriesRenderer.getColor());
				paint.setStrokeWidth(seriesRenderer.getLineWidth());
				paint.setStyle(seriesRenderer.isFillPoints() ? Paint.Style.FILL : Paint.Style.STROKE);
				for (int i = 0; i < series.getItemCount(); i++) {
					float x = toScreenX(series.getX(i));
					float y = toScreenY(series.getY(i));
					if (i > 0) {
						canvas.drawLine(toScreenX(series.getX(i - 1)), toScreenY(series.getY(i - 1)), x, y, paint);
					}
					canvas.drawCircle(x, y, POINT_RADIUS, paint);
					if (seriesRenderer.isDisplayChartValues()) {
						canvas.drawText(String.valueOf(series.getY(i)), x, y - 2 * POINT_RADIUS, paint);
					}
				}
				paint.setStyle(Paint.Style.FILL);
			}
		}

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			// Takes all the room its parent offers.
			setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
					getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
		}
	}
}
