/*
 * Drives the Reglage settings screen under Robolectric. Values seeded in shared preferences appear
 * as field hints and shape the two preview texts. Each save button stores its field, shows a toast
 * and refreshes its hint and preview, and the stored values are read back through a fresh
 * AppSettings. The pseudo test also checks that a saved pseudo becomes the first value of the next
 * score record.
 */
package com.tortezo.lecture.preference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;
import android.widget.TextView;

import com.tortezo.lecture.AppTestCase;
import com.tortezo.lecture.R;
import com.tortezo.lecture.score.ScoreFileReader;
import com.tortezo.lecture.score.ScoreSaver;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ReglageTest extends AppTestCase {

	/**
	 * Converts sp to pixels with the display's scaledDensity, since getTextSize reports pixels;
	 * the line spacing extra is compared without conversion.
	 */
	private float sp(int size) {
		return size * app.getResources().getDisplayMetrics().scaledDensity;
	}

	@Test
	public void sizesAreSavedPreviewedAndUsedByTheExercises() {
		// Committed before the activity is built, so its creation already reads these keys.
		prefs().edit().putInt("FONT_SIZE", 20).putInt("LINE_SPACE", 5).putString("Pseudo", "Zoé").commit();
		Reglage settings = Robolectric.buildActivity(Reglage.class).setup().get();
		EditText fontSize = settings.findViewById(R.id.editFontSize);
		EditText lineSpace = settings.findViewById(R.id.editLineSpace);
		TextView fontPreview = settings.findViewById(R.id.previewFontSize);
		TextView linePreview = settings.findViewById(R.id.previewLine);
		assertEquals("20", fontSize.getHint().toString());
		assertEquals("5", lineSpace.getHint().toString());
		assertEquals("Zoé", ((EditText) settings.findViewById(R.id.editPseudo)).getHint().toString());
		assertEquals(sp(20), fontPreview.getTextSize(), 0.01);
		assertEquals(5, linePreview.getLineSpacingExtra(), 0.01);

		fontSize.setText("26");
		settings.findViewById(R.id.buttonFontSize).performClick();
		assertEquals(app.getString(R.string.modification_enregistre), ShadowToast.getTextOfLatestToast());
		assertEquals("26", fontSize.getHint().toString());
		assertEquals(sp(26), fontPreview.getTextSize(), 0.01);
		lineSpace.setText("12");
		settings.findViewById(R.id.buttonLineSpace).performClick();
		assertEquals(12, linePreview.getLineSpacingExtra(), 0.01);

		AppSettings stored = new AppSettings(app);
		assertEquals(26, stored.getFontSize());
		assertEquals(12, stored.getLineSpace());

		// With the toast history cleared, a second round of clicks with no new input must raise no
		// toast and leave 26 and 12 stored.
		ShadowToast.reset();
		settings.findViewById(R.id.buttonFontSize).performClick();
		settings.findViewById(R.id.buttonLineSpace).performClick();
		assertNull(ShadowToast.getTextOfLatestToast());
		stored = new AppSettings(app);
		assertEquals(26, stored.getFontSize());
		assertEquals(12, stored.getLineSpace());
	}

	@Test
	public void pseudoIsCheckedThenCarriedByLaterRecords() {
		Reglage settings = Robolectric.buildActivity(Reglage.class).setup().get();
		EditText pseudo = settings.findViewById(R.id.editPseudo);
		// Empty input is refused, and the hint stays at the default You.
		pseudo.setText("");
		settings.findViewById(R.id.buttonPseudo).performClick();
		assertEquals(app.getString(R.string.redefinir_pseudo), ShadowToast.getTextOfLatestToast());
		assertEquals("You", pseudo.getHint().toString());

		// A leading space is refused as well, and nothing is stored.
		pseudo.setText(" Max");
		settings.findViewById(R.id.buttonPseudo).performClick();
		assertEquals(app.getString(R.string.space_pseudo), ShadowToast.getTextOfLatestToast());
		assertEquals("You", new AppSettings(app).getPseudo());

		pseudo.setText("Max");
		settings.findViewById(R.id.buttonPseudo).performClick();
		assertEquals(app.getString(R.string.votre_pseudo) + " Max", ShadowToast.getTextOfLatestToast());
		assertEquals("Max", pseudo.getHint().toString());
		assertEquals("", pseudo.getText().toString());
		// A record saved after the change starts with the new pseudo.
		new ScoreSaver(app, 210, "1:2", "SPEED_READING");
		assertEquals("Max", new ScoreFileReader(app, "SPEED_READING").getValues()[0]);
	}
}
