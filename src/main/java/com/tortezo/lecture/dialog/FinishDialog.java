/*
 * Shows a summary dialog over the calling activity, with a caller-supplied message in a custom
 * font. Its one button, handled in onClick, finishes the calling activity, closes the dialog and
 * opens the main screen with CLEAR_TOP, so screens above it in the task are removed.
 */
package com.tortezo.lecture.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortezo.lecture.R;
import com.tortezo.lecture.main.MainActivity;

public class FinishDialog extends Dialog implements android.view.View.OnClickListener {

	// ACTION
	private String message;
	
	// Layout
	private TextView summaryView;
	private ImageView mainButton;
	
	// Font
	private Typeface typeface;
	
	// Context
	private Activity activity;


	public FinishDialog(Activity activity, String message) {
		super(activity);
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.btn_to_main:
			Intent mainIntent = new Intent(activity, MainActivity.class);
			mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.finish();						// Finir l'activité actuelle pour la supprimer de la mémoire
			// Verification si l'activité a bien été finie
			if(activity.isFinishing()){
				// isFinishing() reports true once finish() has been called, so the dialog is
				// closed while its activity goes away.
				dismiss();
			}
			activity.startActivity(mainIntent);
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
		// The font file is loaded from the app assets each time the dialog is created.
		typeface = Typeface.createFromAsset(activity.getAssets(), "CaviarDreams_BoldItalic.ttf");
		setTitle(Html.fromHtml(activity.getString(R.string.resume)));
		summaryView.setTypeface(typeface);
		// Unlike the title, the message is set as plain text, not parsed as HTML.
		summaryView.setText(message);
		
	}
	
}
