/*
 * Binds the completed-deliveries fragment layout to typed fields: a ConstraintLayout root, an
 * included no-items layout wrapped in its own binding type, and a RecyclerView. Callers either
 * call inflate, which builds the view tree from
 * R.layout.sedeliverynote_fragment_deliveries_completed and passes it to bind, or call bind on a
 * tree they already hold. bind looks up each required child by ID and throws a
 * NullPointerException naming the first ID it cannot find, so an instance only exists when every
 * field is set.
 */
package com.se.module.sedeliverynote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.sedeliverynote.R;

public final class SedeliverynoteFragmentDeliveriesCompletedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SedeliverynoteLayoutNoItemsBinding layoutNoItems;

  @NonNull
  public final RecyclerView recyclerDeliveriesCompleted;

  private SedeliverynoteFragmentDeliveriesCompletedBinding(
      @NonNull ConstraintLayout rootView, @NonNull SedeliverynoteLayoutNoItemsBinding layoutNoItems,
      @NonNull RecyclerView recyclerDeliveriesCompleted) {
    this.rootView = rootView;
    this.layoutNoItems = layoutNoItems;
    this.recyclerDeliveriesCompleted = recyclerDeliveriesCompleted;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SedeliverynoteFragmentDeliveriesCompletedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SedeliverynoteFragmentDeliveriesCompletedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here whatever attachToParent says, so the parent only supplies layout params
    // and attaching happens separately below. When attachToParent is true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.sedeliverynote_fragment_deliveries_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SedeliverynoteFragmentDeliveriesCompletedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a failed lookup that breaks out leaves id holding the
    // missing view's ID for the error below. Lookups run in field order, so only the first missing
    // view is reported.
    missingId: {
      id = R.id.layout_no_items;
      View layoutNoItems = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoItems == null) {
        break missingId;
      }
      SedeliverynoteLayoutNoItemsBinding binding_layoutNoItems = SedeliverynoteLayoutNoItemsBinding.bind(layoutNoItems);

      id = R.id.recycler_deliveries_completed;
      RecyclerView recyclerDeliveriesCompleted = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDeliveriesCompleted == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new SedeliverynoteFragmentDeliveriesCompletedBinding((ConstraintLayout) rootView,
          binding_layoutNoItems, recyclerDeliveriesCompleted);
    }
    // Turns the numeric ID into its resource name, so a missing list gives a message ending in
    // "id/recycler_deliveries_completed".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
