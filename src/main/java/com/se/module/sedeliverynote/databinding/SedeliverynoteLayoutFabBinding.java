/*
 * Binds a layout made of a single card view. The same card serves as both the root and the fab
 * field. There are no children to find, so bind only checks the root for null and casts it. The
 * inflate methods work as in the other bindings and end in bind.
 */
package com.se.module.sedeliverynote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.se.module.sedeliverynote.R;

public final class SedeliverynoteLayoutFabBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView fab;

  private SedeliverynoteLayoutFabBinding(@NonNull CardView rootView, @NonNull CardView fab) {
    this.rootView = rootView;
    this.fab = fab;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SedeliverynoteLayoutFabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SedeliverynoteLayoutFabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here lets inflate return the card itself. attachToParent true needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.sedeliverynote_layout_fab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SedeliverynoteLayoutFabBinding bind(@NonNull View rootView) {
    // @NonNull does not stop a null at run time. This explicit check makes such a call fail at
    // once with a message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // fab is the root view itself, not a child, so no lookup is made. The cast throws
    // ClassCastException if the layout's root is not a CardView.
    CardView fab = (CardView) rootView;

    return new SedeliverynoteLayoutFabBinding((CardView) rootView, fab);
  }
}
