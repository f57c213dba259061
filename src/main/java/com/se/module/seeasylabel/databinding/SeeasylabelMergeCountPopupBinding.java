/*
 * Binds the small seeasylabel_merge_count_popup layout, a ConstraintLayout root with one required
 * TextView, so callers get that text view as a typed field. inflate creates the tree and calls
 * bind. With a single lookup, bind checks the result directly instead of using the labeled block
 * needed when several views must be found.
 */
package com.se.module.seeasylabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seeasylabel.R;

public final class SeeasylabelMergeCountPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView numberOfMergedModules;

  private SeeasylabelMergeCountPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView numberOfMergedModules) {
    this.rootView = rootView;
    this.numberOfMergedModules = numberOfMergedModules;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeeasylabelMergeCountPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeeasylabelMergeCountPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so bind gets the popup's own root; a null parent
    // with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.seeasylabel_merge_count_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeeasylabelMergeCountPopupBinding bind(@NonNull View rootView) {
    int id = R.id.numberOfMergedModules;
    TextView numberOfMergedModules = ViewBindings.findChildViewById(rootView, id);
    // A missing text view throws here, with a message naming the resource, such as
    // <package>:id/numberOfMergedModules.
    if (numberOfMergedModules == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast runs after the lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException only once the text view was found.
    return new SeeasylabelMergeCountPopupBinding((ConstraintLayout) rootView,
        numberOfMergedModules);
  }
}
