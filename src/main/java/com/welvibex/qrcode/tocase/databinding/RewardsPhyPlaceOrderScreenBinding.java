/*
 * Ties the rewards_phy_place_order_screen layout to typed references: nineteen public fields, four
 * of which wrap included sub-layouts in their own binding classes, plus the LinearLayout root.
 * Both inflate overloads end in bind, and callers holding an already inflated root can call bind
 * directly. bind looks up every required ID in a fixed order and builds the object only when all
 * lookups succeed. Otherwise it throws, naming the first ID it could not find. Once built, the
 * object only holds final references and keeps no other state.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.welvibex.torvaTro.prm.reward.rewardsGiftShop.view.NonScrollableEditText;
import com.welvibex.torvaTro.widget.MaterialEditTextReward;
import com.welvibex.torvaTro.widget.NumberCountEditText;
import com.welvibex.torvaTro.widget.RetryView;
import com.welvibex.torvaTro.widget.TextViewArrowed;
import com.welvibex.qrcode.tocase.R;

/**
 * A view binding for {@link LinearLayout}
 */
public final class RewardsPhyPlaceOrderScreenBinding implements ViewBinding {

  /**
   * Root of the layout; bind casts the incoming view to LinearLayout, so a root of any other type
   * fails there with ClassCastException.
   */
  private final LinearLayout rootView;

  public final Button btnOrderPhyVoucher;

  public final RelativeLayout buttonLayout;

  /**
   * Binding of an included layout rather than a raw view; its root is the view found under
   * divider_layout.
   */
  public final ItemDividerTransparentBinding dividerLayout;

  public final TextInputLayout etLayout;

  public final NonScrollableEditText inputRewardsComment;

  public final MaterialEditTextReward inputRewardsSubCategory;

  public final LinearLayout layoutItems;

  public final MyrewardsTotalpointsBinding pointsLayout;

  public final NumberCountEditText qtyCounterPhy;

  public final FrameLayout redeemNowLoadingOverlay;

  public final RetryView redeemNowRetryView;

  /**
   * tvAddressError and tvCategoryError share the RewardsWarningLayoutBinding type but wrap two
   * distinct included views, tv_address_error and tv_category_error.
   */
  public final RewardsWarningLayoutBinding tvAddressError;

  public final RewardsWarningLayoutBinding tvCategoryError;

  public final TextView tvComments;

  public final TextView tvErrorLowRewardPoint;

  public final TextView tvPointsPhy;

  public final TextView tvQtyRedeemReward;

  public final TextView tvRedeemItemName;

  public final TextViewArrowed tvRedeemNowSelectAddress;

