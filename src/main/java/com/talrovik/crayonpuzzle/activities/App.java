/*
 * Application subclass whose onCreate only calls through to the base class.
 */
package com.talrovik.crayonpuzzle.activities;

import android.app.Application;

public class App extends Application {

	@Override
	public void onCreate() {
	super.onCreate();
	}
	
}
