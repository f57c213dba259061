/*
 * Binds the rewards total points layout: a gift image, a points text, an expiring-date text and an
 * inner LinearLayout, all under a LinearLayout root. inflate builds the view tree and passes it to
 * bind. bind looks up the four children by id in a fixed order and throws when the first one is
 * missing.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class MyrewardsTotalpointsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivGift;

  /**
   * This is a separate child found by lookup, not an alias of the root, unlike the root fields in
   * some other bindings.
   */
  @NonNull
  public final LinearLayout llRewardsPoints;

  @NonNull
  public final AppCompatTextView tvExpiringDate;

  /**
   * This field is a plain TextView while tvExpiringDate is an AppCompatTextView. A different
   * widget type in the layout throws ClassCastException at the assignment in bind.
   */
  @NonNull
  public final TextView tvPoints;

  private MyrewardsTotalpointsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivGift, @NonNull LinearLayout llRewardsPoints,
      @NonNull AppCompatTextView tvExpiringDate, @NonNull TextView tvPoints) {
    this.rootView = rootView;
    this.ivGift = ivGift;
    this.llRewardsPoints = llRewardsPoints;
    this.tvExpiringDate = tvExpiringDate;
    this.tvPoints = tvPoints;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyrewardsTotalpointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyrewardsTotalpointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that only layout params come from the parent. It is
    // attached below only when requested, and the parent must then be non-null.
    View root = inflater.inflate(R.layout.myrewards_totalpoints, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyrewardsTotalpointsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order is ivGift, ll_rewardsPoints, tvExpiringDate, tvPoints. A layout lacking
      // only tvPoints gets through the first three checks and reports tvPoints.
      id = R.id.ivGift;
      AppCompatImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.ll_rewardsPoints;
      LinearLayout llRewardsPoints = ViewBindings.findChildViewById(rootView, id);
      if (llRewardsPoints == null) {
        break missingId;
      }

      id = R.id.tvExpiringDate;
      AppCompatTextView tvExpiringDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiringDate == null) {
        break missingId;
      }

      id = R.id.tvPoints;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new MyrewardsTotalpointsBinding((LinearLayout) rootView, ivGift, llRewardsPoints,
          tvExpiringDate, tvPoints);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
