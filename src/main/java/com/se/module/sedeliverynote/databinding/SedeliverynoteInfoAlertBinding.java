/*
 * Wraps the info alert layout so callers reach its cancel image button and its root LinearLayout
 * through typed fields instead of repeated view lookups. The inflate overloads turn the layout
 * resource into views and hand the root to bind, which finds the button and builds the holder.
 */
package com.se.module.sedeliverynote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.sedeliverynote.R;

public final class SedeliverynoteInfoAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton imgBtnInfoCancel;

  @NonNull
  public final LinearLayout infoLayout;

  private SedeliverynoteInfoAlertBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton imgBtnInfoCancel, @NonNull LinearLayout infoLayout) {
    // infoLayout and rootView hold the same LinearLayout object, so changes made through either
    // field affect one view.
    this.rootView = rootView;
    this.imgBtnInfoCancel = imgBtnInfoCancel;
    this.infoLayout = infoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SedeliverynoteInfoAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SedeliverynoteInfoAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout parameters while the adding
    // is done below. Passing attachToParent true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.sedeliverynote_info_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SedeliverynoteInfoAlertBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.imgBtnInfoCancel;
      ImageButton imgBtnInfoCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnInfoCancel == null) {
        break missingId;
      }

      // The root is reused rather than looked up. The cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      LinearLayout infoLayout = (LinearLayout) rootView;

      return new SedeliverynoteInfoAlertBinding((LinearLayout) rootView, imgBtnInfoCancel,
          infoLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
