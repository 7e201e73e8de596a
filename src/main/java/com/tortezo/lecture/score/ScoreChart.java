/*
 * Builds a line chart of saved scores and places it in a given layout. The constructor reads the
 * named score file through ScoreFileReader and calls buildChart at once, so the chart is in the
 * container as soon as construction returns; callers only construct it.
 */
package com.tortezo.lecture.score;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.tortezo.lecture.storage.ScoreFileReader;

import org.achartengine.ChartFactory;
import org.achartengine.chart.PointStyle;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

public class ScoreChart 
{		
	/*****************************/
	/******* Objets *********/
	/*****************************/
	private ScoreFileReader data;
	private Context context;
	private View chartView;
	private LinearLayout container;
	private String yTitle;
	private int color;
	private Activity activity;

	/**
	 * A NullPointerException while building is printed and the constructor still returns normally,
	 * leaving the container without a chart.
	 */
	public ScoreChart(Activity activity,Context context,LinearLayout container, String fileName, String yTitle, int color) 
	{
		this.activity = activity;
		this.context = context;
		this.container = container;
		this.yTitle = yTitle;
		this.color = color;
		
		data = new ScoreFileReader(context, fileName);
		try 
		{
			buildChart();
		} catch (NullPointerException e) 
		{
			e.printStackTrace();
		}
	}

	/***********************************/
	/************* Methods **************/
	/***********************************/
	/** Construction du CHART **/
	private void buildChart()
	{
		/** X Serie **/
		int[] intData = new int[data.getScores().length];
		// Points are numbered from 1 in file order: three scores give x values 1, 2 and 3.
		for(int i=0; i<intData.length; i++)
		{
			intData[i]=i+1;
		}

		/** Y Serie **/
		XYSeries xYSeries = new XYSeries("Score");
		for(int i=0; i<intData.length; i++)
		{
			// Each score string is parsed as a double, so scores "12", "15", "9" become points
			// (1,12), (2,15), (3,9); a score that is not a number throws NumberFormatException,
			// which the constructor does not catch.
			xYSeries.add(intData[i], Double.parseDouble(data.getScores()[i]));
		}
		/** Dataset construction **/
		XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
		dataset.addSeries(xYSeries);

		/** CHART RENDERER **/
		XYSeriesRenderer renderer = new XYSeriesRenderer();                
		renderer.setColor(color);
		renderer.setPointStyle(PointStyle.CIRCLE);
		renderer.setFillPoints(true); 
		renderer.setLineWidth(2f);   
		renderer.setDisplayChartValues(true);

		/** Multiple chart Renderer **/
		XYMultipleSeriesRenderer multipleSeriesRenderer = new XYMultipleSeriesRenderer();
		// No numeric x labels are drawn, leaving only the date text labels added below.
		multipleSeriesRenderer.setXLabels(0);
		multipleSeriesRenderer.setXTitle("Les dates");
		multipleSeriesRenderer.setYTitle(yTitle);
		multipleSeriesRenderer.setZoomButtonsVisible(true);

		/** Tableau des dates **/
		for(int i=0; i<data.getDates().length;i++)
		{
			// Each date is placed on the x value of the score at the same index, so there must be
			// no more dates than scores.
			multipleSeriesRenderer.addXTextLabel(intData[i], data.getDates()[i]);
		}
		/** Ajout de la serie au renderer **/
		multipleSeriesRenderer.addSeriesRenderer(renderer);
		/** Creation du graphique **/
		chartView = ChartFactory.getLineChartView(activity.getBaseContext(), dataset, multipleSeriesRenderer);
		/** Ajout de la vue au conteneur **/
		container.addView(chartView);
	}
}
