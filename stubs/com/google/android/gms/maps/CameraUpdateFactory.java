// A stand-in for the Maps library's camera update factory (play-services-maps), whose served one needs the Play
// services app: the camera updates the app asks for (a place and zoom, a camera position, bounds to fit with a
// padding in pixels) for the stand-in map (GoogleMap beside it). Only the members the app calls.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    /** The map's closest zoom, which bounds of one place get. */
    private static final float MAX_ZOOM = 21f;

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng place, float zoom) {
        return new CameraUpdate(map -> CameraPosition.fromLatLngZoom(place, zoom));
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate(map -> position);
    }

    /** The closest zoom at which the bounds fit the map less the padding on each side, centred on them. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate(map -> {
            float paddingDp = padding / map.surface.getResources().getDisplayMetrics().density;
            double wide = GoogleMap.worldX(bounds.northeast) - GoogleMap.worldX(bounds.southwest);
            double tall = GoogleMap.worldY(bounds.southwest) - GoogleMap.worldY(bounds.northeast);
            double zoom = MAX_ZOOM;
            if (wide > 0) zoom = Math.min(zoom, log2(Math.max(1, map.widthDp() - 2 * paddingDp) / wide));
            if (tall > 0) zoom = Math.min(zoom, log2(Math.max(1, map.heightDp() - 2 * paddingDp) / tall));
            return CameraPosition.fromLatLngZoom(bounds.getCenter(), (float) Math.max(0, zoom));
        });
    }

    private static double log2(double x) {
        return Math.log(x) / Math.log(2);
    }
}
