/*
 * Binds the item_training_flexible_product_container layout: a ConstraintLayout root holding a
 * title text, an ExpandableTextView description and a RecyclerView. Both inflate overloads
 * delegate to bind, which resolves the three children in declaration order and throws a
 * NullPointerException naming the first missing one. No adapter is set on the RecyclerView here,
 * so the code using this binding supplies it.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.torvaTro.widget.ExpandableTextView;
import com.welvibex.qrcode.tocase.R;

public final class ItemTrainingFlexibleProductContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The type comes from the com.welvibex.torvaTro.widget package; the layout must declare this
   * class or a subclass for the id, or the lookup in bind fails with a cast error.
   */
  @NonNull
  public final ExpandableTextView descriptionTrainingCMP5;

  @NonNull
  public final RecyclerView pagerItemTrainingFlexibleProductContainer;

  @NonNull
  public final AppCompatTextView titleBlockContainerTraining;

  private ItemTrainingFlexibleProductContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExpandableTextView descriptionTrainingCMP5,
      @NonNull RecyclerView pagerItemTrainingFlexibleProductContainer,
      @NonNull AppCompatTextView titleBlockContainerTraining) {
    this.rootView = rootView;
    this.descriptionTrainingCMP5 = descriptionTrainingCMP5;
    this.pagerItemTrainingFlexibleProductContainer = pagerItemTrainingFlexibleProductContainer;
    this.titleBlockContainerTraining = titleBlockContainerTraining;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainingFlexibleProductContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent for layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainingFlexibleProductContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_training_flexible_product_container, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainingFlexibleProductContainerBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.descriptionTrainingCMP5;
      // If the view with this id is some other TextView class, the implicit cast throws
      // ClassCastException instead of taking the break.
      ExpandableTextView descriptionTrainingCMP5 = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTrainingCMP5 == null) {
        break missingId;
      }

      id = R.id.pagerItemTrainingFlexibleProductContainer;
      RecyclerView pagerItemTrainingFlexibleProductContainer = ViewBindings.findChildViewById(rootView, id);
      if (pagerItemTrainingFlexibleProductContainer == null) {
        break missingId;
      }

      id = R.id.titleBlockContainerTraining;
      AppCompatTextView titleBlockContainerTraining = ViewBindings.findChildViewById(rootView, id);
      if (titleBlockContainerTraining == null) {
        break missingId;
      }

      // Reached only once all three lookups returned non-null, so every field of the new binding
      // is set.
      return new ItemTrainingFlexibleProductContainerBinding((ConstraintLayout) rootView,
          descriptionTrainingCMP5, pagerItemTrainingFlexibleProductContainer,
          titleBlockContainerTraining);
    }
    // The id is still that of the failed lookup, for example
    // R.id.pagerItemTrainingFlexibleProductContainer when only the RecyclerView is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
