/*
 * Binds the seequotev2_fragment_hub layout: a ConstraintLayout root plus a CustomConstraintLayout,
 * a TabLayout and a ViewPager2, each held in a final field. inflate creates the layout and passes
 * it to bind. bind resolves the three ids in order and builds the instance only if all exist;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.se.module.seequotev2.databinding;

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
import com.se.module.seequotev2.R;
import com.se.module.seequotev2.helper.launcher.CustomConstraintLayout;

public final class Seequotev2FragmentHubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomConstraintLayout seequotev2ConstraintFragmentHub;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final ViewPager2 viewpager;

  private Seequotev2FragmentHubBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomConstraintLayout seequotev2ConstraintFragmentHub,
      @NonNull TabLayout tablayout, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.seequotev2ConstraintFragmentHub = seequotev2ConstraintFragmentHub;
    this.tablayout = tablayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Seequotev2FragmentHubBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Seequotev2FragmentHubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind casts. With
    // attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.seequotev2_fragment_hub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Seequotev2FragmentHubBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // If viewpager is absent, the first two lookups succeed and the third breaks out with id set
    // to R.id.viewpager, so the message names viewpager.
    missingId: {
      id = R.id.seequotev2_constraint_fragment_hub;
      CustomConstraintLayout seequotev2ConstraintFragmentHub = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2ConstraintFragmentHub == null) {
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

      // The layout root must be a ConstraintLayout or this cast throws ClassCastException.
      return new Seequotev2FragmentHubBinding((ConstraintLayout) rootView,
          seequotev2ConstraintFragmentHub, tablayout, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
