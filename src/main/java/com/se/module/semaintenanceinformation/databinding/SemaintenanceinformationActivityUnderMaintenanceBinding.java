/*
 * Binds the under-maintenance screen layout to typed fields for its title, message, proceed
 * button, icon, app bar and toolbar. inflate inflates
 * R.layout.semaintenanceinformation_activity_under_maintenance, optionally attaches it to a
 * parent, and passes the root to bind. bind requires all six children and checks them in order.
 * The first one it cannot find stops the binding with a NullPointerException that names its
 * resource.
 */
package com.se.module.semaintenanceinformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.se.module.semaintenanceinformation.R;

/**
 * Only bind creates instances, through the private constructor. The fields stay fixed to the views
 * found in that one lookup pass.
 */
public final class SemaintenanceinformationActivityUnderMaintenanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * The icon is held under the forceUpdateIcon id, which is the same R.id entry that the
   * force-update layout uses for its icon.
   */
  @NonNull
  public final ImageView forceUpdateIcon;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView underMaintenanceMessage;

  @NonNull
  public final Button underMaintenanceProceed;

  @NonNull
  public final TextView underMaintenanceTitle;

  private SemaintenanceinformationActivityUnderMaintenanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView forceUpdateIcon,
      @NonNull MaterialToolbar toolbar, @NonNull TextView underMaintenanceMessage,
      @NonNull Button underMaintenanceProceed, @NonNull TextView underMaintenanceTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.forceUpdateIcon = forceUpdateIcon;
    this.toolbar = toolbar;
    this.underMaintenanceMessage = underMaintenanceMessage;
    this.underMaintenanceProceed = underMaintenanceProceed;
    this.underMaintenanceTitle = underMaintenanceTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SemaintenanceinformationActivityUnderMaintenanceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates without a parent or attaching, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SemaintenanceinformationActivityUnderMaintenanceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with attachToRoot false so that it returns the layout root, while a given
    // parent still supplies the layout params. Attaching, if requested, happens just below.
    View root = inflater.inflate(R.layout.semaintenanceinformation_activity_under_maintenance, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, because addView is called on it
      // unguarded.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SemaintenanceinformationActivityUnderMaintenanceBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message.
    int id;
    // Each lookup records its id first, so a break out of this label leaves id pointing at the
    // view that was not found. The order of the steps decides which view is reported when several
    // are missing.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.forceUpdateIcon;
      // This lookup uses R.id.forceUpdateIcon, so the under-maintenance layout must give its
      // ImageView that id, or bind throws here.
      ImageView forceUpdateIcon = ViewBindings.findChildViewById(rootView, id);
      if (forceUpdateIcon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.underMaintenanceMessage;
      TextView underMaintenanceMessage = ViewBindings.findChildViewById(rootView, id);
      if (underMaintenanceMessage == null) {
        break missingId;
      }

      id = R.id.underMaintenanceProceed;
      Button underMaintenanceProceed = ViewBindings.findChildViewById(rootView, id);
      if (underMaintenanceProceed == null) {
        break missingId;
      }

      id = R.id.underMaintenanceTitle;
      TextView underMaintenanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (underMaintenanceTitle == null) {
        break missingId;
      }

      // This is reached only when all six views were found. rootView must be a ConstraintLayout
      // for the cast to succeed.
      return new SemaintenanceinformationActivityUnderMaintenanceBinding((ConstraintLayout) rootView,
          appBarLayout, forceUpdateIcon, toolbar, underMaintenanceMessage, underMaintenanceProceed,
          underMaintenanceTitle);
    }
    // The resource name is in package:type/entry form. For example, a missing proceed button is
    // reported as <package>:id/underMaintenanceProceed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
