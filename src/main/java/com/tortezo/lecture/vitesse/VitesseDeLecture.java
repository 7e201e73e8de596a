/*
 * Screen for the reading-speed test. It binds the text, target word, timer and count views, then
 * starts a count-up SessionTimer. Finally it hands the views and timer to a ReadingSpan, whose
 * constructor shows the first text and target.
 */
package com.tortezo.lecture.vitesse;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tortezo.lecture.R;
import com.tortezo.lecture.timer.SessionTimer;

public class VitesseDeLecture extends Activity {

	private TextView textView,timerView,testCountView,wordView;
	private ReadingSpan readingSpan;
	private ScrollView scrollView;
	private SessionTimer timerManager;
	
	private void bindViews(){
		textView =  (TextView) findViewById(R.id.text); // text view displaying the read text
		wordView = (TextView) findViewById(R.id.word);// the word to find
		timerView = (TextView) findViewById(R.id.timer);
		testCountView = (TextView) findViewById(R.id.nombreDeTest);
		scrollView = (ScrollView) findViewById(R.id.scroll);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vitesse_de_lecture);
		bindViews();
		timerManager = new SessionTimer(VitesseDeLecture.this, timerView, 0);
		// The count-up starts before ReadingSpan is built. ReadingSpan gets both the Timer and its
		// SessionTimer, reading the elapsed text and cancelling the Timer after the fifth word.
		timerManager.startCountUp();
		readingSpan = new ReadingSpan(this, wordView, testCountView, textView, timerManager.getTimer(),scrollView,timerManager);		
	}

}
