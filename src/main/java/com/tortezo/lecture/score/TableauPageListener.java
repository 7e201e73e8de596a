package com.tortezo.lecture.score;

import android.support.v4.view.ca;

/**
 * Receives the new page position and forwards it to MainScoreTableau's action bar.
 */
class TableauPageListener extends ca 
{
	final MainScoreTableau tableau;

	TableauPageListener(MainScoreTableau mainScoreTableau) 
	{
		tableau = mainScoreTableau;
	}

	@Override
	public void a(int position) 
	{
		super.a(position);
		tableau.actionBar.a(position);	
	}
}
