/*
 * Wraps the item_document_type_layout hierarchy as final typed fields: a ConstraintLayout root
 * that holds a name label, a divider and an image. The inflate overloads build the view tree and
 * delegate to bind. bind checks the three children in the order categoryName, divider, upDownImage
 * and stops at the first one that is absent. categorySection and the private root refer to the
 * same ConstraintLayout.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ItemDocumentTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final ConstraintLayout categorySection;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView upDownImage;

  private ItemDocumentTypeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView categoryName, @NonNull ConstraintLayout categorySection,
      @NonNull View divider, @NonNull ImageView upDownImage) {
    this.rootView = rootView;
    this.categoryName = categoryName;
    this.categorySection = categorySection;
    this.divider = divider;
    this.upDownImage = upDownImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDocumentTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDocumentTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use parent for layout parameters without adding
    // the view; the explicit addView below then decides attachment.
    View root = inflater.inflate(R.layout.item_document_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocumentTypeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out of this labeled block, which skips the constructor
    // and falls through to the exception below.
    missingId: {
      id = R.id.categoryName;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      // There is no lookup here, so id is unchanged; a root that is not a ConstraintLayout fails
      // with ClassCastException, not with the missing-view message.
      ConstraintLayout categorySection = (ConstraintLayout) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.upDownImage;
      ImageView upDownImage = ViewBindings.findChildViewById(rootView, id);
      if (upDownImage == null) {
        break missingId;
      }

      return new ItemDocumentTypeLayoutBinding((ConstraintLayout) rootView, categoryName,
          categorySection, divider, upDownImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
