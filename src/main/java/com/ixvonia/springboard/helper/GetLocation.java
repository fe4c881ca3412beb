/*
 * Keeps the app-wide latitude and longitude in AppConstants current. Construction picks a location
 * provider, seeds the values from its last known fix when one exists, and registers this object
 * for updates. After that, each onLocationChanged overwrites the values. They are static, so any
 * reader sees the latest fix from whichever instance delivered it.
 */
package com.ixvonia.springboard.helper;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

import com.ixvonia.springboard.utils.AppConstants;

public class GetLocation implements LocationListener{
	private String locProvider;
	protected LocationManager locationManager;
	protected LocationListener locationListener;
	protected Context context;
	
	public GetLocation(Context context) {
		super();
		this.context = context;
		locationManager = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
	
		// Check if the network provider is available or not to get the location
		
		if( locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ){
			locProvider = LocationManager.NETWORK_PROVIDER;
		}else{
			//Otherwise we will get the location using GPS provider
			locProvider = LocationManager.GPS_PROVIDER;
		}
		
		/*
		 * Get the last known location using the above provider
		 */
		Location locationValue = locationManager.getLastKnownLocation(locProvider);
		
		// getLastKnownLocation returns null when the provider has no cached fix, and then
		// AppConstants keeps its previous values until the first update arrives.
		if(locationValue != null){
			AppConstants.mLatitude = locationValue.getLatitude();
			AppConstants.mLongitude = locationValue.getLongitude();
			Log.e(" LocationManager "," LocationManager "+AppConstants.mLatitude+"  :  "+AppConstants.mLongitude); 	
		}
		
		// A zero minimum time and distance asks for every update. Callbacks arrive on the
		// constructing thread's Looper, so construction needs a Looper thread and location
		// permission.
		locationManager.requestLocationUpdates(locProvider, 0, 0, this);
	}

	@Override
	public void onLocationChanged(Location location) {
		AppConstants.mLatitude = location.getLatitude();
		AppConstants.mLongitude = location.getLongitude();
		Log.e(" location "," onLocationChanged : "+AppConstants.mLatitude+"  :  "+AppConstants.mLongitude); 	
	}

	@Override
	public void onProviderDisabled(String provider) {
		
	}

	@Override
	public void onProviderEnabled(String provider) {
		
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
		
	}
	
	
}
