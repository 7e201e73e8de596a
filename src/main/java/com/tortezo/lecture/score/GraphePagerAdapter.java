/*
 * Supplies the four chart fragments of MainScoreGraphe by pager position, in the same order as the
 * tabs added there; any other position yields null, but getCount keeps the pager to positions 0
 * through 3.
 */
package com.tortezo.lecture.score;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

public class GraphePagerAdapter extends FragmentPagerAdapter
{

	final int pageCount=4;
	public GraphePagerAdapter(android.support.v4.app.FragmentManager fm) 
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
			fragment = new SpeedReadingFragment();
			break;
		case 1: 
			fragment = new IntrusCountFragment();
			break;
		case 2: 
			fragment = new IntrusWordFragment();
			break;
		case 3: 
			fragment = new MotJumeauFragment();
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
