package com.tortezo.lecture.score;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.tortezo.lecture.R;

/**
 * Score tables screen: a ViewPager of four table pages, kept in step with four action bar tabs.
 */
public class MainScoreTableau extends android.support.v7.a.g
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
		TableauPageListener tableauPageListener = new TableauPageListener(this);
		// Page changes from swiping reach the action bar through this listener. TableauTabListener
		// handles the other direction, from tab to page.
		pager.setOnPageChangeListener(tableauPageListener);
		// Adapter for the ViewPager
		TableauPagerAdapter tablaeuPagerAdapter = new TableauPagerAdapter(fm); 
		pager.setAdapter(tablaeuPagerAdapter); 
		// Tabs
		actionBar.a(true);  
		// One listener is shared by all four tabs.
		TableauTabListener tableauTabListener = new TableauTabListener(this);
		//TAB 1
		android.support.v7.a.e TabEntrainement = actionBar.b().a(getString(R.string.entrainement)).a(tableauTabListener);
		actionBar.a(TabEntrainement);
	    //TAB 2
		android.support.v7.a.e TabIntrusLettre = actionBar.b().a(getString(R.string.sc_intrus_lettre)).a(tableauTabListener);
		actionBar.a(TabIntrusLettre);
		//TAB 3
		android.support.v7.a.e TabIntrusMot = actionBar.b().a(getString(R.string.sc_intrus_mot)).a(tableauTabListener);
		actionBar.a(TabIntrusMot);
		//TAB 4
		android.support.v7.a.e TabMotJumeau = actionBar.b().a(getString(R.string.sc_mot_jumeaux)).a(tableauTabListener);
		actionBar.a(TabMotJumeau);
	}

}
