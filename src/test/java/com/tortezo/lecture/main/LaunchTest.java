/*
 * Starts the splash screen from the package's launcher intent and checks that it stores a default
 * FONT_SIZE of 17 and starts nothing at once. The test then runs the main looper until the splash
 * finishes, and reads the home intent it started. The home screen built from that intent must show
 * every listed button and the bottom bar.
 */
package com.tortezo.lecture.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.tortezo.lecture.AppTestCase;
import com.tortezo.lecture.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LaunchTest extends AppTestCase {

	@Test
	public void splashOpensTheHomeScreenAfterItsDelay() throws Exception {
		// CONNECTION 1 skips the first-launch sign-in when home is built below.
		prefs().edit().putInt("CONNECTION", 1).commit();
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launcher).setup().get();
		assertEquals(SplashScreen.class.getName(), launcher.getComponent().getClassName());
		assertEquals(17, prefs().getInt("FONT_SIZE", 0));
		// peekNextStartedActivity leaves the queue intact, so the later getNextStartedActivity
		// still finds the home intent.
		assertNull(shadowOf(splash).peekNextStartedActivity());

		// waitFor returns after ten seconds even if the splash never finishes, and the next
		// assertion then fails.
		waitFor(splash::isFinishing);
		assertTrue(splash.isFinishing());
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

		MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		for (int id : new int[] {R.id.entrainement, R.id.gymnastique, R.id.bonus, R.id.progression, R.id.sound,
				R.id.trophe, R.id.a_propos, R.id.réglage, R.id.barreDuBas}) {
			assertEquals(View.VISIBLE, home.findViewById(id).getVisibility());
		}
	}
}
