/*
 * Opens the advice list through the home screen's bonus button after saving a chosen number of
 * speed-reading records, then checks its rows and which ones are locked. With four records every
 * row is locked, and tapping one shows the not-unlocked toast and starts nothing. With fifteen
 * records the first three rows open their advice text in DisplayDataView, while the fourth stays
 * disabled. The preferences FONT_SIZE and LINE_SPACE are checked on the advice view.
 */
package com.tortezo.lecture.listVew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.tortezo.lecture.AppTestCase;
import com.tortezo.lecture.R;
import com.tortezo.lecture.main.MainActivity;
import com.tortezo.lecture.score.ScoreSaver;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class BonusTest extends AppTestCase {

	private static final int[] ICONS = {R.drawable.nb_1, R.drawable.nb_2, R.drawable.nb_3, R.drawable.nb_4};
	private static final int[] TEXTS = {R.string.txt_secret_lecture_par_bloc, R.string.txt_ne_pas_revenir,
			R.string.txt_limite_nb_fixation, R.string.txt_lire_sans_subvocaliser};

	/**
	 * Each ScoreSaver call writes one "SPEED_READING" record, with scores 200, 201 and so on.
	 * Bonus is then built from the intent the button actually sent.
	 */
	private Bonus openAdvice(int records) {
		for (int i = 0; i < records; i++) {
			new ScoreSaver(app, 200 + i, "1:5", "SPEED_READING");
		}
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		home.findViewById(R.id.bonus).performClick();
		return Robolectric.buildActivity(Bonus.class, shadowOf(home).getNextStartedActivity()).setup().get();
	}

	private static void tap(ListView list, int position) {
		// performItemClick takes the row view, its position and its id; the position is passed as
		// the id too.
		list.performItemClick(list.getChildAt(position), position, position);
	}

	@Test
	public void rowsShowNumberedTitlesAndStayLockedUnderFiveRecords() {
		prefs().edit().putInt("FONT_SIZE", 15).commit();
		Bonus bonus = openAdvice(4);
		ListView list = bonus.getListView();
		assertEquals(4, list.getChildCount());
		for (int i = 0; i < 4; i++) {
			ImageView logo = list.getChildAt(i).findViewById(R.id.logo);
			TextView label = list.getChildAt(i).findViewById(R.id.label);
			assertEquals(ICONS[i], shadowOf(logo.getDrawable()).getCreatedFromResId());
			// Row labels stay at 22 sp even with FONT_SIZE set to 15, unlike the advice view
			// below, which follows FONT_SIZE.
			assertEquals(22 * app.getResources().getDisplayMetrics().scaledDensity, label.getTextSize(), 0.01);
		}
		tap(list, 0);
		assertEquals(app.getString(R.string.not_deblocage), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(bonus).getNextStartedActivity());
	}

	@Test
	public void fifteenRecordsUnlockTheFirstThreeAdvices() {
		prefs().edit().putInt("FONT_SIZE", 18).putInt("LINE_SPACE", 9).commit();
		Bonus bonus = openAdvice(15);
		ListView list = bonus.getListView();
		Intent advice = null;
		for (int i = 0; i < 3; i++) {
			tap(list, i);
			// After the loop, advice holds the third row's intent, which the checks below open.
			advice = shadowOf(bonus).getNextStartedActivity();
			assertEquals(app.getString(TEXTS[i]), advice.getStringExtra("txt_conseil"));
			assertTrue(list.getChildAt(i).isEnabled());
		}
		tap(list, 3);
		assertNull(shadowOf(bonus).getNextStartedActivity());
		assertFalse(list.getChildAt(3).isEnabled());
		assertEquals(app.getString(R.string.not_deblocage), ShadowToast.getTextOfLatestToast());

		assertEquals(DisplayDataView.class.getName(), advice.getComponent().getClassName());
		DisplayDataView view = Robolectric.buildActivity(DisplayDataView.class, advice).setup().get();
		TextView data = view.findViewById(R.id.dataView);
		assertEquals(Html.fromHtml(app.getString(TEXTS[2])).toString(), data.getText().toString());
		assertTrue(data.getMovementMethod() instanceof LinkMovementMethod);
		assertEquals(18 * app.getResources().getDisplayMetrics().scaledDensity, data.getTextSize(), 0.01);
		// LINE_SPACE 9 becomes 9 pixels of extra line spacing without scaling, whereas FONT_SIZE
		// is applied as sp.
		assertEquals(9, data.getLineSpacingExtra(), 0.01);
	}
}
