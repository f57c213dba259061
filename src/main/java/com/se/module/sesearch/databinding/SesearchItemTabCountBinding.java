/*
 * Binds a custom tab view with a title TextView and a result-count TextView inside a
 * ConstraintLayout. inflate creates the views, and bind resolves both children, throwing if either
 * is absent, so a built binding always has both.
 */
package com.se.module.sesearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.sesearch.R;

public final class SesearchItemTabCountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCustomTabResultCount;

  @NonNull
  public final TextView tvCustomTabTitle;

  private SesearchItemTabCountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCustomTabResultCount, @NonNull TextView tvCustomTabTitle) {
    this.rootView = rootView;
    this.tvCustomTabResultCount = tvCustomTabResultCount;
    this.tvCustomTabTitle = tvCustomTabTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SesearchItemTabCountBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root without parent LayoutParams; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SesearchItemTabCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the LayoutParams. addView attaches when asked, so the method returns
    // the tab's root rather than the parent; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.sesearch_item_tab_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SesearchItemTabCountBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.tv_custom_tab_result_count;
      TextView tvCustomTabResultCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomTabResultCount == null) {
        break missingId;
      }

      id = R.id.tv_custom_tab_title;
      TextView tvCustomTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomTabTitle == null) {
        break missingId;
      }

      // Only a ConstraintLayout root can be cast here; any other type throws ClassCastException.
      return new SesearchItemTabCountBinding((ConstraintLayout) rootView, tvCustomTabResultCount,
          tvCustomTabTitle);
    }
    // If the count view exists but the title does not, id was last set to
    // R.id.tv_custom_tab_title, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
