/*
 * Binds the main activity layout, whose root is itself a FragmentContainerView. There are no child
 * lookups, and frameContent is the same object as the root.
 */
package com.se.module.sesearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.se.module.sesearch.R;

public final class SesearchModuleMainActivityBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView frameContent;

  private SesearchModuleMainActivityBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView frameContent) {
    this.rootView = rootView;
    this.frameContent = frameContent;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static SesearchModuleMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SesearchModuleMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only. Attaching happens through addView, so the return
    // value is the container itself.
    View root = inflater.inflate(R.layout.sesearch_module_main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SesearchModuleMainActivityBinding bind(@NonNull View rootView) {
    // With no children to look up, the only check is for a null root, which throws with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast rather than looked up, so a root that is not a FragmentContainerView throws
    // ClassCastException here, and both fields always refer to one view.
    FragmentContainerView frameContent = (FragmentContainerView) rootView;

    return new SesearchModuleMainActivityBinding((FragmentContainerView) rootView, frameContent);
  }
}
