package com.tortezo.lecture.score;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.tortezo.lecture.R;

/**
 * Score charts screen: a ViewPager of four chart pages, kept in step with four action bar tabs.
 */
public class MainScoreGraphe extends android.support.v7.a.g
{
	
	// Action Bar
	android.support.v7.a.a actionBar ; 
	// View Pager
	ViewPager pager;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.score_layout);
		// Action bar
		actionBar = f();
		// Specify that tabs should be displayed in the action bar (navigation mode 2).
		actionBar.b(2);
		// View Pager
		pager = (ViewPager) findViewById(R.id.pager);
		// Fragment manager
		android.support.v4.app.p fm = e();
		// Add listener on ViewPager
		GraphePageListener graphePageListener = new GraphePageListener(this);
		// Page changes from swiping reach the action bar through this listener. GrapheTabListener
		// handles the other direction, from tab to page.
		pager.setOnPageChangeListener(graphePageListener);
		// Adapter for the ViewPager
		GraphePagerAdapter grapheAdapter = new GraphePagerAdapter(fm); 
		pager.setAdapter(grapheAdapter); 
		// Tabs
		actionBar.a(true);  
		// One listener is shared by all four tabs.
		GrapheTabListener graphTabListener = new GrapheTabListener(this);
		//TAB 1
		android.support.v7.a.e TabEntrainement = actionBar.b().a(getString(R.string.entrainement)).a(graphTabListener);
		actionBar.a(TabEntrainement);
	    //TAB 2
		android.support.v7.a.e TabIntrusLettre = actionBar.b().a(getString(R.string.sc_intrus_lettre)).a(graphTabListener);
		actionBar.a(TabIntrusLettre);
		//TAB 3
		android.support.v7.a.e TabIntrusMot = actionBar.b().a(getString(R.string.sc_intrus_mot)).a(graphTabListener);
		actionBar.a(TabIntrusMot);
		//TAB 4
		android.support.v7.a.e TabMotJumeau = actionBar.b().a(getString(R.string.sc_mot_jumeaux)).a(graphTabListener);
		actionBar.a(TabMotJumeau);
	}

}
