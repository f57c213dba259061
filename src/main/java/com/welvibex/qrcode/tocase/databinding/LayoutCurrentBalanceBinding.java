/*
 * Binds a current-balance layout whose RelativeLayout root holds a not-enough-points text view.
 * bind reuses the root as layoutDisplayLessRewards and looks up only the text view, so
 * layoutDisplayLessRewards and getRoot return the same object.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class LayoutCurrentBalanceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutDisplayLessRewards;

  @NonNull
  public final AppCompatTextView tvNotEnoughPoints;

  private LayoutCurrentBalanceBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutDisplayLessRewards,
      @NonNull AppCompatTextView tvNotEnoughPoints) {
    this.rootView = rootView;
    this.layoutDisplayLessRewards = layoutDisplayLessRewards;
    this.tvNotEnoughPoints = tvNotEnoughPoints;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCurrentBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCurrentBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and added afterwards only on request; passing true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_current_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCurrentBalanceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No ID is assigned before this step because it cannot break; a root that is not a
      // RelativeLayout throws ClassCastException here instead of the missing-view error.
      RelativeLayout layoutDisplayLessRewards = (RelativeLayout) rootView;

      id = R.id.tv_not_enough_points;
      // A null result here is the only path to the error below, so the message always names
      // tv_not_enough_points.
      AppCompatTextView tvNotEnoughPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvNotEnoughPoints == null) {
        break missingId;
      }

      return new LayoutCurrentBalanceBinding((RelativeLayout) rootView, layoutDisplayLessRewards,
          tvNotEnoughPoints);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
