/*
 * Checks the two score file readers and the score table on hand-written files. The storage reader
 * splits a record file into scores and dates. The score package reader returns all comma-separated
 * values in order, four per record: pseudo, score, date and session time. A missing file gives
 * null from both readers, and ScoreTable builds one row per full group of four.
 */
package com.tortezo.lecture.storage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.tortezo.lecture.AppTestCase;
import com.tortezo.lecture.score.ScoreTable;

import org.junit.Test;

import java.io.FileOutputStream;

public class ScoreFilesTest extends AppTestCase {

	/**
	 * MODE_PRIVATE replaces any earlier content of the file.
	 */
	private void write(String file, String content) throws Exception {
		try (FileOutputStream out = app.openFileOutput(file, Context.MODE_PRIVATE)) {
			out.write(content.getBytes("UTF-8"));
		}
	}

	@Test
	public void scoresDatesAndSessionTimesAreToldApart() throws Exception {
		write("NB_INTRUS", "Ana,12,03-02-2026,1:00,Bob,7,04-02-2026,1:00,");
		ScoreFileReader reader = new ScoreFileReader(app, "NB_INTRUS");
		assertArrayEquals(new String[] {"12", "7"}, reader.getScores());
		assertArrayEquals(new String[] {"03-02-2026", "04-02-2026"}, reader.getDates());
		assertArrayEquals(new String[] {"Ana", "12", "03-02-2026", "1:00", "Bob", "7", "04-02-2026", "1:00"},
				new com.tortezo.lecture.score.ScoreFileReader(app, "NB_INTRUS").getValues());
	}

	@Test
	public void pseudosAreNeitherScoresNorDatesAndEveryLineIsRead() throws Exception {
		// A numeric pseudo (42) is not taken for a score, a hyphenated one is not taken for a
		// date, and records on three lines give 3 × 4 = 12 values.
		write("SPEED_READING", "42,180,03-02-2026,1:00,\nJean-Luc,210,04-02-2026,0:50,\nAna,190,05-02-2026,0:55,");
		ScoreFileReader reader = new ScoreFileReader(app, "SPEED_READING");
		assertArrayEquals(new String[] {"180", "210", "190"}, reader.getScores());
		assertArrayEquals(new String[] {"03-02-2026", "04-02-2026", "05-02-2026"}, reader.getDates());
		assertEquals(12, new com.tortezo.lecture.score.ScoreFileReader(app, "SPEED_READING").getValues().length);

		write("NB_INTRUS", "");
		assertEquals(0, new ScoreFileReader(app, "NB_INTRUS").getScores().length);
		assertEquals(0, new com.tortezo.lecture.score.ScoreFileReader(app, "NB_INTRUS").getValues().length / 4);
	}

	@Test
	public void aMissingFileLeavesBothReadersEmpty() {
		// No file at all gives null, unlike an empty file, which gives a zero-length score array.
		ScoreFileReader reader = new ScoreFileReader(app, "MOT_JUMEAU");
		assertNull(reader.getScores());
		assertNull(reader.getDates());
		assertNull(new com.tortezo.lecture.score.ScoreFileReader(app, "MOT_JUMEAU").getValues());
	}

	@Test
	public void tableRowsTakeFourValuesEachAndDropAPartialGroup() throws Exception {
		// Ten values: two full records and a partial Cy,60, which is dropped, so the layout holds
		// a header and two rows.
		write("INTRUS_MOT", "Ana,40,03-02-2026,0:45,Bob,55,04-02-2026,0:39,Cy,60,");
		TableLayout layout = new TableLayout(app);
		new ScoreTable(app, layout, 0xFF00FF00, "INTRUS_MOT").populate();
		assertEquals(3, layout.getChildCount());
		TableRow row = (TableRow) layout.getChildAt(2);
		assertEquals(4, row.getChildCount());
		assertEquals("Bob", ((TextView) row.getChildAt(0)).getText().toString());
		assertEquals("0:39", ((TextView) row.getChildAt(3)).getText().toString());
	}
}
