/*
 * Binds the company bottom sheet layout, a LinearLayout root that holds a RecyclerView of results
 * and a title TextView. The inflate overloads build the tree and hand its root to bind. bind
 * checks both ids in order and constructs the binding only when both views exist; otherwise it
 * throws with the first absent id.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class FragmentCompanyBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView resultListBottomSheet;

  @NonNull
  public final TextView titleBottomSheet;

  private FragmentCompanyBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView resultListBottomSheet, @NonNull TextView titleBottomSheet) {
    this.rootView = rootView;
    this.resultListBottomSheet = resultListBottomSheet;
    this.titleBottomSheet = titleBottomSheet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompanyBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompanyBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the sheet's own root; adding it
    // to parent afterwards needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_company_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompanyBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search so the exception below can report which lookup broke
    // out.
    missingId: {
      id = R.id.resultListBottomSheet;
      RecyclerView resultListBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (resultListBottomSheet == null) {
        break missingId;
      }

      id = R.id.titleBottomSheet;
      TextView titleBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (titleBottomSheet == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new FragmentCompanyBottomSheetBinding((LinearLayout) rootView, resultListBottomSheet,
          titleBottomSheet);
    }
    // Example: a layout lacking titleBottomSheet leaves id at R.id.titleBottomSheet, so the
    // message ends with that id's resource name; getResourceName throws its own exception if the
    // id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