  /**
   * Private, so instances come only from bind, which has already checked that every argument
   * exists; the constructor just stores them.
   */
  private RewardsPhyPlaceOrderScreenBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnOrderPhyVoucher, @NonNull RelativeLayout buttonLayout,
      @NonNull ItemDividerTransparentBinding dividerLayout, @NonNull TextInputLayout etLayout,
      @NonNull NonScrollableEditText inputRewardsComment,
      @NonNull MaterialEditTextReward inputRewardsSubCategory, @NonNull LinearLayout layoutItems,
      @NonNull MyrewardsTotalpointsBinding pointsLayout, @NonNull NumberCountEditText qtyCounterPhy,
      @NonNull FrameLayout redeemNowLoadingOverlay, @NonNull RetryView redeemNowRetryView,
      @NonNull RewardsWarningLayoutBinding tvAddressError,
      @NonNull RewardsWarningLayoutBinding tvCategoryError, @NonNull TextView tvComments,
      @NonNull TextView tvErrorLowRewardPoint, @NonNull TextView tvPointsPhy,
      @NonNull TextView tvQtyRedeemReward, @NonNull TextView tvRedeemItemName,
      @NonNull TextViewArrowed tvRedeemNowSelectAddress) {
    this.rootView = rootView;
    this.btnOrderPhyVoucher = btnOrderPhyVoucher;
    this.buttonLayout = buttonLayout;
    this.dividerLayout = dividerLayout;
    this.etLayout = etLayout;
    this.inputRewardsComment = inputRewardsComment;
    this.inputRewardsSubCategory = inputRewardsSubCategory;
    this.layoutItems = layoutItems;
    this.pointsLayout = pointsLayout;
    this.qtyCounterPhy = qtyCounterPhy;
    this.redeemNowLoadingOverlay = redeemNowLoadingOverlay;
    this.redeemNowRetryView = redeemNowRetryView;
    this.tvAddressError = tvAddressError;
    this.tvCategoryError = tvCategoryError;
    this.tvComments = tvComments;
    this.tvErrorLowRewardPoint = tvErrorLowRewardPoint;
    this.tvPointsPhy = tvPointsPhy;
    this.tvQtyRedeemReward = tvQtyRedeemReward;
    this.tvRedeemItemName = tvRedeemItemName;
    this.tvRedeemNowSelectAddress = tvRedeemNowSelectAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardsPhyPlaceOrderScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardsPhyPlaceOrderScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when attaching. With true the inflater would attach the view and
    // return the parent instead of the layout root, and bind needs the root. Passing parent still
    // lets the inflater build layout params from it.
    View root = inflater.inflate(R.layout.rewards_phy_place_order_screen, parent, false);
    // Attaching requires a non-null parent; with attachToParent true and parent null, addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardsPhyPlaceOrderScreenBinding bind(@NonNull View rootView) {
    // id always holds the last ID tried, so after a break it names the view that was missing.
    int id;
    // Any break leaves this labeled block and falls through to the throw below; the return inside
    // is reached only when every lookup succeeds. Lookups run in order, so only the first missing
    // ID is reported: if tv_comments and tv_points_phy are both absent, the message names
    // tv_comments.
    missingId: {
      id = R.id.btn_order_phy_voucher;
      Button btnOrderPhyVoucher = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderPhyVoucher == null) {
        break missingId;
      }

      id = R.id.button_layout;
      RelativeLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.divider_layout;
      // Included layouts are fetched as plain View and then wrapped; the nested bind can throw its
      // own missing-view error, which propagates unchanged from here.
      View dividerLayout = ViewBindings.findChildViewById(rootView, id);
      if (dividerLayout == null) {
        break missingId;
      }
      ItemDividerTransparentBinding binding_dividerLayout = ItemDividerTransparentBinding.bind(dividerLayout);

      id = R.id.et_layout;
      TextInputLayout etLayout = ViewBindings.findChildViewById(rootView, id);
      if (etLayout == null) {
        break missingId;
      }

      id = R.id.input_rewards_comment;
      NonScrollableEditText inputRewardsComment = ViewBindings.findChildViewById(rootView, id);
      if (inputRewardsComment == null) {
        break missingId;
      }

      id = R.id.input_rewards_sub_category;
      MaterialEditTextReward inputRewardsSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (inputRewardsSubCategory == null) {
        break missingId;
      }

      id = R.id.layout_items;
      LinearLayout layoutItems = ViewBindings.findChildViewById(rootView, id);
      if (layoutItems == null) {
        break missingId;
      }

      id = R.id.points_layout;
      // Same pattern as divider_layout: a plain View lookup, then MyrewardsTotalpointsBinding.bind
      // checks the included layout's own children.
      View pointsLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointsLayout == null) {
        break missingId;
      }
      MyrewardsTotalpointsBinding binding_pointsLayout = MyrewardsTotalpointsBinding.bind(pointsLayout);

      id = R.id.qty_counter_phy;
      NumberCountEditText qtyCounterPhy = ViewBindings.findChildViewById(rootView, id);
      if (qtyCounterPhy == null) {
        break missingId;
      }

      id = R.id.redeem_now_loading_overlay;
      FrameLayout redeemNowLoadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (redeemNowLoadingOverlay == null) {
        break missingId;
      }

      id = R.id.redeem_now_retry_view;
      RetryView redeemNowRetryView = ViewBindings.findChildViewById(rootView, id);
      if (redeemNowRetryView == null) {
        break missingId;
      }

      id = R.id.tv_address_error;
      View tvAddressError = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressError == null) {
        break missingId;
      }
      RewardsWarningLayoutBinding binding_tvAddressError = RewardsWarningLayoutBinding.bind(tvAddressError);

      id = R.id.tv_category_error;
      View tvCategoryError = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryError == null) {
        break missingId;
      }
      RewardsWarningLayoutBinding binding_tvCategoryError = RewardsWarningLayoutBinding.bind(tvCategoryError);

      id = R.id.tv_comments;
      TextView tvComments = ViewBindings.findChildViewById(rootView, id);
      if (tvComments == null) {
        break missingId;
      }

      id = R.id.tv_error_low_reward_point;
      TextView tvErrorLowRewardPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorLowRewardPoint == null) {
        break missingId;
      }

      id = R.id.tv_points_phy;
      TextView tvPointsPhy = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsPhy == null) {
        break missingId;
      }

      id = R.id.tv_qty_redeem_reward;
      TextView tvQtyRedeemReward = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyRedeemReward == null) {
        break missingId;
      }

      id = R.id.tv_redeem_item_name;
      TextView tvRedeemItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeemItemName == null) {
        break missingId;
      }

      id = R.id.tv_redeem_now_select_address;
      TextViewArrowed tvRedeemNowSelectAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeemNowSelectAddress == null) {
        break missingId;
      }

      // The root cast runs only here, so a root that is not a LinearLayout throws
      // ClassCastException after all child lookups have passed.
      return new RewardsPhyPlaceOrderScreenBinding((LinearLayout) rootView, btnOrderPhyVoucher,
          buttonLayout, binding_dividerLayout, etLayout, inputRewardsComment,
          inputRewardsSubCategory, layoutItems, binding_pointsLayout, qtyCounterPhy,
          redeemNowLoadingOverlay, redeemNowRetryView, binding_tvAddressError,
          binding_tvCategoryError, tvComments, tvErrorLowRewardPoint, tvPointsPhy, tvQtyRedeemReward,
          tvRedeemItemName, tvRedeemNowSelectAddress);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry name for the
    // message; it throws Resources.NotFoundException if the resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
