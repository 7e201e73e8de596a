/*
 * Sleeps 3550 ms off the UI thread, then starts MainActivity from the given splash screen.
 */
package com.tortezo.lecture.main;

import android.content.Intent;

class LaunchDelayThread extends Thread {
	final SplashScreen splashScreen;
	
	LaunchDelayThread(SplashScreen splashScreen){
		this.splashScreen = splashScreen;
	}

	@Override
	public void run() { 
		try{
			sleep(3550); //main activity will be delayed
			Intent i = new Intent(splashScreen.getApplicationContext(), MainActivity.class); 
			splashScreen.startActivity(i);
		} catch(InterruptedException e1) {
			e1.printStackTrace();
		} finally {
			// Runs on interrupt too, closing the splash without starting MainActivity.
			splashScreen.finish();
		}      
	}    
}
