package com.tortezo.lecture.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;

import com.tortezo.lecture.R;

public class NoteAppDialog extends Dialog implements android.view.View.OnClickListener {

	public Activity activity;
	public Button yesButton, noButton;

	public NoteAppDialog(Activity a) {
		super(a);
		this.activity = a;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.btn_yes:
			String appPackageName = activity.getPackageName();// nom du package actuel
			// The store link is built from the running app's package name.
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
					"market://details?id=" + appPackageName));
			// NO_HISTORY keeps the store screen out of the back stack once it is left;
			// NEW_DOCUMENT opens it as its own entry in recents.
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
					| Intent.FLAG_ACTIVITY_NEW_DOCUMENT); 
			try {
				activity.startActivity(intent);
			} catch (ActivityNotFoundException e) {
				// No store app on the device: the dialog just closes.
				e.printStackTrace();
			}
			break;

		case R.id.btn_no:
			dismiss();
			break;
		default:
			break;
		}
		// Runs after every branch, so any click, handled or not, ends with the dialog closed.
		dismiss();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.note_app);
		yesButton = (Button) findViewById(R.id.btn_yes);
		noButton = (Button) findViewById(R.id.btn_no);
		yesButton.setOnClickListener(this);
		noButton.setOnClickListener(this);
		// JAVA -> Html.fromHtml(" ")
		// XML  -> android:text="@string/..."
		setTitle(Html.fromHtml(activity.getString(R.string.note_app)));
	}

}
