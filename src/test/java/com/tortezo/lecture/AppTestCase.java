/*
 * Shared Robolectric setup for the app's tests. Before each test it takes the application, gives
 * every shadow MediaPlayer a one-minute duration, and records each player created, so
 * anySoundPlaying can scan them later. Helpers read the default shared preferences, drain the main
 * looper, poll until a condition holds, and name the activity that an activity started next.
 */
package com.tortezo.lecture;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Host setup shared by the app's tests: Robolectric's MediaPlayer learns the sounds. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

	protected Application app;
	/** Every MediaPlayer the app creates, in order. */
	protected final List<MediaPlayer> players = new ArrayList<>();

	@Before
	public void setUpHost() {
		app = RuntimeEnvironment.getApplication();
		// Each data source reports 60000 ms of duration and no preparation delay, so the app's
		// sounds can be prepared and played under Robolectric.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
	}

	protected SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(app);
	}

	protected boolean anySoundPlaying() {
		for (MediaPlayer player : players) {
			if (player.isPlaying()) return true;
		}
		return false;
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper until the condition holds, for work that background threads post. */
	protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// After ten seconds the loop gives up without failing, so the caller must assert the
		// condition itself afterwards.
		long deadline = System.currentTimeMillis() + 10_000;
		while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
			Thread.sleep(20);
			idle();
		}
	}

	protected static String startedClass(Activity activity) {
		Intent next = shadowOf(activity).getNextStartedActivity();
		// Returns null when nothing was started; getNextStartedActivity also removes the intent
		// from the queue, so each launch is seen once.
		return next == null ? null : next.getComponent().getClassName();
	}
}
