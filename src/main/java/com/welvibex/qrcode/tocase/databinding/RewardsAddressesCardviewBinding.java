/*
 * Binds one address card: inflate builds R.layout.rewards_addresses_cardview, whose root is a
 * CardView, and bind resolves its edit button, delete icon and three text views by ID. Calling
 * inflate with a parent and attachToParent false gives the card its parent's layout params without
 * adding it, leaving placement to the caller. bind checks the five IDs in order and throws a
 * NullPointerException naming the first one absent, so a returned binding has every field set.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

@SuppressWarnings("unused")
public final class RewardsAddressesCardviewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnCvEditAddress;

  /**
   * Typed as ImageView despite the btn prefix in its ID, so Button APIs are not available on it.
   */
  @NonNull
  public final ImageView btnCvRewardsAddressDelete;

  @NonNull
  public final TextView cvRewardsAddressDefaultValue;

  @NonNull
  public final TextView cvRewardsAddressType;

  @NonNull
  public final TextView cvRewardsPrintDefaultAddress;

  private RewardsAddressesCardviewBinding(@NonNull CardView rootView,
      @NonNull Button btnCvEditAddress, @NonNull ImageView btnCvRewardsAddressDelete,
      @NonNull TextView cvRewardsAddressDefaultValue, @NonNull TextView cvRewardsAddressType,
      @NonNull TextView cvRewardsPrintDefaultAddress) {
    this.rootView = rootView;
    this.btnCvEditAddress = btnCvEditAddress;
    this.btnCvRewardsAddressDelete = btnCvRewardsAddressDelete;
    this.cvRewardsAddressDefaultValue = cvRewardsAddressDefaultValue;
    this.cvRewardsAddressType = cvRewardsAddressType;
    this.cvRewardsPrintDefaultAddress = cvRewardsPrintDefaultAddress;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardsAddressesCardviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardsAddressesCardviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the check below, so at most one addView happens; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.rewards_addresses_cardview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardsAddressesCardviewBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup; e.g. if the layout has both buttons but no
    // cv_rewards_address_default_value, the block breaks with that ID and the exception message
    // names it.
    missingId: {
      id = R.id.btn_cv_edit_address;
      Button btnCvEditAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnCvEditAddress == null) {
        break missingId;
      }

      id = R.id.btn_cv_rewards_address_delete;
      ImageView btnCvRewardsAddressDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnCvRewardsAddressDelete == null) {
        break missingId;
      }

      id = R.id.cv_rewards_address_default_value;
      TextView cvRewardsAddressDefaultValue = ViewBindings.findChildViewById(rootView, id);
      if (cvRewardsAddressDefaultValue == null) {
        break missingId;
      }

      id = R.id.cv_rewards_address_type;
      TextView cvRewardsAddressType = ViewBindings.findChildViewById(rootView, id);
      if (cvRewardsAddressType == null) {
        break missingId;
      }

      id = R.id.cv_rewards_print_default_address;
      TextView cvRewardsPrintDefaultAddress = ViewBindings.findChildViewById(rootView, id);
      if (cvRewardsPrintDefaultAddress == null) {
        break missingId;
      }

      // Casting the root to CardView throws ClassCastException if the layout root is a different
      // type.
      return new RewardsAddressesCardviewBinding((CardView) rootView, btnCvEditAddress,
          btnCvRewardsAddressDelete, cvRewardsAddressDefaultValue, cvRewardsAddressType,
          cvRewardsPrintDefaultAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
