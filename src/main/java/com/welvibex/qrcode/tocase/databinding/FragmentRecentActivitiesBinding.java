/*
 * Binds the recent activities layout: a ConstraintLayout root with an app bar, toolbar, tabs,
 * list, loading overlay and retry view. The one-argument inflate forwards to the three-argument
 * form, which inflates, optionally attaches and calls bind. bind looks the six children up in a
 * fixed order and builds the instance only once all are found. The first child not found ends the
 * lookups and is reported by resource name in a NullPointerException, so the children after it are
 * not checked.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.welvibex.torvaTro.widget.RetryView;
import com.welvibex.qrcode.tocase.R;

public final class FragmentRecentActivitiesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout fragmentRecentActivitiesAppBar;

  @NonNull
  public final RecyclerView fragmentRecentActivitiesList;

  /**
   * The lookup's generic result is cast to FrameLayout on assignment, so a view of another class
   * under this id fails with ClassCastException during bind.
   */
  @NonNull
  public final FrameLayout fragmentRecentActivitiesLoadingOverlay;

  @NonNull
  public final RetryView fragmentRecentActivitiesRetryView;

  @NonNull
  public final TabLayout fragmentRecentActivitiesTabs;

  @NonNull
  public final Toolbar fragmentRecentActivitiesToolbar;

  /**
   * Private, so instances come only from bind, after every field has been found.
   */
  private FragmentRecentActivitiesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout fragmentRecentActivitiesAppBar,
      @NonNull RecyclerView fragmentRecentActivitiesList,
      @NonNull FrameLayout fragmentRecentActivitiesLoadingOverlay,
      @NonNull RetryView fragmentRecentActivitiesRetryView,
      @NonNull TabLayout fragmentRecentActivitiesTabs,
      @NonNull Toolbar fragmentRecentActivitiesToolbar) {
    this.rootView = rootView;
    this.fragmentRecentActivitiesAppBar = fragmentRecentActivitiesAppBar;
    this.fragmentRecentActivitiesList = fragmentRecentActivitiesList;
    this.fragmentRecentActivitiesLoadingOverlay = fragmentRecentActivitiesLoadingOverlay;
    this.fragmentRecentActivitiesRetryView = fragmentRecentActivitiesRetryView;
    this.fragmentRecentActivitiesTabs = fragmentRecentActivitiesTabs;
    this.fragmentRecentActivitiesToolbar = fragmentRecentActivitiesToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecentActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root takes no layout parameters from a container, and attachToParent
    // must stay false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecentActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_recent_activities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecentActivitiesBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up. It is read after the labelled block only when a
    // lookup returned null.
    int id;
    missingId: {
      id = R.id.fragmentRecentActivitiesAppBar;
      AppBarLayout fragmentRecentActivitiesAppBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRecentActivitiesAppBar == null) {
        break missingId;
      }

      id = R.id.fragmentRecentActivitiesList;
      RecyclerView fragmentRecentActivitiesList = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRecentActivitiesList == null) {
        break missingId;
      }

      id = R.id.fragmentRecentActivitiesLoadingOverlay;
      FrameLayout fragmentRecentActivitiesLoadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRecentActivitiesLoadingOverlay == null) {
        break missingId;
      }

      id = R.id.fragmentRecentActivitiesRetryView;
      RetryView fragmentRecentActivitiesRetryView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRecentActivitiesRetryView == null) {
        break missingId;
      }

      id = R.id.fragmentRecentActivitiesTabs;
      TabLayout fragmentRecentActivitiesTabs = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRecentActivitiesTabs == null) {
        break missingId;
      }

      id = R.id.fragmentRecentActivitiesToolbar;
      Toolbar fragmentRecentActivitiesToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRecentActivitiesToolbar == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new FragmentRecentActivitiesBinding((ConstraintLayout) rootView,
          fragmentRecentActivitiesAppBar, fragmentRecentActivitiesList,
          fragmentRecentActivitiesLoadingOverlay, fragmentRecentActivitiesRetryView,
          fragmentRecentActivitiesTabs, fragmentRecentActivitiesToolbar);
    }
    // Example: if the toolbar is absent but the five earlier views exist, id still holds
    // R.id.fragmentRecentActivitiesToolbar. The message then ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
