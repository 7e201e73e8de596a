/*
 * Plays the twin-word game from start to end and checks one layout case. The first test goes
 * through ten screens of four lines and checks each line's colour and picture. It answers every
 * line correctly: it taps the marked twin word when the first word reappears among the four
 * choices, and otherwise taps the line's image. The finish dialog's score must then match the
 * shown points, the score file and the progress table. The second test plants a round in the
 * generator behind the first image's listener and reloads it, to check that the span lands on the
 * standalone word.
 */
package com.tortezo.lecture.jumeau;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortezo.data.ProgressDatabase;
import com.tortezo.lecture.AppTestCase;
import com.tortezo.lecture.R;
import com.tortezo.lecture.dialog.FinishDialog;
import com.tortezo.lecture.score.ScoreFileReader;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MotJumeauTest extends AppTestCase {

	private static final int[] LINES = {R.id.ligne1, R.id.ligne2, R.id.ligne3, R.id.ligne4};
	private static final int[] IMAGES = {R.id.image1, R.id.image2, R.id.image3, R.id.image4};
	private static final int[] COLOURS = {R.string.orange, R.string.rouge_bordeux, R.string.bleu, R.string.violet};
	private static final int[] IMAGE_ART = {R.drawable.image1_conf, R.drawable.image2_conf, R.drawable.image3_conf,
			R.drawable.image4_conf};

	@Test
	public void tenScreensOfRightAnswersEndTheGameWithARecord() {
		Locale.setDefault(Locale.FRANCE);
		MotJumeau game = Robolectric.buildActivity(MotJumeau.class).setup().get();
		TextView progress = game.findViewById(R.id.nombreIntrus);
		assertEquals("0/10", progress.getText().toString());
		for (int screen = 1; screen <= 10; screen++) {
			for (int i = 0; i < 4; i++) {
				TextView line = game.findViewById(LINES[i]);
				ImageView image = game.findViewById(IMAGES[i]);
				Spanned text = (Spanned) line.getText();
				ForegroundColorSpan colour = text.getSpans(0, text.length(), ForegroundColorSpan.class)[0];
				// Masking with 0xFFFFFF drops the alpha byte, so only the RGB parts are compared.
				assertEquals(Color.parseColor(app.getString(COLOURS[i])) & 0xFFFFFF, colour.getForegroundColor() & 0xFFFFFF);
				assertEquals(IMAGE_ART[i], shadowOf(image.getDrawable()).getCreatedFromResId());
				// A line reads as the target word followed by its four choices, so it splits into
				// five words on runs of spaces.
				String[] words = text.toString().trim().split(" +");
				assertEquals(5, words.length);
				List<String> choices = Arrays.asList(words).subList(1, 5);
				if (choices.contains(words[0])) {
					TwinWordSpan span = text.getSpans(0, text.length(), TwinWordSpan.class)[0];
					assertEquals(words[0], text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString());
					span.onClick(line);
				} else {
					image.performClick();
					// The fourth tap completes the screen, so the pressed image is checked only on
					// the first three lines.
					if (i < 3) assertEquals(R.drawable.image_pressed, shadowOf(image.getDrawable()).getCreatedFromResId());
				}
			}
			assertEquals(screen + "/10", progress.getText().toString());
		}

		Dialog finish = ShadowDialog.getLatestDialog();
		assertTrue(finish instanceof FinishDialog && finish.isShowing());
		String summary = ((TextView) finish.findViewById(R.id.vitesseDeLectureGTK)).getText().toString();
		// A summary such as "Durée de la session : 1:05\nScore : 340" matches, and group 1 is
		// "340".
		Matcher score = Pattern.compile("Durée de la session : .+\nScore : (\\d+)").matcher(summary);
		assertTrue(summary, score.matches());
		assertEquals(score.group(1), ((TextView) game.findViewById(R.id.point)).getText().toString());
		// Index 1 of the score file's values holds the score.
		assertEquals(score.group(1), new ScoreFileReader(app, "MOT_JUMEAU").getValues()[1]);
		// The row is stored under the game name "mots__jumeaux", not the "MOT_JUMEAU" key used by
		// the score file.
		assertEquals(Integer.parseInt(score.group(1)), (int) android.database.DatabaseUtils.longForQuery(
				new ProgressDatabase(app).getReadableDatabase(), "SELECT score FROM progress WHERE game = 'mots__jumeaux'", null));
	}

	@Test
	public void aWordThatEndsAnEarlierChoiceIsMarkedWhereItStandsAlone() {
		MotJumeau game = Robolectric.buildActivity(MotJumeau.class).setup().get();
		// The image's click listener is the same TwinWordSpan object that marks the word in line
		// one, so its private generator can be reached through it.
		TwinWordSpan span = (TwinWordSpan) shadowOf((ImageView) game.findViewById(R.id.image1)).getOnClickListener();
		TwinWordGenerator generator = ReflectionHelpers.getField(span, "wordGenerator");
		generator.getWords().put(0, "mate");
		generator.getChoices().put(0, new String[] {"mamate", "mate", "mat", "mare"});
		generator.getCorrect().put(0, true);
		// Round 0 now has "mate" as the target, plus the choice "mamate" that ends with it;
		// loadRound redraws line one from these maps.
		ReflectionHelpers.callInstanceMethod(span, "loadRound");
		Spanned text = (Spanned) ((TextView) game.findViewById(R.id.ligne1)).getText();
		assertEquals("mate mamate mate mat mare ", text.toString());
		// Widening the span by one character on each side gives " mate ", so it covers the
		// standalone choice and not the tail of "mamate"; a span on the leading target word would
		// start at 0 and fail here.
		assertEquals(" mate ", text.subSequence(text.getSpanStart(span) - 1, text.getSpanEnd(span) + 1).toString());
	}
}
