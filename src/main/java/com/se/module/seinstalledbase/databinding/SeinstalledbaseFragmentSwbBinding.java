/*
 * Holds typed references to a TabLayout and a ViewPager inside
 * R.layout.seinstalledbase_fragment_swb, with a ConstraintLayout root. inflate builds the tree and
 * passes it to bind. bind looks up both views by id and either returns the holder or throws a
 * NullPointerException naming whichever of the two is missing first.
 */
package com.se.module.seinstalledbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.se.module.seinstalledbase.R;

public final class SeinstalledbaseFragmentSwbBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayoutSwb;

  @NonNull
  public final ViewPager viewPagerSwb;

  private SeinstalledbaseFragmentSwbBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabLayoutSwb, @NonNull ViewPager viewPagerSwb) {
    this.rootView = rootView;
    this.tabLayoutSwb = tabLayoutSwb;
    this.viewPagerSwb = viewPagerSwb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeinstalledbaseFragmentSwbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeinstalledbaseFragmentSwbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false so the inflater returns the inflated root for bind; attaching, if asked for, is
    // done next and needs a non-null parent.
    View root = inflater.inflate(R.layout.seinstalledbase_fragment_swb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeinstalledbaseFragmentSwbBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id set for the error below.
    int id;
    // tabLayoutSwb is checked first, so if both views are missing the error names
    // R.id.tabLayoutSwb.
    missingId: {
      id = R.id.tabLayoutSwb;
      TabLayout tabLayoutSwb = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutSwb == null) {
        break missingId;
      }

      id = R.id.viewPagerSwb;
      ViewPager viewPagerSwb = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerSwb == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new SeinstalledbaseFragmentSwbBinding((ConstraintLayout) rootView, tabLayoutSwb,
          viewPagerSwb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
