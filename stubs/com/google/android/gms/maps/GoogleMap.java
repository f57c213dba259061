// A stand-in for the map of the Maps library (play-services-maps): the served map draws through the Play services
// app, which no device here has. This plain map keeps what the app gives it (markers, camera, listeners, settings)
// and shows it in its view (SupportMapFragment's): a plain sheet on which each marker that lies in the camera's view
// is a pin labelled with its title (else its snippet) at its place (Web Mercator, 256 dp to the world at zoom 0),
// with the camera's centre written in a corner. A tap on a pin reaches the marker click listener, a tap elsewhere on
// the map the map click listener with the place under the finger. Only the members the app calls.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GoogleMap {
    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    final Surface surface;
    private final List<Marker> markers = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = CameraPosition.fromLatLngZoom(new LatLng(0, 0), 2f);
    /** A camera update given before the map has a size (one that fits bounds needs it). */
    private CameraUpdate pending;
    private OnMapClickListener mapClick;
    private OnMarkerClickListener markerClick;
    private OnCameraMoveListener cameraMove;
    private boolean myLocation;

    GoogleMap(Context context) {
        surface = new Surface(context);
    }

    public final Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, surface::show);
        markers.add(marker);
        surface.show();
        return marker;
    }

    public final void clear() {
        markers.clear();
        surface.show();
    }

    public final void moveCamera(CameraUpdate update) {
        if (surface.getWidth() == 0) {
            pending = update;
            return;
        }
        camera = update.position(this);
        surface.show();
        if (cameraMove != null) cameraMove.onCameraMove();
    }

    public final void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public final Projection getProjection() {
        return new Projection(this);
    }

    public final UiSettings getUiSettings() {
        return uiSettings;
    }

    public final boolean isMyLocationEnabled() {
        return myLocation;
    }

    public final void setMyLocationEnabled(boolean enabled) {
        myLocation = enabled;
    }

    public final void setOnMapClickListener(OnMapClickListener listener) {
        mapClick = listener;
    }

    public final void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClick = listener;
    }

    public final void setOnCameraMoveListener(OnCameraMoveListener listener) {
        cameraMove = listener;
    }

    /** The map's size in dp. */
    float widthDp() {
        return surface.getWidth() / surface.getResources().getDisplayMetrics().density;
    }

    float heightDp() {
        return surface.getHeight() / surface.getResources().getDisplayMetrics().density;
    }

    /** Web Mercator: a place's x and y in dp on the world at zoom 0 (256 dp square). */
    static double worldX(LatLng place) {
        return (place.longitude + 180) / 360 * 256;
    }

    static double worldY(LatLng place) {
        double sin = Math.sin(Math.toRadians(place.latitude));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * 256;
    }

    Point toScreen(LatLng place) {
        double scale = Math.pow(2, camera.zoom) * surface.getResources().getDisplayMetrics().density;
        return new Point((int) Math.round((worldX(place) - worldX(camera.target)) * scale + surface.getWidth() / 2.0),
                (int) Math.round((worldY(place) - worldY(camera.target)) * scale + surface.getHeight() / 2.0));
    }

    LatLng fromScreen(float x, float y) {
        double scale = Math.pow(2, camera.zoom) * surface.getResources().getDisplayMetrics().density;
        double wx = worldX(camera.target) + (x - surface.getWidth() / 2.0) / scale;
        double wy = worldY(camera.target) + (y - surface.getHeight() / 2.0) / scale;
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - wy / 128)))), wx / 256 * 360 - 180);
    }

    /** The map's view: the pins of the markers in sight and the camera's centre. */
    final class Surface extends FrameLayout {
        private final TextView centre;

        Surface(Context context) {
            super(context);
            setBackgroundColor(Color.rgb(0xE8, 0xEC, 0xE0));
            centre = new TextView(context);
            centre.setTextColor(Color.DKGRAY);
            centre.setTextSize(12);
            setOnClickListener(v -> {
                if (mapClick != null) mapClick.onMapClick(fromScreen(downX, downY));
            });
        }

        private float downX, downY;

        @Override public boolean onTouchEvent(MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downX = event.getX();
                downY = event.getY();
            }
            return super.onTouchEvent(event);
        }

        @Override protected void onMeasure(int widthSpec, int heightSpec) {
            // in a container that leaves the height open, the map takes 200 dp as the app's map boxes do
            int tall = (int) (200 * getResources().getDisplayMetrics().density);
            if (MeasureSpec.getMode(heightSpec) != MeasureSpec.EXACTLY) heightSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getMode(heightSpec) == MeasureSpec.AT_MOST ? Math.min(tall, MeasureSpec.getSize(heightSpec)) : tall, MeasureSpec.EXACTLY);
            super.onMeasure(widthSpec, heightSpec);
        }

        @Override protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            post(() -> {
                if (pending != null) {
                    CameraUpdate update = pending;
                    pending = null;
                    moveCamera(update);
                }
                show();
            });
        }

        /** Lays the pins of the markers in sight out again, the higher z-index on top. */
        void show() {
            removeAllViews();
            if (getWidth() == 0) return;
            List<Marker> inSight = new ArrayList<>();
            for (Marker marker : markers) {
                Point at = toScreen(marker.getPosition());
                if (at.x >= 0 && at.y >= 0 && at.x <= getWidth() && at.y <= getHeight()) inSight.add(marker);
            }
            inSight.sort((a, b) -> Float.compare(a.getZIndex(), b.getZIndex()));
            float density = getResources().getDisplayMetrics().density;
            for (Marker marker : inSight) {
                TextView pin = new TextView(getContext());
                pin.setText(marker.getTitle() != null ? marker.getTitle() : marker.getSnippet());
                pin.setGravity(Gravity.CENTER);
                // what the marker's descriptor holds (the factory wraps a bitmap or a hue)
                Object icon = marker.getIcon() != null ? ObjectWrapper.unwrap(marker.getIcon().zza()) : null;
                if (icon instanceof android.graphics.Bitmap) {
                    pin.setCompoundDrawablesWithIntrinsicBounds(null, new BitmapDrawable(getResources(), (android.graphics.Bitmap) icon), null, null);
                    pin.setTextColor(Color.BLACK);
                } else {
                    GradientDrawable shape = new GradientDrawable();
                    shape.setCornerRadius(12 * density);
                    shape.setColor(Color.HSVToColor(new float[]{icon instanceof Float ? (Float) icon : 0f, 0.9f, 0.8f}));
                    pin.setBackground(shape);
                    pin.setTextColor(Color.WHITE);
                    pin.setPadding((int) (10 * density), (int) (4 * density), (int) (10 * density), (int) (4 * density));
                }
                pin.setOnClickListener(v -> {
                    if (markerClick != null) markerClick.onMarkerClick(marker);
                });
                pin.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
                Point at = toScreen(marker.getPosition());
                LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                // the pin's foot on its place
                params.leftMargin = Math.max(0, Math.min(getWidth() - pin.getMeasuredWidth(), at.x - pin.getMeasuredWidth() / 2));
                params.topMargin = Math.max(0, at.y - pin.getMeasuredHeight());
                addView(pin, params);
            }
            centre.setText(String.format(Locale.ROOT, "%.4f, %.4f", camera.target.latitude, camera.target.longitude));
            addView(centre, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
        }
    }
}
