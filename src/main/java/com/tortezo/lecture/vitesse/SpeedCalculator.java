package com.tortezo.lecture.vitesse;

public class SpeedCalculator {
	
	private long startTime;
	private long elapsedSeconds;
	private WordCounter wordCounter;
	private int wpm;
	
	/**
	 * SpeedCalculator constructor used to calculate the reading speed.
	 * @param startTime			start time of the test in milliseconds.
	 * @param currentTime		current time in milliseconds, not used.
	 * @param repeatCount		occurrence number of the word to be found.
	 * @param wordToFind		the word to be found
	 * @param text				the full text.
	 */
	public SpeedCalculator(long startTime,long currentTime,int repeatCount,String wordToFind,String text) {
		this.startTime = startTime;		
		this.wordCounter = new WordCounter(repeatCount,wordToFind,text);
		computeElapsed();
	}

	private void computeElapsed(){	
		// Whole seconds only; 1999 ms counts as 1.
		elapsedSeconds = ( System.currentTimeMillis() - startTime ) / 1000 ;
		computeWpm();
	}
	
	private void computeWpm(){
		// Readings under one second count as one second, which avoids dividing by zero.
		if(elapsedSeconds==0)
			elapsedSeconds = 1;
		// For example, 120 words in 45 s give 120 / 45 * 60 = 160 wpm.
		wpm = Rounding.roundTo( ( (double)wordCounter.totalWords() / elapsedSeconds) * 60,0);	
	}
	
	public int getWpm(){		
		return wpm;
	}

}
