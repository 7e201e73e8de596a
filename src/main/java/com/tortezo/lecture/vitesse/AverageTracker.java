package com.tortezo.lecture.vitesse;

public class AverageTracker {

	/**
	 * The average stays 0 until the fifth sample arrives.
	 */
	private int slot = 0, average = 0;
	private int[] samples;	

	/**
	 * Constructor of AverageTracker.
	 */
	public AverageTracker(){
		samples = new int[5];
	}

	/**
	 * Computes the average of the 5 samples
	 * 
	 */
	private void computeAverage(){
		for(int i=0;i<5;i++){
			// average holds the running sum here and becomes the mean only after the division. For
			// example, 200, 180, 220, 190 and 210 sum to 1000, which gives 200.
			average+=samples[i];
		}
		average = Rounding.roundTo((double)average/5,0);
	}

	/**
	 * Gets the reading average
	 * @return	the reading average
	 */
	public int getAverage(){
		return average;	
	}

	/**
	 * Adds a reading speed sample. Up to 5 samples are acceptable
	 * @param sample	the wpm of a single reading.
	 */
	protected void addSample(int sample){
		samples[slot] = sample;	
		// The fifth sample completes the set and triggers the average.
		if(slot==4){
			computeAverage();
		}
		else
			slot++;		
	}
}
