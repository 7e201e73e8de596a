/*
 * Supplies MainScoreTableau's four table fragments by pager position, matching the order its tabs
 * are added; a position outside 0 to 3 returns null, but getCount of 4 keeps the pager within that
 * range.
 */
package com.tortezo.lecture.score;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

public class TableauPagerAdapter extends FragmentPagerAdapter 
{
	final int pageCount=4;
	public TableauPagerAdapter(android.support.v4.app.FragmentManager fm) 
	{
		super(fm);
	}

	@Override
	public Fragment getItem(int position) 
	{
		Fragment fragment = null;
		switch(position)
		{
		case 0: 
			fragment = new SpeedReadingScoreFragment();
			break;
		case 1: 
			fragment = new IntrusTableFragment();
			break;
		case 2: 
			fragment = new IntrusWordTableFragment();
			break;
		case 3: 
			fragment = new MotJumeauTableFragment();
			break;
		}
		return fragment;
	}

	@Override
	public int getCount() 
	{
		return pageCount;
	}
}
