/*
 * Binds one row of the pincode selector list: a LinearLayout root holding a CheckBox and a
 * TextView. inflate builds the row from its layout resource and hands the root to bind, and bind
 * can also be called directly on a recycled or already-inflated row. bind resolves both children
 * by id inside the given root and fails with an exception naming the first id it cannot find. The
 * row's pincode_tv is looked up only within this row's root, so its TextView is distinct from the
 * one in the bottom sheet binding.
 */
package com.se.module.sesearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.sesearch.R;

public final class SesearchBottomsheetPincodeSelectorItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox pincodeCb;

  @NonNull
  public final TextView pincodeTv;

  private SesearchBottomsheetPincodeSelectorItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox pincodeCb, @NonNull TextView pincodeTv) {
    this.rootView = rootView;
    this.pincodeCb = pincodeCb;
    this.pincodeTv = pincodeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SesearchBottomsheetPincodeSelectorItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SesearchBottomsheetPincodeSelectorItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only shapes the layout params. The manual addView
    // below runs only when asked, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.sesearch_bottomsheet_pincode_selector_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SesearchBottomsheetPincodeSelectorItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in a fixed order, CheckBox first, and stop at the first missing view.
      id = R.id.pincode_cb;
      CheckBox pincodeCb = ViewBindings.findChildViewById(rootView, id);
      if (pincodeCb == null) {
        break missingId;
      }

      id = R.id.pincode_tv;
      TextView pincodeTv = ViewBindings.findChildViewById(rootView, id);
      if (pincodeTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another type fails with
      // ClassCastException.
      return new SesearchBottomsheetPincodeSelectorItemBinding((LinearLayout) rootView, pincodeCb,
          pincodeTv);
    }
    // Reached only through a break, when id holds the id of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
