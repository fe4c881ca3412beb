/*
 * Frame layout that turns each intercepted touch into a map point. It converts the touch's screen
 * position into a map coordinate on mMapView and appends it to a static list shared by all
 * instances. It then redraws a polyline through every point collected so far, and touch dispatch
 * is left to the superclass.
 */
package com.ixvonia.springboard.helper;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;
import com.ixvonia.springboard.utils.Utils;

import java.util.ArrayList;

public class CustomFrameLayout extends FrameLayout {
	GoogleMap mMapView;

	public CustomFrameLayout(Context context) {
		super(context);
	}

	public CustomFrameLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public CustomFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	/**
	 * Because the list is static, points accumulate across instances for the life of the process,
	 * and nothing here removes them.
	 */
	public static ArrayList<LatLng> mLatLng=new ArrayList<LatLng>();
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {

			Utils.debug("Inside helper class");
			Point point = new Point();
			// Coordinates are truncated to whole pixels; for example, a touch at 120.7, 340.2
			// becomes Point(120, 340).
			point.x = (int)event.getX();
			point.y = (int)event.getY();
			Utils.debug("point: "+ point.x +","+point.y);
			if(mMapView !=null)
			{
				Utils.debug("mMapView : "+ mMapView);	
			}
			else
			{
				Utils.debug("mMapView : Else part : Null ");
			}
			
			try {
			    LatLng coords = mMapView.getProjection().fromScreenLocation(point);
				mLatLng.add(coords);
			    Utils.debug("point: "+ point + " coords :"+ coords.latitude +" , "+ coords.longitude);
			    drawLine(mLatLng);
			}
			catch (Exception e)
			{
			}
	    return super.onInterceptTouchEvent(event);
	}

	void drawLine(ArrayList<LatLng> mLatLngs)
	{
		PolylineOptions polyline = new PolylineOptions();
		polyline.addAll(mLatLngs);
		// Each call adds a new polyline through the whole list, and earlier polylines are not
		// removed here, so lines stack on the map.
		mMapView.addPolyline(polyline);
		
	}
}
