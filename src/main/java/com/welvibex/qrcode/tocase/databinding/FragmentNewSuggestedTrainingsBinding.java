/*
 * Binds the fragment_new_suggested_trainings layout to typed fields for its progress-bar container
 * and its suggestions list. The inflate methods build the tree and hand its root to bind. bind
 * requires both views under that root and a ConstraintLayout root, and otherwise throws before any
 * binding exists.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class FragmentNewSuggestedTrainingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout progressbarLayout;

  @NonNull
  public final RecyclerView recyclerTrainingsSuggested;

  private FragmentNewSuggestedTrainingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout progressbarLayout,
      @NonNull RecyclerView recyclerTrainingsSuggested) {
    this.rootView = rootView;
    this.progressbarLayout = progressbarLayout;
    this.recyclerTrainingsSuggested = recyclerTrainingsSuggested;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewSuggestedTrainingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewSuggestedTrainingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent only shapes the root's layout params, and
    // attaching is left to the branch below.
    View root = inflater.inflate(R.layout.fragment_new_suggested_trainings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewSuggestedTrainingsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // findChildViewById searches the views below rootView, never rootView itself, so both ids
      // must belong to descendants of the root.
      id = R.id.progressbar_layout;
      FrameLayout progressbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressbarLayout == null) {
        break missingId;
      }

      id = R.id.recyclerTrainingsSuggested;
      // This lookup runs only once the progress-bar container was found, because the null check
      // above breaks out first.
      RecyclerView recyclerTrainingsSuggested = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTrainingsSuggested == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout, even after
      // both lookups succeeded.
      return new FragmentNewSuggestedTrainingsBinding((ConstraintLayout) rootView, progressbarLayout,
          recyclerTrainingsSuggested);
    }
    // With the container present and the list absent, id holds R.id.recyclerTrainingsSuggested, so
    // the exception names that id and not the first one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
