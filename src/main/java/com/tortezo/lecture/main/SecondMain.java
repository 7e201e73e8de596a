/*
 * Shows the main menu after the splash: three game buttons and five icon views are bound, sized by
 * LayoutScaler, given the bundled font and routed to a single onClick. Each game button opens a
 * CommentDialog carrying its activity class, the icons open settings, about, a progress dialog or
 * the achievements screen, and the sound icon flips the stored sound flag. A GamesClient is
 * connected in onCreate with this activity as its callbacks and disconnected in onDestroy.
 * onCreate must size menuViews and menuButtons before bindViews fills them.
 */
package com.tortezo.lecture.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient.ConnectionCallbacks;
import com.google.android.gms.common.GooglePlayServicesClient.OnConnectionFailedListener;
import com.google.android.gms.games.GamesClient;
import com.tortezo.analytics.SoundPlayer;
import com.tortezo.lecture.R;
import com.tortezo.lecture.dialog.CommentDialog;
import com.tortezo.lecture.dialog.ScoreChoiceDialog;
import com.tortezo.lecture.jumeau.MotJumeau;
import com.tortezo.lecture.layout.LayoutScaler;
import com.tortezo.lecture.lettre_intrus.LettreIntrus;
import com.tortezo.lecture.mot_intrus.MotIntrus;
import com.tortezo.lecture.preference.AppSettings;
import com.tortezo.lecture.preference.PreferenceWriter;
import com.tortezo.lecture.preference.Reglage;

public class SecondMain extends Activity implements View.OnClickListener, ConnectionCallbacks, OnConnectionFailedListener {
	private AppSettings soundSettings;
	private Button intrusMotButton, intrusLettreButton, motJumeauButton;
	private ImageView settingsImage, progressionImage, trophyImage, aboutImage, soundImage,
	 bottomBarImage;
	private SoundPlayer clickSound;
	private Animation rotateRight, rotateLeft;
	private Intent intent;
	/**
	 * Connected in onCreate and released in onDestroy; the trophy icon checks isConnected before
	 * asking it for the achievements intent.
	 */
	private GamesClient gamesClient;
	/**
	 * Shared by both startActivityForResult calls in the trophy case.
	 */
	private final int requestCode = 1;
	private CommentDialog commentDialog;
	private ScoreChoiceDialog progressDialog;
	private LayoutScaler layoutScaler;
	/**
	 * Filled by bindViews in a fixed order (sound, trophy, about, settings, progression) and
	 * resized together.
	 */
	private View[] menuViews;
	private Button[] menuButtons;
	private PreferenceWriter preferenceWriter;
	private Typeface typeface;
	private Class targetClass;

	/**
	 * Empty connection callbacks; the only connection state used is isConnected at the moment the
	 * trophy icon is tapped.
	 */
	@Override
	public void onConnected(Bundle connectionHint) {

	}

	@Override
	public void onConnectionFailed(ConnectionResult result) {
	
	}

	@Override
	public void onDisconnected() {

	}

	private void startViewAnimation(View view, Animation animation){
		view.startAnimation(animation);	 
	}

	/**
	 * Builds a new AppSettings before reading isSound, then shows the icon matching that value.
	 */
	private void updateSoundIcon() {
		soundSettings = new AppSettings(getApplicationContext());
		if (soundSettings.isSound() == true) soundImage.setImageDrawable(getResources().getDrawable(R.drawable.sound_conf));
		else soundImage.setImageDrawable(getResources().getDrawable(R.drawable.no_sound_conf));
	}

