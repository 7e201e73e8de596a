/*
 * Runs the launch splash: two word images are stretched to the screen width and slid in with
 * opposite animations, a font size for the screen class may be stored, and a LaunchDelayThread
 * then opens MainActivity and closes this screen.
 */
package com.tortezo.lecture.main;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.tortezo.lecture.R;
import com.tortezo.lecture.layout.LayoutScaler;
import com.tortezo.lecture.preference.AppSettings;
import com.tortezo.lecture.preference.PreferenceWriter;

public class SplashScreen extends Activity{
	private AppSettings appPrefs;
	private ImageView premierMot, deuxiemeMot;
	private int fontSize;
	private PreferenceWriter fontSizePrefs;
	
	/**
	 * Masks the size bits of screenLayout: normal gives 17, xlarge 22 and large 20; any other
	 * size, such as small, leaves fontSize as it was, which is 0 on a fresh activity.
	 */
	private void computeFontSize(){
		if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL){
		    // on a une taille normale
			fontSize = 17;
			System.out.println("NORMAL");
		}else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE){
		    // on a une grande taille
			fontSize = 22;
			System.out.println("LARGE X");
		}else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE){
			fontSize = 20;
			System.out.println("LARGE ");
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_screen);
		fontSizePrefs = new PreferenceWriter(this);
		appPrefs = new AppSettings(this);
		premierMot = (ImageView) findViewById(R.id.premierMot);
		deuxiemeMot = (ImageView) findViewById(R.id.deuxiemeMot);
		Animation droiteAGauche = AnimationUtils.loadAnimation(this, R.anim.move);//Cree une animation a partir d'un fichier xml
		Animation gaucheADroite = AnimationUtils.loadAnimation(this, R.anim.move2);// idem
		LayoutScaler layoutScaler = new LayoutScaler(this);
		// Both images go to resizeViewsToScreenWidth together, before their animations start.
		layoutScaler.resizeViewsToScreenWidth(new View[]{premierMot, deuxiemeMot});
		premierMot.startAnimation(gaucheADroite); //startAnimation prend un objet de type Animation en argument ( Animation droiteAGauche) 
		deuxiemeMot.startAnimation(droiteAGauche);
		// store a font size matching the screen size
		if (appPrefs.getConnection() == 1){
			// Only when getConnection returns 1; otherwise FONT_SIZE is not written here.
			computeFontSize();
			fontSizePrefs.saveInt("FONT_SIZE", fontSize);
		}
		// Started last, after the views and animations are set up; the thread finishes this
		// activity when it ends.
		new LaunchDelayThread(this).start(); // DELAYED THREAD TO START MAIN
	}
}
