/*
 * Inflates the function-group row layout, or wraps one already inflated, and holds its
 * ConstraintLayout root with the views txtName, img and imgView. bind looks them up by ID in that
 * order and returns a binding only when all three exist; otherwise it throws.
 */
package com.se.module.seequotev2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.se.module.seequotev2.R;

/** Typed view references for R.layout.seequotev2_adapter_function_groups. */
public final class Seequotev2AdapterFunctionGroupsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView img;

  @NonNull
  public final ImageView imgView;

  private Seequotev2AdapterFunctionGroupsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView txtName, @NonNull TextView img, @NonNull ImageView imgView) {
    this.rootView = rootView;
    this.txtName = txtName;
    this.img = img;
    this.imgView = imgView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Seequotev2AdapterFunctionGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Seequotev2AdapterFunctionGroupsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the parent still supplies layout params; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.seequotev2_adapter_function_groups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Seequotev2AdapterFunctionGroupsBinding bind(@NonNull View rootView) {
    int id;
    // A break keeps id at the first absent view: with img missing, id is R.id.img and imgView is
    // not looked up. img is found as a TextView and imgView as an ImageView.
    missingId: {
      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }
      id = R.id.img;
      TextView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }
      id = R.id.imgView;
      ImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }
      return new Seequotev2AdapterFunctionGroupsBinding((ConstraintLayout) rootView, txtName, img, imgView);
    }
    // Builds the message from the full resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
