/*
 * Binds the empty-results layout to typed fields for its image and three text views under a
 * ConstraintLayout root. The two inflate methods differ only in whether a parent supplies layout
 * params and receives the view. Both end in bind, which looks up the four children in a fixed
 * order and builds the binding only when all are found. A missing child makes bind throw a
 * NullPointerException with that child's resource name.
 */
package com.se.module.sedeliverynote.databinding;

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

import com.se.module.sedeliverynote.R;

public final class SedeliverynoteLayoutNoItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgSearch;

  /**
   * Both info text views are required by bind, even if a caller shows only one of them at a time.
   */
  @NonNull
  public final TextView txtInfoCompleted;

  @NonNull
  public final TextView txtInfoInProgress;

  @NonNull
  public final TextView txtNoResults;

  private SedeliverynoteLayoutNoItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgSearch, @NonNull TextView txtInfoCompleted,
      @NonNull TextView txtInfoInProgress, @NonNull TextView txtNoResults) {
    this.rootView = rootView;
    this.imgSearch = imgSearch;
    this.txtInfoCompleted = txtInfoCompleted;
    this.txtInfoInProgress = txtInfoInProgress;
    this.txtNoResults = txtNoResults;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SedeliverynoteLayoutNoItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false attach give a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SedeliverynoteLayoutNoItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the layout's own root; the explicit addView
    // below does the attaching when asked.
    View root = inflater.inflate(R.layout.sedeliverynote_layout_no_items, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; otherwise this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SedeliverynoteLayoutNoItemsBinding bind(@NonNull View rootView) {
    // id keeps the view id being looked up, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_search;
      // Order of the four lookups decides which id is named when more than one is missing; with
      // both img_search and txt_no_results absent, img_search is reported.
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.txt_info_completed;
      TextView txtInfoCompleted = ViewBindings.findChildViewById(rootView, id);
      if (txtInfoCompleted == null) {
        break missingId;
      }

      id = R.id.txt_info_in_progress;
      TextView txtInfoInProgress = ViewBindings.findChildViewById(rootView, id);
      if (txtInfoInProgress == null) {
        break missingId;
      }

      id = R.id.txt_no_results;
      TextView txtNoResults = ViewBindings.findChildViewById(rootView, id);
      if (txtNoResults == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws if the bound root is of another class.
      return new SedeliverynoteLayoutNoItemsBinding((ConstraintLayout) rootView, imgSearch,
          txtInfoCompleted, txtInfoInProgress, txtNoResults);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
