/*
 * Checks the three buttons of the about screen. Each one must use the bundled font and open its
 * own store page as an ACTION_VIEW market intent flagged no-history. Once Robolectric requires
 * started activities to resolve, the rating button is recorded as starting nothing, because no
 * activity in the test handles a market link.
 */
package com.tortezo.lecture.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;

import com.tortezo.lecture.AppTestCase;
import com.tortezo.lecture.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AproposTest extends AppTestCase {

	@Test
	public void eachButtonOpensItsOwnStorePageInTheGivenFont() {
		Apropos about = Robolectric.buildActivity(Apropos.class).setup().get();
		int[] buttons = {R.id.geol, R.id.note_app, R.id.animal_l};
		String[] pages = {"com.example.geothegame", "com.tortezo.lecture", "com.example.animauxquizz"};
		for (int i = 0; i < buttons.length; i++) {
			Button button = about.findViewById(buttons[i]);
			assertTrue(shadowOf(button.getTypeface()).getFontDescription().getFamilyName().endsWith("BorisBlackBloxxDirty.ttf"));
			button.performClick();
			Intent store = shadowOf(about).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, store.getAction());
			assertEquals("market://details?id=" + pages[i], store.getDataString());
			assertTrue((store.getFlags() & Intent.FLAG_ACTIVITY_NO_HISTORY) != 0);
		}

		// From here on, startActivity only records intents that some installed activity can
		// handle.
		shadowOf(app).checkActivities(true);
		about.findViewById(R.id.note_app).performClick();
		assertNull(shadowOf(about).getNextStartedActivity());
	}
}
