/*
 * Sets view sizes and button text sizes from the screen size class in the activity's
 * configuration. Every public method first calls computeSizes, which stores that class's values in
 * fields, and then applies them to the given views. The views must sit in a RelativeLayout, since
 * their layout params are cast to RelativeLayout.LayoutParams. Single views and wide views span
 * the display width, while items get the square item size.
 */
package com.tortezo.lecture.layout;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

public class LayoutScaler {
	
	// Instances
	private Activity activity;
	
	// Variables
	private int itemHeight,
				itemWidth,
				viewHeight,
				wideViewHeight,
				buttonTextSize;

	public LayoutScaler(Activity activityIn) {
		this.activity = activityIn;
	}
	
	// Picks the sizes matching the screen size class
	private void computeSizes() {
		// Small and undefined screen classes take the normal sizes.
		if ((activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) <= Configuration.SCREENLAYOUT_SIZE_NORMAL) {
			//normal, small or undefined size screen
			itemHeight = 55;
			itemWidth = 55;
			buttonTextSize = 22;
			// Layout param sizes are in pixels, so these values are not scaled by screen density.
			viewHeight = 35;
			wideViewHeight = 40;
		}else if((activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE){
			//extra large size screen
			itemHeight = 80;
			itemWidth = 80;
			buttonTextSize = 30;
			viewHeight = 65;
			wideViewHeight = 90;
		}else if((activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE ){
			//large screen
			itemHeight = 75;
			itemWidth = 75;
			buttonTextSize = 27;
			viewHeight = 48;
			wideViewHeight = 85;
			
		}
	}
	
	
	
	public void resizeView(View viewIn) {

		// Sizes are recomputed on every call, so they follow the current configuration.
		computeSizes();
		
		RelativeLayout.LayoutParams paramsView = (RelativeLayout.LayoutParams) viewIn.getLayoutParams();
    	
    	// The display width in pixels makes the view as wide as the screen.
    	int width = activity.getWindowManager().getDefaultDisplay().getWidth();
    	
    	paramsView.width = width;
    	paramsView.height = viewHeight;
		
		viewIn.setLayoutParams(paramsView);
	}
	
	public void resizeViews(View[] viewIn) {
	
		computeSizes();

		System.out.println("WIDTH " + itemWidth + " HEIGHT " + itemHeight);

		for(int i = 0 ; i < viewIn.length ; i++){
			RelativeLayout.LayoutParams paramsView = (RelativeLayout.LayoutParams) viewIn[i].getLayoutParams();
	    	
	    	// Par défaut
	    	paramsView.width = itemWidth;
	    	paramsView.height = itemHeight;
			
			viewIn[i].setLayoutParams(paramsView);
		}
	}
	
	public void setButtonTextSizes(Button[] buttonsIn) {
		
		computeSizes();
		
		for(int i = 0 ; i < buttonsIn.length ; i++){
			// setTextSize with a plain number uses sp, so text sizes, unlike the view sizes,
			// follow the user's font scale.
			buttonsIn[i].setTextSize(buttonTextSize);
		}
	}
	
	public void resizeViewsToScreenWidth(View[] viewIn) {
	
		computeSizes();

		for(int i = 0 ; i < viewIn.length ; i++){
			RelativeLayout.LayoutParams paramsView = (RelativeLayout.LayoutParams) viewIn[i].getLayoutParams();
	    	
	    	int width = activity.getWindowManager().getDefaultDisplay().getWidth();
	    	
	    	paramsView.width = width;
	    	paramsView.height = wideViewHeight;
			
			viewIn[i].setLayoutParams(paramsView);
		}
	}
	
	

}
