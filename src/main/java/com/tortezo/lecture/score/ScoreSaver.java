package com.tortezo.lecture.score;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;

import com.tortezo.lecture.preference.AppSettings;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Each construction appends one record to the private file named by fileName. Write errors are
 * printed and ignored.
 */
public class ScoreSaver extends ContextWrapper
{ 
	/*****************************************/
	/******* Variable enregistrement **********/
	/*****************************************/
	private String record;

	/*****************************************/
	/****************** Préférences ***********/
	/*****************************************/
	private AppSettings settings ;

	@SuppressLint("SimpleDateFormat")
	public ScoreSaver(Context base,int score, String duration, String fileName)
	{
		super(base);
		this.settings = new AppSettings(getApplicationContext());
		
		Calendar today = Calendar.getInstance();
		SimpleDateFormat sdfDate = new SimpleDateFormat("dd-MM-yyyy");
		String date = sdfDate.format(today.getTime());
		// Trace
		record = settings.getPseudo()+","+score+","+
				date+","+duration+",";	 
		System.out.println("CHAINE : "+record);     
		// MODE_APPEND keeps earlier records and creates the file if it is missing; the stream
		// closes even when the write fails.
		try (FileOutputStream fileOut = openFileOutput(fileName, Context.MODE_APPEND))
		{
			// Écriture dans le fichier
			fileOut.write(record.getBytes());
		} 
		catch (FileNotFoundException e) 
		{
			e.printStackTrace();
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}
		Log.d("SCORE SAUVEGARDE", "TRUE"); 
	}  
}
