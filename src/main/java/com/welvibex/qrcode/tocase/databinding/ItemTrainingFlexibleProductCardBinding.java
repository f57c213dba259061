/*
 * Holds typed references to the six id-bearing child views of the
 * item_training_flexible_product_card layout and to its ConstraintLayout root. Both inflate
 * overloads end in bind, which looks up every view in a fixed order and throws on the first one
 * absent, so a returned instance never holds a null field. Callers can also call bind directly on
 * a root that was inflated elsewhere.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ItemTrainingFlexibleProductCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView articleImage;

  @NonNull
  public final AppCompatTextView descriptionCardFlexibleProduct;

  /**
   * Guidelines are ConstraintLayout helpers that draw nothing and serve as anchors for the
   * constraints of other views.
   */
  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final AppCompatTextView linkCardFlexibleProduct;

  @NonNull
  public final AppCompatTextView titleCardFlexibleProduct;

  private ItemTrainingFlexibleProductCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView articleImage,
      @NonNull AppCompatTextView descriptionCardFlexibleProduct, @NonNull Guideline guideline3,
      @NonNull Guideline guideline4, @NonNull AppCompatTextView linkCardFlexibleProduct,
      @NonNull AppCompatTextView titleCardFlexibleProduct) {
    this.rootView = rootView;
    this.articleImage = articleImage;
    this.descriptionCardFlexibleProduct = descriptionCardFlexibleProduct;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.linkCardFlexibleProduct = linkCardFlexibleProduct;
    this.titleCardFlexibleProduct = titleCardFlexibleProduct;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainingFlexibleProductCardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are generated for the root and nothing is attached; the
    // caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainingFlexibleProductCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent still goes to the inflater so it can build layout params of the parent's type,
    // while false makes it return the layout root rather than attach it.
    View root = inflater.inflate(R.layout.item_training_flexible_product_card, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainingFlexibleProductCardBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so if articleImage and guideline3 are both missing the error
      // names articleImage.
      id = R.id.articleImage;
      // findChildViewById searches below rootView, not rootView itself; a view with this id but an
      // incompatible class fails with ClassCastException at this assignment instead of taking the
      // break.
      AppCompatImageView articleImage = ViewBindings.findChildViewById(rootView, id);
      if (articleImage == null) {
        break missingId;
      }

      id = R.id.descriptionCardFlexibleProduct;
      AppCompatTextView descriptionCardFlexibleProduct = ViewBindings.findChildViewById(rootView, id);
      if (descriptionCardFlexibleProduct == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.linkCardFlexibleProduct;
      AppCompatTextView linkCardFlexibleProduct = ViewBindings.findChildViewById(rootView, id);
      if (linkCardFlexibleProduct == null) {
        break missingId;
      }

      id = R.id.titleCardFlexibleProduct;
      AppCompatTextView titleCardFlexibleProduct = ViewBindings.findChildViewById(rootView, id);
      if (titleCardFlexibleProduct == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, only after every
      // child lookup has succeeded.
      return new ItemTrainingFlexibleProductCardBinding((ConstraintLayout) rootView, articleImage,
          descriptionCardFlexibleProduct, guideline3, guideline4, linkCardFlexibleProduct,
          titleCardFlexibleProduct);
    }
    // getResourceName turns the numeric id into a readable resource name; this line is reached
    // only by a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
