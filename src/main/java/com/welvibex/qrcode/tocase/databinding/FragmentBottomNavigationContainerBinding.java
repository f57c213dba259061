/*
 * Binds a layout whose only exposed view is its FrameLayout root, reachable through both getRoot
 * and bottomContainerRoot. bind looks up no children, so it fails only on a null view or on a root
 * that is not a FrameLayout.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvibex.qrcode.tocase.R;

public final class FragmentBottomNavigationContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bottomContainerRoot;

  private FragmentBottomNavigationContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bottomContainerRoot) {
    this.rootView = rootView;
    this.bottomContainerRoot = bottomContainerRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomNavigationContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomNavigationContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the branch below does that, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bottom_navigation_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomNavigationContainerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the same object as rootView, so bottomContainerRoot and getRoot always refer to one
    // view.
    FrameLayout bottomContainerRoot = (FrameLayout) rootView;
    return new FragmentBottomNavigationContainerBinding((FrameLayout) rootView,
        bottomContainerRoot);
  }
}
