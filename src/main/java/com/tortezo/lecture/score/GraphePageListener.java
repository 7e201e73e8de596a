package com.tortezo.lecture.score;

import android.support.v4.view.ca;

/**
 * Receives the new page position and forwards it to MainScoreGraphe's action bar.
 */
class GraphePageListener extends ca 
{
	final MainScoreGraphe graphe;

	GraphePageListener(MainScoreGraphe mainScoreGraphe) 
	{
		graphe = mainScoreGraphe;
	}

	@Override
	public void a(int position) 
	{
		super.a(position);
		graphe.actionBar.a(position);	
	}
}
