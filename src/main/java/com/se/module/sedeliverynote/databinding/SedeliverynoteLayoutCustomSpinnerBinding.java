/*
 * Binds the custom spinner row layout: a CardView root holding a text item and a divider view.
 * bind finds both children by id, divider first. It either builds the binding or throws a
 * NullPointerException whose message carries the resource name of the first missing id.
 */
package com.se.module.sedeliverynote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.sedeliverynote.R;

public final class SedeliverynoteLayoutCustomSpinnerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed only as View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView txtSpinnerItem;

  private SedeliverynoteLayoutCustomSpinnerBinding(@NonNull CardView rootView,
      @NonNull View divider, @NonNull TextView txtSpinnerItem) {
    this.rootView = rootView;
    this.divider = divider;
    this.txtSpinnerItem = txtSpinnerItem;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SedeliverynoteLayoutCustomSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SedeliverynoteLayoutCustomSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only to compute the row's layout params; attaching is decided by
    // attachToParent.
    View root = inflater.inflate(R.layout.sedeliverynote_layout_custom_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SedeliverynoteLayoutCustomSpinnerBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.txt_spinner_item;
      TextView txtSpinnerItem = ViewBindings.findChildViewById(rootView, id);
      if (txtSpinnerItem == null) {
        break missingId;
      }

      // The CardView cast happens after both lookups succeed, so a root of another type fails with
      // ClassCastException rather than the missing-view message.
      return new SedeliverynoteLayoutCustomSpinnerBinding((CardView) rootView, divider,
          txtSpinnerItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
