/*
 * Gives typed access to the three required views of the simple alert dialog layout: an image, a
 * message and a close text view. The inflate methods create the layout and pass its root to bind.
 * bind finds each view by id in turn and throws a NullPointerException naming the first id it
 * cannot find.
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

public final class SeelectricianrewardsLatestAlertDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final AppCompatTextView tvClose;

  @NonNull
  public final AppCompatTextView tvMsg;

  /**
   * Only bind calls this, after every view has been found.
   */
  private SeelectricianrewardsLatestAlertDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull AppCompatTextView tvClose,
      @NonNull AppCompatTextView tvMsg) {
    this.rootView = rootView;
    this.image = image;
    this.tvClose = tvClose;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeelectricianrewardsLatestAlertDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the parent only supplies layout params, then adds the root
   * itself when attachToParent is true; that path needs a non-null parent.
   */
  @NonNull
  public static SeelectricianrewardsLatestAlertDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.seelectricianrewards_latest_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The checks run in the order image, tvClose, tv_msg, and the first absent view is named in the
   * error.
   */
  @NonNull
  public static SeelectricianrewardsLatestAlertDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tvClose;
      AppCompatTextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      AppCompatTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new SeelectricianrewardsLatestAlertDialogBinding((ConstraintLayout) rootView, image,
          tvClose, tvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
