/*
 * Builds every round of the twin-word game up front from a word bank chosen by device language.
 * The constructor shuffles bank indices once into wordOrder. For each of 45 rounds it takes the
 * next target and reshuffles choiceOrder, then fills choices with other words sharing the target's
 * first two letters, then its first letter. The fourth slot gets either the target or a
 * distractor. The per-round fields target, prefix, initial, choices, choiceIndex and matchCount
 * must be reset and set before fillChoices and setAnswer run.
 */
package com.tortezo.lecture.jumeau;

import android.annotation.SuppressLint;
import android.content.Context;

import com.tortezo.lecture.storage.AssetTextLoader;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;

@SuppressLint("UseSparseArrays")
public class TwinWordGenerator {
	
	private AssetTextLoader wordBank;
	private Random random = new Random();
	private String language;
	private boolean correct;
	private String target, prefix, initial;
	private int[] wordOrder, choiceOrder;
	private String[] choices;
	/**
	 * Raw maps keyed by round index 0 to 44: choices hold a String[4], words the target String,
	 * correct a Boolean telling whether the target is among the choices.
	 */
	private HashMap choicesByRound;
	private HashMap wordsByRound;
	private HashMap correctByRound;
	private int choiceIndex, matchCount;
	
	public TwinWordGenerator (Context activity) {
		if (Locale.getDefault().getLanguage().equals("fr")) {
			language = "fr";
		}
		else {
			language = "en";
		}
		
		choices = new String[4];
		choicesByRound = new HashMap();
		wordsByRound = new HashMap();
		correctByRound = new HashMap();
	
		wordBank = new AssetTextLoader(activity, "mot/"+language + "/JUMEAU");
		// The bank needs at least 45 words, since round r reads wordOrder[r] for r up to 44.
		wordOrder = new int[wordBank.getValues().length];
		choiceOrder = new int[wordBank.getValues().length];

		for (int i=0; i<wordOrder.length; i++) {
			wordOrder[i] = i;
		}
		for (int i=0; i<wordOrder.length; i++) {
			int randomPosition = random.nextInt(wordOrder.length);
			int temp = wordOrder[i];
			wordOrder[i] = wordOrder[randomPosition];
			wordOrder[randomPosition] = temp;
		}

		for (int round=0; round<45; round++) {
			choiceIndex = 0;
			matchCount = 0;
			for (int j=0; j<4; j++) {
				choices[j] = "rien";
			}
			shuffleBank();
			target = wordBank.getValues()[wordOrder[round]];
			// Each target needs at least two characters for this substring.
			prefix = target.substring(0, 2);
			initial = target.substring(0, 1);
			int early = 2;
			fillChoices(early);
			int lastOne = 3;
			setAnswer(lastOne);

			choicesByRound.put(round, shuffledChoices());
			wordsByRound.put(round, target);
			correctByRound.put(round, correct);
			
			choices = new String[4];
		}

	}


	/**
	 * Prefix matches take slots from index 0 on. When one to three were found, words sharing only
	 * the first letter fill the next slots, because prefix words already chosen are skipped as
	 * duplicates. Four prefix matches end the search, and setAnswer then overwrites slot 3.
	 */
	private void fillChoices(int stop) {
		addMatches(stop, prefix);
		if (matchCount == 3) {
			addMatches(stop, initial);
		}
		else if (matchCount ==2) {
			addMatches(stop, initial);
		}
		else if (matchCount ==1) {
			addMatches(stop, initial);
		}
		else if (matchCount ==0) {
			int last =0;
			for (int i=0; i<3; i++) {
				if (target == wordBank.getValues()[choiceOrder[i]]) {
					last = last+3;
				}
			}
			for (int j=0; j<3; j++) {
				// With last 0 the choices come from positions 0, 1 and 2, else from 3, 4 and 5.
				System.out.println("List Before" + wordBank.getValues()[choiceOrder[last]]);
				choices[j] = wordBank.getValues()[choiceOrder[last++]];
			}
		}
	}

