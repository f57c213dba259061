/*
 * Gives typed access to the three id-bearing views of an auto-complete row layout: a divider kept
 * as a plain View and two text views. inflate inflates the row, optionally attaches it, and calls
 * bind. bind checks divider, tv_offline_or_online and tv_sellerName in that order and throws a
 * NullPointerException naming the first one missing.
 */
package com.se.module.seelectricianrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seelectricianrewards.R;

/**
 * A view binding class for the layout {@code seelectricianrewards_auto_complete_row}.
 */
public final class SeelectricianrewardsAutoCompleteRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Plain View type, so any view class under the divider id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvOfflineOrOnline;

  @NonNull
  public final TextView tvSellerName;

  private SeelectricianrewardsAutoCompleteRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull TextView tvOfflineOrOnline, @NonNull TextView tvSellerName) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvOfflineOrOnline = tvOfflineOrOnline;
    this.tvSellerName = tvSellerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeelectricianrewardsAutoCompleteRowBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeelectricianrewardsAutoCompleteRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the row root, not the parent.
    View root = inflater.inflate(R.layout.seelectricianrewards_auto_complete_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeelectricianrewardsAutoCompleteRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_offline_or_online;
      TextView tvOfflineOrOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineOrOnline == null) {
        break missingId;
      }

      // The id keeps its mixed-case resource name, so R.id.tv_sellerName must be referenced
      // exactly as written.
      id = R.id.tv_sellerName;
      TextView tvSellerName = ViewBindings.findChildViewById(rootView, id);
      if (tvSellerName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new SeelectricianrewardsAutoCompleteRowBinding((ConstraintLayout) rootView, divider,
          tvOfflineOrOnline, tvSellerName);
    }
    // Reached only through a break, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
