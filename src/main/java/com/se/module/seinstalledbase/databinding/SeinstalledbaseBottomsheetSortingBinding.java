/*
 * Binds the sorting bottom sheet layout, a ConstraintLayout root with a RecyclerView, a heading
 * TextView and a plain view, to typed fields. inflate produces the layout and hands it to bind,
 * which requires all three children and otherwise throws naming the first missing one.
 */
package com.se.module.seinstalledbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seinstalledbase.R;

public final class SeinstalledbaseBottomsheetSortingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewSort;

  @NonNull
  public final TextView txtHeading;

  @NonNull
  public final View viewTopNotch;

  private SeinstalledbaseBottomsheetSortingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewSort, @NonNull TextView txtHeading,
      @NonNull View viewTopNotch) {
    this.rootView = rootView;
    this.recyclerViewSort = recyclerViewSort;
    this.txtHeading = txtHeading;
    this.viewTopNotch = viewTopNotch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeinstalledbaseBottomsheetSortingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeinstalledbaseBottomsheetSortingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout params but not attached, so bind receives the sheet's own
    // root rather than parent.
    View root = inflater.inflate(R.layout.seinstalledbase_bottomsheet_sorting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeinstalledbaseBottomsheetSortingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checked in the order recyclerViewSort, txtHeading, viewTopNotch. For example, a layout
    // missing only txtHeading breaks at the second check with id set to R.id.txtHeading.
    missingId: {
      id = R.id.recyclerViewSort;
      RecyclerView recyclerViewSort = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSort == null) {
        break missingId;
      }

      id = R.id.txtHeading;
      TextView txtHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtHeading == null) {
        break missingId;
      }

      id = R.id.viewTopNotch;
      View viewTopNotch = ViewBindings.findChildViewById(rootView, id);
      if (viewTopNotch == null) {
        break missingId;
      }

      // Casting throws ClassCastException if rootView is not a ConstraintLayout.
      return new SeinstalledbaseBottomsheetSortingBinding((ConstraintLayout) rootView,
          recyclerViewSort, txtHeading, viewTopNotch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
