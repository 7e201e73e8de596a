/*
 * Shows a result dialog with a words-per-minute figure and a session duration, both passed to the
 * constructor, using the same layout and font as FinishDialog. Its one button closes the dialog
 * and returns to the main screen with CLEAR_TOP.
 */
package com.tortezo.lecture.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortezo.lecture.R;
import com.tortezo.lecture.main.MainActivity;

public class ResultDialog extends Dialog implements android.view.View.OnClickListener {

	// ACTION
	private int wordsPerMinute;
	private String sessionDuration;
	
	// Layout
	private TextView summaryView;
	private ImageView mainButton;
	
	// Font
	private Typeface typeface;
	
	// Context
	private Context context;


	public ResultDialog(Context context, int nbMotParMinute, String secondes) {
		super(context);
		this.context = context;
		// The duration is kept as the caller's string and is shown without any formatting.
		this.sessionDuration = secondes;
		this.wordsPerMinute = nbMotParMinute;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.btn_to_main:
			Intent mainIntent = new Intent(context, MainActivity.class);
			mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

			dismiss();
			context.startActivity(mainIntent);
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.finish_vitesse_de_lecture);
		summaryView = (TextView) findViewById(R.id.vitesseDeLectureGTK);
		mainButton = (ImageView) findViewById(R.id.btn_to_main);
		mainButton.setOnClickListener(this);
		typeface = Typeface.createFromAsset(context.getAssets(), "CaviarDreams_BoldItalic.ttf");
		setTitle(Html.fromHtml(context.getString(R.string.resume)));
		summaryView.setTypeface(typeface);
		// Builds two lines, each made of a resource label, a colon and a value. With 250 and "45",
		// the text reads "<vitesseDeLecture> : 250 <mots_min>" and then "<durée_sessions> : 45",
		// where each bracket stands for that string resource.
		summaryView.setText(
				context.getString(R.string.vitesseDeLecture)
				+ " : " + wordsPerMinute + " " + context.getString(R.string.mots_min) + "\n"
				+ context.getString(R.string.durée_sessions) + " : " + sessionDuration);
		
	}
	
}
