/*
 * Reaches the two score screens through the home screen's progress dialog and checks their four
 * tabs, one per score file. Records are written with ScoreSaver first, since each page reads its
 * file when it is created. The table screen must show a coloured header plus one row per record.
 * The chart screen must show one chart drawn on a plain canvas, or no chart when the file is
 * empty. Selecting a tab moves the pager, and setting the pager moves the selected tab back.
 */
package com.tortezo.lecture.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.tortezo.lecture.AppTestCase;
import com.tortezo.lecture.R;
import com.tortezo.lecture.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLegacyCanvas;

import java.util.ArrayList;
import java.util.List;

public class ScoreScreensTest extends AppTestCase {

	/**
	 * Score files in tab order, so FILES[i] belongs with TABS[i].
	 */
	private static final String[] FILES = {"SPEED_READING", "NB_INTRUS", "INTRUS_MOT", "MOT_JUMEAU"};
	private static final int[] TABS = {R.string.entrainement, R.string.sc_intrus_lettre, R.string.sc_intrus_mot,
			R.string.sc_mot_jumeaux};

	/** Opens the progress dialog from the home screen and picks one of its two buttons. */
	private <T extends AppCompatActivity> T open(Class<T> screen, int button) {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		home.findViewById(R.id.progression).performClick();
		Dialog choice = ShadowDialog.getLatestDialog();
		choice.findViewById(button).performClick();
		// The dialog button only starts the screen, so the started intent is rebuilt into a real
		// activity.
		Intent next = shadowOf(home).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(screen, next).setup().get();
	}

	/** Checks the four tabs, selects tab position (the pager follows), and returns that page. */
	private static View page(AppCompatActivity screen, android.support.v4.view.ViewPager pager, int position) {
		ActionBar bar = screen.getSupportActionBar();
		assertEquals(ActionBar.NAVIGATION_MODE_TABS, bar.getNavigationMode());
		assertEquals(4, bar.getTabCount());
		for (int i = 0; i < 4; i++) {
			assertEquals(screen.getString(TABS[i]), bar.getTabAt(i).getText());
		}
		// idle lets the pager settle on the selected page before its fragment is looked up.
		bar.selectTab(bar.getTabAt(position));
		idle();
		assertEquals(position, pager.getCurrentItem());
		// The tag follows the FragmentPagerAdapter form android:switcher:<pager id>:<position>, so
		// this finds the page once it has been created.
		Fragment fragment = screen.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
		return fragment.getView();
	}

	private void saveTwoRecordsEach() {
		for (String file : FILES) {
			// Two records per file, with scores 120 and then 150.
			new ScoreSaver(app, 120, "1:5", file);
			new ScoreSaver(app, 150, "0:58", file);
		}
	}

	@Test
	public void tablesListEveryRecordUnderAColouredHeader() {
		saveTwoRecordsEach();
		MainScoreTableau tables = open(MainScoreTableau.class, R.id.tableau);
		int[] colours = {R.color.vert_menthe, R.color.Aurore, R.color.bleu_clair, R.color.violet};
		for (int position : new int[] {0, 1, 2, 3}) {
			TableLayout table = page(tables, tables.pager, position).findViewById(R.id.TableLayout);
			// Three rows: the header at index 0, then the two records in the order they were
			// saved.
			assertEquals(3, table.getChildCount());
			TableRow header = (TableRow) table.getChildAt(0);
			assertEquals(app.getColor(colours[position]), ((ColorDrawable) header.getBackground()).getColor());
			assertEquals(app.getString(R.string.pseudo), ((TextView) header.getChildAt(0)).getText().toString());
			assertEquals(app.getString(R.string.durée_sessions), ((TextView) header.getChildAt(3)).getText().toString());
			TableRow second = (TableRow) table.getChildAt(2);
			assertEquals("150", ((TextView) second.getChildAt(1)).getText().toString());
			assertEquals("0:58", ((TextView) second.getChildAt(3)).getText().toString());
		}
		// The reverse link: moving the pager selects the matching tab.
		tables.pager.setCurrentItem(1);
		assertEquals(1, tables.getSupportActionBar().getSelectedNavigationIndex());
	}

	@Test
	public void chartsDrawEachScoreAgainstItsDateAndEmptyFilesDrawNothing() {
		new ScoreSaver(app, 180, "1:5", "SPEED_READING");
		new ScoreSaver(app, 240, "0:58", "SPEED_READING");
		MainScoreGraphe charts = open(MainScoreGraphe.class, R.id.graphe);
		ViewGroup container = page(charts, charts.pager, 0).findViewById(R.id.chart_container);
		assertEquals(1, container.getChildCount());
		View chart = container.getChildAt(0);
		// The chart scales to its own size, so it needs a layout before drawing; 600 by 400
		// matches the bitmap.
		chart.layout(0, 0, 600, 400);
		Canvas canvas = new Canvas(Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888));
		chart.draw(canvas);
		ShadowLegacyCanvas drawn = Shadow.extract(canvas);
		// One circle per point, that is, one for each of the two SPEED_READING scores.
		assertEquals(2, drawn.getCirclePaintHistoryCount());
		assertEquals(app.getColor(R.color.vert_menthe), drawn.getDrawnCircle(0).paint.getColor());
		// The later record lies further right, and its higher score (240 against 180) is drawn
		// higher, which means a smaller y.
		assertTrue(drawn.getDrawnCircle(0).centerX < drawn.getDrawnCircle(1).centerX);
		assertTrue(drawn.getDrawnCircle(0).centerY > drawn.getDrawnCircle(1).centerY);
		List<String> texts = new ArrayList<>();
		for (int i = 0; i < drawn.getTextHistoryCount(); i++) {
			texts.add(drawn.getDrawnTextEvent(i).text);
		}
		// The x labels are the record dates as the storage reader gives them.
		String[] dates = new com.tortezo.lecture.storage.ScoreFileReader(app, "SPEED_READING").getDates();
		assertTrue(texts.toString(), texts.contains(app.getString(R.string.les_vitesses)));
		assertTrue(texts.toString(), texts.contains(dates[0]) && texts.contains(dates[1]));

		for (int position : new int[] {1, 2, 3}) {
			// Files with no records give an empty container.
			ViewGroup empty = page(charts, charts.pager, position).findViewById(R.id.chart_container);
			assertEquals(0, empty.getChildCount());
		}
		charts.pager.setCurrentItem(2);
		assertEquals(2, charts.getSupportActionBar().getSelectedNavigationIndex());
	}
}
