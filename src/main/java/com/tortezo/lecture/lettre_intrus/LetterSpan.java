/*
 * Builds a 14-row by 30-column grid of one repeated capital letter with a single different letter
 * hidden in it, and makes only that letter clickable. The constructor starts a session timer, sets
 * the count to 0 and draws the first grid. Each click on the odd letter draws a new grid, plays a
 * sound, raises the count and passes it to the timer as the score.
 */
package com.tortezo.lecture.lettre_intrus;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.tortezo.analytics.SoundPlayer;
import com.tortezo.lecture.timer.SessionTimer;

import java.util.Random;

public class LetterSpan extends ClickableSpan {
	private SessionTimer counter;
	private TextView textView;
	private TextView countView;
	private SoundPlayer player;
	private int start;
	private int end; 
	/**
	 * Odd letters found so far; shown in countView and passed to the timer on each click.
	 */
	private int nombreIntrus = 0;
	private String text = "";
	private  String[] alphabet = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P",
			"Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z" }; 
	private String newLetter;
	private String otherLetter;

	public LetterSpan(Activity activity, TextView view, TextView timerView, TextView countView) {
		this.textView = view;
		this.countView = countView;
		
		player = new SoundPlayer(activity);
		counter = new SessionTimer(activity, timerView, 0);
		counter.startCountdown();
		// Replaced at once by the grid that replaceCharInSentence draws two lines below.
		textView.setText("55");
		countView.setText("0");
		replaceCharInSentence();
	}
	
	private void replaceCharInSentence() {
		
		text = "";
		int[] pos = new int[2];
		Random random = new Random();
		int i = random.nextInt(alphabet.length);
		otherLetter = alphabet[i];
		// When j equals i both names refer to the same array element, so the reference test is
		// true and the loop draws again; newLetter therefore always differs from otherLetter.
		do {
		int j = random.nextInt(alphabet.length);
		newLetter = alphabet[j];
		if(i==j && newLetter==otherLetter){
			continue;
		}
		break;
		} while(true);
		
		
		// Column 0 to 28 and row 0 to 12, so the odd letter never lands in the last column or the
		// last row.
		pos[0] = random.nextInt(29);
		pos[1] = random.nextInt(13);
		// Each cell is a space plus a letter and each row ends with a newline, so a row is 61
		// characters; the odd letter sits at index 61*l + 2*c + 1, for example row 1, column 2
		// gives 66.
		for (int l = 0; l < 14; l++) {
			for (int c = 0; c < 30; c++) {
				if (pos[0]==c && pos[1] == l) {
					text += " " + newLetter ;
				} else {
					text += " " + otherLetter;
				}
			}
			text += "\n";
		}
		
		// Start Trouve the position of the letter in the text
		start = text.indexOf(newLetter);
		// indexOf finds the odd letter because it appears once and every other character is a
		// space, a newline or another letter; the span covers that one character.
		end = start + 1;
		// End Trouve the position of the letter in the text
		
		// Set and enable the Span to the textview
		SpannableString spanString = new SpannableString(text);

		spanString.setSpan(this, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

		textView.setText(spanString);

		// Without LinkMovementMethod the TextView does not route touches to ClickableSpan.onClick.
		textView.setMovementMethod(LinkMovementMethod.getInstance());
		// End Set and enable the Span to the textview
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		super.updateDrawState(ds);
		// Drops the link underline and uses the view's own text color, so the odd letter looks
		// like all the others.
		ds.setUnderlineText(false);
		ds.setColor(textView.getCurrentTextColor());
	}

	@Override
	public void onClick(View widget) {
		
		// Redrawing first moves the span to a new odd letter, then the count is updated.
		replaceCharInSentence();
		
		player.playNext();
		nombreIntrus++;
		countView.setText(nombreIntrus+"");
		
		counter.setScore(nombreIntrus);
		
	}
	
}
