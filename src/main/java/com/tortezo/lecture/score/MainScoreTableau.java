/*
 * Activity that shows the four score tables as swipeable pages under action bar tabs, built the
 * same way as MainScoreGraphe but with TableauPagerAdapter and the Tableau listeners. Those
 * listeners read the package-visible actionBar and pager fields, and both fields are set here
 * before either listener is registered.
 */
package com.tortezo.lecture.score;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.tortezo.lecture.R;

public class MainScoreTableau extends android.support.v7.app.AppCompatActivity
{
	
	// Action Bar
	android.support.v7.app.ActionBar actionBar ; 
	// View Pager
	ViewPager pager;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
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
		TableauPageListener tableauPageListener = new TableauPageListener(this);
		pager.setOnPageChangeListener(tableauPageListener);
		// Adapter for the ViewPager
		TableauPagerAdapter tableauPagerAdapter = new TableauPagerAdapter(fm); 
		pager.setAdapter(tableauPagerAdapter); 
		// Tabs
		actionBar.setDisplayShowTitleEnabled(true);  
		// One listener instance serves all four tabs, since it reads only the tab's position.
		TableauTabListener tableauTabListener = new TableauTabListener(this);
		//TAB 1
		android.support.v7.app.ActionBar.Tab TabEntrainement = actionBar.newTab().setText(getString(R.string.entrainement)).setTabListener(tableauTabListener);
		// Tab order must follow TableauPagerAdapter's positions, since both listeners pass the
		// index straight across: tab 0 is SpeedReadingScoreFragment and tab 3 is
		// MotJumeauTableFragment.
		actionBar.addTab(TabEntrainement);
	    //TAB 2
		android.support.v7.app.ActionBar.Tab TabIntrusLettre = actionBar.newTab().setText(getString(R.string.sc_intrus_lettre)).setTabListener(tableauTabListener);
		actionBar.addTab(TabIntrusLettre);
		//TAB 3
		android.support.v7.app.ActionBar.Tab TabIntrusMot = actionBar.newTab().setText(getString(R.string.sc_intrus_mot)).setTabListener(tableauTabListener);
		actionBar.addTab(TabIntrusMot);
		//TAB 4
		android.support.v7.app.ActionBar.Tab TabMotJumeau = actionBar.newTab().setText(getString(R.string.sc_mot_jumeaux)).setTabListener(tableauTabListener);
		actionBar.addTab(TabMotJumeau);
	}

}
