/*
 * Wraps the search toolbar layout, a ConstraintLayout whose children are a text entry field, a
 * vertical guideline, a view group, an image, two text views and a progress bar. inflate creates
 * the layout and optionally adds it to a parent, then delegates to bind, and bind is the single
 * place where the fields get their values. bind checks the seven ids one after another in
 * declaration order and returns a binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first id that failed. Callers can therefore use any field
 * without null checks.
 */
package com.se.module.sesearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.sesearch.R;

public final class SesearchComponentToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etSearchTerm;

  /**
   * A ConstraintLayout Guideline only positions other children and draws nothing itself.
   */
  @NonNull
  public final Guideline glVertical15;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so changing this
   * one field can show or hide several toolbar children at once.
   */
  @NonNull
  public final Group grToolbarGroup;

  @NonNull
  public final ImageView ivArrowBackRounded;

  /**
   * Declared as a TextView, so the view under this id in the layout must be a TextView or a
   * subclass, or the lookup's result fails its cast.
   */
  @NonNull
  public final TextView ivArrowGoBack;

  @NonNull
  public final TextView ivRightImage;

  @NonNull
  public final ProgressBar searchProgressBar;

  private SesearchComponentToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etSearchTerm, @NonNull Guideline glVertical15,
      @NonNull Group grToolbarGroup, @NonNull ImageView ivArrowBackRounded,
      @NonNull TextView ivArrowGoBack, @NonNull TextView ivRightImage,
      @NonNull ProgressBar searchProgressBar) {
    this.rootView = rootView;
    this.etSearchTerm = etSearchTerm;
    this.glVertical15 = glVertical15;
    this.grToolbarGroup = grToolbarGroup;
    this.ivArrowBackRounded = ivArrowBackRounded;
    this.ivArrowGoBack = ivArrowGoBack;
    this.ivRightImage = ivRightImage;
    this.searchProgressBar = searchProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SesearchComponentToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SesearchComponentToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching happens in the next step and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sesearch_component_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SesearchComponentToolbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path with
    // id still set to the failed lookup.
    missingId: {
      id = R.id.et_search_term;
      AppCompatEditText etSearchTerm = ViewBindings.findChildViewById(rootView, id);
      if (etSearchTerm == null) {
        break missingId;
      }

      id = R.id.gl_vertical_15;
      Guideline glVertical15 = ViewBindings.findChildViewById(rootView, id);
      if (glVertical15 == null) {
        break missingId;
      }

      id = R.id.gr_toolbar_group;
      Group grToolbarGroup = ViewBindings.findChildViewById(rootView, id);
      if (grToolbarGroup == null) {
        break missingId;
      }

      id = R.id.iv_arrow_back_rounded;
      ImageView ivArrowBackRounded = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowBackRounded == null) {
        break missingId;
      }

      id = R.id.iv_arrow_go_back;
      TextView ivArrowGoBack = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowGoBack == null) {
        break missingId;
      }

      id = R.id.iv_right_image;
      TextView ivRightImage = ViewBindings.findChildViewById(rootView, id);
      if (ivRightImage == null) {
        break missingId;
      }

      id = R.id.searchProgressBar;
      ProgressBar searchProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (searchProgressBar == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast requires the root to be a
      // ConstraintLayout.
      return new SesearchComponentToolbarBinding((ConstraintLayout) rootView, etSearchTerm,
          glVertical15, grToolbarGroup, ivArrowBackRounded, ivArrowGoBack, ivRightImage,
          searchProgressBar);
    }
    // For example, if only the progress bar is absent, id is R.id.searchProgressBar here and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
