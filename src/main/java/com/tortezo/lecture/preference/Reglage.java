/*
 * Settings screen where the user edits font size, line spacing and pseudo. onCreate inflates the
 * layout, binds views and helper objects, then fills the hints from the stored values and sizes
 * the preview texts. Each button click then saves one value through PreferenceWriter or
 * PseudoValidator and updates its hint and preview directly, without reloading the settings.
 */
package com.tortezo.lecture.preference;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.tortezo.lecture.R;

public class Reglage extends Activity implements View.OnClickListener{

	/*************************************/
	/*** Variables Views ***/
	/*************************************/
	private TextView fontSizePreview, linePreview;
	private EditText lineSpaceEdit, fontSizeEdit, pseudoEdit;
	private Button lineSpaceButton, fontSizeButton, pseudoButton;

	/*************************************/
	/*** Objets ***/
	/*************************************/
	private PreferenceWriter preferenceWriter;
	private AppSettings settings ;
	private PseudoValidator pseudoValidator;

	/** Prepare views Settings for user */
	private void refreshHints()
	{
		// Hints show the stored values, so an empty field still shows what is currently in force.
		fontSizeEdit.setHint(String.valueOf(settings.getFontSize()));
		lineSpaceEdit.setHint(String.valueOf(settings.getLineSpace()));
		pseudoEdit.setHint(settings.getPseudo()); 
	}

	private void bindViews()
	{
		fontSizePreview =	 (TextView) findViewById(R.id.previewFontSize);
		linePreview =		 (TextView) findViewById(R.id.previewLine);
		lineSpaceEdit =		 (EditText) findViewById(R.id.editLineSpace);
		fontSizeEdit =		 (EditText) findViewById(R.id.editFontSize);		
		pseudoEdit =		 (EditText) findViewById(R.id.editPseudo);
		fontSizeButton =	 (Button )findViewById(R.id.buttonFontSize);
		lineSpaceButton =	 (Button ) findViewById(R.id.buttonLineSpace); 
		pseudoButton =		 (Button ) findViewById(R.id.buttonPseudo);
		
		pseudoButton.setOnClickListener(this);
		fontSizeButton.setOnClickListener(this);
		lineSpaceButton.setOnClickListener(this);
		
		// The helpers get the application context, so they do not hold this activity.
		preferenceWriter = new PreferenceWriter(getApplicationContext());
		settings = new AppSettings(getApplicationContext());
		pseudoValidator = new PseudoValidator(getApplicationContext());
	}

	/** Add view preview with settings user */
	private void updatePreview()
	{
		// setTextSize takes scaled pixels, so the default 22 gives 22sp text; the line spacing is
		// added as extra pixels with a multiplier of 1.
		fontSizePreview.setTextSize(settings.getFontSize());
		linePreview.setLineSpacing(settings.getLineSpace(), 1);
		linePreview.setTextSize(settings.getFontSize());
	}

	@Override
	public void onClick(View v) 
	{
		// A field that holds no number saves nothing and shows nothing.
		try {
		switch(v.getId())
		{
		case R.id.buttonLineSpace : 
			// Typing "30" and pressing the button saves 30, makes "30" the new hint, applies it to
			// the preview and empties the field; the text is parsed before anything is saved, so
			// "abc" throws before any change.
			preferenceWriter.saveInt("LINE_SPACE", Integer.parseInt(lineSpaceEdit.getText().toString()));
			lineSpaceEdit.setHint(lineSpaceEdit.getText().toString());
			linePreview.setLineSpacing(Integer.parseInt(lineSpaceEdit.getText().toString()), 1);
			lineSpaceEdit.setText("");
			break;

		case R.id.buttonFontSize :
			preferenceWriter.saveInt("FONT_SIZE", Integer.parseInt(fontSizeEdit.getText().toString()));
			fontSizeEdit.setHint(fontSizeEdit.getText().toString());
			fontSizePreview.setTextSize(Integer.parseInt(fontSizeEdit.getText().toString()));
			fontSizeEdit.setText("");
			break;
		case R.id.buttonPseudo :
			// The current stored pseudo is passed as the hint to restore when the new text is
			// rejected.
			pseudoValidator.savePseudo(pseudoEdit,settings.getPseudo(), getString(R.string.redefinir_pseudo),
					getString(R.string.space_pseudo),getString(R.string.votre_pseudo));
			// PseudoValidator's own message tells whether the pseudo was saved.
			return;
		}
		} catch (NumberFormatException e) {
			return;
		}
		Toast.makeText(getApplicationContext(), getString(R.string.modification_enregistre), Toast.LENGTH_SHORT).show();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The layout must be set before bindViews looks up views, and bindViews creates settings,
		// which refreshHints and updatePreview then read.
		setContentView(R.layout.reglage);
		bindViews();
		refreshHints();
		updatePreview();
	}
}
