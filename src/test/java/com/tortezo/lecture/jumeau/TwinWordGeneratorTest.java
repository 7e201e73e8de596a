/*
 * Builds twenty fresh generators under a French default locale and twenty under a US one, and
 * checks their first 45 rounds. Each round must have four distinct non-null choices. Its correct
 * flag must be true exactly when the round's word is one of those choices.
 */
package com.tortezo.lecture.jumeau;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.tortezo.lecture.AppTestCase;

import org.junit.Test;

import java.util.Arrays;
import java.util.Locale;

public class TwinWordGeneratorTest extends AppTestCase {

	@Test
	public void eachRoundOffersFourChoicesAndIsCorrectExactlyWhenTheWordIsAmongThem() {
		for (Locale locale : new Locale[] {Locale.FRANCE, Locale.US}) {
			Locale.setDefault(locale);
			for (int run = 0; run < 20; run++) {
				TwinWordGenerator generator = new TwinWordGenerator(app);
				for (int round = 0; round < 45; round++) {
					// The generator's maps are keyed by round number, here 0 to 44.
					String word = (String) generator.getWords().get(round);
					String[] choices = (String[]) generator.getChoices().get(round);
					assertEquals(4, choices.length);
					assertFalse(Arrays.asList(choices).contains(null));
					assertEquals(Arrays.toString(choices), 4, Arrays.stream(choices).distinct().count());
					assertEquals(word + " in " + Arrays.toString(choices), Arrays.asList(choices).contains(word),
							generator.getCorrect().get(round));
				}
			}
		}
	}
}
