/*
 * Runs the twin-word game on four text lines and four images, one round per line and four rounds
 * per screen. One instance is both the ClickableSpan put on each line's target word and the
 * listener of the four images, so onClick tells them apart by the clicked view's id. A line whose
 * choices contain its target accepts a tap on that word; a line without it accepts a tap on its
 * image. After four accepted taps the next four rounds load, and after ten screens the score is
 * saved and a finish dialog shown.
 */
package com.tortezo.lecture.jumeau;

import android.app.Activity;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortezo.analytics.SoundPlayer;
import com.tortezo.data.ProgressDatabase;
import com.tortezo.lecture.R;
import com.tortezo.lecture.dialog.FinishDialog;
import com.tortezo.lecture.mot_intrus.ScoreTimer;
import com.tortezo.lecture.preference.AppSettings;
import com.tortezo.lecture.score.ScoreSaver;
import com.tortezo.lecture.timer.SessionTimer;

public class TwinWordSpan extends ClickableSpan implements View.OnClickListener {

	private TextView[] lines;
	private ImageView[] images;
	private TwinWordGenerator wordGenerator;
	private int spanStart, spanEnd;
	private TextView scoreView, progressView;
	private boolean[] imageEnabled, lineEnabled;
	private Activity activity;
	/**
	 * firstWordIndex and endWordIndex bound the four generator rounds on screen; clicksInRound
	 * counts accepted taps on it and roundCount finished screens.
	 */
	private int firstWordIndex = 0, endWordIndex = 4, progress = 0, lineIndex = 0, clicksInRound = 0, roundCount = 0;
	private String currentText = "";
	private ProgressDatabase progressDatabase;
	private AppSettings prefs;
	private SessionTimer sessionTimer;
	private ScoreTimer scoreTimer;
	private SoundPlayer sound;
	private String[] colorNames;

	public TwinWordSpan(Activity activity, TextView[] lines, ImageView[] images, TextView score, TextView progress, TextView timer) {
		this.lines = lines;
		this.images = images;
		this.activity = activity;
		this.progressView = progress;
		this.scoreView = score;
		sound = new SoundPlayer(activity);
		progressDatabase = new ProgressDatabase(activity);
		prefs = new AppSettings(activity);
		for (int i=0; i<4; i++) {
			lines[i].setTextSize(prefs.getFontSize());
		}
		wordGenerator = new TwinWordGenerator(activity);
		imageEnabled = new boolean[4];
		lineEnabled = new boolean[4];
		// Only the count-up is used here; its score slot later holds progress.
		sessionTimer = new SessionTimer(activity, timer, 0);
		sessionTimer.startCountUp();
		scoreTimer = new ScoreTimer();
		scoreTimer.start();
		progress.setText("0/10");
		colorNames = new String[4];

		// sets-up the clickable pairs of images and text
		for (int i=0; i<4; i++) {
			images[i].setOnClickListener(this);
			imageEnabled[i] = false;
			lineEnabled[i] = false;
		}

		colorNames[0] = activity.getString(R.string.orange);
		colorNames[1] = activity.getString(R.string.rouge_bordeux);
		colorNames[2] = activity.getString(R.string.bleu);
		colorNames[3] = activity.getString(R.string.violet);

		loadRound();
	}

	/**
	 * Counts finished screens out of 10 and passes the count to the session timer's score slot.
	 */
	private void advanceProgress() {
		progress++;
		progressView.setText(progress + "/10");
		sessionTimer.setScore(progress);
	}
	
	//moves the span to the next occurrence of the word until the characters around it are spaces
	private void locateWord(int wordIndex) {
		// currentText starts and ends with a space, so a found word has a character on each side.
		// In " lapin la lame ", target "la" first matches 1 to 3, but "p" follows, so the search
		// resumes at 4 and stops at 7 to 9, between two spaces.
		boolean missedPosition = true;
		while (missedPosition == true) {
			if (Character.toString(currentText.charAt(spanEnd)).equals(" ") && currentText.charAt(spanStart - 1) == ' ') {
				missedPosition = false;
			}
			else {
				try {
					spanStart = currentText.indexOf((String) wordGenerator.getWords().get(wordIndex), spanEnd+1);
					spanEnd = spanStart+ ((String) wordGenerator.getWords().get(wordIndex)).length();
				} catch (StringIndexOutOfBoundsException e) {
					e.printStackTrace();
				}
			}
		}
	}

