/*
 * Binds the item_qa_env layout: a LinearLayout root with a RadioButton and a TextView. bind checks
 * the two children in a fixed order, checkEnv then titleEnv, and the first one missing is the one
 * named in the thrown exception. inflate only builds the tree and defers to bind.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

@SuppressWarnings("ALL")
public final class ItemQaEnvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton checkEnv;

  /**
   * Same object as the root view, exposed as a public field under the layout's own root id.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView titleEnv;

  private ItemQaEnvBinding(@NonNull LinearLayout rootView, @NonNull RadioButton checkEnv,
      @NonNull LinearLayout root, @NonNull TextView titleEnv) {
    this.rootView = rootView;
    this.checkEnv = checkEnv;
    this.root = root;
    this.titleEnv = titleEnv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQaEnvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQaEnvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout parameters. attachToParent
    // true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_qa_env, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQaEnvBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.checkEnv;
      RadioButton checkEnv = ViewBindings.findChildViewById(rootView, id);
      if (checkEnv == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException here, after checkEnv was found.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.titleEnv;
      TextView titleEnv = ViewBindings.findChildViewById(rootView, id);
      if (titleEnv == null) {
        break missingId;
      }

      return new ItemQaEnvBinding((LinearLayout) rootView, checkEnv, root, titleEnv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
