/*
 * Binds the new-label layout, exposing its TabLayout and ViewPager2 with a ConstraintLayout root.
 * The inflate methods create the tree and call bind, which checks the tab layout first and the
 * pager second. It throws on the first of these that is absent, and otherwise builds the instance
 * with the root cast to ConstraintLayout.
 */
package com.se.module.seeasylabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.se.module.seeasylabel.R;

public final class SeeasylabelActivityNewLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout seeasylabelTablayout;

  @NonNull
  public final ViewPager2 viewPager2;

  private SeeasylabelActivityNewLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout seeasylabelTablayout, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.seeasylabelTablayout = seeasylabelTablayout;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeeasylabelActivityNewLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached, so the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeeasylabelActivityNewLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled separately by addView so the root is never added twice.
    View root = inflater.inflate(R.layout.seeasylabel_activity_new_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeeasylabelActivityNewLabelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so a layout missing both views reports this id.
      id = R.id.seeasylabelTablayout;
      TabLayout seeasylabelTablayout = ViewBindings.findChildViewById(rootView, id);
      if (seeasylabelTablayout == null) {
        break missingId;
      }

      // The pager id is view_pager2 in the layout, which maps to the camel-case field viewPager2.
      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      return new SeeasylabelActivityNewLabelBinding((ConstraintLayout) rootView,
          seeasylabelTablayout, viewPager2);
    }
    // Only runs after a break, with id holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
