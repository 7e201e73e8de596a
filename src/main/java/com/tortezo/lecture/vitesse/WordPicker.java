package com.tortezo.lecture.vitesse;

import android.annotation.SuppressLint;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Each token carries a one-digit prefix giving which occurrence of the word it is, for example "2"
 * plus the word for its second appearance.
 */
public class WordPicker {

	private String[] tokens,texts;
	private int wordCount=0,position=0,targetIndex,textIndex = 0;
    private TextLoader loader;
    private List filteredTokens;
    
    /**
     * Loads the texts, parses the first one and picks a target word.
     * @param context
     */
    public WordPicker(Context context) {
    	loader = new TextLoader(context);
    	texts = loader.getTexts();
    	parse(texts[textIndex]);
    	pickTarget();
    }
    
    /**
     * Breaks up the provided text into tokens.
     * @param text
     */
    @SuppressLint("NewApi")
	private void parse(String text){
    	filteredTokens = new ArrayList();
    	String trimmed = text.trim();  

        try {
        	wordCount = trimmed.isEmpty() ? 0 : trimmed.split("\\s+").length;
		} catch (java.lang.NoSuchMethodError e) {
			e.printStackTrace();  
		}
    	// Spaces and commas become dots, brackets and question marks are removed, and the text is
    	// split on dots.
    	tokens = text.replaceAll("\\s+", ".").replaceAll("\\,", ".").replaceAll("\\)","").replaceAll("\\(","").replaceAll("\\?","").split("\\.");  	  
    	//filter tokens shorter than 7 characters
    	for(int i=0;i<tokens.length;i++){
    		// Only words of at least 7 characters can become targets.
    		if(tokens[i].length()<7){
    			tokens[i] = null;
    		}
    	}
    	for(int k=0;k<tokens.length;k++){
    		if(tokens[k]!=null){
    			filteredTokens.add(tokens[k]);
    		}
    	}   	
    	tokens = (String[]) filteredTokens.toArray(new String[filteredTokens.size()]);
    	filteredTokens = new ArrayList();
        //check for redundant
    	for(int j=0;j<tokens.length;j++){
    		for(int k=0;k<tokens.length;k++){
    			// A word found inside a longer candidate is dropped, so a target is never part of
    			// another candidate.
    			if((tokens[j].contains(tokens[k])) && (tokens[j].length()>tokens[k].length())){
    				tokens[k] = "avoid";
    			}
    		}
    	}  		
    	for(int k=0;k<tokens.length;k++){
    		if(tokens[k]!="avoid"){
    			// Every surviving word starts as occurrence 1.
    			filteredTokens.add("1"+tokens[k]);
    		}
    	}
    	tokens = (String[]) filteredTokens.toArray(new String[filteredTokens.size()]);
    	//check for duplicates 
    	  for (int x=0; x < tokens.length; x++) {
    		  // Later equal tokens are renumbered 2, 3, and so on, in text order.
    		  int occurrence = 2;
    		    for (int y=(x+1); y < tokens.length; y++) {
    		        if (tokens[x].equals(tokens[y])) {
    		        	tokens[y] = tokens[y].substring(1);
    		        	tokens[y] = occurrence+tokens[y];
    		        	occurrence++;   
    		        }
    		    }
    		    	
    		}	    	
    }
    
  //locate target word position in the whole text
    private void locatePosition(){
		// The first pass starts at 0, so an occurrence that opens the text counts.
		position = -getTargetWord().length();
		for(int i=0;i<getTargetCount();i++){
    		// Each pass resumes one word length past the previous hit and ends on the occurrence
    		// the target count names.
    		position = texts[textIndex].indexOf(tokens[targetIndex].substring(1),getTargetWord().length()+position);
    		
    	}
    }
    
    /**
     * Picks a random index from the word tokens.
     * The picked index will always be within the 
     *  boundaries of the array.
     */ 	  
    void pickTarget(){  	
    	Random r = new Random();
    	// The index falls in [5, tokens.length - 1], which needs at least 6 tokens; nextInt throws
    	// on a bound of zero or less.
    	targetIndex = r.nextInt(tokens.length - 5)+5;     
       // Position is only needed for later occurrences; ReadingSpan finds a first occurrence with
       // a plain indexOf.
       if((Integer.parseInt(tokens[targetIndex].substring(0, 1)))!=1){
    	   locatePosition();
       }
    }
    
    protected void pickTargetExcluding(int[] array){
    	
    	
    	Random r = new Random();
    	// Each later target comes from the next text. Four calls reach the last of the five loaded
    	// texts.
    	nextText();
    	parse(texts[textIndex]);
    	
    	// Redraws until the index matches none of the five stored ones. Unfilled slots hold 0,
    	// which is below 5, so they never match.
    	do{
    		targetIndex = r.nextInt(tokens.length - 5)+5;
    	}    	
		while(targetIndex==array[0]||targetIndex==array[1]||targetIndex==array[2]||targetIndex==array[3]||targetIndex==array[4]);
     
       if((Integer.parseInt(tokens[targetIndex].substring(0, 1)))!=1){
    	   locatePosition();
       }
    	
    }
    
    /**
     * Gets the current target word index within the context's boundaries
     * @return the targetIndex
     */
    public int getTargetIndex() {
    	return targetIndex;
    }
    
    
    /**
     * Retrieves the current target word
     * @return the targetWord
     */
    public String getTargetWord() {
    	return tokens[targetIndex].substring(1);
    }
    
    public int getTargetCount(){
    	return Integer.parseInt(tokens[targetIndex].substring(0, 1));
    }
    
    public int getPosition(){
    	return position;
    }
    
    /**
     * Moves on to the next text.
     */
    public void nextText() {
    	textIndex++;
    }
    
    public String getText(){
    	return texts[textIndex];
    } 

}
