/*
 * Binds a layout whose root is a RelativeLayout and keeps typed references to sixteen of its
 * descendants: two ImageViews, three ConstraintLayouts, a LinearLayoutCompat, a platform
 * LinearLayout, a RecyclerView and eight TextViews. Both inflate overloads create the hierarchy
 * and pass it to bind. bind searches for each id in a fixed order and throws at the first one it
 * cannot find, so an instance exists only when all sixteen were found. The public fields are final
 * and are set once, in the private constructor.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seequotev2.R;

public final class Seequotev2FragmentAddFunctionBinding implements ViewBinding {
  /**
   * Private top view, returned by getRoot; it is the view bind received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout constraintViewSelection;

  @NonNull
  public final ImageView imageView;

  /**
   * Typed as LinearLayoutCompat, unlike seequotev2Linearlayout, which is a platform LinearLayout.
   * The layout must use a matching class under each id, or bind fails with a cast error.
   */
  @NonNull
  public final LinearLayoutCompat linearContainer;

  @NonNull
  public final RecyclerView rlFunctionGroup;

  @NonNull
  public final TextView save;

  @NonNull
  public final ConstraintLayout seequotev2Constraintlayout;

  @NonNull
  public final ConstraintLayout seequotev2Constraintlayout7;

  @NonNull
  public final LinearLayout seequotev2Linearlayout;

  @NonNull
  public final TextView seequotev2Textview19;

  @NonNull
  public final TextView seequotev2Textview2;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvFunGrp;

  @NonNull
  public final TextView tvFung;

  @NonNull
  public final TextView tvSc;

  @NonNull
  public final TextView txtFeatures;

  /**
   * Only bind calls this, after every lookup has returned a non-null view; no checks are repeated
   * here.
   */
  private Seequotev2FragmentAddFunctionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView close, @NonNull ConstraintLayout constraintViewSelection,
      @NonNull ImageView imageView, @NonNull LinearLayoutCompat linearContainer,
      @NonNull RecyclerView rlFunctionGroup, @NonNull TextView save,
      @NonNull ConstraintLayout seequotev2Constraintlayout,
      @NonNull ConstraintLayout seequotev2Constraintlayout7,
      @NonNull LinearLayout seequotev2Linearlayout, @NonNull TextView seequotev2Textview19,
      @NonNull TextView seequotev2Textview2, @NonNull TextView tvEdit,
      @NonNull TextView tvFunGrp, @NonNull TextView tvFung, @NonNull TextView tvSc,
      @NonNull TextView txtFeatures) {
    this.rootView = rootView;
    this.close = close;
    this.constraintViewSelection = constraintViewSelection;
    this.imageView = imageView;
    this.linearContainer = linearContainer;
    this.rlFunctionGroup = rlFunctionGroup;
    this.save = save;
    this.seequotev2Constraintlayout = seequotev2Constraintlayout;
    this.seequotev2Constraintlayout7 = seequotev2Constraintlayout7;
    this.seequotev2Linearlayout = seequotev2Linearlayout;
    this.seequotev2Textview19 = seequotev2Textview19;
    this.seequotev2Textview2 = seequotev2Textview2;
    this.tvEdit = tvEdit;
    this.tvFunGrp = tvFunGrp;
    this.tvFung = tvFung;
    this.tvSc = tvSc;
    this.txtFeatures = txtFeatures;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Seequotev2FragmentAddFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the root is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Seequotev2FragmentAddFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root; when a parent is given it
    // only supplies layout parameters here.
    View root = inflater.inflate(R.layout.seequotev2_fragment_add_function, parent, false);
    // The parent must be non-null whenever this flag is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Seequotev2FragmentAddFunctionBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then holds the one reported in the error.
    int id;
    // Labeled block: the first null lookup breaks to the error path with id still set to that
    // view's id. For example, if close and constraint_view_selection are found but imageView is
    // not, the error names imageView and the thirteen lookups after it are skipped.
    missingId: {
      id = R.id.close;
      // The result is cast to the variable's declared type; a view of another class under this id
      // throws a cast error instead of being treated as missing.
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.constraint_view_selection;
      ConstraintLayout constraintViewSelection = ViewBindings.findChildViewById(rootView, id);
      if (constraintViewSelection == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linear_container;
      LinearLayoutCompat linearContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearContainer == null) {
        break missingId;
      }

      id = R.id.rl_function_group;
      RecyclerView rlFunctionGroup = ViewBindings.findChildViewById(rootView, id);
      if (rlFunctionGroup == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.seequotev2Constraintlayout;
      ConstraintLayout seequotev2Constraintlayout = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Constraintlayout == null) {
        break missingId;
      }

      id = R.id.seequotev2Constraintlayout7;
      ConstraintLayout seequotev2Constraintlayout7 = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Constraintlayout7 == null) {
        break missingId;
      }

      id = R.id.seequotev2Linearlayout;
      LinearLayout seequotev2Linearlayout = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Linearlayout == null) {
        break missingId;
      }

      id = R.id.seequotev2Textview19;
      TextView seequotev2Textview19 = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Textview19 == null) {
        break missingId;
      }

      id = R.id.seequotev2Textview2;
      TextView seequotev2Textview2 = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Textview2 == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_fun_grp;
      TextView tvFunGrp = ViewBindings.findChildViewById(rootView, id);
      if (tvFunGrp == null) {
        break missingId;
      }

      id = R.id.tv_fung;
      TextView tvFung = ViewBindings.findChildViewById(rootView, id);
      if (tvFung == null) {
        break missingId;
      }

      id = R.id.tv_sc;
      TextView tvSc = ViewBindings.findChildViewById(rootView, id);
      if (tvSc == null) {
        break missingId;
      }

      // Last lookup; passing it means all sixteen descendants were found.
      id = R.id.txt_features;
      TextView txtFeatures = ViewBindings.findChildViewById(rootView, id);
      if (txtFeatures == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; another root type throws ClassCastException
      // here, after every lookup has succeeded.
      return new Seequotev2FragmentAddFunctionBinding((RelativeLayout) rootView, close,
          constraintViewSelection, imageView, linearContainer, rlFunctionGroup, save,
          seequotev2Constraintlayout, seequotev2Constraintlayout7, seequotev2Linearlayout,
          seequotev2Textview19, seequotev2Textview2, tvEdit, tvFunGrp, tvFung, tvSc, txtFeatures);
    }
    // Reached only through a break; the full resource name makes the failure identify which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the rule that no instance is built with any field left null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
