package com.tortezo.lecture.score;

import android.support.v4.app.aa;

/**
 * Moves the pager to the page given by the selected tab. The other two callbacks do nothing.
 */
class GrapheTabListener implements  android.support.v7.a.f 
{
	final MainScoreGraphe graphe;

	GrapheTabListener(MainScoreGraphe mainScoreGraphe)
    {
		graphe = mainScoreGraphe;
    }

	@Override
	public void a(android.support.v7.a.e tab, aa ft)
    {
      	graphe.pager.setCurrentItem(tab.a());       
    }

	@Override
	public void b(android.support.v7.a.e tab, aa ft) 
	{
		
	}

	@Override
	public void c(android.support.v7.a.e tab, aa ft) 
	{
		
	}
}
