/*
 * Binds the custom snackbar layout: a root LinearLayout holding a button and a text view. The
 * inflate overloads create the layout and pass it to bind. bind finds the button and the text by
 * ID, reuses the root as snackbarLayout, and throws a NullPointerException naming the first
 * missing ID.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class CustomSnackbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSnackBarSubmit;

  /**
   * Same object as rootView and getRoot(); bind sets it by casting the root rather than by an ID
   * lookup.
   */
  @NonNull
  public final LinearLayout snackbarLayout;

  @NonNull
  public final TextView tvSnackBar;

  private CustomSnackbarBinding(@NonNull LinearLayout rootView, @NonNull Button btnSnackBarSubmit,
      @NonNull LinearLayout snackbarLayout, @NonNull TextView tvSnackBar) {
    this.rootView = rootView;
    this.btnSnackBarSubmit = btnSnackBarSubmit;
    this.snackbarLayout = snackbarLayout;
    this.tvSnackBar = tvSnackBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, so parent only supplies layout params, then attaches on request.
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static CustomSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_snackbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSnackbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run button first, then text, so if both are missing the message names
    // btnSnackBarSubmit.
    missingId: {
      id = R.id.btnSnackBarSubmit;
      Button btnSnackBarSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSnackBarSubmit == null) {
        break missingId;
      }

      LinearLayout snackbarLayout = (LinearLayout) rootView;

      id = R.id.tvSnackBar;
      TextView tvSnackBar = ViewBindings.findChildViewById(rootView, id);
      if (tvSnackBar == null) {
        break missingId;
      }

      return new CustomSnackbarBinding((LinearLayout) rootView, btnSnackBarSubmit, snackbarLayout,
          tvSnackBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
