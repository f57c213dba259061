/*
 * Wraps a dialog layout's ConstraintLayout root together with its title and message TextViews, an
 * icon ImageView, positive and negative Buttons, and the LinearLayout that holds the bottom action
 * buttons. Instances come only from the static factories. inflate turns the layout resource into a
 * view tree and passes its root to bind, which resolves all six children by id before calling the
 * private constructor. Once an instance is built, every public field is final and non-null, so
 * callers can read the views without further checks.
 */
package com.se.module.seinstalledbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seinstalledbase.R;

public final class SeinstalledbaseDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDialogNegative;

  @NonNull
  public final Button btnDialogPositive;

  @NonNull
  public final ImageView imgDialogIcon;

  @NonNull
  public final LinearLayout layoutBottomActionBtn;

  @NonNull
  public final TextView txtDialogMessage;

  @NonNull
  public final TextView txtDialogTitle;

  private SeinstalledbaseDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDialogNegative, @NonNull Button btnDialogPositive,
      @NonNull ImageView imgDialogIcon, @NonNull LinearLayout layoutBottomActionBtn,
      @NonNull TextView txtDialogMessage, @NonNull TextView txtDialogTitle) {
    this.rootView = rootView;
    this.btnDialogNegative = btnDialogNegative;
    this.btnDialogPositive = btnDialogPositive;
    this.imgDialogIcon = imgDialogIcon;
    this.layoutBottomActionBtn = layoutBottomActionBtn;
    this.txtDialogMessage = txtDialogMessage;
    this.txtDialogTitle = txtDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeinstalledbaseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeinstalledbaseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the dialog root itself. parent, if given,
    // is used only to resolve layout parameters, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.seinstalledbase_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeinstalledbaseDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Lookups run in the same order as the fields. The id variable is updated before each lookup
      // so that, when one returns null, the code after the block knows which id failed. For
      // example, if only imgDialogIcon is absent, both buttons are found, id is R.id.imgDialogIcon
      // when the break occurs, and the exception names that resource.
      id = R.id.btnDialogNegative;
      Button btnDialogNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogNegative == null) {
        break missingId;
      }

      id = R.id.btnDialogPositive;
      Button btnDialogPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogPositive == null) {
        break missingId;
      }

      id = R.id.imgDialogIcon;
      ImageView imgDialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgDialogIcon == null) {
        break missingId;
      }

      id = R.id.layoutBottomActionBtn;
      LinearLayout layoutBottomActionBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomActionBtn == null) {
        break missingId;
      }

      id = R.id.txtDialogMessage;
      TextView txtDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogMessage == null) {
        break missingId;
      }

      id = R.id.txtDialogTitle;
      TextView txtDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogTitle == null) {
        break missingId;
      }

      return new SeinstalledbaseDialogBinding((ConstraintLayout) rootView, btnDialogNegative,
          btnDialogPositive, imgDialogIcon, layoutBottomActionBtn, txtDialogMessage, txtDialogTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form, which makes the
    // failure message readable. This line is reached only through a break, so id always holds the
    // lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
