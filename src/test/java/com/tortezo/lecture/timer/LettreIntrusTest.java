/*
 * Plays the odd-letter game under Robolectric. spanOf checks that the grid holds exactly one odd
 * letter and returns the clickable span on it; clicking the span counts a find and draws a new
 * grid. The session is ended by zeroing the countdown held by the span and running one tick by
 * hand. That tick shows the finish dialog and stores the find count in the NB_INTRUS file and the
 * progress database.
 */
package com.tortezo.lecture.timer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.database.DatabaseUtils;
import android.text.Spanned;
import android.widget.TextView;

import com.tortezo.data.ProgressDatabase;
import com.tortezo.lecture.AppTestCase;
import com.tortezo.lecture.R;
import com.tortezo.lecture.dialog.FinishDialog;
import com.tortezo.lecture.lettre_intrus.LetterSpan;
import com.tortezo.lecture.lettre_intrus.LettreIntrus;
import com.tortezo.lecture.score.ScoreFileReader;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

/** The odd-letter game; its minute is run through the countdown's own tick classes. */
public class LettreIntrusTest extends AppTestCase {

	private static LetterSpan spanOf(TextView grid) {
		Spanned text = (Spanned) grid.getText();
		LetterSpan span = text.getSpans(0, text.length(), LetterSpan.class)[0];
		// One odd letter in a 14 x 30 grid of one other letter, and the span covers it.
		String odd = text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString();
		// Rows are split on newlines and letters on runs of spaces, so the grid must be 14 lines
		// of 30 letters.
		String[] rows = text.toString().split("\n");
		assertEquals(14, rows.length);
		int odds = 0;
		for (String row : rows) {
			String[] letters = row.trim().split(" +");
			assertEquals(30, letters.length);
			for (String letter : letters) {
				if (letter.equals(odd.trim())) odds++;
			}
		}
		assertEquals(1, odds);
		// Removing the odd letter and all whitespace must leave one distinct character, the
		// filler.
		assertEquals(1, text.toString().replace(odd, "").replaceAll("\\s", "").chars().distinct().count());
		return span;
	}

	/**
	 * Reads the span's private counter field by reflection to reach the running countdown.
	 */
	private static SessionTimer countdownOf(LetterSpan span) throws Exception {
		Field counter = LetterSpan.class.getDeclaredField("counter");
		counter.setAccessible(true);
		return (SessionTimer) counter.get(span);
	}

	@Test
	public void eachOddLetterCountsAndTheMinuteEndsWithARecord() throws Exception {
		LettreIntrus game = Robolectric.buildActivity(LettreIntrus.class).setup().get();
		TextView grid = game.findViewById(R.id.textTrouverIntrus);
		TextView timer = game.findViewById(R.id.timerIntrus);
		TextView count = game.findViewById(R.id.nombreIntrus);
		waitFor(() -> timer.getText().length() > 0);
		// The first tick shows the whole minute as 0:60; seconds are not zero-padded, so the end
		// shows 0:0.
		assertEquals("0:60", timer.getText().toString());
		LetterSpan span = null;
		for (int found = 1; found <= 3; found++) {
			span = spanOf(grid);
			span.onClick(grid);
			assertEquals(String.valueOf(found), count.getText().toString());
		}

		SessionTimer countdown = countdownOf(span);
		// Zeroing the seconds and running one tick through CountdownTick and CountdownTask ends
		// the minute without waiting for it.
		countdown.countdownSeconds = 0;
		new CountdownTick(new CountdownTask(countdown)).run();
		assertEquals("0:0", timer.getText().toString());
		Dialog finish = ShadowDialog.getLatestDialog();
		assertTrue(finish instanceof FinishDialog && finish.isShowing());
		assertEquals(app.getString(R.string.nb_intrus) + " : 3",
				((TextView) finish.findViewById(R.id.vitesseDeLectureGTK)).getText().toString());
		String[] record = new ScoreFileReader(app, "NB_INTRUS").getValues();
		assertEquals("3", record[1]);
		// The record holds the find count and a session time of 1:00.
		assertEquals("1:00", record[3]);
		assertEquals(3, DatabaseUtils.longForQuery(new ProgressDatabase(app).getReadableDatabase(),
				"SELECT score FROM progress WHERE game = 'lettre__intrus'", null));
	}

	@Test
	public void theOddLetterAlwaysDiffersFromTheFiller() {
		LettreIntrus game = Robolectric.buildActivity(LettreIntrus.class).setup().get();
		TextView grid = game.findViewById(R.id.textTrouverIntrus);
		// Each of the 100 rounds rechecks the new grid before clicking it.
		for (int i = 0; i < 100; i++) {
			spanOf(grid).onClick(grid);
		}
	}

	@Test
	public void aMinuteWithoutFindsSavesNoRecord() throws Exception {
		LettreIntrus game = Robolectric.buildActivity(LettreIntrus.class).setup().get();
		SessionTimer countdown = countdownOf(spanOf((TextView) game.findViewById(R.id.textTrouverIntrus)));
		countdown.countdownSeconds = 0;
		new CountdownTick(new CountdownTask(countdown)).run();
		assertTrue(ShadowDialog.getLatestDialog() instanceof FinishDialog);
		assertNull(new ScoreFileReader(app, "NB_INTRUS").getValues());
		// No record file is written, yet the progress query still finds a score of 0.
		assertEquals(0, DatabaseUtils.longForQuery(new ProgressDatabase(app).getReadableDatabase(),
				"SELECT score FROM progress WHERE game = 'lettre__intrus'", null));
	}

	private static long timerThreads() {
		// java.util.Timer names its thread Timer-<n> by default, so this counts such threads.
		return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).count();
	}

	@Test
	public void aStoppedSessionTimerLeavesNoThreadBehind() throws Exception {
		android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
		long before = timerThreads();
		new SessionTimer(activity, new TextView(app), 0).stop();
		// The thread may end after stop returns, so the count is polled until it drops back.
		waitFor(() -> timerThreads() <= before);
		assertTrue(timerThreads() <= before);
	}
}
