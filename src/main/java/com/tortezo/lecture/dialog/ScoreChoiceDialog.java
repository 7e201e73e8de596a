/*
 * Lets the user choose how to view saved scores, as a graph or as a table. onCreate wires both
 * buttons to onClick, which closes the dialog and starts the matching score activity.
 */
package com.tortezo.lecture.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;

import com.tortezo.lecture.R;
import com.tortezo.lecture.score.MainScoreGraphe;
import com.tortezo.lecture.score.MainScoreTableau;

public class ScoreChoiceDialog extends Dialog implements android.view.View.OnClickListener {

	// Layout
	private Button tableButton;
	private Button graphButton;
	
	// Intent
	private Intent intent;
	
	// Context
	private Context context;


	public ScoreChoiceDialog(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.graphe:
			// The dialog is closed before the new screen starts, so it is not left showing when
			// the user comes back.
			dismiss();
			intent = new Intent(context, MainScoreGraphe.class);
			context.startActivity(intent);
			break;

		case R.id.tableau:
			dismiss();
			// Unlike the result dialogs, no CLEAR_TOP flag is added, so the score screen is
			// stacked on top of the current one.
			intent = new Intent(context, MainScoreTableau.class);
			context.startActivity(intent);
			break;

		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.graphe_ou_tableau);
		graphButton = (Button) findViewById(R.id.graphe);
		tableButton = (Button) findViewById(R.id.tableau);
		tableButton.setOnClickListener(this);
		graphButton.setOnClickListener(this);
		// JAVA -> Html.fromHtml(" ")
		// XML  -> android:text="@string/..."
		setTitle(Html.fromHtml(context.getString(R.string.choix_score)));
	}

}
