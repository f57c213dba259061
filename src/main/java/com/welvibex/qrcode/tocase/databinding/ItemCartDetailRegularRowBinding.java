/*
 * Gives typed access to the views of a regular cart-detail row in item_cart_detail_regular_row,
 * whose root is a LinearLayout. inflate builds the layout and passes the root to bind. bind looks
 * up six children by id and takes regularLayoutDetail from the root itself. It throws a
 * NullPointerException naming the first child that is missing, and otherwise constructs the
 * binding with every view set.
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

import com.welvibex.torvaTro.widget.NumberEditText;
import com.welvibex.qrcode.tocase.R;

public final class ItemCartDetailRegularRowBinding implements ViewBinding {
  /**
   * This is the same instance as regularLayoutDetail.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dataDetail;

  @NonNull
  public final ImageView imgDetail;

  @NonNull
  public final NumberEditText quantityDetail;

  /**
   * bind does not look this up by id; it is the root cast to LinearLayout, so it is always
   * identical to getRoot.
   */
  @NonNull
  public final LinearLayout regularLayoutDetail;

  @NonNull
  public final TextView textWarning;

  @NonNull
  public final TextView titleCartDetail;

  @NonNull
  public final TextView totalPriceProduct;

  @NonNull
  public final LinearLayout warningLayout;

  private ItemCartDetailRegularRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dataDetail, @NonNull ImageView imgDetail,
      @NonNull NumberEditText quantityDetail, @NonNull LinearLayout regularLayoutDetail,
      @NonNull TextView textWarning, @NonNull TextView titleCartDetail,
      @NonNull TextView totalPriceProduct, @NonNull LinearLayout warningLayout) {
    this.rootView = rootView;
    this.dataDetail = dataDetail;
    this.imgDetail = imgDetail;
    this.quantityDetail = quantityDetail;
    this.regularLayoutDetail = regularLayoutDetail;
    this.textWarning = textWarning;
    this.titleCartDetail = titleCartDetail;
    this.totalPriceProduct = totalPriceProduct;
    this.warningLayout = warningLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartDetailRegularRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root has no container layout params, and the caller is left to attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartDetailRegularRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false yields params suited to that parent while still
    // returning this layout's root for bind.
    View root = inflater.inflate(R.layout.item_cart_detail_regular_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartDetailRegularRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Each null result breaks out of this block, skipping the remaining lookups and the
    // constructor.
    missingId: {
      id = R.id.dataDetail;
      LinearLayout dataDetail = ViewBindings.findChildViewById(rootView, id);
      if (dataDetail == null) {
        break missingId;
      }

      id = R.id.imgDetail;
      ImageView imgDetail = ViewBindings.findChildViewById(rootView, id);
      if (imgDetail == null) {
        break missingId;
      }

      id = R.id.quantityDetail;
      NumberEditText quantityDetail = ViewBindings.findChildViewById(rootView, id);
      if (quantityDetail == null) {
        break missingId;
      }

      // No lookup happens here and id keeps the quantityDetail value, which does no harm because
      // this step cannot break. The cast throws ClassCastException on a root that is not a
      // LinearLayout.
      LinearLayout regularLayoutDetail = (LinearLayout) rootView;

      id = R.id.textWarning;
      TextView textWarning = ViewBindings.findChildViewById(rootView, id);
      if (textWarning == null) {
        break missingId;
      }

      id = R.id.titleCartDetail;
      TextView titleCartDetail = ViewBindings.findChildViewById(rootView, id);
      if (titleCartDetail == null) {
        break missingId;
      }

      id = R.id.totalPriceProduct;
      TextView totalPriceProduct = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceProduct == null) {
        break missingId;
      }

      id = R.id.warningLayout;
      LinearLayout warningLayout = ViewBindings.findChildViewById(rootView, id);
      if (warningLayout == null) {
        break missingId;
      }

      return new ItemCartDetailRegularRowBinding((LinearLayout) rootView, dataDetail, imgDetail,
          quantityDetail, regularLayoutDetail, textWarning, titleCartDetail, totalPriceProduct,
          warningLayout);
    }
    // id is the first missing view in lookup order. For example, if textWarning is absent, the
    // message ends in "<package>:id/textWarning" and titleCartDetail is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
