/*
 * Binds the fragment_my_reward_physical_gift layout, whose root is a ConstraintLayout, to typed
 * view references and nests a second binding for the warning_layout block. inflate builds the tree
 * and passes its root to bind. bind looks up each child by id, uses the root itself for
 * layoutPhysicalGift, and wraps the warning_layout view with LayoutCurrentBalanceBinding.bind. It
 * throws a NullPointerException naming the first id it could not find.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.torvaTro.widget.NumberCountEditText;
import com.welvibex.qrcode.tocase.R;

public final class FragmentMyRewardPhysicalGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRedeemNow;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final LinearLayout counterLayout;

  @NonNull
  public final NumberCountEditText inputQtyPhyGiftDetail;

  /**
   * Refers to the same object as rootView, because bind assigns the root here instead of searching
   * for it.
   */
  @NonNull
  public final ConstraintLayout layoutPhysicalGift;

  @NonNull
  public final LinearLayout llBottomView;

  @NonNull
  public final AppCompatTextView textViewEarnPoints;

  @NonNull
  public final AppCompatTextView textViewProductTitle;

  @NonNull
  public final AppCompatTextView tvPhyDescription;

  @NonNull
  public final AppCompatTextView tvProductRange;

  @NonNull
  public final AppCompatTextView tvTotalPoints;

  @NonNull
  public final ImageView vpProducts;

  /**
   * Holds a nested binding rather than a view, so that block's views are reached through this
   * object's fields and its getRoot.
   */
  @NonNull
  public final LayoutCurrentBalanceBinding warningLayout;

  /**
   * Private; only bind calls it, and only after every lookup has succeeded.
   */
  private FragmentMyRewardPhysicalGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnRedeemNow, @NonNull LinearLayout buttonLayout,
      @NonNull LinearLayout counterLayout, @NonNull NumberCountEditText inputQtyPhyGiftDetail,
      @NonNull ConstraintLayout layoutPhysicalGift, @NonNull LinearLayout llBottomView,
      @NonNull AppCompatTextView textViewEarnPoints,
      @NonNull AppCompatTextView textViewProductTitle,
      @NonNull AppCompatTextView tvPhyDescription, @NonNull AppCompatTextView tvProductRange,
      @NonNull AppCompatTextView tvTotalPoints, @NonNull ImageView vpProducts,
      @NonNull LayoutCurrentBalanceBinding warningLayout) {
    this.rootView = rootView;
    this.btnRedeemNow = btnRedeemNow;
    this.buttonLayout = buttonLayout;
    this.counterLayout = counterLayout;
    this.inputQtyPhyGiftDetail = inputQtyPhyGiftDetail;
    this.layoutPhysicalGift = layoutPhysicalGift;
    this.llBottomView = llBottomView;
    this.textViewEarnPoints = textViewEarnPoints;
    this.textViewProductTitle = textViewProductTitle;
    this.tvPhyDescription = tvPhyDescription;
    this.tvProductRange = tvProductRange;
    this.tvTotalPoints = tvTotalPoints;
    this.vpProducts = vpProducts;
    this.warningLayout = warningLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyRewardPhysicalGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses the same pattern as the other inflate: the root is inflated without attaching and is
   * added with addView only when requested, so parent must be non-null in that case.
   */
  @NonNull
  public static FragmentMyRewardPhysicalGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_reward_physical_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyRewardPhysicalGiftBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one
    // leaves the block and ends in the exception below.
    int id;
    missingId: {
      id = R.id.btn_redeem_now;
      Button btnRedeemNow = ViewBindings.findChildViewById(rootView, id);
      if (btnRedeemNow == null) {
        break missingId;
      }

      id = R.id.button_layout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.counter_layout;
      LinearLayout counterLayout = ViewBindings.findChildViewById(rootView, id);
      if (counterLayout == null) {
        break missingId;
      }

      id = R.id.input_qty_phy_gift_detail;
      NumberCountEditText inputQtyPhyGiftDetail = ViewBindings.findChildViewById(rootView, id);
      if (inputQtyPhyGiftDetail == null) {
        break missingId;
      }

      // findChildViewById never examines the root itself, so the root is used directly. The cast
      // throws ClassCastException unless the top element is a ConstraintLayout, and id is not
      // updated here because no lookup can go missing.
      ConstraintLayout layoutPhysicalGift = (ConstraintLayout) rootView;

      id = R.id.ll_bottom_view;
      LinearLayout llBottomView = ViewBindings.findChildViewById(rootView, id);
      if (llBottomView == null) {
        break missingId;
      }

      id = R.id.textView_earn_points;
      AppCompatTextView textViewEarnPoints = ViewBindings.findChildViewById(rootView, id);
      if (textViewEarnPoints == null) {
        break missingId;
      }

      id = R.id.textView_product_title;
      AppCompatTextView textViewProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewProductTitle == null) {
        break missingId;
      }

      id = R.id.tv_phy_description;
      AppCompatTextView tvPhyDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPhyDescription == null) {
        break missingId;
      }

      id = R.id.tv_product_range;
      AppCompatTextView tvProductRange = ViewBindings.findChildViewById(rootView, id);
      if (tvProductRange == null) {
        break missingId;
      }

      id = R.id.tv_total_points;
      AppCompatTextView tvTotalPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPoints == null) {
        break missingId;
      }

      id = R.id.vp_products;
      ImageView vpProducts = ViewBindings.findChildViewById(rootView, id);
      if (vpProducts == null) {
        break missingId;
      }

      id = R.id.warning_layout;
      // Looked up as a plain View because its typed children are bound by
      // LayoutCurrentBalanceBinding rather than here.
      View warningLayout = ViewBindings.findChildViewById(rootView, id);
      if (warningLayout == null) {
        break missingId;
      }
      // Any exception from the nested bind is not caught here and propagates as it is, bypassing
      // the message below.
      LayoutCurrentBalanceBinding binding_warningLayout = LayoutCurrentBalanceBinding.bind(warningLayout);

      // rootView and layoutPhysicalGift receive the same view. This cast repeats the one above and
      // cannot fail once that one has passed.
      return new FragmentMyRewardPhysicalGiftBinding((ConstraintLayout) rootView, btnRedeemNow,
          buttonLayout, counterLayout, inputQtyPhyGiftDetail, layoutPhysicalGift, llBottomView,
          textViewEarnPoints, textViewProductTitle, tvPhyDescription, tvProductRange, tvTotalPoints,
          vpProducts, binding_warningLayout);
    }
    // Reached only by a break, with id naming the first absent child; for example, a layout
    // without the redeem button gives a message ending in id/btn_redeem_now.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
