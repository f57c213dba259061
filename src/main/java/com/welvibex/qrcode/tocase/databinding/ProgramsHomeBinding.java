/*
 * Binds the programs home layout: app bar, toolbar, tab strip, a ViewPager2, a retry view and two
 * FrameLayout overlays. inflate creates the tree from R.layout.programs_home and passes it to
 * bind. bind looks up the seven ids one after another and calls the private constructor only when
 * all of them are found. Any failed lookup ends in an exception that names that id, so every
 * public field of a returned instance is non-null.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.welvibex.torvaTro.widget.RetryView;
import com.welvibex.qrcode.tocase.R;

public final class ProgramsHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout programAppBar;

  @NonNull
  public final RetryView programRetryView;

  @NonNull
  public final TabLayout programTabsLayout;

  @NonNull
  public final Toolbar programToolbar;

  @NonNull
  public final FrameLayout programsListErrorOverlay;

  @NonNull
  public final FrameLayout programsListLoadingOverlay;

  @NonNull
  public final ViewPager2 programsViewPager;

  private ProgramsHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout programAppBar, @NonNull RetryView programRetryView,
      @NonNull TabLayout programTabsLayout, @NonNull Toolbar programToolbar,
      @NonNull FrameLayout programsListErrorOverlay, @NonNull FrameLayout programsListLoadingOverlay,
      @NonNull ViewPager2 programsViewPager) {
    this.rootView = rootView;
    this.programAppBar = programAppBar;
    this.programRetryView = programRetryView;
    this.programTabsLayout = programTabsLayout;
    this.programToolbar = programToolbar;
    this.programsListErrorOverlay = programsListErrorOverlay;
    this.programsListLoadingOverlay = programsListLoadingOverlay;
    this.programsViewPager = programsViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind was given, typed as ConstraintLayout by the cast in bind.
    return rootView;
  }

  @NonNull
  public static ProgramsHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so no layout params are taken from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgramsHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind receives the layout's own root rather than
    // the parent; the parent is still used for layout params.
    View root = inflater.inflate(R.layout.programs_home, parent, false);
    if (attachToParent) {
      // This needs a non-null parent whenever attachToParent is true; with a null parent it throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgramsHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each step sets id before its lookup, so on a break id names exactly the view that was not
    // found. Because of the fixed order, if program_toolbar and programs_view_pager are both
    // missing, the message reports program_toolbar.
    missingId: {
      id = R.id.program_app_bar;
      // ViewBindings.findChildViewById searches beneath the children of rootView and returns null
      // for a root that is not a ViewGroup, so an id set on the root itself is not found.
      AppBarLayout programAppBar = ViewBindings.findChildViewById(rootView, id);
      if (programAppBar == null) {
        break missingId;
      }

      id = R.id.program_retry_view;
      RetryView programRetryView = ViewBindings.findChildViewById(rootView, id);
      if (programRetryView == null) {
        break missingId;
      }

      id = R.id.program_tabs_layout;
      TabLayout programTabsLayout = ViewBindings.findChildViewById(rootView, id);
      if (programTabsLayout == null) {
        break missingId;
      }

      id = R.id.program_toolbar;
      Toolbar programToolbar = ViewBindings.findChildViewById(rootView, id);
      if (programToolbar == null) {
        break missingId;
      }

      id = R.id.programs_list_error_overlay;
      FrameLayout programsListErrorOverlay = ViewBindings.findChildViewById(rootView, id);
      if (programsListErrorOverlay == null) {
        break missingId;
      }

      id = R.id.programs_list_loading_overlay;
      FrameLayout programsListLoadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (programsListLoadingOverlay == null) {
        break missingId;
      }

      id = R.id.programs_view_pager;
      ViewPager2 programsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (programsViewPager == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all seven views are found. A different
      // root type throws ClassCastException here instead of the missing-view error.
      return new ProgramsHomeBinding((ConstraintLayout) rootView, programAppBar, programRetryView,
          programTabsLayout, programToolbar, programsListErrorOverlay, programsListLoadingOverlay,
          programsViewPager);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message; the
    // exception type is NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
