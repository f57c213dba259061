/*
 * Holds typed references to the views of the pincode selector bottom sheet, whose root is a
 * LinearLayout containing a ListView and a TextView. A caller gets an instance either from
 * inflate, which builds the layout from resources and then binds it, or from bind on a view that
 * is already inflated. Both routes end in bind, which looks up each child by id and throws instead
 * of returning a partial binding, so every public field is non-null once an instance exists.
 */
package com.se.module.sesearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.sesearch.R;

public final class SesearchBottomsheetPincodeSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView pincodeLv;

  @NonNull
  public final TextView pincodeTv;

  private SesearchBottomsheetPincodeSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull ListView pincodeLv, @NonNull TextView pincodeTv) {
    this.rootView = rootView;
    this.pincodeLv = pincodeLv;
    this.pincodeTv = pincodeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SesearchBottomsheetPincodeSelectorBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SesearchBottomsheetPincodeSelectorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. Attaching is
    // done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.sesearch_bottomsheet_pincode_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SesearchBottomsheetPincodeSelectorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the id of the view that
      // was not found.
      id = R.id.pincode_lv;
      ListView pincodeLv = ViewBindings.findChildViewById(rootView, id);
      if (pincodeLv == null) {
        break missingId;
      }

      id = R.id.pincode_tv;
      TextView pincodeTv = ViewBindings.findChildViewById(rootView, id);
      if (pincodeTv == null) {
        break missingId;
      }

      return new SesearchBottomsheetPincodeSelectorBinding((LinearLayout) rootView, pincodeLv,
          pincodeTv);
    }
    // Turns the numeric id into its resource name for the message; if only the TextView is absent,
    // the message names pincode_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
