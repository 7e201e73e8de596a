/*
 * Main menu: it binds and scales the menu buttons and icons, wires them all to one onClick, and
 * opens the other screens, dialogs and sign-in actions by view id. onCreate also signs in on the
 * first launch and counts launches in the "NOTE" preference, showing a rating dialog at 15. It
 * connects the games client used for achievements and sets the sound icon from the saved setting.
 * The sign-in callbacks swap the sign-in and sign-out buttons, and onDestroy closes the games
 * connection.
 */
package com.tortezo.lecture.main;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient;
import com.google.android.gms.games.GamesClient;
import com.tortezo.analytics.SoundPlayer;
import com.tortezo.base.BaseActivity;
import com.tortezo.lecture.R;
import com.tortezo.lecture.dialog.CommentDialog;
import com.tortezo.lecture.dialog.NoteAppDialog;
import com.tortezo.lecture.dialog.ScoreChoiceDialog;
import com.tortezo.lecture.layout.LayoutScaler;
import com.tortezo.lecture.listVew.Bonus;
import com.tortezo.lecture.preference.AppSettings;
import com.tortezo.lecture.preference.PreferenceWriter;
import com.tortezo.lecture.preference.Reglage;
import com.tortezo.lecture.vitesse.VitesseDeLecture;

public class MainActivity extends BaseActivity implements
		View.OnClickListener, GooglePlayServicesClient.ConnectionCallbacks,
		GooglePlayServicesClient.OnConnectionFailedListener{

	private Typeface font;
	private PreferenceWriter settingsEditor;
	private SoundPlayer clickSound;
	private Intent nextIntent;
	/**
	 * Target screen handed to CommentDialog for the training button.
	 */
	private Class gotoclass;

	// Progression dialog
	private ScoreChoiceDialog progressionDialog;
	private CommentDialog exerciseDialog;
	private LayoutScaler layoutScaler;
	private Animation rotateRight;
	private Animation rotateLeft;
	private Button bonusButton;
	private Button trainingButton;
	private Button gymButton;
	private ImageView progressIcon;
	private ImageView soundIcon;
	private ImageView trophyIcon;
	private ImageView aboutIcon;
	private ImageView settingsIcon;
	/**
	 * Filled in bindViews with the three menu buttons, so their text sizes are set in one call.
	 */
	private Button[] menuButtons;
	/**
	 * Filled in bindViews with the seven icon views resized as one group; it must hold the seven
	 * slots bindViews writes.
	 */
	private View[] iconViews;
	private GamesClient gamesClient;
	private ImageView signInButton;
	private ImageView signOutButton;
	private ImageView bottomBar;
	/**
	 * Request code used by both startActivityForResult calls in onClick.
	 */
	private final int requestCode = 1;
	private AppSettings prefs;
	private PreferenceWriter noteEditor;
	
	@Override
	public void onClick(View v) {
		// Every view registered in bindViews lands here; the switch picks the action by view id.
		switch (v.getId()) {
		
		case R.id.a_propos:
			clickSound.playButton();
			nextIntent = new Intent(this, Apropos.class);
			startActivity(nextIntent);
			break;

		case R.id.bonus:
			clickSound.playButton();
			nextIntent = new Intent(this, Bonus.class);
			// Titles and texts are parallel: Bonus opens txt_bonus[i] for row i, and LetterAdapter
			// picks the row icon from these exact titles, so both arrays must keep the same order.
			String[] bonus = {getString(R.string.secret_lecture_par_bloc), 
					getString(R.string.ne_pas_revenir),
					getString(R.string.limite_nb_fixation),
					getString(R.string.lire_sans_subvocaliser)};
			String[] txt_bonus = {getString(R.string.txt_secret_lecture_par_bloc), 
					getString(R.string.txt_ne_pas_revenir),
					getString(R.string.txt_limite_nb_fixation),
					getString(R.string.txt_lire_sans_subvocaliser)};
			
			nextIntent.putExtra("conseil",bonus);
			nextIntent.putExtra("txt_conseil",txt_bonus);
			startActivity(nextIntent);
			break;


		case R.id.entrainement:
			clickSound.playButton();
			gotoclass = VitesseDeLecture.class;
			// The dialog gets the comment text and VitesseDeLecture as its target class.
			exerciseDialog  = new CommentDialog(MainActivity.this, getString(R.string.cmt_0_vitesse_de_lecture), gotoclass);
			exerciseDialog.show();
			break;

		case R.id.gymnastique:
			clickSound.playButton();
			nextIntent = new Intent(this, SecondMain.class);
			startActivity(nextIntent);
			break;
			
		case R.id.progression:
			clickSound.playButton();
			progressionDialog.show();
			break;

		case R.id.sound:
			// Reads the current setting through a new AppSettings, saves the opposite under
			// "Sound", and swaps the icon to match.
			prefs = new AppSettings(MainActivity.this
					.getApplicationContext());
			if (prefs.isSound()) {
				settingsEditor.saveBoolean("Sound", false);
				soundIcon.setImageDrawable(MainActivity.this.getResources()
						.getDrawable(R.drawable.no_sound_conf));

			} else {
				settingsEditor.saveBoolean("Sound", true);
				soundIcon.setImageDrawable(MainActivity.this.getResources()
						.getDrawable(R.drawable.sound_conf));

			}
			break;

		case R.id.trophe:
			// When not connected, relaunches this screen for a result and shows a hint to sign in.
			if (this.gamesClient.isConnected()) {
				clickSound.playButton();
				startActivityForResult(this.gamesClient.getAchievementsIntent(), requestCode);
			} else {
				
				startActivityForResult(new Intent(getApplicationContext(),
						MainActivity.class), requestCode);
				Toast.makeText(getApplicationContext(),
						getString(R.string.pour_se_connecter),
						Toast.LENGTH_LONG).show();
			}
			break;

		case R.id.réglage:
			clickSound.playButton();
			nextIntent = new Intent(this, Reglage.class);
			startActivity(nextIntent);
			break;
		case R.id.sign_in_button:
			clickSound.playButton();
			signIn();
			break;
		case R.id.sign_out_button:
			clickSound.playButton();
			signOut();
			// Swapping visibility here brings back the sign-in button at once, without waiting for
			// a callback.
			Toast.makeText(this, this.getString(R.string.notif_deco),
					Toast.LENGTH_SHORT).show();

			findViewById(R.id.sign_in_button).setVisibility(View.VISIBLE);
			findViewById(R.id.sign_out_button).setVisibility(View.GONE);
			break;

		}
	}
	
	/**
	 * The three connection callbacks are required by the interfaces and do nothing; button state
	 * changes only through onSignInSucceeded and onSignInFailed.
	 */
	@Override
	public void onDisconnected() {

	}

	@Override
	public void onConnected(Bundle connectionHint) {

	}

	@Override
	public void onConnectionFailed(ConnectionResult result) {

	}

	@Override
	public void onSignInSucceeded() {
		signOutButton.setVisibility(View.VISIBLE);
		signInButton.setVisibility(View.GONE);

	}

	@Override
	public void onSignInFailed() {

		// On failure the sign-in button keeps its icon set and the sign-out button is hidden.
		signInButton.setImageDrawable(this.getResources().getDrawable(
				R.drawable.icon_google_conf));
		signOutButton.setVisibility(View.GONE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		//Get application preferences
		 prefs = new AppSettings(this);
		 noteEditor=new PreferenceWriter(this);
		
		// Both arrays must exist before bindViews, which writes into them, and the font must be
		// loaded first because bindViews applies it.
		iconViews = new View[7];
		menuButtons = new Button[3];

		font = Typeface.createFromAsset(getAssets(),"Font/CaviarDreams_BoldItalic.ttf");
		bindViews();
		

		
		// While CONNECTION is 0 this branch signs in and shows a tip, then saves 1 so later
		// launches skip it.
		if(prefs.getConnection() == 0){
			
			
			signIn();		
			
			
			Toast.makeText(this, this.getString(R.string.notif_conseil1),
					Toast.LENGTH_LONG).show();
			noteEditor.saveInt("CONNECTION", 1);
		}
		
		
		// Raises the launch count before showRatingPrompt compares it with 15.
		incrementNoteCount();
		showRatingPrompt();
		
		
		// onClick checks isConnected before opening achievements, and onDestroy disconnects this
		// client.
		this.gamesClient = new GamesClient.Builder(getBaseContext(), this, this).create();
		this.gamesClient.connect();
		this.clickSound = new SoundPlayer(this);
		updateSoundIcon();
        startIconAnimations();
		
		 
	}

	@Override
	protected void onDestroy() {
		// Ends the games connection that onCreate opened.
		this.gamesClient.disconnect();
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning true makes the inflated menu show.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	
	private void animateView(View view, Animation animation) {
		view.startAnimation(animation);
	}
	
	/**
	 * Reads the current sound flag through a new AppSettings on the application context and sets
	 * the matching icon.
	 */
	private void updateSoundIcon() {
		prefs = new AppSettings(this
				        .getApplicationContext());
		boolean play = prefs.isSound();
		if (play) {
			soundIcon.setImageDrawable(this.getResources().getDrawable(
					R.drawable.sound_conf));
			System.out.println("Sound : " + play);
		} else {
			soundIcon.setImageDrawable(this.getResources().getDrawable(
					R.drawable.no_sound_conf));
			System.out.println("Sound : " + play);
		}

	}
	
	/**
	 * Loads the two rotate animations and starts them on the three menu buttons and the about
	 * icon, alternating direction.
	 */
	private void startIconAnimations() {
		rotateRight = AnimationUtils.loadAnimation(this.getApplicationContext(),
				R.anim.btn_rotate_right);
		rotateLeft = AnimationUtils.loadAnimation(this.getApplicationContext(),
				R.anim.btn_rotate_left);

		
		 animateView(bonusButton,rotateRight);
		 animateView(gymButton,rotateLeft);
		 animateView(trainingButton,rotateRight);
		 animateView(aboutIcon,rotateLeft);
	}
	
	/**
	 * Finds every view and groups them for LayoutScaler, then applies the font to the three menu
	 * buttons. It registers this activity as click listener for all ten clickable views and builds
	 * the preference writer and progression dialog that onClick uses.
	 */
	private void bindViews() {

		bonusButton = (Button) findViewById(R.id.bonus);
		trainingButton = (Button) findViewById(R.id.entrainement);
		gymButton = (Button) findViewById(R.id.gymnastique);
		progressIcon = (ImageView) findViewById(R.id.progression);
		soundIcon = (ImageView) findViewById(R.id.sound);
		trophyIcon = (ImageView) findViewById(R.id.trophe);
		aboutIcon = (ImageView) findViewById(R.id.a_propos);
		settingsIcon = (ImageView) findViewById(R.id.réglage);
		signInButton = (ImageView) findViewById(R.id.sign_in_button);
		signOutButton = (ImageView) findViewById(R.id.sign_out_button);
		bottomBar = (ImageView) findViewById(R.id.barreDuBas);
		
		iconViews[0] = soundIcon;
		iconViews[1] = trophyIcon;
		iconViews[2] = aboutIcon;
		iconViews[3] = settingsIcon;
		iconViews[4] = signInButton;
		iconViews[5] = signOutButton;
		iconViews[6] = progressIcon;
		
		menuButtons[0] = bonusButton;
		menuButtons[1] = gymButton;
		menuButtons[2] = trainingButton;

		layoutScaler = new LayoutScaler(this);
		layoutScaler.resizeViews(iconViews);
		layoutScaler.setButtonTextSizes(menuButtons);
		// The bottom bar alone goes to resizeViewsToScreenWidth, apart from the icons and buttons.
		layoutScaler.resizeViewsToScreenWidth(new View[]{bottomBar});
		
		trainingButton.setTypeface(font);
		gymButton.setTypeface(font);
		bonusButton.setTypeface(font);
		
		bonusButton.setOnClickListener(this);
		trainingButton.setOnClickListener(this);
		gymButton.setOnClickListener(this);
		progressIcon.setOnClickListener(this);
		soundIcon.setOnClickListener(this);
		trophyIcon.setOnClickListener(this);
		aboutIcon.setOnClickListener(this);
		settingsIcon.setOnClickListener(this);
		signInButton.setOnClickListener(this);
		signOutButton.setOnClickListener(this);
		
		// Both are created here and used only from onClick.
		settingsEditor = new PreferenceWriter(this);
		progressionDialog = new ScoreChoiceDialog(this);
	}
	
	private void showRatingPrompt() {
		// The dialog appears only when the saved count is exactly 15, and it can't be cancelled.
		if (prefs.getNote() == 15) {

			NoteAppDialog dialog = new NoteAppDialog(this);
			dialog.show();
			dialog.setCancelable(false);
			Toast.makeText(this, this.getString(R.string.note_explain),
					Toast.LENGTH_LONG).show();
		}
	}

	// Counts app launches; the rating prompt is shown at a given count
	private void incrementNoteCount() {
		// Saves the stored count plus one; for example a stored 14 is saved as 15.
		noteEditor.saveInt("NOTE", prefs.getNote() + 1);
	}

}
