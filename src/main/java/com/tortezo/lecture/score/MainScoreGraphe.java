/*
 * Activity that shows the four score charts as swipeable pages under action bar tabs. The pager,
 * its adapter and the two listeners are wired in onCreate; GrapheTabListener and
 * GraphePageListener reach back into this activity through the package-visible actionBar and pager
 * fields to keep the selected tab and the shown page equal.
 */
package com.tortezo.lecture.score;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.tortezo.lecture.R;

public class MainScoreGraphe extends android.support.v7.app.AppCompatActivity
{
	
	// Action Bar
	android.support.v7.app.ActionBar actionBar ; 
	// View Pager
	ViewPager pager;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// Must come before findViewById, which looks up the pager in this layout.
		setContentView(R.layout.score_layout);
		// Action bar
		actionBar = getSupportActionBar();
		// Specify that tabs should be displayed in the action bar.
		actionBar.setNavigationMode(android.support.v7.app.ActionBar.NAVIGATION_MODE_TABS);
		// View Pager
		pager = (ViewPager) findViewById(R.id.pager);
		// Fragment manager
		android.support.v4.app.FragmentManager fm = getSupportFragmentManager();
		// Add listener on ViewPager
		GraphePageListener graphePageListener = new GraphePageListener(this);
		pager.setOnPageChangeListener(graphePageListener);
		// Adapter for the ViewPager
		GraphePagerAdapter grapheAdapter = new GraphePagerAdapter(fm); 
		pager.setAdapter(grapheAdapter); 
		// Tabs
		actionBar.setDisplayShowTitleEnabled(true);  
		// One listener instance serves all four tabs, since it reads only the tab's position.
		GrapheTabListener graphTabListener = new GrapheTabListener(this);
		//TAB 1
		android.support.v7.app.ActionBar.Tab TabEntrainement = actionBar.newTab().setText(getString(R.string.entrainement)).setTabListener(graphTabListener);
		// Tabs are added in adapter order, so a tab index and a page index name the same chart: 0
		// SPEED_READING, 1 NB_INTRUS, 2 INTRUS_MOT, 3 MOT_JUMEAU.
		actionBar.addTab(TabEntrainement);
	    //TAB 2
		android.support.v7.app.ActionBar.Tab TabIntrusLettre = actionBar.newTab().setText(getString(R.string.sc_intrus_lettre)).setTabListener(graphTabListener);
		actionBar.addTab(TabIntrusLettre);
		//TAB 3
		android.support.v7.app.ActionBar.Tab TabIntrusMot = actionBar.newTab().setText(getString(R.string.sc_intrus_mot)).setTabListener(graphTabListener);
		actionBar.addTab(TabIntrusMot);
		//TAB 4
		android.support.v7.app.ActionBar.Tab TabMotJumeau = actionBar.newTab().setText(getString(R.string.sc_mot_jumeaux)).setTabListener(graphTabListener);
		actionBar.addTab(TabMotJumeau);
	}

}
