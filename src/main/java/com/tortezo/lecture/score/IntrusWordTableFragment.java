/*
 * Pager page of MainScoreTableau that builds a ScoreTable for the "INTRUS_MOT" scores in the
 * bleu_clair color, inside the same table layout that IntrusTableFragment inflates. The table is
 * built and populate is called before the view is returned.
 */
package com.tortezo.lecture.score;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import com.tortezo.lecture.R;

public class IntrusWordTableFragment extends Fragment
{
	/************************************/
	/*******Variables Views**************/
	/************************************/
	private ScoreTable table;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) 
	{
		// Attachement du layout 
		View view = inflater.inflate(R.layout.score_tab_nombre_intrus, container, false);

		TableLayout layout = (TableLayout) view.findViewById(R.id.TableLayout);
		table = new ScoreTable(getActivity(), layout, getResources().getColor(R.color.bleu_clair), "INTRUS_MOT");
		table.populate();

		return view; 
	}
}