	private void startButtonAnimations(){
		 rotateRight = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.btn_rotate_right);//Cree une animation a partir d'un fichier xml
		 rotateLeft = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.btn_rotate_left);// idem
		 // Right and left rotations alternate down the four views, so each Animation instance
		 // drives two views.
		 startViewAnimation(intrusLettreButton, rotateRight);
		 startViewAnimation(motJumeauButton, rotateLeft);
		 startViewAnimation(intrusMotButton, rotateRight);
		 startViewAnimation(aboutImage, rotateLeft);
	}
	
	/**
	 * Relies on onCreate having set typeface and created both arrays; writing into menuViews or
	 * menuButtons before that would throw a NullPointerException.
	 */
	private void bindViews(){
		intrusMotButton = (Button) findViewById(R.id.intrus_mot);
		motJumeauButton = (Button) findViewById(R.id.mot_jumeau);
		intrusLettreButton = (Button) findViewById(R.id.intrus_lettre);
		progressionImage = (ImageView) findViewById(R.id.progression);
		soundImage = (ImageView) findViewById(R.id.sound);
		trophyImage = (ImageView) findViewById(R.id.trophe);
		aboutImage = (ImageView) findViewById(R.id.a_propos);
		settingsImage = (ImageView) findViewById(R.id.réglage);
		bottomBarImage = (ImageView) findViewById(R.id.barreDuBas);
		// LayoutScaler.resizeViews receives these five icons; the bottom bar is resized on its
		// own.
		menuViews[0] = soundImage;
		menuViews[1] = trophyImage;
		menuViews[2] = aboutImage;
		menuViews[3] = settingsImage;
		menuViews[4] = progressionImage;
		menuButtons[0] = intrusMotButton;
		menuButtons[1] = motJumeauButton;
		menuButtons[2] = intrusLettreButton;
		layoutScaler = new LayoutScaler(this);
		layoutScaler.resizeViews(menuViews);
		layoutScaler.setButtonTextSizes(menuButtons);
		layoutScaler.resizeView(bottomBarImage);
		intrusMotButton.setTypeface(typeface);
		motJumeauButton.setTypeface(typeface);
		intrusLettreButton.setTypeface(typeface);
		intrusMotButton.setOnClickListener(this);
		motJumeauButton.setOnClickListener(this);
		intrusLettreButton.setOnClickListener(this);
		progressionImage.setOnClickListener(this);
		soundImage.setOnClickListener(this);
		trophyImage.setOnClickListener(this);
		aboutImage.setOnClickListener(this);
		settingsImage.setOnClickListener(this);
		// Also created here: the writer and settings used by the sound toggle, and the progress
		// dialog shown by the progression icon.
		preferenceWriter = new PreferenceWriter(this);
		soundSettings = new AppSettings(this);
		progressDialog = new ScoreChoiceDialog(this);
	}

	@Override
	public void onClick(View v) {
		// One listener for all eight views, dispatched on view id; unmatched ids fall to default
		// and do nothing.
		switch(v.getId()){
		default: break;

			case R.id.intrus_mot:		
				clickSound.playButton();	
				targetClass = MotIntrus.class;
				// The dialog receives the game's activity class and its explanation text; this
				// activity does not start the game itself.
				commentDialog = new CommentDialog(this, getString(R.string.cmt_intrus_mot), targetClass);
				commentDialog.show(); 
			break;

			case R.id.mot_jumeau: 
				clickSound.playButton();
				targetClass = MotJumeau.class;
				commentDialog = new CommentDialog(this, getString(R.string.cmt_mot_jumeau), targetClass);
				commentDialog.show();
			break;

			case R.id.intrus_lettre: 
				clickSound.playButton();
				targetClass = LettreIntrus.class;
				commentDialog = new CommentDialog(this, getString(R.string.cmt_intrus_lettre), targetClass);
				commentDialog.show();
			break;

			// The settings screen opens through a plain Intent; no result is awaited.
			case R.id.réglage: 
				clickSound.playButton();
				intent = new Intent(SecondMain.this, Reglage.class);
				startActivity(intent);
			break;

			case R.id.progression: 
				clickSound.playButton(); 
				progressDialog.show();
			break;
			
			// The only case with no click sound: it reads the stored flag, saves the opposite
			// under the key Sound and swaps the icon to match, so on becomes off and off becomes
			// on.
			case R.id.sound:
				soundSettings =  new AppSettings(getApplicationContext());
				if (soundSettings.isSound() == true) {
					preferenceWriter.saveBoolean("Sound", false);
					soundImage.setImageDrawable(getResources().getDrawable(R.drawable.no_sound_conf));
				} else {
					preferenceWriter.saveBoolean("Sound", true);
					soundImage.setImageDrawable(getResources().getDrawable(R.drawable.sound_conf));
				}
			break;
			
			case R.id.a_propos:
				clickSound.playButton(); 
				intent = new Intent(SecondMain.this, Apropos.class);
				startActivity(intent);
			break;
			
			case R.id.trophe:
				// When isConnected() is false, MainActivity is opened with the same request code and a toast
				// is shown instead of the trophy screen.
				if (gamesClient.isConnected()) {
					clickSound.playButton();
					startActivityForResult(gamesClient.getAchievementsIntent(), requestCode);
				} else {
					startActivityForResult(new Intent(getApplicationContext(), MainActivity.class), requestCode);
					Toast.makeText(getApplicationContext(), getString(R.string.pour_se_connecter), Toast.LENGTH_LONG).show();
				}				
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.second_main);
		// This activity is passed as both listeners, which is why it implements both callbacks.
		gamesClient = new GamesClient.Builder(getBaseContext(), this, this).create();
		gamesClient.connect();
		// Loaded before bindViews, which applies it to the three game buttons.
		typeface = Typeface.createFromAsset(getAssets(), "Font/CaviarDreams_BoldItalic.ttf");
		clickSound = new SoundPlayer(this);
		menuViews = new View[5]; // Initialiser le tableau de view
		menuButtons = new Button[3];
		bindViews();
		// Runs after bindViews so soundImage exists and shows the current sound setting.
		updateSoundIcon();
		startButtonAnimations();
	}

	@Override
	protected void onDestroy() {
		// Ends the games connection that onCreate opened.
		gamesClient.disconnect();
		super.onDestroy();
	}
}
