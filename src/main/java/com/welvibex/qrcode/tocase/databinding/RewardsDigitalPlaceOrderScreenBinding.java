/*
 * Holds typed references to the views of the rewards_digital_place_order_screen layout, so callers
 * reach each view without repeated id lookups. Both inflate overloads inflate the layout and hand
 * its root to bind; callers with a tree that is already inflated call bind directly. bind looks up
 * every required child by id, wraps four of them in their own binding types, and passes everything
 * to the private constructor. The first missing child stops binding with a NullPointerException
 * that names its id. All fields are final and set once, so the instance reflects the tree as it
 * stood when it was bound.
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
import com.welvibex.qrcode.tocase.R;

public final class RewardsDigitalPlaceOrderScreenBinding implements ViewBinding {
  /**
   * The LinearLayout that bind received; outerLayout holds this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOrderDigitalVoucher;

  @NonNull
  public final RelativeLayout buttonLayout;

  /**
   * Holds a nested binding, not the view itself; the divider view is reached through that
   * binding's getRoot. pointsLayout, tvCategoryError and warningTextLayout work the same way.
   */
  @NonNull
  public final ItemDividerTransparentBinding dividerLayout;

  @NonNull
  public final TextInputLayout etLayout;

  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final NonScrollableEditText inputRewardsComment;

  @NonNull
  public final MaterialEditTextReward inputRewardsEmail;

  @NonNull
  public final MaterialEditTextReward inputRewardsPhone;

  @NonNull
  public final MaterialEditTextReward inputRewardsSubCategory;

  /**
   * Not a separate child: bind assigns the root view here, so this is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout outerLayout;

  @NonNull
  public final MyrewardsTotalpointsBinding pointsLayout;

  @NonNull
  public final NumberCountEditText qtyCounterDigital;

  @NonNull
  public final FrameLayout redeemNowLoadingOverlay;

  @NonNull
  public final RetryView redeemNowRetryView;

  @NonNull
  public final LinearLayout scrollviewlayout;

  @NonNull
  public final RewardsWarningLayoutBinding tvCategoryError;

  @NonNull
  public final TextView tvNeedMoreQtyError;

  @NonNull
  public final TextView tvPhoneError;

  @NonNull
  public final TextView tvPointsDigital;

  @NonNull
  public final TextView tvQtyRedeemRewardDigital;

  @NonNull
  public final TextView tvRedeemItemName;

  @NonNull
  public final RewardsInfoLayoutBinding warningTextLayout;

  /**
   * Private, so instances come only from bind, which supplies every argument only after finding it
   * under one root.
   */
  private RewardsDigitalPlaceOrderScreenBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnOrderDigitalVoucher, @NonNull RelativeLayout buttonLayout,
      @NonNull ItemDividerTransparentBinding dividerLayout, @NonNull TextInputLayout etLayout,
      @NonNull RelativeLayout infoLayout, @NonNull NonScrollableEditText inputRewardsComment,
      @NonNull MaterialEditTextReward inputRewardsEmail,
      @NonNull MaterialEditTextReward inputRewardsPhone,
      @NonNull MaterialEditTextReward inputRewardsSubCategory, @NonNull LinearLayout outerLayout,
      @NonNull MyrewardsTotalpointsBinding pointsLayout,
      @NonNull NumberCountEditText qtyCounterDigital,
      @NonNull FrameLayout redeemNowLoadingOverlay, @NonNull RetryView redeemNowRetryView,
      @NonNull LinearLayout scrollviewlayout, @NonNull RewardsWarningLayoutBinding tvCategoryError,
      @NonNull TextView tvNeedMoreQtyError, @NonNull TextView tvPhoneError,
      @NonNull TextView tvPointsDigital, @NonNull TextView tvQtyRedeemRewardDigital,
      @NonNull TextView tvRedeemItemName, @NonNull RewardsInfoLayoutBinding warningTextLayout) {
    this.rootView = rootView;
    this.btnOrderDigitalVoucher = btnOrderDigitalVoucher;
    this.buttonLayout = buttonLayout;
    this.dividerLayout = dividerLayout;
    this.etLayout = etLayout;
    this.infoLayout = infoLayout;
    this.inputRewardsComment = inputRewardsComment;
    this.inputRewardsEmail = inputRewardsEmail;
    this.inputRewardsPhone = inputRewardsPhone;
    this.inputRewardsSubCategory = inputRewardsSubCategory;
    this.outerLayout = outerLayout;
    this.pointsLayout = pointsLayout;
    this.qtyCounterDigital = qtyCounterDigital;
    this.redeemNowLoadingOverlay = redeemNowLoadingOverlay;
    this.redeemNowRetryView = redeemNowRetryView;
    this.scrollviewlayout = scrollviewlayout;
    this.tvCategoryError = tvCategoryError;
    this.tvNeedMoreQtyError = tvNeedMoreQtyError;
    this.tvPhoneError = tvPhoneError;
    this.tvPointsDigital = tvPointsDigital;
    this.tvQtyRedeemRewardDigital = tvQtyRedeemRewardDigital;
    this.tvRedeemItemName = tvRedeemItemName;
    this.warningTextLayout = warningTextLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardsDigitalPlaceOrderScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is not
    // attached; the caller must add it to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardsDigitalPlaceOrderScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so that bind works on the inflated layout's own root, but it
    // still receives parent so it can build layout parameters suited to that container. When
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.rewards_digital_place_order_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if bind throws, the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static RewardsDigitalPlaceOrderScreenBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.btn_order_digital_voucher;
      // findChildViewById searches only the descendants of rootView, never rootView itself, so the
      // root's own id can't be found this way.
      Button btnOrderDigitalVoucher = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderDigitalVoucher == null) {
        break missingId;
      }

      id = R.id.button_layout;
      RelativeLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.divider_layout;
      View dividerLayout = ViewBindings.findChildViewById(rootView, id);
      if (dividerLayout == null) {
        break missingId;
      }
      // The found view goes to the nested binding's bind, and only the resulting binding is kept
      // for the constructor.
      ItemDividerTransparentBinding binding_dividerLayout = ItemDividerTransparentBinding.bind(dividerLayout);

      id = R.id.et_layout;
      TextInputLayout etLayout = ViewBindings.findChildViewById(rootView, id);
      if (etLayout == null) {
        break missingId;
      }

      id = R.id.info_layout;
      RelativeLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.input_rewards_comment;
      NonScrollableEditText inputRewardsComment = ViewBindings.findChildViewById(rootView, id);
      if (inputRewardsComment == null) {
        break missingId;
      }

      id = R.id.input_rewards_email;
      MaterialEditTextReward inputRewardsEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputRewardsEmail == null) {
        break missingId;
      }

      id = R.id.input_rewards_phone;
      MaterialEditTextReward inputRewardsPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputRewardsPhone == null) {
        break missingId;
      }

      id = R.id.input_rewards_sub_category;
      MaterialEditTextReward inputRewardsSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (inputRewardsSubCategory == null) {
        break missingId;
      }

      // The root is taken directly because the child search skips it. A root that is not a
      // LinearLayout throws ClassCastException here, before any of the later ids are checked.
      LinearLayout outerLayout = (LinearLayout) rootView;

      id = R.id.points_layout;
      View pointsLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointsLayout == null) {
        break missingId;
      }
      // As with the divider, only the nested binding for the points view is kept.
      MyrewardsTotalpointsBinding binding_pointsLayout = MyrewardsTotalpointsBinding.bind(pointsLayout);

      id = R.id.qty_counter_digital;
      NumberCountEditText qtyCounterDigital = ViewBindings.findChildViewById(rootView, id);
      if (qtyCounterDigital == null) {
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

      id = R.id.scrollviewlayout;
      LinearLayout scrollviewlayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewlayout == null) {
        break missingId;
      }

      id = R.id.tv_category_error;
      View tvCategoryError = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryError == null) {
        break missingId;
      }
      // Although the field name suggests a TextView, this child is wrapped as a
      // RewardsWarningLayoutBinding, so the view must be the root of that binding's layout.
      RewardsWarningLayoutBinding binding_tvCategoryError = RewardsWarningLayoutBinding.bind(tvCategoryError);

      id = R.id.tv_need_more_qty_error;
      TextView tvNeedMoreQtyError = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedMoreQtyError == null) {
        break missingId;
      }

      id = R.id.tv_phone_error;
      TextView tvPhoneError = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneError == null) {
        break missingId;
      }

      id = R.id.tv_points_digital;
      TextView tvPointsDigital = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsDigital == null) {
        break missingId;
      }

      id = R.id.tv_qty_redeem_reward_digital;
      TextView tvQtyRedeemRewardDigital = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyRedeemRewardDigital == null) {
        break missingId;
      }

      id = R.id.tv_redeem_item_name;
      TextView tvRedeemItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeemItemName == null) {
        break missingId;
      }

      id = R.id.warning_text_layout;
      View warningTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (warningTextLayout == null) {
        break missingId;
      }
      RewardsInfoLayoutBinding binding_warningTextLayout = RewardsInfoLayoutBinding.bind(warningTextLayout);

      // Reached only when all lookups succeed; the first argument and outerLayout are the same
      // object.
      return new RewardsDigitalPlaceOrderScreenBinding((LinearLayout) rootView,
          btnOrderDigitalVoucher, buttonLayout, binding_dividerLayout, etLayout, infoLayout,
          inputRewardsComment, inputRewardsEmail, inputRewardsPhone, inputRewardsSubCategory,
          outerLayout, binding_pointsLayout, qtyCounterDigital, redeemNowLoadingOverlay,
          redeemNowRetryView, scrollviewlayout, binding_tvCategoryError, tvNeedMoreQtyError,
          tvPhoneError, tvPointsDigital, tvQtyRedeemRewardDigital, tvRedeemItemName,
          binding_warningTextLayout);
    }
    // Only the first missing id is reported, because no later lookup runs. For example, if
    // tv_phone_error is absent, id still holds R.id.tv_phone_error, and getResourceName returns
    // its full name in package:type/entry form, which goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked exception, so callers of bind or either inflate overload are not forced
    // to catch it, and it passes straight through them.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
