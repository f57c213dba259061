/*
 * Holds typed references to the views of the seinstalledbase_item_project layout, so callers can
 * reach each child without looking it up again. Both inflate overloads inflate that layout and
 * pass its root to bind. bind finds each required child by ID in a fixed order and builds the
 * instance through the private constructor. If any child is missing, bind stops at the first one
 * it cannot find and throws a NullPointerException that names that resource.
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

public final class SeinstalledbaseItemProjectBinding implements ViewBinding {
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
  public final TextView txtSiteName;

  private SeinstalledbaseItemProjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewMyProject, @NonNull ConstraintLayout layoutProjectItem,
      @NonNull TextView txtProjectEmptyStatus, @NonNull TextView txtProjectName,
      @NonNull TextView txtProjectNo, @NonNull TextView txtSiteAddress,
      @NonNull TextView txtSiteName) {
    this.rootView = rootView;
    this.cardViewMyProject = cardViewMyProject;
    this.layoutProjectItem = layoutProjectItem;
    this.txtProjectEmptyStatus = txtProjectEmptyStatus;
    this.txtProjectName = txtProjectName;
    this.txtProjectNo = txtProjectNo;
    this.txtSiteAddress = txtSiteAddress;
    this.txtSiteName = txtSiteName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeinstalledbaseItemProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the inflated root gets no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeinstalledbaseItemProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it, but the view is never
    // attached here. Attachment is done by hand below, so bind always receives the inflated root
    // itself. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.seinstalledbase_item_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeinstalledbaseItemProjectBinding bind(@NonNull View rootView) {
    // id holds the ID being looked up at each moment, so after a break the code below the block
    // reports the exact view that was missing. For example, suppose cardViewMyProject and
    // layoutProjectItem are found but txtProjectEmptyStatus is not. Then id is still
    // R.id.txtProjectEmptyStatus when the exception is built.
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

      id = R.id.txtSiteName;
      TextView txtSiteName = ViewBindings.findChildViewById(rootView, id);
      if (txtSiteName == null) {
        break missingId;
      }

      // This line runs only when all seven lookups succeed. The cast throws ClassCastException if
      // the given root is not a ConstraintLayout.
      return new SeinstalledbaseItemProjectBinding((ConstraintLayout) rootView, cardViewMyProject,
          layoutProjectItem, txtProjectEmptyStatus, txtProjectName, txtProjectNo, txtSiteAddress,
          txtSiteName);
    }
    // This line runs only after a break. It turns the numeric ID into its resource name so the
    // exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
