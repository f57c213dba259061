/*
 * Binds the activity_range layout, with its ConstraintLayout root, to a floating action button and
 * a FrameLayout container. Both inflate overloads end in bind, which resolves the two children in
 * declaration order and builds the holder only when both are found. Otherwise it throws a
 * NullPointerException that names the first absent ID.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welvibex.qrcode.tocase.R;

public final class ActivityRangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton comparisonFab;

  @NonNull
  public final FrameLayout container;

  private ActivityRangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton comparisonFab, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.comparisonFab = comparisonFab;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attachment, so no container layout parameters are applied to
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout parameters here. The addView call below performs
    // any attachment, and with attachToParent true a null parent cannot be used.
    View root = inflater.inflate(R.layout.activity_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRangeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // If comparisonFab is absent, container is never searched and comparisonFab's ID is reported.
    missingId: {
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

      // The root is cast to ConstraintLayout, so a layout whose root is another type fails with
      // ClassCastException rather than the missing-view error.
      return new ActivityRangeBinding((ConstraintLayout) rootView, comparisonFab, container);
    }
    // The numeric ID is resolved to its full resource name only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
