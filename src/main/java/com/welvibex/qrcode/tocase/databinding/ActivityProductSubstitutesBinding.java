/*
 * Binds the substitutes layout: a LinearLayout root with a frame container and a toolbar. inflate
 * builds the tree unattached unless asked, then bind checks both children by ID and wraps them. A
 * missing child makes bind throw with its resource name instead of returning a binding.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ActivityProductSubstitutesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout substitutesContainer;

  @NonNull
  public final Toolbar toolbarSubstitutions;

  private ActivityProductSubstitutesBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout substitutesContainer, @NonNull Toolbar toolbarSubstitutions) {
    this.rootView = rootView;
    this.substitutesContainer = substitutesContainer;
    this.toolbarSubstitutions = toolbarSubstitutions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductSubstitutesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductSubstitutesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the result is the layout root itself; a parent only
    // supplies layout params unless attachToParent adds the root below.
    View root = inflater.inflate(R.layout.activity_product_substitutes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductSubstitutesBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its ID.
    int id;
    // substitutes_container is checked first, so if both children are missing, the error names it.
    missingId: {
      id = R.id.substitutes_container;
      FrameLayout substitutesContainer = ViewBindings.findChildViewById(rootView, id);
      if (substitutesContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_substitutions;
      Toolbar toolbarSubstitutions = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSubstitutions == null) {
        break missingId;
      }

      // Only after both children are found is the root cast to LinearLayout; a different root type
      // throws ClassCastException here.
      return new ActivityProductSubstitutesBinding((LinearLayout) rootView, substitutesContainer,
          toolbarSubstitutions);
    }
    // id holds the ID of the lookup that returned null when the block was left by break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