	//Insert a line of text into one of the four textViews at lineIndex
	private void appendLine (String text, int wordIndex) {
		// Offsets go back to 0 after a span is set, so a following line without its target gets an
		// empty span at its start. The movement method lets the TextView pass taps to the span.
		SpannableString string = new SpannableString(text);
		try {
			string.setSpan(this, spanStart, spanEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			spanStart = spanEnd = 0;
		} catch (IndexOutOfBoundsException e) {
			e.printStackTrace();
		}
		lines[lineIndex].append(string);
		lines[lineIndex].setMovementMethod(LinkMovementMethod.getInstance());
		lineIndex++;

	}

	//fills the four lines with the words and choices of the current round
	private void loadRound() {
		// Each line first gets its target word, colored by that line's color name, then the four
		// choices as " a b c d "; that padding lets locateWord check both neighbours of a match.
		lineIndex = 0;
		clicksInRound = 0;
		for (int i=firstWordIndex; i<endWordIndex; i++) {
			String[] choices = (String[]) wordGenerator.getChoices().get(i);
			currentText = "<font color='" + colorNames[lineIndex] + "'>" + wordGenerator.getWords().get(i) + "</font>";
			lines[lineIndex].setText(Html.fromHtml(currentText));
			currentText = "";
			for (int j=0; j<4; j++) {
				currentText += " " + choices[j];
			}		
			currentText +=  " ";

			// Only one spot per line becomes clickable: the target word in the text when present,
			// else the image.
			if (wordGenerator.getCorrect().get(i).equals(true)) {
				imageEnabled[lineIndex] = false;
				lineEnabled[lineIndex] = true;
				spanStart = currentText.indexOf((String) wordGenerator.getWords().get(i));
				spanEnd = spanStart+ ((String) wordGenerator.getWords().get(i)).length();
				locateWord(i);
			}
			else {
				imageEnabled[lineIndex] = true;
				lineEnabled[lineIndex] = false;
			}
			appendLine(currentText, i);
		}

	}


	private void updateScoreView() {
		scoreView.setText(String.valueOf(scoreTimer.getScore()));
	}

	/**
	 * Every line has one enabled spot and a tap disables it, so the fourth accepted tap means the
	 * whole screen is answered.
	 */
	private void onPairSelected() {
		clicksInRound ++;
		if (clicksInRound == 4) {
			sound.playNext();
			firstWordIndex += 4;
			endWordIndex += 4;
			scoreTimer.awardTimeBonus();
			clicksInRound = 0;
			roundCount++;
			scoreTimer.start();
			// Ten screens use rounds 0 to 39; the dialog shows and the next four rounds still load
			// behind it.
			if (roundCount == 10) {
				sessionTimer.stop();
				String text = activity.getString(R.string.durée_sessions) + " : " + sessionTimer.getElapsedText() + "\n" + activity.getString(R.string.score) + " : " + scoreTimer.getScore();
				new ScoreSaver(activity, scoreTimer.getScore(), sessionTimer.getElapsedText(), "MOT_JUMEAU");
				FinishDialog dialog = new FinishDialog(activity, text);
				progressDatabase.saveScore(scoreTimer.getScore(), "mots__jumeaux");
				dialog.show();
				dialog.setCancelable(false);
			}
			advanceProgress();
			loadRound();
			updateScoreView();
			// Restores the pictures that image_pressed replaced on the finished screen.
			images[0].setImageDrawable(activity.getResources().getDrawable(R.drawable.image1_conf));
			images[1].setImageDrawable(activity.getResources().getDrawable(R.drawable.image2_conf));
			images[2].setImageDrawable(activity.getResources().getDrawable(R.drawable.image3_conf));
			images[3].setImageDrawable(activity.getResources().getDrawable(R.drawable.image4_conf));
		}
	}

	@Override 
	public void onClick (View v) {
		// Taps on a disabled line or image fall through with no effect, so only each line's
		// enabled spot counts.
		switch (v.getId()) {
		case R.id.ligne1:
			if (lineEnabled[0] == true) {
				lineEnabled[0] = false;
				onPairSelected();
			}
			break;
		case R.id.image1:
			if (imageEnabled[0] == true) {
				imageEnabled[0] = false;
				images[0].setImageDrawable(activity.getResources().getDrawable(R.drawable.image_pressed));
				onPairSelected();
			}
			break;
		case R.id.ligne2:
			if (lineEnabled[1] == true) {
				lineEnabled[1] = false;
				onPairSelected();
			}
			break;
		case R.id.image2:
			if (imageEnabled[1] == true) {
				imageEnabled[1] = false;
				images[1].setImageDrawable(activity.getResources().getDrawable(R.drawable.image_pressed));
				onPairSelected();
			}
			break;
		case R.id.ligne3:
			if (lineEnabled[2] == true) {
				lineEnabled[2] = false;
				onPairSelected();
			}
			break;
		case R.id.image3:
			if (imageEnabled[2] == true) {
				imageEnabled[2] = false;
				images[2].setImageDrawable(activity.getResources().getDrawable(R.drawable.image_pressed));
				onPairSelected();
			}
			break;
		case R.id.ligne4:
			if (lineEnabled[3] == true) {
				lineEnabled[3] = false;
				onPairSelected();
			}
			break;
		case R.id.image4:
			if (imageEnabled[3] == true) {
				imageEnabled[3] = false;
				images[3].setImageDrawable(activity.getResources().getDrawable(R.drawable.image_pressed));
				onPairSelected();
			}
			break;
		}
	}

	// No underline
	@Override
	public void updateDrawState(TextPaint ds) {
		super.updateDrawState(ds);
		ds.setUnderlineText(false);
		for (int i=0; i<4; i++) {
			ds.setColor(lines[i].getCurrentTextColor());
		}
	}
}
