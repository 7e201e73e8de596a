/*
 * Runs a whole speed-reading session from the home screen under the French locale. Each of five
 * rounds reads the target from the label "[n] word", checks that the clickable span covers that
 * word, and clicks it, after which a new text is shown. After the fifth find, a result dialog
 * gives the speed and the session time. That speed must be the only SPEED_READING record and the
 * only progress row, and the dialog's button leads back home.
 */
package com.tortezo.lecture.vitesse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.text.Spanned;
import android.widget.TextView;

import com.tortezo.data.ProgressDatabase;
import com.tortezo.lecture.AppTestCase;
import com.tortezo.lecture.R;
import com.tortezo.lecture.dialog.ResultDialog;
import com.tortezo.lecture.main.MainActivity;
import com.tortezo.lecture.storage.ScoreFileReader;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VitesseDeLectureTest extends AppTestCase {

	@Test
	public void fiveWordsFoundInFiveTextsGiveTheAverageSpeedAndARecord() throws Exception {
		Locale.setDefault(Locale.FRANCE);
		// The seeded font size, line spacing and pseudo are read by the exercise when it starts.
		prefs().edit().putInt("FONT_SIZE", 19).putInt("LINE_SPACE", 6).putString("Pseudo", "Lou").commit();
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		home.findViewById(R.id.entrainement).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.buttonCommencerTest).performClick();
		Intent start = shadowOf(home).getNextStartedActivity();
		VitesseDeLecture exercise = Robolectric.buildActivity(VitesseDeLecture.class, start).setup().get();

		TextView text = exercise.findViewById(R.id.text);
		TextView word = exercise.findViewById(R.id.word);
		TextView count = exercise.findViewById(R.id.nombreDeTest);
		// 19 sp converted to pixels; the spacing extra is compared as given.
		assertEquals(19 * app.getResources().getDisplayMetrics().scaledDensity, text.getTextSize(), 0.01);
		assertEquals(6, text.getLineSpacingExtra(), 0.01);
		TextView timer = exercise.findViewById(R.id.timer);
		waitFor(() -> timer.getText().length() > 0);
		String previous = null;
		for (int found = 1; found <= 5; found++) {
			Spanned shown = (Spanned) text.getText();
			// Every find must replace the text.
			assertNotEquals(previous, shown.toString());
			previous = shown.toString();
			ReadingSpan span = shown.getSpans(0, shown.length(), ReadingSpan.class)[0];
			String target = shown.subSequence(shown.getSpanStart(span), shown.getSpanEnd(span)).toString();
			// The label is one digit in brackets followed by the target, and the span must cover
			// the same word.
			Matcher label = Pattern.compile("\\[(\\d)\\] (.+)").matcher(word.getText());
			assertTrue(label.matches());
			assertEquals(label.group(2), target);
			assertTrue(target.length() >= 7);

			span.onClick(text);
			assertEquals("Mot trouvé", ShadowToast.getTextOfLatestToast());
			assertEquals(found + "/5", count.getText().toString());
		}
		// After the fifth find the timer still reads 0 minutes.
		assertTrue(timer.getText().toString().matches("0:\\d+"));

		Dialog result = ShadowDialog.getLatestDialog();
		assertTrue(result instanceof ResultDialog && result.isShowing());
		String summary = ((TextView) result.findViewById(R.id.vitesseDeLectureGTK)).getText().toString();
		// The speed in the summary is captured so it can be compared with what was stored.
		Matcher speed = Pattern.compile("Vitesse de lecture : (\\d+) mots/min\nDurée de la session : 0:\\d+").matcher(summary);
		assertTrue(summary, speed.matches());

		ScoreFileReader records = new ScoreFileReader(app, "SPEED_READING");
		assertEquals(speed.group(1), records.getScores()[0]);
		assertEquals(1, records.getScores().length);
		try (Cursor row = new ProgressDatabase(app).getReadableDatabase().rawQuery(
				"SELECT game, score FROM progress", null)) {
			// Exactly one progress row, for vitesse_de_lecture, holding that speed.
			assertTrue(row.moveToFirst());
			assertEquals("vitesse_de_lecture", row.getString(0));
			assertEquals(Integer.parseInt(speed.group(1)), row.getInt(1));
			assertFalse(row.moveToNext());
		}

		// The dialog's button starts the home screen and closes the dialog.
		result.findViewById(R.id.btn_to_main).performClick();
		Intent back = shadowOf(exercise).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
		assertFalse(result.isShowing());
	}
}
