/*
 * Binds the unexpected-error page: a ConstraintLayout holding a button, a description text, an
 * image, a title text and a horizontal guideline. inflate builds the page from resources and
 * optionally attaches it, then calls bind, which does all the field assignment. bind checks the
 * five ids in order and builds the binding only when all are found. Otherwise it throws a
 * NullPointerException with the name of the first missing id, so a layout edit that removes or
 * renames one of these views fails here rather than at a later use.
 */
package com.se.module.sesearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.sesearch.R;

public final class SesearchErrorPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button errorUnexpectedButton;

  @NonNull
  public final TextView errorUnexpectedDescription;

  /**
   * Typed as AppCompatImageView, so the view with this id must be that type or a subclass.
   */
  @NonNull
  public final AppCompatImageView errorUnexpectedImage;

  @NonNull
  public final TextView errorUnexpectedTitle;

  /**
   * A ConstraintLayout Guideline that positions other views and is not drawn.
   */
  @NonNull
  public final Guideline glHorizontal18;

  private SesearchErrorPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button errorUnexpectedButton, @NonNull TextView errorUnexpectedDescription,
      @NonNull AppCompatImageView errorUnexpectedImage, @NonNull TextView errorUnexpectedTitle,
      @NonNull Guideline glHorizontal18) {
    this.rootView = rootView;
    this.errorUnexpectedButton = errorUnexpectedButton;
    this.errorUnexpectedDescription = errorUnexpectedDescription;
    this.errorUnexpectedImage = errorUnexpectedImage;
    this.errorUnexpectedTitle = errorUnexpectedTitle;
    this.glHorizontal18 = glHorizontal18;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SesearchErrorPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SesearchErrorPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false while still passing the parent gives the root correct
    // layout params without adding it yet.
    View root = inflater.inflate(R.layout.sesearch_error_page, parent, false);
    // A null parent combined with true here fails in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SesearchErrorPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order of the declared fields and stop at the first absent view.
    missingId: {
      id = R.id.error_unexpected_button;
      Button errorUnexpectedButton = ViewBindings.findChildViewById(rootView, id);
      if (errorUnexpectedButton == null) {
        break missingId;
      }

      id = R.id.error_unexpected_description;
      TextView errorUnexpectedDescription = ViewBindings.findChildViewById(rootView, id);
      if (errorUnexpectedDescription == null) {
        break missingId;
      }

      id = R.id.error_unexpected_image;
      AppCompatImageView errorUnexpectedImage = ViewBindings.findChildViewById(rootView, id);
      if (errorUnexpectedImage == null) {
        break missingId;
      }

      id = R.id.error_unexpected_title;
      TextView errorUnexpectedTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorUnexpectedTitle == null) {
        break missingId;
      }

      id = R.id.gl_horizontal_18;
      Guideline glHorizontal18 = ViewBindings.findChildViewById(rootView, id);
      if (glHorizontal18 == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new SesearchErrorPageBinding((ConstraintLayout) rootView, errorUnexpectedButton,
          errorUnexpectedDescription, errorUnexpectedImage, errorUnexpectedTitle, glHorizontal18);
    }
    // id holds whichever lookup broke out of the block; if only the guideline is absent, it is
    // R.id.gl_horizontal_18.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
