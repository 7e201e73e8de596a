/*
 * Exercises the second menu screen. Each of three game buttons opens an instruction dialog with
 * its own text, and the dialog's start button launches that game with CLEAR_TOP. The settings,
 * about and progress entries open their screens or the score dialog. The "Sound" preference is
 * read when the menu is built. The trophy follows a sign-in state that a separate home screen's
 * sign-out button changes.
 */
package com.tortezo.lecture.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.games.GamesClient;
import com.tortezo.lecture.AppTestCase;
import com.tortezo.lecture.R;
import com.tortezo.lecture.dialog.CommentDialog;
import com.tortezo.lecture.dialog.ScoreChoiceDialog;
import com.tortezo.lecture.jumeau.MotJumeau;
import com.tortezo.lecture.lettre_intrus.LettreIntrus;
import com.tortezo.lecture.mot_intrus.MotIntrus;
import com.tortezo.lecture.preference.Reglage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SecondMainTest extends AppTestCase {

	private SecondMain launch() {
		return Robolectric.buildActivity(SecondMain.class).setup().get();
	}

	@Test
	public void eachGameButtonShowsItsInstructionsThenStartsTheGame() {
		SecondMain menu = launch();
		// Pairs of button id and instruction string id, in the same order as targets.
		int[][] games = {{R.id.intrus_mot, R.string.cmt_intrus_mot}, {R.id.mot_jumeau, R.string.cmt_mot_jumeau},
				{R.id.intrus_lettre, R.string.cmt_intrus_lettre}};
		Class<?>[] targets = {MotIntrus.class, MotJumeau.class, LettreIntrus.class};
		for (int i = 0; i < games.length; i++) {
			menu.findViewById(games[i][0]).performClick();
			Dialog dialog = ShadowDialog.getLatestDialog();
			assertTrue(dialog instanceof CommentDialog);
			TextView text = dialog.findViewById(R.id.textCommentCaMarche);
			assertEquals(Html.fromHtml(app.getString(games[i][1])).toString(), text.getText().toString());
			dialog.findViewById(R.id.buttonCommencerTest).performClick();
			// The dialog starts the game from the menu activity, so the intent is read from the
			// menu's shadow.
			Intent game = shadowOf(menu).getNextStartedActivity();
			assertEquals(targets[i].getName(), game.getComponent().getClassName());
			assertTrue((game.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		}

		menu.findViewById(R.id.réglage).performClick();
		assertEquals(Reglage.class.getName(), startedClass(menu));
		menu.findViewById(R.id.a_propos).performClick();
		assertEquals(Apropos.class.getName(), startedClass(menu));
		menu.findViewById(R.id.progression).performClick();
		assertTrue(ShadowDialog.getLatestDialog() instanceof ScoreChoiceDialog);
	}

	@Test
	public void soundIconFlipsTheSharedSetting() {
		// Written before the launch because the menu picks its icon from this setting, as the next
		// check shows.
		prefs().edit().putBoolean("Sound", false).commit();
		SecondMain menu = launch();
		ImageView sound = menu.findViewById(R.id.sound);
		assertEquals(R.drawable.no_sound_conf, shadowOf(sound.getDrawable()).getCreatedFromResId());
		// With sound off, opening a game's instructions creates no playing player.
		menu.findViewById(R.id.intrus_mot).performClick();
		assertFalse(anySoundPlaying());

		sound.performClick();
		assertTrue(prefs().getBoolean("Sound", false));
		assertEquals(R.drawable.sound_conf, shadowOf(sound.getDrawable()).getCreatedFromResId());
		// After the toggle, the next game button must leave at least one player playing.
		menu.findViewById(R.id.mot_jumeau).performClick();
		assertTrue(anySoundPlaying());
	}

	@Test
	public void trophyOpensAchievementsOnlyWhileSignedIn() {
		SecondMain menu = launch();
		// With no sign-out yet, the trophy opens the achievements screen with request code 1.
		menu.findViewById(R.id.trophe).performClick();
		ShadowActivity.IntentForResult achievements = shadowOf(menu).getNextStartedActivityForResult();
		assertEquals(GamesClient.ACTION_VIEW_ACHIEVEMENTS, achievements.intent.getAction());
		assertEquals(1, achievements.requestCode);

		// Signing out from a freshly built home screen changes what the menu's trophy does, so the
		// two screens share one sign-in state.
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		home.findViewById(R.id.sign_out_button).performClick();
		menu.findViewById(R.id.trophe).performClick();
		ShadowActivity.IntentForResult back = shadowOf(menu).getNextStartedActivityForResult();
		assertEquals(MainActivity.class.getName(), back.intent.getComponent().getClassName());
		assertEquals(1, back.requestCode);
		assertEquals(app.getString(R.string.pour_se_connecter), ShadowToast.getTextOfLatestToast());
	}
}
