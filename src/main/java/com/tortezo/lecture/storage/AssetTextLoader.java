/*
 * Reads a comma-separated text file from the app's assets once, in the constructor, and keeps its
 * values for getValues. loadAsset joins the lines, splits the result on commas and fixes up the
 * first value. If the asset cannot be opened, values stays null.
 */
package com.tortezo.lecture.storage;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AssetTextLoader extends ContextWrapper {

	private String[] values;
    private String content;
    private AssetManager am;
    
	public AssetTextLoader(Context context, String aFileName) {
		super(context);
		// Runs after super, so the wrapped context is already set when getAssets reads from it.
		loadAsset(aFileName);
	}

	
	private void loadAsset(String aFileName) {
		InputStream inputStream = null;
		InputStreamReader inputStreamReader = null;
	    BufferedReader bufferedReader = null;
	    
		try {
			System.out.println("AVANT AST");
			am = getAssets();
			System.out.println("APR\u00c8S AST");
	        inputStream = am.open(aFileName);
	        inputStreamReader = new InputStreamReader(inputStream);

	        bufferedReader = new BufferedReader(inputStreamReader);
	        String receiveString = null;
	        
	        while((receiveString = bufferedReader.readLine()) != null){	
	            // Lines are joined with no separator. The lines "a,b" and "c,d" become
	            // "nulla,bc,d", which splits into "a" (once the prefix is stripped), "bc" and "d".
	            content += receiveString;
	        } 
	        
	    } catch (IOException e) {
	        e.printStackTrace();
	    } finally {
	    	if(bufferedReader != null){
		    	try {
					bufferedReader.close();
			        inputStreamReader.close();
			        inputStream.close();
					values = content.split(",");
					// content starts as null, so the first value carries a "null" prefix
			        values[0] = values[0].replace("null", "");
				} catch (IOException e) {
					e.printStackTrace();
				}
	    	}
	    }
	} 
	
	
	public String[] getValues(){
		return this.values;
	}
}
