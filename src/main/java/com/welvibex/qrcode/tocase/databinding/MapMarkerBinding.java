/*
 * Binds a small marker layout: an ImageView and an AppCompatTextView inside a ConstraintLayout
 * root. inflate builds the view tree and bind checks both children, the image first, before
 * storing them. The root is returned by getRoot.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class MapMarkerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mapMarker;

  @NonNull
  public final AppCompatTextView markerTextview;

  private MapMarkerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView mapMarker,
      @NonNull AppCompatTextView markerTextview) {
    this.rootView = rootView;
    this.mapMarker = mapMarker;
    this.markerTextview = markerTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build layout params from, so the root's
    // layout_ attributes are not applied. Use the three-argument form when a parent is available.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the conditional addView below does that.
    View root = inflater.inflate(R.layout.map_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapMarkerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // map_marker is checked before marker_textview. If both are missing, the exception reports
      // map_marker.
      id = R.id.map_marker;
      ImageView mapMarker = ViewBindings.findChildViewById(rootView, id);
      if (mapMarker == null) {
        break missingId;
      }

      id = R.id.marker_textview;
      AppCompatTextView markerTextview = ViewBindings.findChildViewById(rootView, id);
      if (markerTextview == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new MapMarkerBinding((ConstraintLayout) rootView, mapMarker, markerTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
