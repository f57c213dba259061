/*
 * Wraps the item_order_delivery_tracking_num layout, whose root is itself a TitledTextView, so the
 * binding has no child fields and getRoot is the only view it exposes.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvibex.torvaTro.widget.TitledTextView;
import com.welvibex.qrcode.tocase.R;

public final class ItemOrderDeliveryTrackingNumBinding implements ViewBinding {
  @NonNull
  private final TitledTextView rootView;

  private ItemOrderDeliveryTrackingNumBinding(@NonNull TitledTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TitledTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDeliveryTrackingNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDeliveryTrackingNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_delivery_tracking_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDeliveryTrackingNumBinding bind(@NonNull View rootView) {
    // There are no child lookups here that could fail, so this check is what stops a null argument
    // from yielding a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a TitledTextView.
    return new ItemOrderDeliveryTrackingNumBinding((TitledTextView) rootView);
  }
}
