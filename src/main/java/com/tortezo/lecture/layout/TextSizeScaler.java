/*
 * Sets text sizes and square image sizes from the screen size class. resizeTexts calls
 * computeSizes before applying textSize, but resizeImages does not. resizeImages therefore uses
 * the imageSize left by the last resizeTexts call, and that size is 0 if no such call came first,
 * so call resizeTexts before resizeImages.
 */
package com.tortezo.lecture.layout;

import android.app.Activity;
import android.content.res.Configuration;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortezo.lecture.preference.AppSettings;

public class TextSizeScaler {
	
	private Activity activity;
	private int textSize,
				imageSize;
	private AppSettings preferences;
	
	public TextSizeScaler(Activity activity){
		this.activity = activity;
		preferences = new AppSettings(activity);
	}
	
	public void resizeImages(ImageView[] imageViews){
		
		for(ImageView imageView : imageViews){
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
			// Images are made square. Their params must be RelativeLayout.LayoutParams, or the
			// cast throws.
			params.height = imageSize;
			params.width = imageSize;
			imageView.setLayoutParams(params);
		}
	}
	
	public void resizeTexts(TextView[] textViews){
		
		computeSizes();
		
		for(TextView textView : textViews){
			// Sizes are in sp; on a normal or smaller screen every text gets 25.
			textView.setTextSize(textSize);
		}
	}

	// Picks the sizes matching the screen size class
	private void computeSizes() {
		if ((activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) <= Configuration.SCREENLAYOUT_SIZE_NORMAL) {
			//normal, small or undefined size screen
			textSize = 25;
			imageSize = 50;
		}else if((activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE){
			//extra large size screen
			textSize = 35;
			imageSize = 50;
		}else if((activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE ){
			//large screen
			textSize = 33;
			imageSize = 40;
			
		}
	}

}
