/*
 * Binds the item_training_recommendation_component layout: a ConstraintLayout root with a
 * LinearLayout category list, a RecyclerView and a title text. bind resolves them in the order
 * layoutCategoryList, recommendedTrainingsRcv, titleTrainingCMP7 and throws on the first one
 * missing, so the three public fields are non-null on any returned binding. No adapter is attached
 * to the RecyclerView here.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ItemTrainingRecommendationComponentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as android.widget.LinearLayout, so the layout must declare a LinearLayout or a subclass
   * for this id.
   */
  @NonNull
  public final LinearLayout layoutCategoryList;

  @NonNull
  public final RecyclerView recommendedTrainingsRcv;

  @NonNull
  public final AppCompatTextView titleTrainingCMP7;

  private ItemTrainingRecommendationComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutCategoryList, @NonNull RecyclerView recommendedTrainingsRcv,
      @NonNull AppCompatTextView titleTrainingCMP7) {
    this.rootView = rootView;
    this.layoutCategoryList = layoutCategoryList;
    this.recommendedTrainingsRcv = recommendedTrainingsRcv;
    this.titleTrainingCMP7 = titleTrainingCMP7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainingRecommendationComponentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root has no parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainingRecommendationComponentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only; attaching is left to the next step.
    View root = inflater.inflate(R.layout.item_training_recommendation_component, parent, false);
    if (attachToParent) {
      // Calls addView on parent directly, so parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainingRecommendationComponentBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.layoutCategoryList;
      LinearLayout layoutCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (layoutCategoryList == null) {
        break missingId;
      }

      id = R.id.recommendedTrainingsRcv;
      // The result is cast to RecyclerView; a view of another class under this id throws
      // ClassCastException instead of breaking out.
      RecyclerView recommendedTrainingsRcv = ViewBindings.findChildViewById(rootView, id);
      if (recommendedTrainingsRcv == null) {
        break missingId;
      }

      id = R.id.titleTrainingCMP7;
      AppCompatTextView titleTrainingCMP7 = ViewBindings.findChildViewById(rootView, id);
      if (titleTrainingCMP7 == null) {
        break missingId;
      }

      // All three lookups passed; the root cast is the last check and fails for a
      // non-ConstraintLayout root.
      return new ItemTrainingRecommendationComponentBinding((ConstraintLayout) rootView,
          layoutCategoryList, recommendedTrainingsRcv, titleTrainingCMP7);
    }
    // Example: with layoutCategoryList present but the RecyclerView missing, id here is
    // R.id.recommendedTrainingsRcv and the message carries its name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
