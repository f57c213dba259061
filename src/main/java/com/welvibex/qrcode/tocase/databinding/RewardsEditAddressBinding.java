/*
 * Wraps the views of the rewards_edit_address layout so callers get typed references instead of
 * calling findViewById themselves. Control flows from either inflate overload into bind, which
 * looks up each required child by id and then calls the private constructor. The included warning
 * section is wrapped by delegating to RewardsInfoLayoutBinding.bind, so that class's checks run as
 * part of this one. A binding exists only if every lookup succeeded; otherwise bind throws before
 * any object is built. Instances hold view references only and share no state with each other.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.torvaTro.widget.MaterialEditTextReward;
import com.welvibex.torvaTro.widget.RetryView;
import com.welvibex.qrcode.tocase.R;

public final class RewardsEditAddressBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a ConstraintLayout so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout btnLayout;

  @NonNull
  public final Button btnRewardsSaveAddress;

  @NonNull
  public final MaterialEditTextReward etRewardsAddressCity;

  @NonNull
  public final MaterialEditTextReward etRewardsAddressPhone;

  @NonNull
  public final MaterialEditTextReward etRewardsAddressStreet;

  @NonNull
  public final MaterialEditTextReward etRewardsAddressZip;

  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final FrameLayout newAddressLoadingOverlay;

  @NonNull
  public final RetryView newAddressRetryView;

  /**
   * Unlike the other fields this is a nested binding, not a View; reach the included section's
   * views through its own fields and its root through its getRoot.
   */
  @NonNull
  public final RewardsInfoLayoutBinding rewardsEditWarningInfo;

  /**
   * Each error TextView is found by its own id; this class does not link any of them to an edit
   * field or set their text or visibility.
   */
  @NonNull
  public final TextView tvAddressCityError;

  @NonNull
  public final TextView tvAddressPhoneError;

  @NonNull
  public final TextView tvAddressStreetError;

  @NonNull
  public final TextView tvAddressZipcodeCharactersError;

  @NonNull
  public final MaterialEditTextReward tvRewardsAddressState;

  @NonNull
  public final MaterialEditTextReward tvRewardsCountryName;

  @NonNull
  public final TextView tvStateError;

  /**
   * Private, so bind is the only way to build an instance, which means every field has already
   * passed its null check.
   */
  private RewardsEditAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout btnLayout, @NonNull Button btnRewardsSaveAddress,
      @NonNull MaterialEditTextReward etRewardsAddressCity,
      @NonNull MaterialEditTextReward etRewardsAddressPhone,
      @NonNull MaterialEditTextReward etRewardsAddressStreet,
      @NonNull MaterialEditTextReward etRewardsAddressZip, @NonNull RelativeLayout infoLayout,
      @NonNull FrameLayout newAddressLoadingOverlay, @NonNull RetryView newAddressRetryView,
      @NonNull RewardsInfoLayoutBinding rewardsEditWarningInfo, @NonNull TextView tvAddressCityError,
      @NonNull TextView tvAddressPhoneError, @NonNull TextView tvAddressStreetError,
      @NonNull TextView tvAddressZipcodeCharactersError,
      @NonNull MaterialEditTextReward tvRewardsAddressState,
      @NonNull MaterialEditTextReward tvRewardsCountryName, @NonNull TextView tvStateError) {
    // Assignments only store references; no view property is read or changed here.
    this.rootView = rootView;
    this.btnLayout = btnLayout;
    this.btnRewardsSaveAddress = btnRewardsSaveAddress;
    this.etRewardsAddressCity = etRewardsAddressCity;
    this.etRewardsAddressPhone = etRewardsAddressPhone;
    this.etRewardsAddressStreet = etRewardsAddressStreet;
    this.etRewardsAddressZip = etRewardsAddressZip;
    this.infoLayout = infoLayout;
    this.newAddressLoadingOverlay = newAddressLoadingOverlay;
    this.newAddressRetryView = newAddressRetryView;
    this.rewardsEditWarningInfo = rewardsEditWarningInfo;
    this.tvAddressCityError = tvAddressCityError;
    this.tvAddressPhoneError = tvAddressPhoneError;
    this.tvAddressStreetError = tvAddressStreetError;
    this.tvAddressZipcodeCharactersError = tvAddressZipcodeCharactersError;
    this.tvRewardsAddressState = tvRewardsAddressState;
    this.tvRewardsCountryName = tvRewardsCountryName;
    this.tvStateError = tvStateError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind received, not a copy or a new parent.
    return rootView;
  }

  @NonNull
  public static RewardsEditAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardsEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater with attach false so layout params can be built from
    // it, and attaching is done in the next step only on request; attachToParent true with a null
    // parent fails at parent.addView with a NullPointerException.
    View root = inflater.inflate(R.layout.rewards_edit_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if an id is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static RewardsEditAddressBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still names the view that failed,
    // which the error message needs.
    int id;
    // Each lookup either falls through to the next or breaks out of this labeled block; only a run
    // with no break reaches the return.
    missingId: {
      // Lookups run in this fixed order and the first missing id is the one reported; for example,
      // if btn_layout and tv_state_error are both absent, the message names btn_layout.
      id = R.id.btn_layout;
      RelativeLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.btn_rewards_save_address;
      Button btnRewardsSaveAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnRewardsSaveAddress == null) {
        break missingId;
      }

      id = R.id.et_rewards_address_city;
      MaterialEditTextReward etRewardsAddressCity = ViewBindings.findChildViewById(rootView, id);
      if (etRewardsAddressCity == null) {
        break missingId;
      }

      id = R.id.et_rewards_address_phone;
      MaterialEditTextReward etRewardsAddressPhone = ViewBindings.findChildViewById(rootView, id);
      if (etRewardsAddressPhone == null) {
        break missingId;
      }

      id = R.id.et_rewards_address_street;
      MaterialEditTextReward etRewardsAddressStreet = ViewBindings.findChildViewById(rootView, id);
      if (etRewardsAddressStreet == null) {
        break missingId;
      }

      id = R.id.et_rewards_address_zip;
      MaterialEditTextReward etRewardsAddressZip = ViewBindings.findChildViewById(rootView, id);
      if (etRewardsAddressZip == null) {
        break missingId;
      }

      id = R.id.info_layout;
      RelativeLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.new_address_loading_overlay;
      FrameLayout newAddressLoadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (newAddressLoadingOverlay == null) {
        break missingId;
      }

      id = R.id.new_address_retry_view;
      RetryView newAddressRetryView = ViewBindings.findChildViewById(rootView, id);
      if (newAddressRetryView == null) {
        break missingId;
      }

      id = R.id.rewards_edit_warning_info;
      // Looked up as a plain View because it is handed to the nested binding rather than stored
      // directly.
      View rewardsEditWarningInfo = ViewBindings.findChildViewById(rootView, id);
      if (rewardsEditWarningInfo == null) {
        break missingId;
      }
      // The nested bind can throw its own missing-view NullPointerException naming
      // image_info_redeem_now or tv_rewards_info_text, or fail when casting its root to
      // LinearLayout; either happens before the ids below are checked.
      RewardsInfoLayoutBinding binding_rewardsEditWarningInfo = RewardsInfoLayoutBinding.bind(rewardsEditWarningInfo);

      id = R.id.tv_address_city_error;
      TextView tvAddressCityError = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressCityError == null) {
        break missingId;
      }

      id = R.id.tv_address_phone_error;
      TextView tvAddressPhoneError = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressPhoneError == null) {
        break missingId;
      }

      id = R.id.tv_address_street_error;
      TextView tvAddressStreetError = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressStreetError == null) {
        break missingId;
      }

      id = R.id.tv_address_zipcode_characters_error;
      TextView tvAddressZipcodeCharactersError = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressZipcodeCharactersError == null) {
        break missingId;
      }

      id = R.id.tv_rewards_address_state;
      MaterialEditTextReward tvRewardsAddressState = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardsAddressState == null) {
        break missingId;
      }

      id = R.id.tv_rewards_country_name;
      MaterialEditTextReward tvRewardsCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardsCountryName == null) {
        break missingId;
      }

      id = R.id.tv_state_error;
      TextView tvStateError = ViewBindings.findChildViewById(rootView, id);
      if (tvStateError == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type raises
      // ClassCastException rather than the missing-view message.
      return new RewardsEditAddressBinding((ConstraintLayout) rootView, btnLayout,
          btnRewardsSaveAddress, etRewardsAddressCity, etRewardsAddressPhone, etRewardsAddressStreet,
          etRewardsAddressZip, infoLayout, newAddressLoadingOverlay, newAddressRetryView,
          binding_rewardsEditWarningInfo, tvAddressCityError, tvAddressPhoneError,
          tvAddressStreetError, tvAddressZipcodeCharactersError, tvRewardsAddressState,
          tvRewardsCountryName, tvStateError);
    }
    // Reached only through a break; getResourceName returns the package:type/entry form, so a
    // missing tv_state_error yields a name ending in id/tv_state_error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
