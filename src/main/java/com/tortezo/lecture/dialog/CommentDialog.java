/*
 * Shows an explanation dialog whose HTML text comes from the caller and whose single button opens
 * an activity the caller chooses. onCreate builds the view from the layout and wires the button to
 * onClick, which dismisses the dialog and starts the target.
 */
package com.tortezo.lecture.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.tortezo.lecture.R;

public class CommentDialog extends Dialog implements android.view.View.OnClickListener {

	// ACTION
	private String text;
	
	// Layout
	private TextView textView;
	private Button button;
	
	// Intent
	private Intent intent;
	
	// Context
	private Context context;
	
	private Class target;

	public CommentDialog(Context context, String msg, Class target) {
		super(context);
		this.context = context;
		this.text = msg;
		this.target = target;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.buttonCommencerTest:
			dismiss();
			intent = new Intent(context, this.target);
			// With CLEAR_TOP, if the target is already in the task, the activities above it are
			// finished and it is brought forward instead of being stacked again.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			dismiss();
			context.startActivity(intent);
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cmt_vitesse_de_lecture);
		textView = (TextView) findViewById(R.id.textCommentCaMarche);
		button = (Button) findViewById(R.id.buttonCommencerTest);
		button.setOnClickListener(this);
		setTitle(Html.fromHtml(context.getString(R.string.comment_ca_marche)));
		textView.setText(Html.fromHtml(text));
		
	}

}
