/*
 * Binds a pincode selector whose layout is inflated straight into a parent the caller supplies, so
 * that parent becomes the binding's root. It exposes a city TextView, a location ImageView, a
 * LinearLayout named rootLayout and a MaterialButton. inflate requires a parent and then calls
 * bind on it, which resolves all four children or throws.
 */
package com.se.module.sesearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.se.module.sesearch.R;

public final class SesearchPincodeSelectorBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever parent the caller passed in, not a view created
   * from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView cityTextView;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final MaterialButton selectButton;

  private SesearchPincodeSelectorBinding(@NonNull View rootView, @NonNull TextView cityTextView,
      @NonNull ImageView locationIcon, @NonNull LinearLayout rootLayout,
      @NonNull MaterialButton selectButton) {
    this.rootView = rootView;
    this.cityTextView = cityTextView;
    this.locationIcon = locationIcon;
    this.rootLayout = rootLayout;
    this.selectButton = selectButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SesearchPincodeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // There is no overload without a parent, since the inflated children must be added to one. A
    // null parent therefore throws immediately.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, so bind runs against parent
    // and finds the children beneath it.
    inflater.inflate(R.layout.sesearch_pincode_selector, parent);
    return bind(parent);
  }

  @NonNull
  public static SesearchPincodeSelectorBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.cityTextView;
      TextView cityTextView = ViewBindings.findChildViewById(rootView, id);
      if (cityTextView == null) {
        break missingId;
      }

      id = R.id.locationIcon;
      ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.selectButton;
      MaterialButton selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      // rootView is passed without a cast, so any View type is accepted as the root.
      return new SesearchPincodeSelectorBinding(rootView, cityTextView, locationIcon, rootLayout,
          selectButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
