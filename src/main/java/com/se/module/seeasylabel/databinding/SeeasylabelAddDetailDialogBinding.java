/*
 * Wraps the inflated add-detail dialog layout and exposes fourteen of its child views as public
 * final fields, with the root view kept private behind getRoot. Both inflate overloads end in
 * bind. bind looks up every required child by id in a fixed order and then either builds the
 * binding or throws, naming the first id it could not find. Callers therefore get a fully
 * populated object or an exception, never a partly filled one.
 */
package com.se.module.seeasylabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.se.module.seeasylabel.R;

/**
 * Each public field is assigned once, in the private constructor, from views that bind has already
 * checked for null, so all of them stay non-null for the life of the object. Holding this binding
 * keeps the whole inflated view tree reachable.
 */
public final class SeeasylabelAddDetailDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintAttach;

  @NonNull
  public final ConstraintLayout contraintImage;

  @NonNull
  public final ImageView img;

  @NonNull
  public final CheckBox seeasylabelCheckbox2;

  @NonNull
  public final TextInputLayout seeasylabelEdittexttextpersonname2;

  @NonNull
  public final TextInputLayout seeasylabelEdittexttextpersonname3;

  @NonNull
  public final TextInputLayout seeasylabelEdittexttextpersonname4;

  @NonNull
  public final ImageView seeasylabelImageview;

  @NonNull
  public final TextView seeasylabelTextview11;

  @NonNull
  public final TextView seeasylabelTextview12;

  @NonNull
  public final TextView seeasylabelTextview13;

  @NonNull
  public final TextView seeasylabelTextview14;

  @NonNull
  public final TextView seeasylabelTextview15;

  @NonNull
  public final TextView txtRemove;

  /**
   * Private, so bind is the only way to create an instance, and every argument has passed bind's
   * null check before it arrives here.
   */
  private SeeasylabelAddDetailDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintAttach, @NonNull ConstraintLayout contraintImage,
      @NonNull ImageView img, @NonNull CheckBox seeasylabelCheckbox2,
      @NonNull TextInputLayout seeasylabelEdittexttextpersonname2,
      @NonNull TextInputLayout seeasylabelEdittexttextpersonname3,
      @NonNull TextInputLayout seeasylabelEdittexttextpersonname4,
      @NonNull ImageView seeasylabelImageview, @NonNull TextView seeasylabelTextview11,
      @NonNull TextView seeasylabelTextview12, @NonNull TextView seeasylabelTextview13,
      @NonNull TextView seeasylabelTextview14, @NonNull TextView seeasylabelTextview15,
      @NonNull TextView txtRemove) {
    this.rootView = rootView;
    this.constraintAttach = constraintAttach;
    this.contraintImage = contraintImage;
    this.img = img;
    this.seeasylabelCheckbox2 = seeasylabelCheckbox2;
    this.seeasylabelEdittexttextpersonname2 = seeasylabelEdittexttextpersonname2;
    this.seeasylabelEdittexttextpersonname3 = seeasylabelEdittexttextpersonname3;
    this.seeasylabelEdittexttextpersonname4 = seeasylabelEdittexttextpersonname4;
    this.seeasylabelImageview = seeasylabelImageview;
    this.seeasylabelTextview11 = seeasylabelTextview11;
    this.seeasylabelTextview12 = seeasylabelTextview12;
    this.seeasylabelTextview13 = seeasylabelTextview13;
    this.seeasylabelTextview14 = seeasylabelTextview14;
    this.seeasylabelTextview15 = seeasylabelTextview15;
    this.txtRemove = txtRemove;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeeasylabelAddDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the XML root's layout_ attributes have no parent to resolve
    // against, so the caller must set layout params when adding the root view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeeasylabelAddDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply LayoutParams, but attachToRoot is false so inflate
    // returns the layout's own root rather than parent. bind needs that root, since it casts it to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.seeasylabel_add_detail_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeeasylabelAddDetailDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name
    int id;
    // Any break leaves this labeled block, skips the return and falls through to the throw with id
    // still holding the lookup that failed. The lookup order decides which id is reported when
    // several are missing: if both img and txt_remove are absent, img is the one named.
    missingId: {
      id = R.id.constraint_attach;
      // The result type comes from the assignment, so a view found under this id but of another
      // class fails with ClassCastException here, not through the break.
      ConstraintLayout constraintAttach = ViewBindings.findChildViewById(rootView, id);
      if (constraintAttach == null) {
        break missingId;
      }

      id = R.id.contraint_image;
      ConstraintLayout contraintImage = ViewBindings.findChildViewById(rootView, id);
      if (contraintImage == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.seeasylabelCheckbox2;
      CheckBox seeasylabelCheckbox2 = ViewBindings.findChildViewById(rootView, id);
      if (seeasylabelCheckbox2 == null) {
        break missingId;
      }

      id = R.id.seeasylabelEdittexttextpersonname2;
      TextInputLayout seeasylabelEdittexttextpersonname2 = ViewBindings.findChildViewById(rootView, id);
      if (seeasylabelEdittexttextpersonname2 == null) {
        break missingId;
      }

      id = R.id.seeasylabelEdittexttextpersonname3;
      TextInputLayout seeasylabelEdittexttextpersonname3 = ViewBindings.findChildViewById(rootView, id);
      if (seeasylabelEdittexttextpersonname3 == null) {
        break missingId;
      }

      id = R.id.seeasylabelEdittexttextpersonname4;
      TextInputLayout seeasylabelEdittexttextpersonname4 = ViewBindings.findChildViewById(rootView, id);
      if (seeasylabelEdittexttextpersonname4 == null) {
        break missingId;
      }

      id = R.id.seeasylabelImageview;
      ImageView seeasylabelImageview = ViewBindings.findChildViewById(rootView, id);
      if (seeasylabelImageview == null) {
        break missingId;
      }

      id = R.id.seeasylabelTextview11;
      TextView seeasylabelTextview11 = ViewBindings.findChildViewById(rootView, id);
      if (seeasylabelTextview11 == null) {
        break missingId;
      }

      id = R.id.seeasylabelTextview12;
      TextView seeasylabelTextview12 = ViewBindings.findChildViewById(rootView, id);
      if (seeasylabelTextview12 == null) {
        break missingId;
      }

      id = R.id.seeasylabelTextview13;
      TextView seeasylabelTextview13 = ViewBindings.findChildViewById(rootView, id);
      if (seeasylabelTextview13 == null) {
        break missingId;
      }

      id = R.id.seeasylabelTextview14;
      TextView seeasylabelTextview14 = ViewBindings.findChildViewById(rootView, id);
      if (seeasylabelTextview14 == null) {
        break missingId;
      }

      id = R.id.seeasylabelTextview15;
      TextView seeasylabelTextview15 = ViewBindings.findChildViewById(rootView, id);
      if (seeasylabelTextview15 == null) {
        break missingId;
      }

      id = R.id.txt_remove;
      TextView txtRemove = ViewBindings.findChildViewById(rootView, id);
      if (txtRemove == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException instead of reaching the constructor.
      return new SeeasylabelAddDetailDialogBinding((ConstraintLayout) rootView, constraintAttach,
          contraintImage, img, seeasylabelCheckbox2, seeasylabelEdittexttextpersonname2,
          seeasylabelEdittexttextpersonname3, seeasylabelEdittexttextpersonname4,
          seeasylabelImageview, seeasylabelTextview11, seeasylabelTextview12, seeasylabelTextview13,
          seeasylabelTextview14, seeasylabelTextview15, txtRemove);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows a
    // readable view id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, keeps the @NonNull promise on bind and on both
    // inflate overloads that return its result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
