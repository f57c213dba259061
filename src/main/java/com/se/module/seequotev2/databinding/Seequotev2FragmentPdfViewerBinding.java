/*
 * Binds the seequotev2_fragment_pdf_viewer layout to typed fields: an image view, next and
 * previous buttons, a close text view, a ConstraintLayout and one more text view. inflate creates
 * the tree from the layout and passes it to bind, which resolves all six children by id in a fixed
 * order. bind returns a binding only when every child is found; the first absent id ends the
 * lookup with an exception. getRoot returns the root as a ConstraintLayout.
 */
package com.se.module.seequotev2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seequotev2.R;

public final class Seequotev2FragmentPdfViewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final Button next;

  @NonNull
  public final Button previous;

  @NonNull
  public final ConstraintLayout seequotev2Constraintlayout7;

  @NonNull
  public final TextView seequotev2Textview19;

  @NonNull
  public final TextView txtClose;

  /**
   * Private, so only bind creates instances, and only after every view has been found.
   */
  private Seequotev2FragmentPdfViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull Button next, @NonNull Button previous,
      @NonNull ConstraintLayout seequotev2Constraintlayout7,
      @NonNull TextView seequotev2Textview19, @NonNull TextView txtClose) {
    this.rootView = rootView;
    this.image = image;
    this.next = next;
    this.previous = previous;
    this.seequotev2Constraintlayout7 = seequotev2Constraintlayout7;
    this.seequotev2Textview19 = seequotev2Textview19;
    this.txtClose = txtClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Seequotev2FragmentPdfViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Seequotev2FragmentPdfViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attaching happens through addView when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.seequotev2_fragment_pdf_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Seequotev2FragmentPdfViewerBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching, so a break out of this block leaves id holding
    // the view that was not found.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.previous;
      Button previous = ViewBindings.findChildViewById(rootView, id);
      if (previous == null) {
        break missingId;
      }

      id = R.id.seequotev2Constraintlayout7;
      ConstraintLayout seequotev2Constraintlayout7 = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Constraintlayout7 == null) {
        break missingId;
      }

      id = R.id.seequotev2Textview19;
      TextView seequotev2Textview19 = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Textview19 == null) {
        break missingId;
      }

      id = R.id.txt_close;
      TextView txtClose = ViewBindings.findChildViewById(rootView, id);
      if (txtClose == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other class throws ClassCastException here.
      return new Seequotev2FragmentPdfViewerBinding((ConstraintLayout) rootView, image, next,
          previous, seequotev2Constraintlayout7, seequotev2Textview19, txtClose);
    }
    // Example: if image and next exist but previous does not, the break leaves id at
    // R.id.previous, the exception names that resource, and the lookups after it are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
