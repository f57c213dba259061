/*
 * Binds the seequotev2_fragment_switchboard layout to three fields: a ContentLoadingProgressBar, a
 * TabLayout and a ViewPager2. inflate inflates the layout and passes the tree to bind, which
 * resolves the three children by id in that order. bind either returns the binding or throws,
 * naming the first child it could not find.
 */
package com.se.module.seequotev2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.se.module.seequotev2.R;

public final class Seequotev2FragmentSwitchboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ContentLoadingProgressBar loader;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final ViewPager2 viewpager;

  private Seequotev2FragmentSwitchboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContentLoadingProgressBar loader, @NonNull TabLayout tablayout,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.loader = loader;
    this.tablayout = tablayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Seequotev2FragmentSwitchboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Seequotev2FragmentSwitchboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the addView call below attaches the root, and only when attachToParent is true; that
    // case requires a non-null parent.
    View root = inflater.inflate(R.layout.seequotev2_fragment_switchboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Seequotev2FragmentSwitchboardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the missing view.
    missingId: {
      id = R.id.loader;
      ContentLoadingProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, or it throws ClassCastException.
      return new Seequotev2FragmentSwitchboardBinding((ConstraintLayout) rootView, loader, tablayout,
          viewpager);
    }
    // Example: if loader and tablayout are found but viewpager is not, id is R.id.viewpager at the
    // break, and the message carries that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
