/*
 * Keeps the action bar tabs of MainScoreGraphe in step with its pager: when a page is swiped into
 * view, the tab at the same index is selected.
 */
package com.tortezo.lecture.score;

import android.support.v4.view.ViewPager;

class GraphePageListener extends ViewPager.SimpleOnPageChangeListener 
{
	final MainScoreGraphe graphe;

	GraphePageListener(MainScoreGraphe mainScoreGraphe) 
	{
		graphe = mainScoreGraphe;
	}

	@Override
	public void onPageSelected(int position) 
	{
		super.onPageSelected(position);
		graphe.actionBar.setSelectedNavigationItem(position);	
	}
}
