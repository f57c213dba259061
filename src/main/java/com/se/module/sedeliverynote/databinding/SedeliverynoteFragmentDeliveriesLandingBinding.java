/*
 * Binds the deliveries landing layout: a FrameLayout root holding an included floating-button
 * layout and an included toolbar header, each wrapped in its own binding, plus a TabLayout and a
 * ViewPager2. inflate builds the tree from R.layout.sedeliverynote_fragment_deliveries_landing and
 * then calls bind, which looks up the four children in a fixed order. If any is missing, bind
 * throws a NullPointerException naming the first missing ID instead of returning a partly filled
 * binding.
 */
package com.se.module.sedeliverynote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.se.module.sedeliverynote.R;

public final class SedeliverynoteFragmentDeliveriesLandingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SedeliverynoteLayoutFabBinding fab;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final SedeliverynoteToolbarHeaderBinding toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  private SedeliverynoteFragmentDeliveriesLandingBinding(@NonNull FrameLayout rootView,
      @NonNull SedeliverynoteLayoutFabBinding fab, @NonNull TabLayout tabLayout,
      @NonNull SedeliverynoteToolbarHeaderBinding toolbar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.fab = fab;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SedeliverynoteFragmentDeliveriesLandingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SedeliverynoteFragmentDeliveriesLandingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so inflation never attaches by itself; the parent only provides layout
    // params. Attaching below needs a non-null parent.
    View root = inflater.inflate(R.layout.sedeliverynote_fragment_deliveries_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SedeliverynoteFragmentDeliveriesLandingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path, with id already
    // holding the ID that failed.
    missingId: {
      id = R.id.fab;
      View fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }
      // The included layout is found as a plain View and then wrapped by its own binding's bind;
      // the toolbar below is handled the same way.
      SedeliverynoteLayoutFabBinding binding_fab = SedeliverynoteLayoutFabBinding.bind(fab);

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      SedeliverynoteToolbarHeaderBinding binding_toolbar = SedeliverynoteToolbarHeaderBinding.bind(toolbar);

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Requires the layout's root to be a FrameLayout; another root type throws
      // ClassCastException here.
      return new SedeliverynoteFragmentDeliveriesLandingBinding((FrameLayout) rootView, binding_fab,
          tabLayout, binding_toolbar, viewPager);
    }
    // For example, with fab and tabLayout present but the toolbar missing, id is R.id.toolbar and
    // the thrown message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
