/*
 * Application subclass that only defers to the platform's default startup.
 */
package com.ixvonia.springboard.homesnap.application;

import android.app.Application;

public class TemplateApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
	}

}
