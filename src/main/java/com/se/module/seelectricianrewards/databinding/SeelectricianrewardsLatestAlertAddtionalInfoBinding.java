/*
 * Gives typed access to the five required views of the additional-info alert layout: an image, a
 * title, a message and the two text views tvYes and tvNo. The static inflate methods create the
 * layout and hand its root to bind. bind looks each view up by id and builds the binding only when
 * all five are present; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.se.module.seelectricianrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seelectricianrewards.R;

public final class SeelectricianrewardsLatestAlertAddtionalInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final AppCompatTextView tvMsg;

  @NonNull
  public final AppCompatTextView tvNo;

  @NonNull
  public final AppCompatTextView tvYes;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every view is non-null.
   */
  private SeelectricianrewardsLatestAlertAddtionalInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull AppCompatTextView tvMsg, @NonNull AppCompatTextView tvNo,
      @NonNull AppCompatTextView tvYes, @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.image = image;
    this.tvMsg = tvMsg;
    this.tvNo = tvNo;
    this.tvYes = tvYes;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is not attached and gets no layout params from a
   * parent.
   */
  @NonNull
  public static SeelectricianrewardsLatestAlertAddtionalInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeelectricianrewardsLatestAlertAddtionalInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the parent only supplies layout params and the root is
    // added below on request; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.seelectricianrewards_latest_alert_addtional_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in field order, so when several are missing the error names the first, for
   * example image before tv_msg.
   */
  @NonNull
  public static SeelectricianrewardsLatestAlertAddtionalInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      AppCompatTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_no;
      AppCompatTextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      AppCompatTextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with a ClassCastException.
      return new SeelectricianrewardsLatestAlertAddtionalInfoBinding((ConstraintLayout) rootView,
          image, tvMsg, tvNo, tvYes, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
