/*
 * Gives typed access to the three views of the seelectricianrewards_gv_confirmation_ok layout,
 * whose root is a ConstraintLayout: a message, a title and the txt view. inflate builds the tree
 * and hands it to bind. bind checks the three ids in order and throws a NullPointerException
 * naming the first one that is absent.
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
 * All three view fields are non-null once built, because bind returns an instance only after every
 * lookup succeeds.
 */
public final class SeelectricianrewardsGvConfirmationOkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvMsg;

  @NonNull
  public final TextView tvScreenTitle;

  @NonNull
  public final AppCompatTextView txt;

  private SeelectricianrewardsGvConfirmationOkBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvMsg, @NonNull TextView tvScreenTitle,
      @NonNull AppCompatTextView txt) {
    this.rootView = rootView;
    this.tvMsg = tvMsg;
    this.tvScreenTitle = tvScreenTitle;
    this.txt = txt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeelectricianrewardsGvConfirmationOkBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeelectricianrewardsGvConfirmationOkBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for LayoutParams but not attached during inflation. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.seelectricianrewards_gv_confirmation_ok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups search rootView's children in the order message, title, txt.
   */
  @NonNull
  public static SeelectricianrewardsGvConfirmationOkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      // txt is looked up last, so it is reported only when the first two views were found.
      id = R.id.txt;
      AppCompatTextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException.
      return new SeelectricianrewardsGvConfirmationOkBinding((ConstraintLayout) rootView, tvMsg,
          tvScreenTitle, txt);
    }
    // id still holds the id whose lookup failed, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
