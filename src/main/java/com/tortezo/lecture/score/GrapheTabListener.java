/*
 * Turns a tab choice in MainScoreGraphe's action bar into a pager move to the same index, the
 * reverse of GraphePageListener; unselecting and reselecting need no action, since only the newly
 * chosen tab moves the pager.
 */
package com.tortezo.lecture.score;

import android.support.v4.app.FragmentTransaction;

class GrapheTabListener implements  android.support.v7.app.ActionBar.TabListener 
{
	final MainScoreGraphe graphe;

	GrapheTabListener(MainScoreGraphe mainScoreGraphe)
    {
		graphe = mainScoreGraphe;
    }

	@Override
	public void onTabSelected(android.support.v7.app.ActionBar.Tab tab, FragmentTransaction ft)
    {
      	graphe.pager.setCurrentItem(tab.getPosition());       
    }

	@Override
	public void onTabUnselected(android.support.v7.app.ActionBar.Tab tab, FragmentTransaction ft) 
	{
		
	}

	@Override
	public void onTabReselected(android.support.v7.app.ActionBar.Tab tab, FragmentTransaction ft) 
	{
		
	}
}
