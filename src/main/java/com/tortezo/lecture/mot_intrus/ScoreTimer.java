/*
 * Times each grid from start() and adds a speed bonus to a running score on each awardTimeBonus
 * call.
 */
package com.tortezo.lecture.mot_intrus;

public class ScoreTimer {
	private long startTime;
	private Long elapsedSeconds;
	private int score = 0;

	public void start(){
		startTime = System.currentTimeMillis();
	}

	public void awardTimeBonus(){
		// Counts whole seconds by integer division: 3.7 s gives 3 and adds 18. Under 1 s adds 25,
		// 1 to 20 s add 21 minus the seconds, and over 20 s add 1.
		elapsedSeconds  = (System.currentTimeMillis() - startTime) / 1000;
		switch(elapsedSeconds.intValue()){
		case 1: score += 20; break; case 2: score += 19; break; case 3: score += 18; break;	
		case 4: score += 17; break; case 5: score += 16; break; case 6: score += 15; break;
		case 7: score += 14; break; case 8: score += 13; break; case 9: score += 12; break;
		case 10: score += 11; break; case 11: score += 10; break; case 12: score += 9; break;
		case 13: score += 8; break; case 14: score += 7; break; case 15: score += 6; break;
		case 16: score += 5; break; case 17: score += 4; break; case 18: score += 3; break;
		case 19: score += 2; break; case 20: score += 1; break; 
		}

		if (elapsedSeconds < 1) score += 25; 
		if (elapsedSeconds > 20) score += 1;
	}

	public int getScore(){
		return score;
	}
}
