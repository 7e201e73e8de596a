/*
 * Loads word pairs from an asset and keeps a shuffled order of the indices 0 to 19 for picking
 * them.
 */
package com.tortezo.lecture.mot_intrus;

import android.content.Context;

import java.util.HashMap;
import java.util.Random;

public class ShuffledWordPairs {
	private WordPairs words;
	private Random random;
	private int[] order;
	
	public ShuffledWordPairs(Context context, String tableName){
		order = new int[20];
		words = new WordPairs(context, tableName);
		random = new Random();
		words.getPairs();
		
		for (int i = 0; i<order.length;i++){
			order[i] = i;
		}
		
		// Swaps each slot with a random slot, so order stays a permutation of 0 to 19.
		for (int i = 0; i < order.length; i++){
			int rand = random.nextInt(order.length);
			int tmp = order[i];
			order[i] = order[rand];
			order[rand] = tmp;
		}
	}
	
	public HashMap getPairs(){
		return words.getPairs();
	}
	
	public int[] getOrder(){
		return order;
	}
}
