/*
 * List of four reading tips, each unlocked by the number of saved speed reading scores. onCreate
 * takes the tip titles and texts from the intent extras "conseil" and "txt_conseil", shows the
 * titles through LetterAdapter, and counts the stored scores once. A click refreshes which rows
 * are enabled. When the clicked tip's threshold is met, it opens DisplayDataView with that tip's
 * text; otherwise it shows a locked notice.
 */
package com.tortezo.lecture.listVew;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.tortezo.lecture.R;
import com.tortezo.lecture.storage.ScoreFileReader;

public class Bonus extends ListActivity {
	private String[] advice;
	private String[] adviceText;
	private Intent dataView;
	private ScoreFileReader scoreReader;
	/**
	 * Number of stored speed reading scores; tip n (0 to 3) needs at least 5*(n+1) of them.
	 */
	private int speedReadingCount = 0;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		advice =  (String[]) getIntent().getSerializableExtra("conseil");
		adviceText =  (String[]) getIntent().getSerializableExtra("txt_conseil");
		setListAdapter(new LetterAdapter(this, advice));
		scoreReader = new ScoreFileReader(this, "SPEED_READING");
		// With no stored scores the NullPointerException is caught and speedReadingCount stays 0, so
		// every entry stays locked.
		try{
			speedReadingCount = scoreReader.getScores().length;
		}catch(NullPointerException e){
			e.printStackTrace();
		}
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		
		// Disables the four list rows, then re-enables each row whose threshold is reached.
		for(int i = 0; i < 4; i++){
			l.getChildAt(i).setEnabled(false);
		}
		
		// Thresholds are 5, 10, 15 and 20 scores; with 12 scores rows 0 and 1 are enabled and rows
		// 2 and 3 stay disabled.
		if(speedReadingCount >= 5){
		l.getChildAt(0).setEnabled(true);
		}
		if(speedReadingCount >= 10){
		l.getChildAt(1).setEnabled(true);
		}
		if(speedReadingCount >= 15){
		l.getChildAt(2).setEnabled(true);
		}
		if(speedReadingCount >= 20){
		l.getChildAt(3).setEnabled(true);
		}

		System.out.println("POSITION :" + position);
	
			dataView = new Intent(this, DisplayDataView.class);
		 
		
		// The position indexes adviceText directly, so titles and texts must be in the same order;
		// each case repeats its threshold from above.
		switch(position){
		case 0 :
			try{
				if(speedReadingCount >= 5 ){
					dataView.putExtra("txt_conseil", adviceText[0]);
					startActivity(dataView);
	
				}else{
					Toast.makeText(this, this.getString(R.string.not_deblocage), Toast.LENGTH_LONG).show();
				}
			}catch(NullPointerException e){
				Toast.makeText(this, this.getString(R.string.not_deblocage), Toast.LENGTH_LONG).show();
				e.printStackTrace();
			}
			break;
		case 1 :
			if(speedReadingCount >= 10){
				dataView.putExtra("txt_conseil", adviceText[1]);
				startActivity(dataView);
			}else{
				Toast.makeText(this, this.getString(R.string.not_deblocage), Toast.LENGTH_LONG).show();
			}
			break;
		case 2 :
			if(speedReadingCount >= 15){
				dataView.putExtra("txt_conseil", adviceText[2]);
				startActivity(dataView);
			}else{
				Toast.makeText(this, this.getString(R.string.not_deblocage), Toast.LENGTH_LONG).show();
			}
			break;
		case 3 :
			if(speedReadingCount >= 20){
				dataView.putExtra("txt_conseil", adviceText[3]);
				startActivity(dataView);
			}else{
				Toast.makeText(this, this.getString(R.string.not_deblocage), Toast.LENGTH_LONG).show();
			}
			break;
		}
	}
}
