/*
 * Binds the subscription row layout, a ConstraintLayout holding a title TextView, a ProgressBar
 * and a SwitchMaterial, to typed fields. inflate builds the view tree and defers to bind. bind
 * looks up the three children in order and throws with the name of the first missing id; otherwise
 * it builds the binding through the private constructor.
 */
package com.se.module.senotificationcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.se.module.senotificationcenter.R;

public final class SenotificationcenterItemSubsciptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final ProgressBar viewProgressbar;

  @NonNull
  public final SwitchMaterial viewSwitch;

  private SenotificationcenterItemSubsciptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textViewTitle, @NonNull ProgressBar viewProgressbar,
      @NonNull SwitchMaterial viewSwitch) {
    this.rootView = rootView;
    this.textViewTitle = textViewTitle;
    this.viewProgressbar = viewProgressbar;
    this.viewSwitch = viewSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SenotificationcenterItemSubsciptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SenotificationcenterItemSubsciptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.senotificationcenter_item_subsciption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SenotificationcenterItemSubsciptionBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the missing one. If view_progressbar
    // is absent, text_view_title passes, the message names view_progressbar, and view_switch is
    // never searched.
    missingId: {
      id = R.id.text_view_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.view_progressbar;
      ProgressBar viewProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (viewProgressbar == null) {
        break missingId;
      }

      id = R.id.view_switch;
      SwitchMaterial viewSwitch = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitch == null) {
        break missingId;
      }

      // This is reached only when all three children were found. A root that is not a
      // ConstraintLayout throws ClassCastException.
      return new SenotificationcenterItemSubsciptionBinding((ConstraintLayout) rootView,
          textViewTitle, viewProgressbar, viewSwitch);
    }
    // getResourceName converts the id left by the break into its resource name, and the message is
    // raised as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
