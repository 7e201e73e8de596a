package com.tortezo.lecture.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.google.android.gms.games.GamesClient;
import com.tortezo.lecture.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class ScoreEnLigneTest extends AppTestCase {

	@Test
	public void opensAchievementsTwoSecondsAfterConnecting() throws Exception {
		ScoreEnLigne online = Robolectric.buildActivity(ScoreEnLigne.class).setup().get();
		assertNull(shadowOf(online).getNextStartedActivityForResult());
		long deadline = System.currentTimeMillis() + 10_000;
		ShadowActivity.IntentForResult started = null;
		while (started == null && System.currentTimeMillis() < deadline) {
			Thread.sleep(50);
			started = shadowOf(online).getNextStartedActivityForResult();
		}
		assertEquals(GamesClient.ACTION_VIEW_ACHIEVEMENTS, started.intent.getAction());
		assertEquals(1, started.requestCode);
	}
}
