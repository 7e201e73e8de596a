/*
 * Checks the delayed step of ScoreEnLigne: about two seconds after setup it opens the achievements
 * screen with request code 1 when the games client is connected, and otherwise starts the home
 * screen with a sign-in hint toast.
 */
package com.tortezo.lecture.score;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.google.android.gms.games.GamesClient;
import com.tortezo.lecture.AppTestCase;
import com.tortezo.lecture.R;
import com.tortezo.lecture.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class ScoreEnLigneTest extends AppTestCase {

	@Test
	public void opensAchievementsTwoSecondsAfterConnecting() {
		ScoreEnLigne online = Robolectric.buildActivity(ScoreEnLigne.class).setup().get();
		assertNull(shadowOf(online).peekNextStartedActivityForResult());
		// Advancing the main looper by two seconds runs the delayed work; nothing has been started
		// before that.
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
		ShadowActivity.IntentForResult started = shadowOf(online).getNextStartedActivityForResult();
		assertEquals(GamesClient.ACTION_VIEW_ACHIEVEMENTS, started.intent.getAction());
		assertEquals(1, started.requestCode);
	}

	@Test
	public void withoutAConnectionItOpensHomeWithAHint() {
		ScoreEnLigne online = Robolectric.buildActivity(ScoreEnLigne.class).setup().get();
		// In the stub client, signOut ends the session of every client, so isConnected is false
		// when the delayed check runs.
		online.gamesClient.signOut();
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
		ShadowActivity.IntentForResult started = shadowOf(online).getNextStartedActivityForResult();
		assertEquals(MainActivity.class.getName(), started.intent.getComponent().getClassName());
		assertEquals(app.getString(R.string.pour_se_connecter), ShadowToast.getTextOfLatestToast());
	}
}
