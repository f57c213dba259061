/*
 * Binds a product comparison row: a ConstraintLayout root holding a characteristic label, a
 * divider and a LinearLayoutCompat for values. inflate creates the view tree from its layout and
 * passes the root to bind, which resolves the three children by ID in order and stops at the first
 * one missing.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ItemValuesProductComparisonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView characteristic;

  /**
   * Held as a plain View, so any widget type with this ID in the layout satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayoutCompat valueLayout;

  private ItemValuesProductComparisonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView characteristic, @NonNull View divider,
      @NonNull LinearLayoutCompat valueLayout) {
    this.rootView = rootView;
    this.characteristic = characteristic;
    this.divider = divider;
    this.valueLayout = valueLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemValuesProductComparisonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemValuesProductComparisonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only for layout parameters here; attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.item_values_product_comparison_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemValuesProductComparisonBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before searching, so a break leaves id naming the absent view; a
    // layout with the label but no divider reports the divider's resource name.
    missingId: {
      id = R.id.characteristic;
      AppCompatTextView characteristic = ViewBindings.findChildViewById(rootView, id);
      if (characteristic == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.valueLayout;
      LinearLayoutCompat valueLayout = ViewBindings.findChildViewById(rootView, id);
      if (valueLayout == null) {
        break missingId;
      }

      return new ItemValuesProductComparisonBinding((ConstraintLayout) rootView, characteristic,
          divider, valueLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
