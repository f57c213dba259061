/*
 * Binds the base activity layout, whose CoordinatorLayout root contains one included child that is
 * wrapped by SedeliverynoteContentBaseBinding. Inflation flows into bind, which finds the included
 * view by ID, binds it through the nested class, and only then builds this holder.
 */
package com.se.module.sedeliverynote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.sedeliverynote.R;

public final class SedeliverynoteBaseActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Nested holder for the included layout; its getRoot returns the child view found under
   * base_layout.
   */
  @NonNull
  public final SedeliverynoteContentBaseBinding baseLayout;

  private SedeliverynoteBaseActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SedeliverynoteContentBaseBinding baseLayout) {
    this.rootView = rootView;
    this.baseLayout = baseLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SedeliverynoteBaseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SedeliverynoteBaseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView lets one bind path serve both cases; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.sedeliverynote_base_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SedeliverynoteBaseActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.base_layout;
      View baseLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseLayout == null) {
        break missingId;
      }
      // The nested bind casts the found view to ConstraintLayout, so the included layout's root
      // must be one.
      SedeliverynoteContentBaseBinding binding_baseLayout = SedeliverynoteContentBaseBinding.bind(baseLayout);

      return new SedeliverynoteBaseActivityBinding((CoordinatorLayout) rootView, binding_baseLayout);
    }
    // Reached only through the break above; getResourceName gives a package:type/name string for
    // base_layout, which is appended to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
