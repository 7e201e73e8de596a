/*
 * Writes single int, string or boolean values into the default SharedPreferences, the store
 * AppSettings reads. Each call opens its own editor and commits it at once, so the value is
 * written before the method returns and the next AppSettings getter sees it.
 */
package com.tortezo.lecture.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenceWriter 
{
	Context context;

	public PreferenceWriter(Context aContext)
	{
		this.context = aContext;
	}

	public void saveInt(String KEY, int value)
	{
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		editor.putInt(KEY, value);
		editor.commit();	
	}

	public void saveString(String KEY, String value)
	{
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		editor.putString(KEY, value);
		editor.commit();
	}

	public void saveBoolean(String KEY, boolean bool)
	{
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		editor.putBoolean(KEY, bool);	
		editor.commit();
	}
}
