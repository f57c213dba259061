/*
 * Gives typed access to the six TextViews of a transaction row layout whose root is a
 * ConstraintLayout. Callers get an instance from either inflate overload, which builds the views
 * and then hands the root to bind, or call bind directly on a view already inflated from the same
 * layout. bind looks each child up by ID and fails fast if any is absent, so every public field is
 * non-null once construction returns.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ItemTransactionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemTransactionDateTextView;

  @NonNull
  public final TextView itemTransactionIdTextView;

  @NonNull
  public final TextView itemTransactionLabel;

  @NonNull
  public final TextView itemTransactionPointsTextView;

  @NonNull
  public final TextView itemTransactionTypeTextView;

  @NonNull
  public final TextView itemTransactionValueTextView;

  private ItemTransactionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemTransactionDateTextView, @NonNull TextView itemTransactionIdTextView,
      @NonNull TextView itemTransactionLabel, @NonNull TextView itemTransactionPointsTextView,
      @NonNull TextView itemTransactionTypeTextView,
      @NonNull TextView itemTransactionValueTextView) {
    this.rootView = rootView;
    this.itemTransactionDateTextView = itemTransactionDateTextView;
    this.itemTransactionIdTextView = itemTransactionIdTextView;
    this.itemTransactionLabel = itemTransactionLabel;
    this.itemTransactionPointsTextView = itemTransactionPointsTextView;
    this.itemTransactionTypeTextView = itemTransactionTypeTextView;
    this.itemTransactionValueTextView = itemTransactionValueTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so the parent only supplies layout parameters; attaching is done
    // by the next step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, when a lookup returns null and the labelled block is
    // left by break, it still holds the ID that failed.
    int id;
    // Lookups run in field order and stop at the first absent view; for example if the date and ID
    // views are found but the label is not, the error names the label's resource.
    missingId: {
      id = R.id.itemTransactionDateTextView;
      TextView itemTransactionDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemTransactionDateTextView == null) {
        break missingId;
      }

      id = R.id.itemTransactionIdTextView;
      TextView itemTransactionIdTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemTransactionIdTextView == null) {
        break missingId;
      }

      id = R.id.itemTransactionLabel;
      TextView itemTransactionLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemTransactionLabel == null) {
        break missingId;
      }

      id = R.id.itemTransactionPointsTextView;
      TextView itemTransactionPointsTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemTransactionPointsTextView == null) {
        break missingId;
      }

      id = R.id.itemTransactionTypeTextView;
      TextView itemTransactionTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemTransactionTypeTextView == null) {
        break missingId;
      }

      id = R.id.itemTransactionValueTextView;
      TextView itemTransactionValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemTransactionValueTextView == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; a different root type throws
      // ClassCastException rather than the missing-view error.
      return new ItemTransactionBinding((ConstraintLayout) rootView, itemTransactionDateTextView,
          itemTransactionIdTextView, itemTransactionLabel, itemTransactionPointsTextView,
          itemTransactionTypeTextView, itemTransactionValueTextView);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
