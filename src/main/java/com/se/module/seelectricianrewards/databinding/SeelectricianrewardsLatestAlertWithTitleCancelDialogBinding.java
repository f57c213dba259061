/*
 * Gives typed access to the five required views of the alert layout that has a title and two
 * choices: an image, a title, a message, tvYes and tvNo. Both inflate overloads create the layout
 * and pass its root to bind. bind finds each view by id in a fixed order and returns a binding
 * only when every one exists; otherwise it throws a NullPointerException that carries the resource
 * name of the first id not found.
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

public final class SeelectricianrewardsLatestAlertWithTitleCancelDialogBinding implements ViewBinding {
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
   * The constructor is private and only bind calls it, after all five lookups have succeeded.
   */
  private SeelectricianrewardsLatestAlertWithTitleCancelDialogBinding(
      @NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull AppCompatTextView tvMsg, @NonNull AppCompatTextView tvNo,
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
   * This overload has no parent, so the root is never attached and gets no parent layout params.
   */
  @NonNull
  public static SeelectricianrewardsLatestAlertWithTitleCancelDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeelectricianrewardsLatestAlertWithTitleCancelDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the root is added by hand only when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.seelectricianrewards_latest_alert_with_title_cancel_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order is image, tv_msg, tv_no, tv_yes, txt_title; if tv_no and txt_title are both absent,
   * the error names tv_no.
   */
  @NonNull
  public static SeelectricianrewardsLatestAlertWithTitleCancelDialogBinding bind(
      @NonNull View rootView) {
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

      // A root of any type other than ConstraintLayout fails this cast with a ClassCastException.
      return new SeelectricianrewardsLatestAlertWithTitleCancelDialogBinding(
          (ConstraintLayout) rootView, image, tvMsg, tvNo, tvYes, txtTitle);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
