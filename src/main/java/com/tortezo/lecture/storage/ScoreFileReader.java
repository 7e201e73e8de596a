package com.tortezo.lecture.storage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

@SuppressLint("NewApi")
public class ScoreFileReader extends ContextWrapper {

	private String[] entries,
					 scores,
					 dates;
    private String fileName;
    private String content = "";
    
	public ScoreFileReader(Context context, String fileName) {
		super(context);
		this.fileName = fileName;
		// Loading runs in the constructor, so the getters return their final arrays, or null, as
		// soon as it returns.
		loadFile();
	}

	
	private void loadFile() {
		// A missing file is caught and logged, leaving entries, scores and dates null. The streams
		// close however the reading ends.
		try (InputStream inputStream = openFileInput(fileName);
		        InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
		        BufferedReader bufferedReader = new BufferedReader(inputStreamReader)) {
	        String receiveString = null;

	        // Every line is kept, in order; an empty file gives empty arrays.
	        while ((receiveString = bufferedReader.readLine()) != null) {
	            content += receiveString;
	        }
	        
	        entries = content.split(",");
	        
	        // Both arrays get a quarter of the entry count; for example, 12 entries give 3 slots
	        // each. More matching entries than that throw ArrayIndexOutOfBoundsException.
	        scores = new String[entries.length/4];
	        dates = new String[entries.length/4];

	        Log.d("Load DATA LENGHT", ""+entries.length);
	        System.out.println("lenght, score = " + scores.length + " date = " + dates.length);
	        
	        for(int j = 0 ; j < entries.length ; j++){
	        	Log.d("for : DATA " + j, ""+entries[j]);
	        }
	        
	    } catch (FileNotFoundException e) {
	        e.printStackTrace();
	    } catch (IOException e) {
	        e.printStackTrace();
	    }
		
		// NullPointerException is caught here because entries stays null when the file could not
		// be read.
		try{
			parseScoresAndDates();
		}catch(NullPointerException e){e.printStackTrace();}
	} 


	private void parseScoresAndDates() {
		int numOfScores = 0,
			numOfDates = 0;

		for(int i = 0 ; i < entries.length ; i++){
			
			// The pseudo, first of each record's four entries, is never kept. A score starts with a
			// digit and contains neither '-' nor ':'. A date contains '-' but no ':'. Entries
			// containing ':' are never kept.
			if(i % 4 != 0 && Character.isDigit(entries[i].charAt(0)) && !entries[i].contains("-") && !entries[i].contains(":")){
				scores[numOfScores] = entries[i];
				Log.d("score", scores[numOfScores]);
				numOfScores++;
			}
			if(i % 4 != 0 && entries[i].contains("-") && !entries[i].contains(":")){
				dates[numOfDates] = entries[i];
				Log.d("date", dates[numOfDates]);
				numOfDates++;
			}
		}
	}
	
	/**
	 * Returns the internal array, not a copy.
	 */
	public String[] getDates(){
		return this.dates;
	}
	
	public String[] getScores(){
		return this.scores;
	}

}
