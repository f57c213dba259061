/*
 * Binds the seequotev2_dialog_function_groups layout: the inflate overloads build the tree and
 * call bind, which finds a recycler view, a ConstraintLayout and three text views under the root.
 * bind either returns a binding with every field set or throws naming the first id it could not
 * find.
 */
package com.se.module.seequotev2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seequotev2.R;

public final class Seequotev2DialogFunctionGroupsBinding implements ViewBinding {
  /**
   * Same root bind received, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The RecyclerView is only located here. Any adapter or layout manager must be set on it by the
   * caller before it shows items.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout seequotev2Constraintlayout7;

  @NonNull
  public final TextView seequotev2Textview19;

  @NonNull
  public final TextView seequotev2Textview22;

  @NonNull
  public final TextView txtClose;

  private Seequotev2DialogFunctionGroupsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout seequotev2Constraintlayout7,
      @NonNull TextView seequotev2Textview19, @NonNull TextView seequotev2Textview22,
      @NonNull TextView txtClose) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.seequotev2Constraintlayout7 = seequotev2Constraintlayout7;
    this.seequotev2Textview19 = seequotev2Textview19;
    this.seequotev2Textview22 = seequotev2Textview22;
    this.txtClose = txtClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Seequotev2DialogFunctionGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Seequotev2DialogFunctionGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for its layout parameters without attaching; attachment happens in
    // the next step, and only when requested.
    View root = inflater.inflate(R.layout.seequotev2_dialog_function_groups, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Seequotev2DialogFunctionGroupsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in constructor-parameter order, so recycler_view is checked first and txt_close
    // last.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.seequotev2Constraintlayout7;
      ConstraintLayout seequotev2Constraintlayout7 = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Constraintlayout7 == null) {
        break missingId;
      }

      id = R.id.seequotev2Textview19;
      TextView seequotev2Textview19 = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Textview19 == null) {
        break missingId;
      }

      id = R.id.seequotev2Textview22;
      TextView seequotev2Textview22 = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Textview22 == null) {
        break missingId;
      }

      // A missing txt_close is reported only when the four earlier ids were all found.
      id = R.id.txt_close;
      TextView txtClose = ViewBindings.findChildViewById(rootView, id);
      if (txtClose == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a ConstraintLayout; a different root type
      // fails here rather than in a lookup.
      return new Seequotev2DialogFunctionGroupsBinding((ConstraintLayout) rootView, recyclerView,
          seequotev2Constraintlayout7, seequotev2Textview19, seequotev2Textview22, txtClose);
    }
    // Uses the id left by the last attempted lookup to build a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
