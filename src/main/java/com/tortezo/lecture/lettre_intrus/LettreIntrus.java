/*
 * Screen for the odd-letter game: it hides the title bar, loads the layout, colors the top bar,
 * clears the point view and scales the four text views. It then hands the title, timer and count
 * views to a LetterSpan, which runs the game.
 */
package com.tortezo.lecture.lettre_intrus;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortezo.lecture.R;
import com.tortezo.lecture.layout.TextSizeScaler;

public class LettreIntrus extends Activity{
	private TextView titleView;  
    private TextView countView;
    private TextView timerView;
    private TextView pointView; 
    private RelativeLayout topLayout;
    private TextSizeScaler textSizeScaler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Called before setContentView, since window features can't be requested once content is
		// added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);   
		super.onCreate(savedInstanceState);
		setContentView(R.layout.trouver_intrus);
		 titleView = (TextView)findViewById(R.id.textTrouverIntrus);
		 timerView = (TextView)findViewById(R.id.timerIntrus);
		 countView = (TextView)findViewById(R.id.nombreIntrus);
		 pointView = (TextView)findViewById(R.id.point);
		 topLayout = (RelativeLayout)findViewById(R.id.linearTOP);
		 
		
		 topLayout.setBackgroundColor(getResources().getColor(R.color.orange_clair));
		 pointView.setText("");
		 
		  TextView[] textViews = { titleView, timerView, countView, pointView};
          textSizeScaler = new TextSizeScaler(this);
          textSizeScaler.resizeTexts(textViews);
  		 
		
		// The LetterSpan isn't stored; it stays reachable because the grid text it sets on
		// titleView holds it as a span.
		new LetterSpan(LettreIntrus.this, titleView, timerView, countView);
			

	}

}