	/**
	 * Scans the bank in choiceOrder order and appends each word starting with start that is
	 * neither the target nor already in a slot, counting it in matchCount, until all four slots
	 * are full.
	 */
	private void addMatches (int stop, String start) {
		for (int k=0; k<wordBank.getValues().length; k++) {
			if (wordBank.getValues()[choiceOrder[k]].startsWith(start)) {
				if (!wordBank.getValues()[choiceOrder[k]].equals(target)) {
					if (!wordBank.getValues()[choiceOrder[k]].equals(choices[0])) {
						if (!wordBank.getValues()[choiceOrder[k]].equals(choices[1])) {
							if (!wordBank.getValues()[choiceOrder[k]].equals(choices[2])) {
								if (!wordBank.getValues()[choiceOrder[k]].equals(choices[3])) {
									matchCount++;
									choices[choiceIndex] = wordBank.getValues()[choiceOrder[k]];
									choiceIndex++;
									if (choiceIndex ==4) {
										break;
									}
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * The slot at offset gets the target or a distractor taken from choiceOrder position last
	 * onward, and correct records which.
	 */
	private void setAnswer(int offset) {
		// last runs from 21 up to 29, so the bank needs at least 30 words.
		int last =21;
		for (int i=0; i<3; i++) {
			System.out.println("List " + choices[i]);
			
			if (choices[i] == wordBank.getValues()[choiceOrder[21]]) {
				last = last+1;
			}
			if (wordBank.getValues()[choiceOrder[22]] == choices[0] || wordBank.getValues()[choiceOrder[23]] ==
				choices[1] || wordBank.getValues()[choiceOrder[24]] == choices[2]) {
				last++;
			}
		}
		if (coinFlip()) {
			choices[offset] = target;
			correct = true;
		}
		else {
			// The distractor is never the target itself nor a word already chosen.
			while (wordBank.getValues()[choiceOrder[last]].equals(target)
					|| Arrays.asList(choices).subList(0, offset).contains(wordBank.getValues()[choiceOrder[last]])) last++;
			choices[offset] = wordBank.getValues()[choiceOrder[last]];
			correct = false;
		}
	}

	/**
	 * Gives each round a fresh random order of bank indices, so candidate scans and fallbacks
	 * differ between rounds.
	 */
	private void shuffleBank() {

		for (int i=0; i<wordOrder.length; i++) {
			choiceOrder[i] = i;
		}
		for (int i=0; i<wordOrder.length; i++) {
			int randomPosition = random.nextInt(wordOrder.length);
			int temp = choiceOrder[i];
			choiceOrder[i] = choiceOrder[randomPosition];
			choiceOrder[randomPosition] = temp;
		}
	}

	/**
	 * Moves choice i to slot firstOrder[i]; firstOrder is a permutation, so each slot gets one
	 * choice. With firstOrder {2, 0, 3, 1}, the word setAnswer put in slot 3 ends up in slot 1.
	 */
	private String[] shuffledChoices() {
		String[] shuffled = new String[4];
		int [] firstOrder = new int[4];
		for (int i=0; i<firstOrder.length; i++) {
			firstOrder[i] = i;
		}
		for (int i=0; i<firstOrder.length; i++) {
			int randomPosition = random.nextInt(firstOrder.length);
			int temp = firstOrder[i];
			firstOrder[i] = firstOrder[randomPosition];
			firstOrder[randomPosition] = temp;
		}

		//put each choice at its shuffled position
		for (int i=0; i<4; i++) {
			shuffled[firstOrder[i]] = choices[i];
		}

		return shuffled;
	}



	/**
	 * True when nextInt(2) gives 0, so about half the rounds include the target.
	 */
	private boolean coinFlip() {
		int flip = random.nextInt(2);
		if (flip ==1) {
			return false;
		}
		return true;
		
	}
	
	public HashMap getWords() {
		return wordsByRound;
	}
	
	public HashMap getChoices() {
		return choicesByRound;
	}

	public HashMap getCorrect() {
		return correctByRound;
	}
	


}
