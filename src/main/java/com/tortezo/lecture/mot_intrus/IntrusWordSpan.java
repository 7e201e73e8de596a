/*
 * Runs one odd-word game as a clickable span: each round builds a grid of eleven lines of seven
 * copies of a base word with one copy of the odd word, and only the odd word's characters respond
 * to touch. The constructor loads shuffled pairs for the device language, starts the session timer
 * and shows the first grid. Each hit adds the ScoreTimer speed bonus when the next grid is built.
 * After ten grids the session timer stops, the score is saved and a FinishDialog is shown.
 */
package com.tortezo.lecture.mot_intrus;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.tortezo.analytics.SoundPlayer;
import com.tortezo.lecture.R;
import com.tortezo.lecture.dialog.FinishDialog;
import com.tortezo.lecture.score.ScoreSaver;
import com.tortezo.lecture.timer.SessionTimer;
import com.tortezo.data.ProgressDatabase;

import java.util.Locale;
import java.util.Random;

public class IntrusWordSpan extends ClickableSpan {
	private TextView counterView, textView, scoreView;
	private Activity activity;
	/**
	 * questionIndex counts the grids already built, including the first one from the constructor,
	 * so it runs from 1 to 10.
	 */
	private int correctCount = 0, questionIndex = 0, targetStart, targetEnd;
	private String sentence = "", locale;
	private ScoreTimer scoreTimer;
	private SoundPlayer sound;
	private ProgressDatabase progressDatabase;
	private ShuffledWordPairs wordPairs;
	private String[] currentPair;
	private Random random;
	private SessionTimer sessionTimer;

	public IntrusWordSpan(Activity activity, TextView sentenceView, TextView scoreView, TextView counterView, TextView timerView) {
		this.counterView = counterView;
		textView = sentenceView;
		this.activity = activity;
		this.scoreView = scoreView;
		sound = new SoundPlayer(activity);
		progressDatabase = new ProgressDatabase(activity);
		// Any language other than French selects the en word list.
		if (Locale.getDefault().getLanguage().equals("fr")) locale = "fr";
		else locale = "en";
		counterView.setText("0/10");
		wordPairs = new ShuffledWordPairs(activity, "mot/"+ locale +"/MOT_INTRUS"); 
		sessionTimer = new SessionTimer(activity, timerView, 0); 
		sessionTimer.startCountUp(); 
		scoreTimer = new ScoreTimer();
		scoreTimer.start();
		random = new Random(); 
		nextQuestion();
	}

	private void showSentence(){ 
		SpannableString spanString = new SpannableString(sentence);
		// The same span instance is set on each new grid. LinkMovementMethod is what routes taps
		// to onClick, and start() resets the speed timer for this grid.
		spanString.setSpan(this, targetStart, targetEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		textView.setText(spanString);
		textView.setMovementMethod(LinkMovementMethod.getInstance());
		scoreTimer.start();
	}
	
    private void locateTarget(){
	  // Takes the first occurrence only; it may sit inside a base word, which findNextTarget
	  // corrects.
	  targetStart = sentence.indexOf(currentPair[1]);
	  targetEnd  = targetStart + currentPair[1].length();
    }
    
    private void nextQuestion(){
    	sentence = "";
    	// currentPair[0] is the repeated base word and currentPair[1] is the odd word placed once.
    	currentPair = (String[]) wordPairs.getPairs().get(wordPairs.getOrder()[questionIndex]);
    	questionIndex++;
    	// Scores the previous grid's solve time, measured from the last showSentence; on the
    	// constructor's first call the timer was started just before.
    	scoreTimer.awardTimeBonus();
    	int[] position = {random.nextInt(6), random.nextInt(10)};
    	for (int i = 0; i< 11; i++){  // position[0] in [0, 5] picks the column, position[1] in [0, 9] the line
    		for (int j =0; j< 7; j++){ // 11 lignes de 7 mots
    			if ((position[0] == j) && (position[1] == i)) sentence += currentPair[1] + " ";
    			else sentence += currentPair[0] + " "; 
    		}
    		sentence += "\n";
    	}
    	locateTarget();
    	findNextTarget();
    	showSentence();
    }
    
    // Move the target to an occurrence that starts and ends at a word boundary
    private void findNextTarget(){
    	boolean loop = true;
    	do {
    		// Every word is followed by a space, so charAt(targetEnd) stays in range and the real
    		// odd word always ends on one; it starts the text or follows a space or a line break.
    		if (Character.toString(sentence.charAt(targetEnd)).equals(" ")
    				&& (targetStart == 0 || Character.isWhitespace(sentence.charAt(targetStart - 1)))) { 
        		loop = false;
        	}else {
            	try {
            		// Example: with base lune and odd une, indexOf finds une at 1 inside lune; the
            		// preceding l is not whitespace, so the search resumes after that match.
            		targetStart = sentence.indexOf(currentPair[1], targetEnd+1);
            		targetEnd  = targetStart + currentPair[1].length();
            		loop = true;
            	}catch (StringIndexOutOfBoundsException e) {e.printStackTrace(); loop = true;}
        	}
    	} while(loop);
    }

    private void recordCorrect(){
    	sound.playNext();
    	correctCount++;
    	counterView.setText(correctCount+"/10");
    	sessionTimer.setScore(correctCount); 
    }

	private void updateScoreView(){
		scoreView.setText(scoreTimer.getScore() +"");
	}

	@Override
	public void onClick(View v) {
		Toast.makeText(activity, "Mot trouvé !", Toast.LENGTH_LONG).show();
		updateScoreView();
		// Hits one to nine build the next grid; the tenth hit comes with questionIndex already at
		// 10 and ends the game.
		if (questionIndex < 10) {
			nextQuestion();
	    	recordCorrect();
		} else {
			// Counted directly, so playNext and setScore are not called for the last hit.
			correctCount++;
			sessionTimer.stop();//Stop session to get elapsed time
			counterView.setText(correctCount+"/10");
			String note = activity.getString(R.string.durée_sessions) + " : " + sessionTimer.getElapsedText()  +"\n" + activity.getString(R.string.score) + " : " + scoreTimer.getScore();
			new ScoreSaver(activity, scoreTimer.getScore(), sessionTimer.getElapsedText(), "INTRUS_MOT");//save score
			FinishDialog finishDialog = new FinishDialog(activity, note);
			progressDatabase.saveScore(scoreTimer.getScore(), "mot__intrus");
			finishDialog.show();
			finishDialog.setCancelable(false);
		}
	}

	@Override
    public void updateDrawState(TextPaint tp) { 
		super.updateDrawState(tp);
		// Draws the clickable word in the sentence's own color with no underline, so its style
		// does not give it away.
		tp.setUnderlineText(false);
		tp.setColor(textView.getCurrentTextColor());
    }
}
