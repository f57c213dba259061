/*
 * Gives typed access to the views of the wallet confirmation dialog layout: an editable number
 * field, two info texts, a title, and yes and no texts. Callers can inflate the layout through an
 * inflate overload, which passes the new root to bind, or they can call bind on a root they
 * already hold. bind looks up each child by id in a fixed order and builds the holder only when
 * all six are present, so every public field of an instance is non-null.
 */
package com.se.module.seelectricianrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seelectricianrewards.R;

public final class SeelectricianrewardsGvConfirmationWalletDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etxtNumber;

  @NonNull
  public final AppCompatTextView tvInfo1;

  @NonNull
  public final AppCompatTextView tvInfo2;

  @NonNull
  public final AppCompatTextView tvNo;

  @NonNull
  public final TextView tvScreenTitle;

  @NonNull
  public final AppCompatTextView tvYes;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private SeelectricianrewardsGvConfirmationWalletDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etxtNumber, @NonNull AppCompatTextView tvInfo1,
      @NonNull AppCompatTextView tvInfo2, @NonNull AppCompatTextView tvNo,
      @NonNull TextView tvScreenTitle, @NonNull AppCompatTextView tvYes) {
    this.rootView = rootView;
    this.etxtNumber = etxtNumber;
    this.tvInfo1 = tvInfo1;
    this.tvInfo2 = tvInfo2;
    this.tvNo = tvNo;
    this.tvScreenTitle = tvScreenTitle;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeelectricianrewardsGvConfirmationWalletDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeelectricianrewardsGvConfirmationWalletDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here and the view is added just below, so a
    // null parent works when attachToParent is false, while true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.seelectricianrewards_gv_confirmation_wallet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeelectricianrewardsGvConfirmationWalletDialogBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so when a lookup fails the exception below can name
    // that exact view.
    int id;
    // A missing view breaks out of this block to the error path; the block otherwise ends in a
    // return, so the code after it runs only on failure.
    missingId: {
      id = R.id.etxt_number;
      EditText etxtNumber = ViewBindings.findChildViewById(rootView, id);
      if (etxtNumber == null) {
        break missingId;
      }

      id = R.id.tv_info_1;
      AppCompatTextView tvInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo1 == null) {
        break missingId;
      }

      id = R.id.tv_info_2;
      AppCompatTextView tvInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo2 == null) {
        break missingId;
      }

      id = R.id.tv_no;
      AppCompatTextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_screen_title;
      TextView tvScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenTitle == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      AppCompatTextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      // The root itself is cast, so bind fails with a ClassCastException if it is given a view
      // that is not a ConstraintLayout.
      return new SeelectricianrewardsGvConfirmationWalletDialogBinding((ConstraintLayout) rootView,
          etxtNumber, tvInfo1, tvInfo2, tvNo, tvScreenTitle, tvYes);
    }
    // Resolves the numeric id to its resource name so that the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
