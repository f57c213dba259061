// A stand-in for the Maps library's camera update (play-services-maps), made by CameraUpdateFactory (the stand-in
// beside it): the camera position it gives a map, worked out for the map's size when applied.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

import java.util.function.Function;

public final class CameraUpdate {
    private final Function<GoogleMap, CameraPosition> position;

    CameraUpdate(Function<GoogleMap, CameraPosition> position) {
        this.position = position;
    }

    CameraPosition position(GoogleMap map) {
        return position.apply(map);
    }
}
