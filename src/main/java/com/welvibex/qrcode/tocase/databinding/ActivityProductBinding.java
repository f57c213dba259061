/*
 * Wraps the product layout, whose ConstraintLayout root holds a floating action button and a frame
 * container. inflate creates the tree and bind checks that both children exist before building the
 * binding; otherwise bind throws, naming the first missing ID.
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

public final class ActivityProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton comparisonFab;

  @NonNull
  public final FrameLayout container;

  private ActivityProductBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, which guarantees the returned view is the layout root that
    // bind casts. Attaching is done separately below when asked.
    View root = inflater.inflate(R.layout.activity_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its ID.
    int id;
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

      // The ConstraintLayout cast happens only once both lookups succeed, so a wrong root type
      // surfaces as ClassCastException after the ID checks pass.
      return new ActivityProductBinding((ConstraintLayout) rootView, comparisonFab, container);
    }
    // If comparisonFab is missing, control breaks before container is checked, so the message
    // names only the comparisonFab ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
