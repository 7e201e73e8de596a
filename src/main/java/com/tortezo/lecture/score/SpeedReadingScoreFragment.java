package com.tortezo.lecture.score;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import com.tortezo.lecture.R;

public class SpeedReadingScoreFragment extends Fragment {
	
	private ScoreTable scoreTable;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.score_tab_vitesse_de_lecture, container, false);
		TableLayout tableLayout = (TableLayout) view.findViewById(R.id.TableLayout);
		// "SPEED_READING" is the key ReadingSpan passes to ScoreSaver, so this tab lists those
		// saved results.
		scoreTable = new ScoreTable(getActivity(), tableLayout, getResources().getColor(R.color.vert_menthe), "SPEED_READING");
		scoreTable.populate();
		return view;
	}
}
