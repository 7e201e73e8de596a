/*
 * Builds the twin-word screen. It loads the layout without a title bar and gathers the header
 * views, four text lines and four images. It scales their text and images, then hands every view
 * to a TwinWordSpan, whose constructor starts the game.
 */
package com.tortezo.lecture.jumeau;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortezo.lecture.R;
import com.tortezo.lecture.layout.TextSizeScaler;

public class MotJumeau extends Activity {

	private TextView[] textLines;
	private ImageView[] imageViews;
	private TextView timerView, counterView, pointsView;
	private TextSizeScaler textSizeScaler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.mot_jumeau);

		textLines = new TextView[4];
		imageViews = new ImageView[4];
		timerView = (TextView) findViewById(R.id.timerIntrus);
		counterView = (TextView) findViewById(R.id.nombreIntrus);
		pointsView = (TextView) findViewById(R.id.point);

		for (int i=0; i<4; i++) {
			// Ids are looked up by name, so the layout must define ligne1 to ligne4 and image1 to
			// image4.
			int textId = getResources().getIdentifier("ligne" + (i+1), "id", getPackageName());
			int imageId = getResources().getIdentifier("image" + (i+1), "id", getPackageName());
			textLines[i] = (TextView) findViewById(textId);
			imageViews[i] = (ImageView) findViewById(imageId);
		}

		TextView[] headers = {timerView, counterView, pointsView};
		textSizeScaler = new TextSizeScaler(this);
		textSizeScaler.resizeTexts(headers);
		textSizeScaler.resizeImages(imageViews);

		// Not kept in a field; the span lives on as the listener and span it sets on these views.
		new TwinWordSpan (this, textLines, imageViews, pointsView, counterView, timerView);
	}

}
