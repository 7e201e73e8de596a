package com.tortezo.lecture.score;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Reads a private app file and splits its content on commas. If the file cannot be opened, values
 * stays null.
 */
@SuppressLint("NewApi")
public class ScoreFileReader extends ContextWrapper
{

	/*****************************/
	/******* Variables *********/
	/******************************/
	private String content = "", fileName; 
	private String[] values; 

	public ScoreFileReader(Context base, String fileName) 
	{
		super(base);
		this.fileName = fileName;
		readFile();
	}

	/*****************************/
	/**** Lecture du fichier *****/
	/*****************************/
	private void readFile()
	{             
		// The streams close however the reading ends.
		try (InputStream inputStream = openFileInput(fileName); 
				InputStreamReader streamReader = new InputStreamReader(inputStream);
				BufferedReader bufferedReader = new BufferedReader(streamReader))
		{    
			String line;
			// Every line is kept, in order. ScoreSaver appends records without line breaks, so
			// its files hold a single line.
			while((line = bufferedReader.readLine()) != null)
			{
				content += line;
			}

			// Split the result
			values = content.split(",");  
			Log.d("Load DATA LENGHT", ""+values.length); 
			for (int i=0;i<values.length;i++)
			{
				Log.d("for : DATA "+i, ""+values[i]);            
			}         
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();              
		} 

		catch (IOException e)
		{
			e.printStackTrace();              
		}  

		if ("".equals(content)){Log.d("datas est vide", "true");}
	}     

	/**
	 * Null when reading failed before the split.
	 */
	public String[] getValues() 
	{
		return values;
	}
}
