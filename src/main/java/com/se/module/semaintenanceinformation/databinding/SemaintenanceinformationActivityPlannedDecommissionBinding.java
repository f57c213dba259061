/*
 * Wraps the planned-decommission screen layout, which has a title, an icon, a discover button, two
 * alternative message texts and a keep-using text, under a toolbar. inflate inflates
 * R.layout.semaintenanceinformation_activity_planned_decommission and always finishes with bind.
 * bind looks up all eight required children by id in a fixed sequence. A missing child aborts with
 * a NullPointerException naming its resource, so a binding never exists with any field unset.
 * getRoot exposes the same ConstraintLayout that bind received.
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
 * The private constructor means that bind is the only source of instances. Each field is final and
 * refers to a descendant of getRoot().
 */
public final class SemaintenanceinformationActivityPlannedDecommissionBinding
    implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button plannedDecommissionDiscover;

  @NonNull
  public final ImageView plannedDecommissionIcon;

  @NonNull
  public final TextView plannedDecommissionKeepUsing;

  @NonNull
  public final TextView plannedDecommissionMessageGeneric;

  @NonNull
  public final TextView plannedDecommissionMessageNewApp;

  @NonNull
  public final TextView plannedDecommissionTitle;

  @NonNull
  public final MaterialToolbar toolbar;

  private SemaintenanceinformationActivityPlannedDecommissionBinding(
      @NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull Button plannedDecommissionDiscover, @NonNull ImageView plannedDecommissionIcon,
      @NonNull TextView plannedDecommissionKeepUsing,
      @NonNull TextView plannedDecommissionMessageGeneric,
      @NonNull TextView plannedDecommissionMessageNewApp, @NonNull TextView plannedDecommissionTitle,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.plannedDecommissionDiscover = plannedDecommissionDiscover;
    this.plannedDecommissionIcon = plannedDecommissionIcon;
    this.plannedDecommissionKeepUsing = plannedDecommissionKeepUsing;
    this.plannedDecommissionMessageGeneric = plannedDecommissionMessageGeneric;
    this.plannedDecommissionMessageNewApp = plannedDecommissionMessageNewApp;
    this.plannedDecommissionTitle = plannedDecommissionTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SemaintenanceinformationActivityPlannedDecommissionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with no attaching returns the root unattached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SemaintenanceinformationActivityPlannedDecommissionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false here so that inflate returns the inflated root rather than the
    // parent, while the parent, if given, still determines its layout params. Attaching is handled
    // on the next lines.
    View root = inflater.inflate(R.layout.semaintenanceinformation_activity_planned_decommission, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SemaintenanceinformationActivityPlannedDecommissionBinding bind(
      @NonNull View rootView) {
    // id holds the first required view that is missing, for the error message.
    int id;
    // Before each lookup, id is set to the view being sought, so breaking out of this block leaves
    // id naming the first missing view. Views later in the sequence are not checked once one
    // fails.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.plannedDecommissionDiscover;
      Button plannedDecommissionDiscover = ViewBindings.findChildViewById(rootView, id);
      if (plannedDecommissionDiscover == null) {
        break missingId;
      }

      id = R.id.plannedDecommissionIcon;
      ImageView plannedDecommissionIcon = ViewBindings.findChildViewById(rootView, id);
      if (plannedDecommissionIcon == null) {
        break missingId;
      }

      id = R.id.plannedDecommissionKeepUsing;
      TextView plannedDecommissionKeepUsing = ViewBindings.findChildViewById(rootView, id);
      if (plannedDecommissionKeepUsing == null) {
        break missingId;
      }

      id = R.id.plannedDecommissionMessageGeneric;
      // Both message views, the generic one and the new-app one, are required. The layout must
      // contain both of them even if only one is shown.
      TextView plannedDecommissionMessageGeneric = ViewBindings.findChildViewById(rootView, id);
      if (plannedDecommissionMessageGeneric == null) {
        break missingId;
      }

      id = R.id.plannedDecommissionMessageNewApp;
      TextView plannedDecommissionMessageNewApp = ViewBindings.findChildViewById(rootView, id);
      if (plannedDecommissionMessageNewApp == null) {
        break missingId;
      }

      id = R.id.plannedDecommissionTitle;
      // A view found under this id that is not a TextView fails with a ClassCastException at this
      // assignment, because findChildViewById has a generic return type.
      TextView plannedDecommissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (plannedDecommissionTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This runs only after all eight lookups have succeeded. The root cast throws a
      // ClassCastException if rootView is not a ConstraintLayout.
      return new SemaintenanceinformationActivityPlannedDecommissionBinding((ConstraintLayout) rootView,
          appBarLayout, plannedDecommissionDiscover, plannedDecommissionIcon,
          plannedDecommissionKeepUsing, plannedDecommissionMessageGeneric,
          plannedDecommissionMessageNewApp, plannedDecommissionTitle, toolbar);
    }
    // The resource name has the package:type/entry form. For example, if
    // plannedDecommissionKeepUsing is missing, the message ends in
    // <package>:id/plannedDecommissionKeepUsing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
