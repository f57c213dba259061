/*
 * Exposes the seequotev2_adapter_devices_header layout's ConstraintLayout root and its txt_add and
 * txt_title text views. bind looks up both ids under the root, txt_add first, and throws
 * NullPointerException naming the first one that is absent; both inflate overloads end in bind.
 */
package com.se.module.seequotev2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seequotev2.R;

public final class Seequotev2AdapterDevicesHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtAdd;

  @NonNull
  public final TextView txtTitle;

  private Seequotev2AdapterDevicesHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtAdd, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.txtAdd = txtAdd;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Seequotev2AdapterDevicesHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Seequotev2AdapterDevicesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.seequotev2_adapter_devices_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Seequotev2AdapterDevicesHeaderBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so the code after the block can still read which
    // lookup failed.
    int id;
    missingId: {
      id = R.id.txt_add;
      TextView txtAdd = ViewBindings.findChildViewById(rootView, id);
      if (txtAdd == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new Seequotev2AdapterDevicesHeaderBinding((ConstraintLayout) rootView, txtAdd,
          txtTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing
    // txt_title yields a message ending in id/txt_title; an id unknown to the resources would
    // instead throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
