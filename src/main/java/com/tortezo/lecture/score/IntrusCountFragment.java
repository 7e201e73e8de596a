/*
 * Pager page that shows the chart of scores saved under the "NB_INTRUS" file, drawn in the orange
 * color with the nb_intrus string as the y-axis title. ScoreChart reads the file and adds its
 * chart to the chart_container layout while it is being constructed, so the returned view already
 * holds it.
 */
package com.tortezo.lecture.score;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tortezo.lecture.R;

public class IntrusCountFragment extends Fragment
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
		
		chart = new ScoreChart(getActivity(),getActivity(),layout,
				"NB_INTRUS", getString(R.string.nb_intrus), getResources().getColor(R.color.orange));

		return view; 
	}

}
