/*
 * Loads five randomly chosen texts from the assets folder text/fr or text/en, picked by the device
 * language. The constructor lists that folder, shuffles the file indices, and reads the first five
 * shuffled files into the five texts slots, one file per slot. The folder must hold at least five
 * files for the loading loop to stay within order.
 */
package com.tortezo.lecture.vitesse;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Locale;
import java.util.Random;

public class TextLoader extends ContextWrapper {
	
	private AssetManager assets;
	private String[] texts;
	private String[] fileNames;
	private String language;
	private int[] order;

	
	public TextLoader(Context base) { 
		super(base);
		// Any default language other than French falls back to the English folder.
		if(Locale.getDefault().getLanguage().equals("fr")){
    		language = "fr";
    	}
		else
			language = "en";
		assets = getAssets();
		try {
			fileNames = assets.list("text/"+language);
			System.out.println("text/"+language);
		} catch (IOException e) {
			e.printStackTrace();
		}
		texts = new String[5];
		// shuffleOrder also sets every slot to an empty string, so it must run before loadFile,
		// which appends to the slot.
		shuffleOrder();
		for(int i=0;i<5;i++){
		loadFile(fileNames[order[i]],i);
		}
	}

	/**
	 * Appends the lines of an asset text file to the text in the given slot.
	 * @param filename	name of the file in the language folder
	 * @param number	slot of the text
	 */
	private void loadFile(String filename,int number) {	

		BufferedReader buffreader = null ;
		InputStream inputStream = null;
		InputStreamReader inputreader = null;
		try {
			Log.d("FICHIER",filename);
			inputStream = assets.open("text/"+language+"/"+filename);
			inputreader = new InputStreamReader(inputStream);
			buffreader = new BufferedReader(inputreader);
			String line;
			do {
				line = buffreader.readLine();
				if (line == null) {
					return;
				}
			
				// Each line keeps a trailing newline, so a loaded text ends with "\n".
				texts[number] += line + "\n";
			}
			while (true);

		} catch (IOException e){
			e.printStackTrace();
		}
		finally {
			if (buffreader != null){
				try {
					buffreader.close();
					inputreader.close();
					inputStream.close();
				}  catch (IOException e) {
					e.printStackTrace();
				}  
			}   
		}	
	}
	/**
	 * Swaps each position with a random position across the whole array; order[0] to order[4] then
	 * name the files to load.
	 */
	private void shuffleOrder(){
		Random r = new Random();
		order = new int[fileNames.length];
		for(int i=0;i<order.length;i++){
			order[i] = i;
		}
		for(int i=0;i<texts.length;i++){
		  texts[i]="";
		}
		for(int i=0;i<order.length;i++){
			int s = r.nextInt(order.length);
			int temp = order[i];
			order[i]= order[s];
			order[s] = temp;		
		}	
	}
	/**
	 * @return the loaded texts
	 */
	public String[] getTexts(){
		return texts;
	}
}
