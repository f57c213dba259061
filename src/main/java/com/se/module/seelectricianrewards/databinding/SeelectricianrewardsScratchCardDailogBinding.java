/*
 * Holds a view binding for the scratch-card dialog layout. inflate creates the layout's views, and
 * bind looks up the image and three text views by id under the root. The result is a holder whose
 * fields reference those views and whose getRoot returns the root ConstraintLayout. No variables
 * or observation are involved, and each bind call performs a fresh lookup.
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

public final class SeelectricianrewardsScratchCardDailogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final AppCompatTextView tvClose;

  @NonNull
  public final AppCompatTextView tvMsg;

  @NonNull
  public final AppCompatTextView txtTitle;

  private SeelectricianrewardsScratchCardDailogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull AppCompatTextView tvClose, @NonNull AppCompatTextView tvMsg,
      @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.image = image;
    this.tvClose = tvClose;
    this.tvMsg = tvMsg;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeelectricianrewardsScratchCardDailogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeelectricianrewardsScratchCardDailogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and then added with addView when asked. With
    // attachToParent true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.seelectricianrewards_scratch_card_dailog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeelectricianrewardsScratchCardDailogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order image, tvClose, tv_msg, txt_title. The first one that finds nothing
    // breaks out with id still holding that view's id, so the error names the first missing view.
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

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; a root of any other type throws
      // ClassCastException.
      return new SeelectricianrewardsScratchCardDailogBinding((ConstraintLayout) rootView, image,
          tvClose, tvMsg, txtTitle);
    }
    // The numeric id is turned into its resource name so the exception message identifies which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
