/*
 * Splits an asset word list into consecutive two-word arrays keyed 0, 1, 2 and onward.
 */
package com.tortezo.lecture.mot_intrus;

import android.annotation.SuppressLint;
import android.content.Context;

import com.tortezo.lecture.storage.AssetTextLoader;

import java.util.HashMap;

@SuppressLint("UseSparseArrays") public class WordPairs{
	private HashMap pairs;
	private AssetTextLoader wordBank;
	
	public WordPairs(Context context, String assetPath){
		wordBank = new AssetTextLoader(context, assetPath);
	    pairs= new HashMap();
		int index = 0;
		for (int i =0; i<wordBank.getValues().length; i++){
			// i+=1 takes the next entry and advances i, so values a, b, c, d give {a, b} at 0 and
			// {c, d} at 1.
			pairs.put(index, new String[] {wordBank.getValues()[i], wordBank.getValues()[i+=1]});
			index++;
		}
	}
	
	public HashMap getPairs(){
		return pairs;
	}
}
