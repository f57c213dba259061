/*
 * Binds the claims-target close dialog layout with plain view binding: a close text, a message
 * text and a title text under a ConstraintLayout root. Inflation always inflates unattached and
 * adds the root to the parent only afterwards, then hands the root to bind. bind looks the views
 * up in a fixed order and throws a NullPointerException naming the first id it cannot find.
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

public final class SeelectricianrewardsClaimsTargetCloseDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvClose;

  @NonNull
  public final AppCompatTextView tvMsg;

  @NonNull
  public final TextView tvScreenTitle;

  private SeelectricianrewardsClaimsTargetCloseDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvClose, @NonNull AppCompatTextView tvMsg,
      @NonNull TextView tvScreenTitle) {
    this.rootView = rootView;
    this.tvClose = tvClose;
    this.tvMsg = tvMsg;
    this.tvScreenTitle = tvScreenTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeelectricianrewardsClaimsTargetCloseDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout params and the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeelectricianrewardsClaimsTargetCloseDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, so the root itself is
    // returned and only then added. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.seelectricianrewards_claims_target_close_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeelectricianrewardsClaimsTargetCloseDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id that failed;
    // for example, if tv_msg is absent, id is R.id.tv_msg when control leaves the block.
    missingId: {
      id = R.id.tv_close;
      AppCompatTextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      AppCompatTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_screen_title;
      TextView tvScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new SeelectricianrewardsClaimsTargetCloseDialogBinding((ConstraintLayout) rootView,
          tvClose, tvMsg, tvScreenTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
