package com.ixvonia.springboard.homesnap.activities;

import android.app.Activity;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Base of the photo screens: gives them the app's image loader (set up by MyApplication).
 */
public class BaseActivity extends Activity {

    protected ImageLoader imageLoader = ImageLoader.getInstance();
}
