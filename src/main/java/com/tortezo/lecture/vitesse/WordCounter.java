/*
 * Counts the words read up to a given occurrence of a word. It splits the text on the word, joins
 * the pieces before that occurrence, splits them on whitespace, and adds the occurrences
 * themselves.
 */
package com.tortezo.lecture.vitesse;

public class WordCounter {

	private String[] words;
	private int wordCount,repeatCount;
	private String text = "";
	
	public WordCounter(int repeatCount,String wordToFind,String wholeText){
		this.repeatCount = repeatCount;
		this.words = wholeText.split(wordToFind);
		buildText();
	}
	private void buildText(){
		for(int i=0;i<repeatCount;i++){
			text += words[i];
		}
		wordCount = text.split("\\s+").length;
	}
	
	public int totalWords(){
		// For example, "a b X c X" with word X and repeatCount 2 gives the pieces "a b " and " c
		// ", which hold 3 words, for a total of 5.
		return wordCount+repeatCount;
	}
	
}
