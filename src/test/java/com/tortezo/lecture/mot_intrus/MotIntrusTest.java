/*
 * Plays the odd-word game to its end and checks its grid. Each of ten questions shows 77 words, in
 * which one odd word, marked by an IntrusWordSpan, appears once among copies of a single other
 * word. Clicking the span shows a toast, advances the counter and keeps the points positive. The
 * finish dialog's score must match the score file and the progress row, and its home button
 * finishes the game and starts MainActivity. The second test plants pairs whose odd word ends the
 * common word.
 */
package com.tortezo.lecture.mot_intrus;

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
import com.tortezo.lecture.dialog.FinishDialog;
import com.tortezo.lecture.main.MainActivity;
import com.tortezo.lecture.score.ScoreFileReader;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MotIntrusTest extends AppTestCase {

	@Test
	public void tenOddWordsFoundEndTheGameWithARecord() throws Exception {
		Locale.setDefault(Locale.FRANCE);
		MotIntrus game = Robolectric.buildActivity(MotIntrus.class).setup().get();
		TextView grid = game.findViewById(R.id.textTrouverIntrus);
		TextView counter = game.findViewById(R.id.nombreIntrus);
		TextView points = game.findViewById(R.id.point);
		assertEquals("0/10", counter.getText().toString());
		String previous = null;
		for (int found = 1; found <= 10; found++) {
			Spanned shown = (Spanned) grid.getText();
			// Each question must change the grid; previous starts as null, so the first check
			// always passes.
			assertNotEquals(previous, shown.toString());
			previous = shown.toString();
			IntrusWordSpan span = shown.getSpans(0, shown.length(), IntrusWordSpan.class)[0];
			String odd = shown.subSequence(shown.getSpanStart(span), shown.getSpanEnd(span)).toString();
			String[] words = shown.toString().trim().split("\\s+");
			// 77 words means 76 copies of the common word plus the odd one, as the two counts
			// below require.
			assertEquals(77, words.length);
			assertEquals(1, Arrays.stream(words).filter(odd::equals).count());
			assertEquals(1, Arrays.stream(words).filter(w -> !w.equals(odd)).distinct().count());

			span.onClick(grid);
			assertEquals("Mot trouvé !", ShadowToast.getTextOfLatestToast());
			assertEquals(found + "/10", counter.getText().toString());
			assertTrue(Integer.parseInt(points.getText().toString()) > 0);
		}

		Dialog finish = ShadowDialog.getLatestDialog();
		assertTrue(finish instanceof FinishDialog && finish.isShowing());
		String summary = ((TextView) finish.findViewById(R.id.vitesseDeLectureGTK)).getText().toString();
		Matcher score = Pattern.compile("Durée de la session : .+\nScore : (\\d+)").matcher(summary);
		assertTrue(summary, score.matches());
		// Index 1 of the score file's values holds the score.
		String[] record = new ScoreFileReader(app, "INTRUS_MOT").getValues();
		assertEquals(score.group(1), record[1]);
		// try-with-resources closes the cursor; moveToFirst fails the test if no row was written.
		try (Cursor row = new ProgressDatabase(app).getReadableDatabase().rawQuery("SELECT game, score FROM progress", null)) {
			assertTrue(row.moveToFirst());
			// The game is stored as "mot__intrus", not as the "INTRUS_MOT" key used by the score
			// file.
			assertEquals("mot__intrus", row.getString(0));
			assertEquals(Integer.parseInt(score.group(1)), row.getInt(1));
		}

		finish.findViewById(R.id.btn_to_main).performClick();
		assertTrue(game.isFinishing());
		Intent home = shadowOf(game).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
		assertFalse(finish.isShowing());
	}

	@Test
	public void anOddWordThatEndsTheCommonWordIsMarkedWhereItStandsAlone() {
		MotIntrus game = Robolectric.buildActivity(MotIntrus.class).setup().get();
		TextView grid = game.findViewById(R.id.textTrouverIntrus);
		for (int question = 1; question <= 3; question++) {
			Spanned shown = (Spanned) grid.getText();
			IntrusWordSpan span = shown.getSpans(0, shown.length(), IntrusWordSpan.class)[0];
			ShuffledWordPairs pairs = ReflectionHelpers.getField(span, "wordPairs");
			// Places "chaton"/"ton" in the slot that the next click loads, found through the
			// shuffle order; the check below expects "ton" as the marked word.
			pairs.getPairs().put(pairs.getOrder()[question], new String[] {"chaton", "ton"});
			span.onClick(grid);
			shown = (Spanned) grid.getText();
			int start = shown.getSpanStart(span);
			assertEquals("ton", shown.subSequence(start, shown.getSpanEnd(span)).toString());
			// The span must start at the beginning of the text or after whitespace, so it marks a
			// standalone "ton" and not the tail of a "chaton".
			assertTrue(start == 0 || Character.isWhitespace(shown.charAt(start - 1)));
		}
	}
}
