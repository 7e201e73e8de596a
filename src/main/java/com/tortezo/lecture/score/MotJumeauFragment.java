/*
 * Pager page charting the scores saved under "MOT_JUMEAU" in the violet color, with the score
 * string as the y-axis title. It shares the intrus chart layout; ScoreChart builds the chart and
 * adds it to chart_container while being constructed, so nothing else is needed before the view is
 * returned.
 */
package com.tortezo.lecture.score;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tortezo.lecture.R;

public class MotJumeauFragment extends Fragment
{

	/*********************************/
	/****** Objets **********/
	/*********************************/
	private ScoreChart chart;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) 
	{
		// Attachement du layout 
		View view = inflater.inflate(R.layout.score_graph_nombre_intrus, container, false);

		// Conteneurs
		LinearLayout layout = (LinearLayout) view.findViewById(R.id.chart_container);   
	
		// Modèle
		chart = new ScoreChart(getActivity(),getActivity(),layout,
				"MOT_JUMEAU", getString(R.string.score), getResources().getColor(R.color.violet));

		return view; 
	}
}
