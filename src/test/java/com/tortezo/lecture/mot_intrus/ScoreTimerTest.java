/*
 * Checks the time bonus of ScoreTimer: bonusAfter backdates the private startTime field by
 * reflection, so that awardTimeBonus sees about the given elapsed time, and the score it returns
 * is that bonus alone.
 */
package com.tortezo.lecture.mot_intrus;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.lang.reflect.Field;

public class ScoreTimerTest {

	private static int bonusAfter(long millis) throws Exception {
		ScoreTimer timer = new ScoreTimer();
		Field start = ScoreTimer.class.getDeclaredField("startTime");
		start.setAccessible(true);
		start.setLong(timer, System.currentTimeMillis() - millis);
		timer.awardTimeBonus();
		return timer.getScore();
	}

	@Test
	public void bonusFallsWithEachWholeSecondAndKeepsAFloorOfOne() throws Exception {
		assertEquals(25, bonusAfter(0));
		assertEquals(25, bonusAfter(900));
		assertEquals(20, bonusAfter(1_000));
		assertEquals(16, bonusAfter(5_500));
		assertEquals(1, bonusAfter(20_000));
		assertEquals(1, bonusAfter(21_000));
		assertEquals(1, bonusAfter(300_000));
	}
}
