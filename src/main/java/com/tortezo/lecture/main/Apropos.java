/*
 * About screen with three buttons in a custom font loaded from the app assets. Each button opens a
 * store listing through a market: link; one of them uses this app's own package, read at runtime
 * with getPackageName. All three buttons share onClick, which picks the link by view id.
 */
package com.tortezo.lecture.main;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.tortezo.lecture.R;

public class Apropos extends Activity implements View.OnClickListener {

	private Button geoButton;
	private Button animalButton;
	private Button noteButton;
	private Typeface font;

	@Override
	public void onClick(View v) {
		String packageName;
		Intent intent;
		// With no store app on the device a button does nothing.
		try {
		// Any other view id matches no case and does nothing.
		switch (v.getId()) {
		case R.id.geol:
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+ "com.example.geothegame")); 
			// NO_HISTORY keeps the store screen out of the back stack once the user leaves it, and
			// CLEAR_WHEN_TASK_RESET drops it when the task is reset from the launcher.
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
			startActivity(intent);
			break;
		case R.id.note_app:			
			packageName = this.getPackageName();
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+ packageName));
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
			startActivity(intent);
			break;
		case R.id.animal_l:
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+ "com.example.animauxquizz")); 
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
			startActivity(intent);
			break;
		}
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_propos);
		font = Typeface.createFromAsset(getAssets(), "Font/BorisBlackBloxxDirty.ttf");
		geoButton = (Button) findViewById(R.id.geol);
		noteButton = (Button) findViewById(R.id.note_app);
		animalButton = (Button) findViewById(R.id.animal_l);
		
		geoButton.setTypeface(font);
		noteButton.setTypeface(font);
		animalButton.setTypeface(font);
		
		geoButton.setOnClickListener(this);
		noteButton.setOnClickListener(this);
		animalButton.setOnClickListener(this);
	}

}
