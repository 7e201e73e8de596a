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
		assertNull(shadowOf(online).peekNextStartedActivityForResult());
		waitFor(() -> shadowOf(online).peekNextStartedActivityForResult() != null);
		ShadowActivity.IntentForResult started = shadowOf(online).getNextStartedActivityForResult();
		assertEquals(GamesClient.ACTION_VIEW_ACHIEVEMENTS, started.intent.getAction());
		assertEquals(1, started.requestCode);
	}
}
