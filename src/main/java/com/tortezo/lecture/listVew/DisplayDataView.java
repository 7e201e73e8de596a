/*
 * Shows one tip's text, passed as HTML in the "txt_conseil" extra, at the font size and line
 * spacing from the app settings; links in the text can be followed.
 */
package com.tortezo.lecture.listVew;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.tortezo.lecture.R;
import com.tortezo.lecture.preference.AppSettings;

public class DisplayDataView extends Activity{
private TextView dataView;	
private AppSettings settings;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.data);
		dataView  = (TextView)findViewById(R.id.dataView);
		
		String data = getIntent().getStringExtra("txt_conseil");
		
		settings = new AppSettings(this);
		dataView.setTextSize(settings.getFontSize());
		// A multiplier of 1 keeps normal spacing and adds the saved line space on top.
		dataView.setLineSpacing(settings.getLineSpace(), 1);
		
		dataView.setText(Html.fromHtml(data));
		dataView.setMovementMethod(LinkMovementMethod.getInstance());
	}

	
}
