/*
 * Binds the item_training_heading_section_component layout, a ConstraintLayout root with one
 * required AppCompatTextView, titleTrainingCMP2; both inflate overloads delegate to bind, which
 * throws a NullPointerException naming that id when the view is absent.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ItemTrainingHeadingSectionComponentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleTrainingCMP2;

  private ItemTrainingHeadingSectionComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleTrainingCMP2) {
    this.rootView = rootView;
    this.titleTrainingCMP2 = titleTrainingCMP2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainingHeadingSectionComponentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent-specific layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainingHeadingSectionComponentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater size the root's layout params for that
    // parent without adding it.
    View root = inflater.inflate(R.layout.item_training_heading_section_component, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainingHeadingSectionComponentBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.titleTrainingCMP2;
      // Searches only the descendants of rootView; a view of an incompatible class under this id
      // throws ClassCastException here.
      AppCompatTextView titleTrainingCMP2 = ViewBindings.findChildViewById(rootView, id);
      if (titleTrainingCMP2 == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new ItemTrainingHeadingSectionComponentBinding((ConstraintLayout) rootView,
          titleTrainingCMP2);
    }
    // Reached only by the break, so id is R.id.titleTrainingCMP2 at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
