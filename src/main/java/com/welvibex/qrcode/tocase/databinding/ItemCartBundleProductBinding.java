/*
 * Gives typed access to the image, price and title views inside the LinearLayout root of
 * item_cart_bundle_product. inflate builds the layout and hands the root to bind. bind looks up
 * the three children in order and throws a NullPointerException naming the first one that is
 * missing; only when all three exist does it construct the binding.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ItemCartBundleProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDetail;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView title;

  private ItemCartBundleProductBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgDetail, @NonNull TextView price, @NonNull TextView title) {
    this.rootView = rootView;
    this.imgDetail = imgDetail;
    this.price = price;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartBundleProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartBundleProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached here, so the value returned is this
    // layout's root; addView does any attaching afterwards.
    View root = inflater.inflate(R.layout.item_cart_bundle_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartBundleProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The error path runs only on a break, so a successful pass never reaches it.
    missingId: {
      id = R.id.imgDetail;
      ImageView imgDetail = ViewBindings.findChildViewById(rootView, id);
      if (imgDetail == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new ItemCartBundleProductBinding((LinearLayout) rootView, imgDetail, price, title);
    }
    // getResourceName turns the failed id into "package:type/name". For example, if imgDetail is
    // found but price is not, the name reported is "<package>:id/price".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
