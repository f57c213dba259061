/*
 * Binds the activity_catalog layout to typed fields. inflate builds the view tree and hands its
 * root to bind. bind looks up each required child by id and either returns a binding holding all
 * of them or throws naming the first one it could not find. The root must be a CoordinatorLayout,
 * and that same object serves as both getRoot() and the coordinator field.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welvibex.torvaTro.widget.HealthyBottomNavigationView;
import com.welvibex.qrcode.tocase.R;

public final class ActivityCatalogBinding implements ViewBinding {
   /**
    * Kept private and exposed through getRoot(), which ViewBinding requires; it is the very object
    * that was passed to bind.
    */
   @NonNull
  private final CoordinatorLayout rootView;

   @NonNull
  public final FrameLayout blockingProgress;

   @NonNull
  public final HealthyBottomNavigationView bottomNavigation;

   @NonNull
  public final FloatingActionButton comparisonFab;

   @NonNull
  public final FrameLayout container;

   /**
    * Same instance as rootView, since bind takes it by casting the root rather than by searching
    * for it.
    */
   @NonNull
  public final CoordinatorLayout coordinator;

   @NonNull
  public final View divider;

  private ActivityCatalogBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout blockingProgress, @NonNull HealthyBottomNavigationView bottomNavigation,
      @NonNull FloatingActionButton comparisonFab, @NonNull FrameLayout container,
      @NonNull CoordinatorLayout coordinator, @NonNull View divider) {
    this.rootView = rootView;
    this.blockingProgress = blockingProgress;
    this.bottomNavigation = bottomNavigation;
    this.comparisonFab = comparisonFab;
    this.container = container;
    this.coordinator = coordinator;
    this.divider = divider;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to parent while
    // returning the layout's own root; with true it would return parent instead, which bind cannot
    // use, so attaching is left to the addView below.
    View root = inflater.inflate(R.layout.activity_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCatalogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.blockingProgress;
      // Children are searched in a fixed order, and the first absent one ends the search; with
      // both comparisonFab and divider missing, the exception names comparisonFab and divider is
      // never looked up.
      FrameLayout blockingProgress = ViewBindings.findChildViewById(rootView, id);
      if (blockingProgress == null) {
        break missingId;
      }

      id = R.id.bottomNavigation;
      HealthyBottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.comparisonFab;
      FloatingActionButton comparisonFab = ViewBindings.findChildViewById(rootView, id);
      if (comparisonFab == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Cast instead of lookup, so this view can never be the one reported missing; a root of any
      // other type fails here with a ClassCastException.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new ActivityCatalogBinding((CoordinatorLayout) rootView, blockingProgress,
          bottomNavigation, comparisonFab, container, coordinator, divider);
    }
    // getResourceName gives the full "package:id/name" form, so a missing divider yields a message
    // ending in ":id/divider".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
