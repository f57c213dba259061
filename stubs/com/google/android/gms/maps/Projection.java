// A stand-in for the Maps library's projection (play-services-maps), whose served one needs the Play services app:
// the region the stand-in map (GoogleMap beside it) shows. Only the members the app calls.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {
    private final GoogleMap map;

    Projection(GoogleMap map) {
        this.map = map;
    }

    public VisibleRegion getVisibleRegion() {
        int width = map.surface.getWidth(), height = map.surface.getHeight();
        LatLng nearLeft = map.fromScreen(0, height), nearRight = map.fromScreen(width, height);
        LatLng farLeft = map.fromScreen(0, 0), farRight = map.fromScreen(width, 0);
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, new LatLngBounds(nearLeft, farRight));
    }
}
