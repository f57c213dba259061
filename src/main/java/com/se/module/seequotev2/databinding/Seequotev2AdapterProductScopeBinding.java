/*
 * Binds R.layout.seequotev2_adapter_product_scope under its ConstraintLayout root. It holds
 * TextViews txtName, textView7 and textView9, plus a CheckBox, a nested ConstraintLayout, a
 * Material ChipGroup and an ImageView. inflate creates the tree and hands it to bind, which
 * resolves the seven IDs in order and aborts with a NullPointerException naming the first one
 * absent. Every field is final and non-null once constructed, so callers can keep the instance and
 * read its fields repeatedly.
 */
package com.se.module.seequotev2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.chip.ChipGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.se.module.seequotev2.R;

/** Typed view references for R.layout.seequotev2_adapter_product_scope. */
public final class Seequotev2AdapterProductScopeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final ImageView img;

  /**
   * The parameter order mirrors the field order, and bind passes its lookups in exactly this
   * order. Because several parameters are TextViews, a reordering would not be caught at compile
   * time.
   */
  private Seequotev2AdapterProductScopeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView txtName, @NonNull TextView textView7, @NonNull CheckBox checkBox, @NonNull ConstraintLayout constraint, @NonNull ChipGroup chipGroup, @NonNull TextView textView9, @NonNull ImageView img) {
    this.rootView = rootView;
    this.txtName = txtName;
    this.textView7 = textView7;
    this.checkBox = checkBox;
    this.constraint = constraint;
    this.chipGroup = chipGroup;
    this.textView9 = textView9;
    this.img = img;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Seequotev2AdapterProductScopeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Seequotev2AdapterProductScopeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets it generate the root's layout params without adding
    // the root. Attaching is left to the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.seequotev2_adapter_product_scope, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Seequotev2AdapterProductScopeBinding bind(@NonNull View rootView) {
    // Trace: if txt_name, textView7 and checkBox resolve but R.id.constraint does not, control
    // leaves the block with id equal to R.id.constraint. The code after the block then puts that
    // ID's name into the message.
    int id;
    missingId: {
      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }
      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }
      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }
      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }
      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }
      return new Seequotev2AdapterProductScopeBinding((ConstraintLayout) rootView, txtName, textView7, checkBox, constraint, chipGroup, textView9, img);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
