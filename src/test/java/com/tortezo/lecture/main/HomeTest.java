/*
 * Exercises MainActivity through repeated launches that share one preferences store within each
 * test. On the first launch CONNECTION and NOTE go from 0 to 1; that launch also signs in and
 * shows the first tip. The launch that brings NOTE to 15 shows the rating dialog. Other tests
 * check that destroying home disconnects its games client, that sign-in and sign-out swap their
 * buttons, and that the trophy needs a connection. They also check that the sound icon toggles the
 * "Sound" preference and click sounds, and that the menu entries open their screens or dialogs.
 */
package com.tortezo.lecture.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.games.GamesClient;
import com.tortezo.lecture.AppTestCase;
import com.tortezo.lecture.R;
import com.tortezo.lecture.dialog.CommentDialog;
import com.tortezo.lecture.dialog.NoteAppDialog;
import com.tortezo.lecture.dialog.ScoreChoiceDialog;
import com.tortezo.lecture.preference.Reglage;
import com.tortezo.lecture.vitesse.VitesseDeLecture;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class HomeTest extends AppTestCase {

	/**
	 * Each call builds and resumes a new home activity against the same preferences, so it counts
	 * as another launch.
	 */
	private MainActivity launch() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@Test
	public void firstLaunchSignsInOnceShowsTheTipAndCountsLaunches() {
		MainActivity home = launch();
		assertEquals(View.VISIBLE, home.findViewById(R.id.sign_out_button).getVisibility());
		assertEquals(View.GONE, home.findViewById(R.id.sign_in_button).getVisibility());
		assertEquals(app.getString(R.string.notif_conseil1), ShadowToast.getTextOfLatestToast());
		assertEquals(1, prefs().getInt("CONNECTION", 0));
		assertEquals(1, prefs().getInt("NOTE", 0));
		// Returning true means the options menu is shown.
		assertTrue(home.onCreateOptionsMenu(new RoboMenu(home)));

		ShadowToast.reset();
		// With CONNECTION already at 1, the second launch does not sign in, so the sign-in button
		// shows, and neither the tip nor a dialog appears.
		home = launch();
		assertEquals(2, prefs().getInt("NOTE", 0));
		assertEquals(View.VISIBLE, home.findViewById(R.id.sign_in_button).getVisibility());
		assertNull(ShadowToast.getTextOfLatestToast());
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void fifteenthLaunchAsksForARating() {
		// NOTE 14 becomes 15 on this launch, which brings the rating dialog.
		prefs().edit().putInt("CONNECTION", 1).putInt("NOTE", 14).commit();
		MainActivity home = launch();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof NoteAppDialog && dialog.isShowing());
		assertEquals(app.getString(R.string.note_explain), ShadowToast.getTextOfLatestToast());
		dialog.findViewById(R.id.btn_yes).performClick();
		Intent store = shadowOf(home).getNextStartedActivity();
		assertEquals("market://details?id=com.tortezo.lecture", store.getDataString());
		assertFalse(dialog.isShowing());

		// NOTE is set back to 14 before each relaunch so the dialog returns; pressing no closes it
		// without starting the store.
		prefs().edit().putInt("NOTE", 14).commit();
		home = launch();
		dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.btn_no).performClick();
		assertFalse(dialog.isShowing());
		assertNull(shadowOf(home).getNextStartedActivity());

		// With activity resolution on, the market intent cannot start, yet pressing yes must still
		// close the dialog.
		shadowOf(app).checkActivities(true);
		prefs().edit().putInt("NOTE", 14).commit();
		launch();
		dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.btn_yes).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void leavingHomeEndsItsGamesConnection() {
		ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
		// MainActivity's private client, which the first-launch sign-in has connected during
		// setup.
		GamesClient client = ReflectionHelpers.getField(home.get(), "gamesClient");
		assertTrue(client.isConnected());
		home.destroy();
		assertFalse(client.isConnected());
	}

	@Test
	public void signInAndSignOutSwapTheIcons() {
		// CONNECTION 1 skips the automatic first-launch sign-in, so the test starts signed out.
		prefs().edit().putInt("CONNECTION", 1).commit();
		MainActivity home = launch();
		View signIn = home.findViewById(R.id.sign_in_button);
		View signOut = home.findViewById(R.id.sign_out_button);
		assertEquals(View.GONE, signOut.getVisibility());

		signIn.performClick();
		assertEquals(View.VISIBLE, signOut.getVisibility());
		assertEquals(View.GONE, signIn.getVisibility());

		signOut.performClick();
		assertEquals(app.getString(R.string.notif_deco), ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, signIn.getVisibility());
		assertEquals(View.GONE, signOut.getVisibility());
	}

	@Test
	public void trophyOpensAchievementsOnlyWhileSignedIn() {
		MainActivity home = launch();
		home.findViewById(R.id.trophe).performClick();
		// Signed in by the first launch, the trophy starts the achievements screen with request
		// code 1.
		ShadowActivity.IntentForResult achievements = shadowOf(home).getNextStartedActivityForResult();
		assertEquals(GamesClient.ACTION_VIEW_ACHIEVEMENTS, achievements.intent.getAction());
		assertEquals(1, achievements.requestCode);

		home.findViewById(R.id.sign_out_button).performClick();
		home.findViewById(R.id.trophe).performClick();
		ShadowActivity.IntentForResult back = shadowOf(home).getNextStartedActivityForResult();
		// Once signed out, the trophy starts MainActivity for a result with the same request code
		// and shows the sign-in hint.
		assertEquals(MainActivity.class.getName(), back.intent.getComponent().getClassName());
		assertEquals(1, back.requestCode);
		assertEquals(app.getString(R.string.pour_se_connecter), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void soundIconFlipsTheSettingAndMenuClicksPlayOnlyWhileOn() {
		MainActivity home = launch();
		ImageView sound = home.findViewById(R.id.sound);
		assertEquals(R.drawable.sound_conf, shadowOf(sound.getDrawable()).getCreatedFromResId());

		sound.performClick();
		// Reading with the opposite default proves that the key was written as false, not merely
		// absent.
		assertFalse(prefs().getBoolean("Sound", true));
		assertEquals(R.drawable.no_sound_conf, shadowOf(sound.getDrawable()).getCreatedFromResId());
		// With sound off, the click creates no playing player; the same click with sound on must
		// play one.
		home.findViewById(R.id.gymnastique).performClick();
		assertFalse(anySoundPlaying());

		sound.performClick();
		// Again the opposite default shows that true was actually stored.
		assertTrue(prefs().getBoolean("Sound", false));
		assertEquals(R.drawable.sound_conf, shadowOf(sound.getDrawable()).getCreatedFromResId());
		home.findViewById(R.id.gymnastique).performClick();
		assertTrue(anySoundPlaying());
	}

	@Test
	public void menuButtonsAndIconsOpenTheirScreens() {
		MainActivity home = launch();
		home.findViewById(R.id.entrainement).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof CommentDialog);
		TextView text = dialog.findViewById(R.id.textCommentCaMarche);
		assertEquals(Html.fromHtml(app.getString(R.string.cmt_0_vitesse_de_lecture)).toString(), text.getText().toString());
		dialog.findViewById(R.id.buttonCommencerTest).performClick();
		Intent exercise = shadowOf(home).getNextStartedActivity();
		assertEquals(VitesseDeLecture.class.getName(), exercise.getComponent().getClassName());
		assertTrue((exercise.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		assertFalse(dialog.isShowing());

		home.findViewById(R.id.gymnastique).performClick();
		// startedClass removes each intent as it reads it, so each check sees only the launch just
		// made.
		assertEquals(SecondMain.class.getName(), startedClass(home));
		home.findViewById(R.id.réglage).performClick();
		assertEquals(Reglage.class.getName(), startedClass(home));
		home.findViewById(R.id.a_propos).performClick();
		assertEquals(Apropos.class.getName(), startedClass(home));
		home.findViewById(R.id.progression).performClick();
		assertTrue(ShadowDialog.getLatestDialog() instanceof ScoreChoiceDialog);
	}
}
