/*
 * Gives typed access to the navigation activity layout: a ConstraintLayout root that contains one
 * fragment container. Either inflate overload inflates the layout and then calls bind. bind looks
 * up the fragment container by id and throws a NullPointerException naming the missing id if it is
 * not found. The root view is exposed both through getRoot and as the constraint field.
 */
package com.se.module.seelectricianlearning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seelectricianlearning.R;

public final class SeelectricianlearningNavigationActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final FragmentContainerView seelectricianlearningFragmentContainerView;

  private SeelectricianlearningNavigationActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraint,
      @NonNull FragmentContainerView seelectricianlearningFragmentContainerView) {
    this.rootView = rootView;
    this.constraint = constraint;
    this.seelectricianlearningFragmentContainerView = seelectricianlearningFragmentContainerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeelectricianlearningNavigationActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so layout parameters from a parent are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeelectricianlearningNavigationActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and adds the root afterwards, so bind receives the
    // layout's own root rather than the parent. A parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.seelectricianlearning_navigation_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeelectricianlearningNavigationActivityBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block with break skips the return and goes to the exception below.
    missingId: {
      // The constraint field is the root view itself, so it needs no id lookup.
      ConstraintLayout constraint = (ConstraintLayout) rootView;

      id = R.id.seelectricianlearningFragmentContainerView;
      FragmentContainerView seelectricianlearningFragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (seelectricianlearningFragmentContainerView == null) {
        break missingId;
      }

      return new SeelectricianlearningNavigationActivityBinding((ConstraintLayout) rootView,
          constraint, seelectricianlearningFragmentContainerView);
    }
    // Turns the numeric id into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
