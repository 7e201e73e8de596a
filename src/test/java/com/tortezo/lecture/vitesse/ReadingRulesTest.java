/*
 * Checks the reading-speed rules: the average of samples, rounding, counting words up to the nth
 * target, speed in words per minute, and the targets WordPicker picks under French and US default
 * locales.
 */
package com.tortezo.lecture.vitesse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tortezo.lecture.AppTestCase;

import org.junit.Test;

import java.util.Locale;

public class ReadingRulesTest extends AppTestCase {

	@Test
	public void averageStaysZeroUntilTheFifthSampleThenRounds() {
		AverageTracker averages = new AverageTracker();
		int[] samples = {200, 181, 220, 190, 210};
		for (int i = 0; i < 4; i++) {
			averages.addSample(samples[i]);
			assertEquals(0, averages.getAverage());
		}
		averages.addSample(samples[4]);
		// An average is given only once five samples exist: (200+181+220+190+210)/5 = 200.2, shown
		// as 200.
		assertEquals(200, averages.getAverage());
		assertEquals(188, Rounding.roundTo(187.6, 0));
		try {
			Rounding.roundTo(1.5, -1);
			throw new AssertionError("a negative place must be refused");
		} catch (IllegalArgumentException expected) {
		}
	}

	@Test
	public void speedCountsTheWordsUpToTheNthOccurrencePerMinute() {
		String text = "un chat dort, un autre chat mange et le chat joue";
		// Up to the 2nd chat, "un chat dort, un autre chat" is 6 words; going on to the 3rd adds
		// "mange et le chat", for 10.
		assertEquals(6, new WordCounter(2, "chat", text).totalWords());
		assertEquals(10, new WordCounter(3, "chat", text).totalWords());
		long now = System.currentTimeMillis();
		// 6 words in 30 s give 12 words per minute.
		assertEquals(12, new SpeedCalculator(now - 30_000, now, 2, "chat", text).getWpm());
		// Under one second counts as one second.
		assertEquals(360, new SpeedCalculator(now, now, 2, "chat", text).getWpm());
	}

	@Test
	public void pickedTargetsAreLongWholeWordsWhoseOccurrenceIsNumbered() {
		for (Locale locale : new Locale[] {Locale.FRANCE, Locale.US}) {
			Locale.setDefault(locale);
			for (int round = 0; round < 20; round++) {
				WordPicker picker = new WordPicker(app);
				int[] found = new int[5];
				for (int t = 0; t < 5; t++) {
					String word = picker.getTargetWord();
					String text = picker.getText();
					assertTrue(picker.getTargetIndex() >= 5 && word.length() >= 7);
					// Splitting on spaces and punctuation checks that the target never appears
					// inside a longer word.
					for (String token : text.split("[\\s,.()?]+")) {
						assertFalse(word + " inside " + token, token.contains(word) && token.length() > word.length());
					}
					int at = -1;
					for (int n = 0; n < picker.getTargetCount(); n++) {
						at = text.indexOf(word, at + 1);
						assertTrue(at >= 0);
					}
					// getPosition must be where the getTargetCount-th occurrence starts.
					if (picker.getTargetCount() > 1) assertEquals(at, picker.getPosition());
					found[t] = picker.getTargetIndex();
					// Later picks exclude the target indexes found so far; slots not yet filled
					// are still 0.
					if (t < 4) picker.pickTargetExcluding(found);
				}
			}
		}
	}
}
