/*
 * Binds the item_description_category layout, a ConstraintLayout around one ExpandableTextView.
 * inflate creates the layout, optionally attaches it and calls bind. bind looks up the single
 * child by id and throws a NullPointerException naming that id when it is absent.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.torvaTro.widget.ExpandableTextView;
import com.welvibex.qrcode.tocase.R;

public final class ItemDescriptionCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExpandableTextView descriptionTxtRecommendedTraining;

  private ItemDescriptionCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExpandableTextView descriptionTxtRecommendedTraining) {
    this.rootView = rootView;
    this.descriptionTxtRecommendedTraining = descriptionTxtRecommendedTraining;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDescriptionCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDescriptionCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent sets layout params without attaching the view. attachToParent true needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.item_description_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDescriptionCategoryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // There is only one lookup, so reaching the code after this block always means
    // descriptionTxtRecommendedTraining was not found.
    missingId: {
      id = R.id.descriptionTxtRecommendedTraining;
      // The result is cast to ExpandableTextView on assignment, so a view of another type with
      // this id throws ClassCastException.
      ExpandableTextView descriptionTxtRecommendedTraining = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTxtRecommendedTraining == null) {
        break missingId;
      }

      return new ItemDescriptionCategoryBinding((ConstraintLayout) rootView,
          descriptionTxtRecommendedTraining);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
