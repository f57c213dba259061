/*
 * Holds typed references to the views of the seinstalledbase_item_project_search layout, following
 * the same pattern as the plain project item binding. In this layout, txtTypeValue takes the place
 * of a site-name field. inflate creates the view tree and passes its root to bind. bind resolves
 * the seven children one by one and returns a binding only when every one is present. Otherwise it
 * throws a NullPointerException naming the first ID it could not find.
 */
package com.se.module.seinstalledbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seinstalledbase.R;

public final class SeinstalledbaseItemProjectSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewMyProject;

  @NonNull
  public final ConstraintLayout layoutProjectItem;

  @NonNull
  public final TextView txtProjectEmptyStatus;

  @NonNull
  public final TextView txtProjectName;

  @NonNull
  public final TextView txtProjectNo;

  @NonNull
  public final TextView txtSiteAddress;

  @NonNull
  public final TextView txtTypeValue;

  private SeinstalledbaseItemProjectSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewMyProject, @NonNull ConstraintLayout layoutProjectItem,
      @NonNull TextView txtProjectEmptyStatus, @NonNull TextView txtProjectName,
      @NonNull TextView txtProjectNo, @NonNull TextView txtSiteAddress,
      @NonNull TextView txtTypeValue) {
    this.rootView = rootView;
    this.cardViewMyProject = cardViewMyProject;
    this.layoutProjectItem = layoutProjectItem;
    this.txtProjectEmptyStatus = txtProjectEmptyStatus;
    this.txtProjectName = txtProjectName;
    this.txtProjectNo = txtProjectNo;
    this.txtSiteAddress = txtSiteAddress;
    this.txtTypeValue = txtTypeValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeinstalledbaseItemProjectSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeinstalledbaseItemProjectSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built, and the view is not attached at
    // this point. It is added by hand below, so bind is always given the new root itself. Passing
    // true with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.seinstalledbase_item_project_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeinstalledbaseItemProjectSearchBinding bind(@NonNull View rootView) {
    // Each step assigns id before its lookup, so a break leaves id pointing at the view that
    // failed. For example, if the first six views resolve but txtTypeValue does not, the message
    // names R.id.txtTypeValue. The order of the steps decides which missing view gets reported
    // when several are absent.
    int id;
    missingId: {
      id = R.id.cardViewMyProject;
      CardView cardViewMyProject = ViewBindings.findChildViewById(rootView, id);
      if (cardViewMyProject == null) {
        break missingId;
      }

      id = R.id.layoutProjectItem;
      ConstraintLayout layoutProjectItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutProjectItem == null) {
        break missingId;
      }

      id = R.id.txtProjectEmptyStatus;
      TextView txtProjectEmptyStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtProjectEmptyStatus == null) {
        break missingId;
      }

      id = R.id.txtProjectName;
      TextView txtProjectName = ViewBindings.findChildViewById(rootView, id);
      if (txtProjectName == null) {
        break missingId;
      }

      id = R.id.txtProjectNo;
      TextView txtProjectNo = ViewBindings.findChildViewById(rootView, id);
      if (txtProjectNo == null) {
        break missingId;
      }

      id = R.id.txtSiteAddress;
      TextView txtSiteAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtSiteAddress == null) {
        break missingId;
      }

      id = R.id.txtTypeValue;
      TextView txtTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (txtTypeValue == null) {
        break missingId;
      }

      // This line runs only when every lookup succeeded. Casting the root throws
      // ClassCastException if the layout's root is some other type.
      return new SeinstalledbaseItemProjectSearchBinding((ConstraintLayout) rootView,
          cardViewMyProject, layoutProjectItem, txtProjectEmptyStatus, txtProjectName, txtProjectNo,
          txtSiteAddress, txtTypeValue);
    }
    // This line runs only after a break. It converts the numeric id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
