/*
 * Holds typed references to the project-detail bottom sheet layout, whose root is a
 * ConstraintLayout holding two plain views, two TextViews and three AppCompatTextViews. The
 * inflate overloads create the layout and pass it to bind, and bind can also wrap an existing view
 * of this layout. bind finds the seven children in a fixed order and constructs the holder only if
 * none is missing; otherwise it throws with the first missing id's name.
 */
package com.se.module.seinstalledbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seinstalledbase.R;

public final class SeinstalledbaseBottomsheetProjectdetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView txtProjectHeading;

  /**
   * Typed AppCompatTextView, so the view under this id must be one. The lookup's generic result is
   * cast on assignment, and another TextView class there throws ClassCastException in bind rather
   * than taking the missing-id path.
   */
  @NonNull
  public final AppCompatTextView txtProjectLocation;

  @NonNull
  public final TextView txtProjectName;

  @NonNull
  public final AppCompatTextView txtProjectNumber;

  @NonNull
  public final AppCompatTextView txtProjectSite;

  @NonNull
  public final View viewTopNotch;

  /**
   * Private: instances come only from bind, after every view has been checked non-null.
   */
  private SeinstalledbaseBottomsheetProjectdetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull TextView txtProjectHeading,
      @NonNull AppCompatTextView txtProjectLocation, @NonNull TextView txtProjectName,
      @NonNull AppCompatTextView txtProjectNumber, @NonNull AppCompatTextView txtProjectSite,
      @NonNull View viewTopNotch) {
    this.rootView = rootView;
    this.divider = divider;
    this.txtProjectHeading = txtProjectHeading;
    this.txtProjectLocation = txtProjectLocation;
    this.txtProjectName = txtProjectName;
    this.txtProjectNumber = txtProjectNumber;
    this.txtProjectSite = txtProjectSite;
    this.viewTopNotch = viewTopNotch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeinstalledbaseBottomsheetProjectdetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the returned root has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeinstalledbaseBottomsheetProjectdetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params even though attach is false here. addView below attaches
    // instead, and it needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.seinstalledbase_bottomsheet_projectdetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeinstalledbaseBottomsheetProjectdetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that failed. For
    // example, if txtProjectName is absent, the three earlier views were found and id equals
    // R.id.txtProjectName.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.txtProjectHeading;
      TextView txtProjectHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtProjectHeading == null) {
        break missingId;
      }

      id = R.id.txtProjectLocation;
      AppCompatTextView txtProjectLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtProjectLocation == null) {
        break missingId;
      }

      id = R.id.txtProjectName;
      TextView txtProjectName = ViewBindings.findChildViewById(rootView, id);
      if (txtProjectName == null) {
        break missingId;
      }

      id = R.id.txtProjectNumber;
      AppCompatTextView txtProjectNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtProjectNumber == null) {
        break missingId;
      }

      id = R.id.txtProjectSite;
      AppCompatTextView txtProjectSite = ViewBindings.findChildViewById(rootView, id);
      if (txtProjectSite == null) {
        break missingId;
      }

      id = R.id.viewTopNotch;
      View viewTopNotch = ViewBindings.findChildViewById(rootView, id);
      if (viewTopNotch == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout,
      // even when all seven children were found.
      return new SeinstalledbaseBottomsheetProjectdetailBinding((ConstraintLayout) rootView,
          divider, txtProjectHeading, txtProjectLocation, txtProjectName, txtProjectNumber,
          txtProjectSite, viewTopNotch);
    }
    // getResourceName turns the int id into its readable package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
