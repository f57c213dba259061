/*
 * Binds a layout whose root is a RelativeLayout and keeps typed references to eight of its
 * descendant views: two ConstraintLayouts, an image, a LinearLayout, a RecyclerView and three text
 * views. inflate builds the hierarchy and passes it to bind. bind resolves each id in order and
 * either builds an instance or throws, naming the first missing id. The fields are fixed after
 * that, and callers read them directly.
 */
package com.se.module.seequotev2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seequotev2.R;

public final class Seequotev2DialogViewSelectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final ImageView imageMain;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final RecyclerView rlFunction;

  @NonNull
  public final ConstraintLayout seequotev2Constraintlayout;

  @NonNull
  public final TextView seequotev2Textview2;

  @NonNull
  public final TextView seequotev2Textview8;

  @NonNull
  public final TextView tvTitle;

  private Seequotev2DialogViewSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout constraint, @NonNull ImageView imageMain,
      @NonNull LinearLayout llParent, @NonNull RecyclerView rlFunction,
      @NonNull ConstraintLayout seequotev2Constraintlayout,
      @NonNull TextView seequotev2Textview2, @NonNull TextView seequotev2Textview8,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.constraint = constraint;
    this.imageMain = imageMain;
    this.llParent = llParent;
    this.rlFunction = rlFunction;
    this.seequotev2Constraintlayout = seequotev2Constraintlayout;
    this.seequotev2Textview2 = seequotev2Textview2;
    this.seequotev2Textview8 = seequotev2Textview8;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Seequotev2DialogViewSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached; the caller adds getRoot to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Seequotev2DialogViewSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root itself; a parent, if any,
    // only provides layout parameters at this point.
    View root = inflater.inflate(R.layout.seequotev2_dialog_view_selection, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Seequotev2DialogViewSelectionBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then holds the one reported in the error.
    int id;
    // Each lookup sets id before searching, so a break leaves id on the view that was not found.
    // For example, a missing rl_function stops the block with id equal to R.id.rl_function, and
    // the lookups after it never run.
    missingId: {
      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.image_main;
      ImageView imageMain = ViewBindings.findChildViewById(rootView, id);
      if (imageMain == null) {
        break missingId;
      }

      id = R.id.ll_parent;
      LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.rl_function;
      RecyclerView rlFunction = ViewBindings.findChildViewById(rootView, id);
      if (rlFunction == null) {
        break missingId;
      }

      id = R.id.seequotev2Constraintlayout;
      ConstraintLayout seequotev2Constraintlayout = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Constraintlayout == null) {
        break missingId;
      }

      id = R.id.seequotev2Textview2;
      TextView seequotev2Textview2 = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Textview2 == null) {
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

      // The cast to RelativeLayout assumes the layout's root has that type; any other root throws
      // ClassCastException, and only after all eight lookups have succeeded.
      return new Seequotev2DialogViewSelectionBinding((RelativeLayout) rootView, constraint,
          imageMain, llParent, rlFunction, seequotev2Constraintlayout, seequotev2Textview2,
          seequotev2Textview8, tvTitle);
    }
    // Reached only when some lookup returned null; the resource name makes the exception message
    // identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
