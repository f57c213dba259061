/*
 * Binds the seequotev2_dialog_installation_type layout, whose root is a LinearLayout holding a
 * RecyclerView and two text views. Inflation feeds bind, and bind either returns a fully populated
 * binding or throws naming the missing id.
 */
package com.se.module.seequotev2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seequotev2.R;

public final class Seequotev2DialogInstallationTypeBinding implements ViewBinding {
  /**
   * A LinearLayout here, unlike the ConstraintLayout roots of the other bindings; getRoot and the
   * cast in bind both depend on that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only found, not configured; the caller supplies the adapter and layout manager.
   */
  @NonNull
  public final RecyclerView rlInstallationType;

  @NonNull
  public final TextView seequotev2Textview8;

  @NonNull
  public final TextView tvTitle;

  private Seequotev2DialogInstallationTypeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rlInstallationType, @NonNull TextView seequotev2Textview8,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rlInstallationType = rlInstallationType;
    this.seequotev2Textview8 = seequotev2Textview8;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Seequotev2DialogInstallationTypeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Seequotev2DialogInstallationTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so root is the layout root and bind searches below it.
    View root = inflater.inflate(R.layout.seequotev2_dialog_installation_type, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Seequotev2DialogInstallationTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Ids are checked in the order rl_installation_type, seequotev2Textview8, tv_title.
    missingId: {
      id = R.id.rl_installation_type;
      RecyclerView rlInstallationType = ViewBindings.findChildViewById(rootView, id);
      if (rlInstallationType == null) {
        break missingId;
      }

      id = R.id.seequotev2Textview8;
      TextView seequotev2Textview8 = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Textview8 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException here, after all three
      // lookups have passed.
      return new Seequotev2DialogInstallationTypeBinding((LinearLayout) rootView, rlInstallationType,
          seequotev2Textview8, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
