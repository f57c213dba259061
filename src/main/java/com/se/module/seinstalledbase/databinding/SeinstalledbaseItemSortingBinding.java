/*
 * Holds typed references to one row of the seinstalledbase_item_sorting layout: a radio button and
 * a label inside a ConstraintLayout root. inflate creates the view tree and passes the root to
 * bind. bind takes the root as layoutSorting and looks up the other two children by ID. It throws
 * a NullPointerException naming the first child that is missing.
 */
package com.se.module.seinstalledbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seinstalledbase.R;

public final class SeinstalledbaseItemSortingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutSorting;

  @NonNull
  public final RadioButton radioBtnSorting;

  @NonNull
  public final TextView txtSortingName;

  private SeinstalledbaseItemSortingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutSorting, @NonNull RadioButton radioBtnSorting,
      @NonNull TextView txtSortingName) {
    this.rootView = rootView;
    this.layoutSorting = layoutSorting;
    this.radioBtnSorting = radioBtnSorting;
    this.txtSortingName = txtSortingName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeinstalledbaseItemSortingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeinstalledbaseItemSortingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and the view is added by hand below so bind
    // always receives the inflated root. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.seinstalledbase_item_sorting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeinstalledbaseItemSortingBinding bind(@NonNull View rootView) {
    // id is only assigned for the two looked-up children, and each assignment comes before its
    // lookup. For example, if radioBtnSorting is found but txtSortingName is not, the message
    // names R.id.txtSortingName.
    int id;
    missingId: {
      // layoutSorting is the root view itself, taken by cast instead of lookup. That means it can
      // never cause a missing-ID error, and it ends up as the same object as rootView.
      ConstraintLayout layoutSorting = (ConstraintLayout) rootView;

      id = R.id.radioBtnSorting;
      RadioButton radioBtnSorting = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnSorting == null) {
        break missingId;
      }

      id = R.id.txtSortingName;
      TextView txtSortingName = ViewBindings.findChildViewById(rootView, id);
      if (txtSortingName == null) {
        break missingId;
      }

      return new SeinstalledbaseItemSortingBinding((ConstraintLayout) rootView, layoutSorting,
          radioBtnSorting, txtSortingName);
    }
    // This line runs only after a break. id always holds one of the two looked-up IDs at that
    // point, so the name lookup has a real resource to describe.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
