/*
 * Reads the app's display and user preferences from the default SharedPreferences, the same store
 * PreferenceWriter writes to. The constructor loads most values once, and each getter except
 * isSound reloads its key before returning, so a value saved after construction is seen on the
 * next call. A missing key falls back to a fixed default, such as 22 for the font size or "You"
 * for the pseudo.
 */
package com.tortezo.lecture.preference;

import android.content.Context;
import android.preference.PreferenceManager;

public class AppSettings 
{
	private Context context;
	private boolean sound;
	private int fontSize, lineSpace, connection, note;
	private String pseudo;

	/**
	 * Loads every field except note, which is read only when getNote is called.
	 */
	public AppSettings(Context context)
	{
		this.context = context;	
		loadFontSize();
		loadLineSpace();
		loadPseudo();
		loadSound();	
		loadConnection();
	}

	private void loadFontSize()
	{
		fontSize = PreferenceManager.getDefaultSharedPreferences(context).getInt("FONT_SIZE", 22);	
	}

	private void loadPseudo()
	{
		pseudo = PreferenceManager.getDefaultSharedPreferences(context).getString("Pseudo", "You");	
	}

	private void loadLineSpace()
	{
		lineSpace =  PreferenceManager.getDefaultSharedPreferences(context).getInt("LINE_SPACE", 4);	
	}

	private void loadConnection()
	{
		connection =  PreferenceManager.getDefaultSharedPreferences(context).getInt("CONNECTION", 0);	
	}
	
	private void loadNote()
	{
		note =   PreferenceManager.getDefaultSharedPreferences(context).getInt("NOTE", 0);	
	}
	
	private void loadSound()
	{
		sound = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("Sound", true);	
	}

	public int getFontSize()
	{
		loadFontSize();
		return fontSize;
	}

	public int getLineSpace()
	{
		loadLineSpace();
		return lineSpace;
	}

	public String getPseudo()
	{
		loadPseudo();
		return pseudo;
	}

	/**
	 * Returns the value read in the constructor, without reloading it.
	 */
	public boolean isSound() {
		return sound;
	}

	public int getConnection() 
	{
		loadConnection();
		return connection;
	}

	public int getNote() 
	{
		loadNote();
		return note;
	}

}
