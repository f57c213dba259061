/*
 * Inflates the function-group sub-row layout, or wraps one already inflated, and keeps its
 * ConstraintLayout root with two text views and an inner ConstraintLayout. Both inflate overloads
 * end in bind, which looks up the three child views by ID in a fixed order. A binding is returned
 * only when all three are found, so its non-null fields can be used without checks; otherwise bind
 * throws.
 */
package com.se.module.seequotev2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.se.module.seequotev2.R;

/** Typed view references for R.layout.seequotev2_adapter_function_group_sub_row_two. */
public final class Seequotev2AdapterFunctionGroupSubRowTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView seequotev2Textview26;

  @NonNull
  public final TextView seequotev2Textview27;

  @NonNull
  public final ConstraintLayout seequotev2Constraintlayout23;

  private Seequotev2AdapterFunctionGroupSubRowTwoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView seequotev2Textview26, @NonNull TextView seequotev2Textview27, @NonNull ConstraintLayout seequotev2Constraintlayout23) {
    this.rootView = rootView;
    this.seequotev2Textview26 = seequotev2Textview26;
    this.seequotev2Textview27 = seequotev2Textview27;
    this.seequotev2Constraintlayout23 = seequotev2Constraintlayout23;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Seequotev2AdapterFunctionGroupSubRowTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Seequotev2AdapterFunctionGroupSubRowTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent but does not attach, so the layout params come from the parent
    // type. addView follows only when attachToParent is true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.seequotev2_adapter_function_group_sub_row_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Seequotev2AdapterFunctionGroupSubRowTwoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it at the missing view. Without
    // seequotev2Textview27, id stays R.id.seequotev2Textview27 and seequotev2Constraintlayout23 is
    // never searched.
    missingId: {
      id = R.id.seequotev2Textview26;
      TextView seequotev2Textview26 = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Textview26 == null) {
        break missingId;
      }
      id = R.id.seequotev2Textview27;
      TextView seequotev2Textview27 = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Textview27 == null) {
        break missingId;
      }
      id = R.id.seequotev2Constraintlayout23;
      ConstraintLayout seequotev2Constraintlayout23 = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Constraintlayout23 == null) {
        break missingId;
      }
      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new Seequotev2AdapterFunctionGroupSubRowTwoBinding((ConstraintLayout) rootView, seequotev2Textview26, seequotev2Textview27, seequotev2Constraintlayout23);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the missing view by its full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
