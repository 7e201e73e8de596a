/*
 * Keeps MainScoreTableau's tabs in step with its pager: when a page is swiped into view, the tab
 * at the same index is selected.
 */
package com.tortezo.lecture.score;

import android.support.v4.view.ViewPager;

class TableauPageListener extends ViewPager.SimpleOnPageChangeListener 
{
	final MainScoreTableau tableau;

	TableauPageListener(MainScoreTableau mainScoreTableau) 
	{
		tableau = mainScoreTableau;
	}

	@Override
	public void onPageSelected(int position) 
	{
		super.onPageSelected(position);
		tableau.actionBar.setSelectedNavigationItem(position);	
	}
}
