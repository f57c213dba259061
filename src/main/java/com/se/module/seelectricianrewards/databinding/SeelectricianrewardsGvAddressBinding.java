/*
 * Gives typed access to the views of the seelectricianrewards_gv_address layout, whose root is a
 * ConstraintLayout. It holds six text views: address, edit, message, no, title and yes. inflate
 * builds the tree and passes it to bind. bind finds each view by id, checks them in that order,
 * and throws a NullPointerException naming the first one it cannot find.
 */
package com.se.module.seelectricianrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seelectricianrewards.R;

/**
 * Five of the fields are AppCompatTextView and the title is a plain TextView. The lookups in bind
 * are typed to match.
 */
public final class SeelectricianrewardsGvAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvEdit;

  @NonNull
  public final AppCompatTextView tvMsg;

  @NonNull
  public final AppCompatTextView tvNo;

  @NonNull
  public final TextView tvScreenTitle;

  @NonNull
  public final AppCompatTextView tvYes;

  /**
   * Private, so instances exist only after bind has found every view.
   */
  private SeelectricianrewardsGvAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvAddress, @NonNull AppCompatTextView tvEdit,
      @NonNull AppCompatTextView tvMsg, @NonNull AppCompatTextView tvNo,
      @NonNull TextView tvScreenTitle, @NonNull AppCompatTextView tvYes) {
    this.rootView = rootView;
    this.tvAddress = tvAddress;
    this.tvEdit = tvEdit;
    this.tvMsg = tvMsg;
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
  public static SeelectricianrewardsGvAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeelectricianrewardsGvAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent for LayoutParams but not attached; addView below attaches it only
    // on request, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.seelectricianrewards_gv_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first id it cannot find among rootView's children, so at most one missing view is
   * reported per call.
   */
  @NonNull
  public static SeelectricianrewardsGvAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup so the report after the labeled block names the view that
      // failed.
      id = R.id.tv_address;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      AppCompatTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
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

      // The root is cast to ConstraintLayout only after all six lookups succeed. A root of any
      // other type throws ClassCastException here.
      return new SeelectricianrewardsGvAddressBinding((ConstraintLayout) rootView, tvAddress, tvEdit,
          tvMsg, tvNo, tvScreenTitle, tvYes);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
