/*
 * Wraps the progress layout, whose ConstraintLayout root holds a single ProgressBar. inflate
 * builds the view tree from R.layout.seelectricianrewards_custom_layout_progress and passes it to
 * bind. bind finds the bar by id and fails with a NullPointerException naming the id if the bar is
 * absent. A returned binding therefore always has a usable pbLoadingProgressItem.
 */
package com.se.module.seelectricianrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seelectricianrewards.R;

public final class SeelectricianrewardsCustomLayoutProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbLoadingProgressItem;

  private SeelectricianrewardsCustomLayoutProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pbLoadingProgressItem) {
    this.rootView = rootView;
    this.pbLoadingProgressItem = pbLoadingProgressItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeelectricianrewardsCustomLayoutProgressBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeelectricianrewardsCustomLayoutProgressBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is the layout root; attaching happens
    // explicitly below, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.seelectricianrewards_custom_layout_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeelectricianrewardsCustomLayoutProgressBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // With one child, the labeled block has a single exit: a failed lookup breaks out with id set
    // for the error message.
    missingId: {
      id = R.id.pb_loading_progress_item;
      ProgressBar pbLoadingProgressItem = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingProgressItem == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's top element is a ConstraintLayout.
      return new SeelectricianrewardsCustomLayoutProgressBinding((ConstraintLayout) rootView,
          pbLoadingProgressItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
