// Stand-in for a Google Maps polygon, written for this project.
package com.google.android.gms.maps.model;

public final class Polygon {
}
