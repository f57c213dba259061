/*
 * Gives typed access to a FrameLayout root and its two required children, mapLocator and
 * myLocationButton. inflate creates the layout and passes its root to bind, which finds both
 * children in that order. If either is missing, bind throws a NullPointerException naming the
 * first missing id, and no partial instance is created.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class FragmentRetailorLocatorMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A FrameLayout container looked up by id, distinct from the root.
   */
  @NonNull
  public final FrameLayout mapLocator;

  @NonNull
  public final ImageButton myLocationButton;

  private FragmentRetailorLocatorMapBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout mapLocator, @NonNull ImageButton myLocationButton) {
    this.rootView = rootView;
    this.mapLocator = mapLocator;
    this.myLocationButton = myLocationButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRetailorLocatorMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRetailorLocatorMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching happens through addView below. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_retailor_locator_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRetailorLocatorMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mapLocator;
      FrameLayout mapLocator = ViewBindings.findChildViewById(rootView, id);
      if (mapLocator == null) {
        break missingId;
      }

      id = R.id.myLocationButton;
      ImageButton myLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (myLocationButton == null) {
        break missingId;
      }

      return new FragmentRetailorLocatorMapBinding((FrameLayout) rootView, mapLocator,
          myLocationButton);
    }
    // Reached only through a break, with id holding the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
