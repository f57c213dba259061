// A stand-in for the Maps library's marker (play-services-maps), whose served one lives in the Play services app: a
// marker of the stand-in map (GoogleMap), kept with the options it was added with; a change the app makes redraws
// the map. Only the members the app calls, and the icon the map draws.
package com.google.android.gms.maps.model;

public class Marker {
    private final MarkerOptions options;
    private final Runnable changed;
    private BitmapDescriptor icon;
    private float zIndex;
    private Object tag;

    public Marker(MarkerOptions options, Runnable changed) {
        this.options = options;
        this.changed = changed;
        icon = options.getIcon();
        zIndex = options.getZIndex();
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public String getTitle() {
        return options.getTitle();
    }

    public String getSnippet() {
        return options.getSnippet();
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public float getZIndex() {
        return zIndex;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
        changed.run();
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        changed.run();
    }
}
