/*
 * Gives typed access to the views of the rewards_earn_more_points_items layout, whose root must be
 * a ScrollView. Eighteen children are kept as final public fields. Both inflate overloads inflate
 * the layout and pass its root to bind, which finds each child by id in a fixed order and builds
 * the instance through the private constructor. If any child is absent, binding stops at that id
 * and throws a NullPointerException naming it. No child is wrapped in a nested binding, so every
 * field is a plain LinearLayout, RelativeLayout or TextView.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class RewardsEarnMorePointsItemsBinding implements ViewBinding {
  /**
   * The ScrollView passed to bind. No public field refers to it, so getRoot is the only way to
   * reach it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final LinearLayout imageLayoutThree;

  @NonNull
  public final LinearLayout imageLayoutTwo;

  @NonNull
  public final RelativeLayout relativeLayoutEligibleProduct;

  @NonNull
  public final RelativeLayout relativeLayoutUploadInvoice;

  @NonNull
  public final TextView tvBackToCatalogue;

  @NonNull
  public final TextView tvProductDetails;

  @NonNull
  public final TextView tvProductDetailsThree;

  @NonNull
  public final TextView tvProductDetailsTwo;

  @NonNull
  public final TextView tvProducts;

  @NonNull
  public final TextView tvProductsThreeRedeem;

  @NonNull
  public final TextView tvProductsTwoInvoice;

  @NonNull
  public final TextView tvStepNumberOne;

  @NonNull
  public final TextView tvStepNumberThree;

  @NonNull
  public final TextView tvStepNumberTwo;

  @NonNull
  public final TextView tvStepOne;

  @NonNull
  public final TextView tvStepThree;

  @NonNull
  public final TextView tvStepTwo;

  /**
   * Private, so every instance comes from bind with all eighteen children found under the same
   * root.
   */
  private RewardsEarnMorePointsItemsBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout imageLayout, @NonNull LinearLayout imageLayoutThree,
      @NonNull LinearLayout imageLayoutTwo,
      @NonNull RelativeLayout relativeLayoutEligibleProduct,
      @NonNull RelativeLayout relativeLayoutUploadInvoice, @NonNull TextView tvBackToCatalogue,
      @NonNull TextView tvProductDetails, @NonNull TextView tvProductDetailsThree,
      @NonNull TextView tvProductDetailsTwo, @NonNull TextView tvProducts,
      @NonNull TextView tvProductsThreeRedeem, @NonNull TextView tvProductsTwoInvoice,
      @NonNull TextView tvStepNumberOne, @NonNull TextView tvStepNumberThree,
      @NonNull TextView tvStepNumberTwo, @NonNull TextView tvStepOne, @NonNull TextView tvStepThree,
      @NonNull TextView tvStepTwo) {
    this.rootView = rootView;
    this.imageLayout = imageLayout;
    this.imageLayoutThree = imageLayoutThree;
    this.imageLayoutTwo = imageLayoutTwo;
    this.relativeLayoutEligibleProduct = relativeLayoutEligibleProduct;
    this.relativeLayoutUploadInvoice = relativeLayoutUploadInvoice;
    this.tvBackToCatalogue = tvBackToCatalogue;
    this.tvProductDetails = tvProductDetails;
    this.tvProductDetailsThree = tvProductDetailsThree;
    this.tvProductDetailsTwo = tvProductDetailsTwo;
    this.tvProducts = tvProducts;
    this.tvProductsThreeRedeem = tvProductsThreeRedeem;
    this.tvProductsTwoInvoice = tvProductsTwoInvoice;
    this.tvStepNumberOne = tvStepNumberOne;
    this.tvStepNumberThree = tvStepNumberThree;
    this.tvStepNumberTwo = tvStepNumberTwo;
    this.tvStepOne = tvStepOne;
    this.tvStepThree = tvStepThree;
    this.tvStepTwo = tvStepTwo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView type instead of the plain View that ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static RewardsEarnMorePointsItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container's layout parameters are applied and the caller
    // must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardsEarnMorePointsItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so the value handed to bind is always the
    // layout's own root. The parent is still passed for its layout parameters. When attachToParent
    // is true, a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.rewards_earn_more_points_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind fails, the root has already been added to parent by this point.
    return bind(root);
  }

  @NonNull
  public static RewardsEarnMorePointsItemsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.image_layout;
      // findChildViewById skips rootView itself and searches only its descendants, so none of
      // these ids may belong to the root.
      LinearLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.image_layout_three;
      LinearLayout imageLayoutThree = ViewBindings.findChildViewById(rootView, id);
      if (imageLayoutThree == null) {
        break missingId;
      }

      id = R.id.image_layout_two;
      LinearLayout imageLayoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageLayoutTwo == null) {
        break missingId;
      }

      id = R.id.relative_layout_eligible_product;
      RelativeLayout relativeLayoutEligibleProduct = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutEligibleProduct == null) {
        break missingId;
      }

      id = R.id.relative_layout_upload_invoice;
      RelativeLayout relativeLayoutUploadInvoice = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutUploadInvoice == null) {
        break missingId;
      }

      id = R.id.tv_back_to_catalogue;
      TextView tvBackToCatalogue = ViewBindings.findChildViewById(rootView, id);
      if (tvBackToCatalogue == null) {
        break missingId;
      }

      // Lookups use the resource names exactly as declared, mixed case included; renaming an id in
      // the layout changes the R.id constant this line needs.
      id = R.id.tv_productDetails;
      TextView tvProductDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDetails == null) {
        break missingId;
      }

      id = R.id.tv_productDetails_three;
      TextView tvProductDetailsThree = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDetailsThree == null) {
        break missingId;
      }

      id = R.id.tv_productDetails_two;
      TextView tvProductDetailsTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDetailsTwo == null) {
        break missingId;
      }

      id = R.id.tv_products;
      TextView tvProducts = ViewBindings.findChildViewById(rootView, id);
      if (tvProducts == null) {
        break missingId;
      }

      id = R.id.tv_products_three_redeem;
      TextView tvProductsThreeRedeem = ViewBindings.findChildViewById(rootView, id);
      if (tvProductsThreeRedeem == null) {
        break missingId;
      }

      id = R.id.tv_products_two_invoice;
      TextView tvProductsTwoInvoice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductsTwoInvoice == null) {
        break missingId;
      }

      // The step views are checked in the order One, Three, Two, so when several are missing, the
      // error names whichever comes first in this order, not the first on screen.
      id = R.id.tv_step_number_one;
      TextView tvStepNumberOne = ViewBindings.findChildViewById(rootView, id);
      if (tvStepNumberOne == null) {
        break missingId;
      }

      id = R.id.tv_step_number_three;
      TextView tvStepNumberThree = ViewBindings.findChildViewById(rootView, id);
      if (tvStepNumberThree == null) {
        break missingId;
      }

      id = R.id.tv_step_number_two;
      TextView tvStepNumberTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvStepNumberTwo == null) {
        break missingId;
      }

      id = R.id.tv_step_one;
      TextView tvStepOne = ViewBindings.findChildViewById(rootView, id);
      if (tvStepOne == null) {
        break missingId;
      }

      id = R.id.tv_step_three;
      TextView tvStepThree = ViewBindings.findChildViewById(rootView, id);
      if (tvStepThree == null) {
        break missingId;
      }

      id = R.id.tv_step_two;
      TextView tvStepTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvStepTwo == null) {
        break missingId;
      }

      // Runs only after every lookup has succeeded, and the order of arguments must match the
      // constructor's parameter order.
      return new RewardsEarnMorePointsItemsBinding((ScrollView) rootView, imageLayout,
          imageLayoutThree, imageLayoutTwo, relativeLayoutEligibleProduct, relativeLayoutUploadInvoice,
          tvBackToCatalogue, tvProductDetails, tvProductDetailsThree, tvProductDetailsTwo,
          tvProducts, tvProductsThreeRedeem, tvProductsTwoInvoice, tvStepNumberOne,
          tvStepNumberThree, tvStepNumberTwo, tvStepOne, tvStepThree, tvStepTwo);
    }
    // For example, if tv_step_two is the only missing view, id still holds R.id.tv_step_two when
    // the block is left, so its full name, in package:type/entry form, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it passes through either inflate overload to the caller without any declared
    // throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
