/*
 * Pager page charting the scores saved under "INTRUS_MOT" in the bleu color. It reuses the layout
 * and y-axis title of IntrusCountFragment and differs only in file and color; ScoreChart adds the
 * chart to chart_container during construction, before the view is returned.
 */
package com.tortezo.lecture.score;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tortezo.lecture.R;

public class IntrusWordFragment extends Fragment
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
		// Conteneur      
		LinearLayout layout = (LinearLayout) view.findViewById(R.id.chart_container);

		chart = new ScoreChart(getActivity(), getActivity(), layout, "INTRUS_MOT", getString(R.string.nb_intrus), getResources().getColor(R.color.bleu));

		return view; 
	}
}
