/*
 * Sets up the odd-word screen: binds the instruction, timer, counter and points views, tints the
 * top bar with bleu_clair and scales their text sizes. It then hands the views to IntrusWordSpan,
 * which runs the whole game.
 */
package com.tortezo.lecture.mot_intrus;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortezo.lecture.R;
import com.tortezo.lecture.layout.TextSizeScaler;

public class MotIntrus extends Activity{
	private TextView instructionText, countText, pointsText, timerText;
	private RelativeLayout topLayout;
	private TextSizeScaler textSizeScaler;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.trouver_intrus);
		instructionText = (TextView) findViewById(R.id.textTrouverIntrus);
		timerText = (TextView) findViewById(R.id.timerIntrus);
		countText = (TextView) findViewById(R.id.nombreIntrus);
		pointsText = (TextView) findViewById(R.id.point);
		topLayout = (RelativeLayout) findViewById(R.id.linearTOP);
		topLayout.setBackgroundColor(getResources().getColor(R.color.bleu_clair));
		TextView[] textViews = {instructionText, timerText, countText, pointsText};
		textSizeScaler = new TextSizeScaler(this);
		textSizeScaler.resizeTexts(textViews);
		// Not kept in a field; the sentence view's text carries the span once the first grid is
		// shown.
		new IntrusWordSpan(this, instructionText, pointsText, countText, timerText);
	}
	
}
