/*
 * Pager page charting the scores saved under "SPEED_READING" in the vert_menthe color, with the
 * les_vitesses string as the y-axis title and its own layout. ScoreChart reads the file and adds
 * the chart to chart_container during construction, so the returned view already contains it.
 */
package com.tortezo.lecture.score;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tortezo.lecture.R;

public class SpeedReadingFragment extends Fragment
{
	/*********************************/
	/****** Objets **********/
	/*********************************/
	private ScoreChart chart;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,  Bundle savedInstanceState)
	{  
		// Attachement du layout 
		View view = inflater.inflate(R.layout.score_graph_vitesse_de_lecture,container, false);
                
		//Conteneur
		LinearLayout layout = (LinearLayout) view.findViewById(R.id.chart_container);

	    chart = new ScoreChart(getActivity(),getActivity(),layout, 
				"SPEED_READING", getString(R.string.les_vitesses),getResources().getColor(R.color.vert_menthe));	

		return view; 
	}
}
