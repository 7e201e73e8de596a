/*
 * Shows the score history for the MOT_JUMEAU exercise as a table. It inflates the layout and gives
 * the layout's TableLayout to a ScoreTable that reads the "MOT_JUMEAU" source with a violet
 * header, then fills the table before returning the view.
 */
package com.tortezo.lecture.score;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import com.tortezo.lecture.R;

public class MotJumeauTableFragment extends Fragment {
	
	private ScoreTable scoreTable;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.score_tab_nombre_intrus, container, false);
		TableLayout tableLayout = (TableLayout) view.findViewById(R.id.TableLayout);
		// populate runs right after construction because it adds the rows into the TableLayout
		// found in this freshly inflated view.
		scoreTable = new ScoreTable(getActivity(), tableLayout, getResources().getColor(R.color.violet), "MOT_JUMEAU");
		scoreTable.populate();
		return view;
	}
}
