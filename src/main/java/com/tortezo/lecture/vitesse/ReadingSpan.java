/*
 * Runs a five-round word hunt inside a TextView. Each round shows a text in which one occurrence
 * of a target word is this clickable span, and the reader taps it. WordPicker supplies the text,
 * the target word and which occurrence counts. locateSpan finds that occurrence's character range,
 * and render attaches the span there. Each tap times the round with SpeedCalculator and feeds its
 * wpm to AverageTracker. After the fifth tap, the averaged speed is saved and shown in a
 * ResultDialog, and the shared Timer is cancelled.
 */
package com.tortezo.lecture.vitesse;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.tortezo.analytics.SoundPlayer;
import com.tortezo.data.ProgressDatabase;
import com.tortezo.lecture.dialog.ResultDialog;
import com.tortezo.lecture.preference.AppSettings;
import com.tortezo.lecture.score.ScoreSaver;
import com.tortezo.lecture.timer.SessionTimer;

import java.util.Timer;

@SuppressLint("NewApi")
public class ReadingSpan extends ClickableSpan {

	private TextView textView,countView,wordLabel;
	private Context context;
	private ScoreSaver scoreSaver;
	private ProgressDatabase progressDatabase;  
	private ResultDialog resultDialog;
	private SoundPlayer sound;
	private WordPicker wordPicker;
	private SpeedCalculator timing;
	private AppSettings preferences;
	private AverageTracker averages;
	/**
	 * step counts finished rounds and picks the onClick branch. index is the scores slot for the
	 * current round. foundCount is the n/5 tally shown to the reader.
	 */
	private int step=0,index=0,foundCount;
	private int[] scores;
	private Timer timer;
	private ScrollView scrollView;
	private SessionTimer timerManager;
	private int start,end;
	private long startTime;

	/**
	 * The ReadingSpan constructor for initializing. 
	 */
	public ReadingSpan(Context context, TextView wordLabel,TextView countView,TextView textView ,Timer timer, ScrollView scrollView, SessionTimer timerManager) {

		this.textView = textView;
		this.countView = countView;
		this.wordLabel = wordLabel;
		this.context = context;
		this.timer = timer;
		this.scrollView = scrollView;
		this.timerManager = timerManager;
		this.sound = new SoundPlayer(context);
		this.progressDatabase = new ProgressDatabase(context);
		// Stores the target index of each finished round for pickTargetExcluding. Unfilled slots
		// hold 0, which that method never draws because it picks indices from 5 upward.
		this.scores = new int[5];
		preferences = new AppSettings(context);
		textView.setTextSize(preferences.getFontSize());
		textView.setLineSpacing(preferences.getLineSpace(), 1);
		averages = new AverageTracker(); 
		wordPicker = new WordPicker(context);  
		// The span range has to exist before render uses start and end, and the round's clock
		// starts only after the first text is displayed.
		locateSpan();
		render();
		startTime = System.currentTimeMillis();
	}

	private void nextWord(){
		sound.playNext();
		// The current target is recorded before a new one is picked, so the new pick also avoids
		// it.
		scores[index] = wordPicker.getTargetIndex();
		// Time runs from when this round's text was rendered, and the word count covers the text
		// up to and including the target occurrence.
		timing = new SpeedCalculator(startTime,System.currentTimeMillis(),wordPicker.getTargetCount(),wordPicker.getTargetWord(),wordPicker.getText());
		averages.addSample(timing.getWpm());    
		// Moves on to the next loaded text and draws a target there, so each round uses a
		// different text.
		wordPicker.pickTargetExcluding(scores);
		locateSpan();
		render();
		step++;
		index++;
		startTime = System.currentTimeMillis();	
	}

	private void locateSpan(){
		// When the first occurrence is the target, a plain indexOf finds it; for a later
		// occurrence, the search starts at the position WordPicker located for it.
		if(wordPicker.getTargetCount()==1){
			start = wordPicker.getText().indexOf(wordPicker.getTargetWord());
			end = start + wordPicker.getTargetWord().length();
		}
		else{
			start = wordPicker.getText().indexOf(wordPicker.getTargetWord(), wordPicker.getPosition());
			end = start + wordPicker.getTargetWord().length();
		}
	}

	/**
	 * Renders the text with the target word as a clickable span.
	 */
	private void render() {	

		SpannableString spanString = new SpannableString(wordPicker.getText());       
		// INCLUSIVE_EXCLUSIVE covers characters start through end-1, which is exactly the target
		// word.
		spanString.setSpan(this, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		textView.setText(spanString);
		// For example, a target counted 2 shows as "[2] " followed by the word, telling the reader
		// which occurrence to tap.
		wordLabel.setText("[" + wordPicker.getTargetCount() + "] " + wordPicker.getTargetWord());
		// LinkMovementMethod routes touches on the text to this span's onClick.
		textView.setMovementMethod(LinkMovementMethod.getInstance());		
	}
	
	@Override
	public void onClick(View widget) { // when a word is clicked
		Toast.makeText(context,"Mot trouvé",Toast.LENGTH_SHORT).show();
		foundCount++;
		countView.setText(foundCount + "/5");
		// Scrolling back to the top lets the search in the next text start from its beginning.
		scrollView.scrollTo(0, 0);
		// Steps 0 to 3 each record a sample and open a new round. Step 4 is the fifth tap: it
		// records the last sample and ends the test.
		switch (step) {
		case 0:		
			nextWord();
			break;
		case 1:
			nextWord();
			break;
		case 2:
			nextWord();
			break;
		case 3:
			nextWord();
			break;
		case 4:
			
			// This fifth addSample is the call that makes AverageTracker compute its average, so
			// getAverage is read only after it.
			timing = new SpeedCalculator(startTime,System.currentTimeMillis(),wordPicker.getTargetCount(),wordPicker.getTargetWord(),wordPicker.getText());
			averages.addSample(timing.getWpm());	
			resultDialog = new ResultDialog(context,averages.getAverage(),timerManager.getElapsedText());
			scoreSaver = new ScoreSaver(context,averages.getAverage(),timerManager.getElapsedText(),"SPEED_READING");
			// Cancels the java.util.Timer taken from the SessionTimer, stopping its scheduled
			// tasks once the elapsed text has already been read.
			timer.cancel(); 	
			progressDatabase.saveScore(averages.getAverage(), "vitesse_de_lecture"); 
			resultDialog.show();
			// setCancelable(false) keeps the result dialog from being dismissed by back presses or
			// outside touches.
			resultDialog.setCancelable(false);
				 
			break;	
		default:
			break;
		}
	}
	@Override
	public void updateDrawState(TextPaint ds) {
		super.updateDrawState(ds);
		// Drops the link underline and uses the view's normal text color, so the target looks like
		// every other word and has to be found by reading.
		ds.setUnderlineText(false); 
		ds.setColor(textView.getCurrentTextColor());
	}
}
