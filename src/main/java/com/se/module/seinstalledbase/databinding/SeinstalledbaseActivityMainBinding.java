/*
 * Binds the views of the seinstalledbase_activity_main layout to typed fields. Either inflate
 * overload builds the view tree and hands its root to bind. bind looks up the fragment container,
 * the loader and the toolbar by ID in that order, wraps the loader and the toolbar in their own
 * binding types, and calls the private constructor. Instances exist only through bind, and getRoot
 * returns the same root view that bind received.
 */
package com.se.module.seinstalledbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seinstalledbase.R;

/**
 * {@link ViewBinding} implementation for {@code seinstalledbase_activity_main.xml}.
 */
public final class SeinstalledbaseActivityMainBinding implements ViewBinding {
  /**
   * Kept private so callers reach it only through getRoot. It is typed as ConstraintLayout because
   * bind casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentInstalledBase;

  @NonNull
  public final SeinstalledbaseViewLoaderBinding loaderView;

  @NonNull
  public final SeinstalledbaseViewToolbarBinding toolbarView;

  private SeinstalledbaseActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentInstalledBase,
      @NonNull SeinstalledbaseViewLoaderBinding loaderView,
      @NonNull SeinstalledbaseViewToolbarBinding toolbarView) {
    this.rootView = rootView;
    this.fragmentInstalledBase = fragmentInstalledBase;
    this.loaderView = loaderView;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeinstalledbaseActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout attributes are not applied; use the three-argument form when a parent exists.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeinstalledbaseActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself rather than
    // the parent. Attaching happens separately below, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.seinstalledbase_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeinstalledbaseActivityMainBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.fragmentInstalledBase;
      FragmentContainerView fragmentInstalledBase = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInstalledBase == null) {
        break missingId;
      }

      id = R.id.loaderView;
      View loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }
      SeinstalledbaseViewLoaderBinding binding_loaderView = SeinstalledbaseViewLoaderBinding.bind(loaderView);

      id = R.id.toolbarView;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      SeinstalledbaseViewToolbarBinding binding_toolbarView = SeinstalledbaseViewToolbarBinding.bind(toolbarView);

      return new SeinstalledbaseActivityMainBinding((ConstraintLayout) rootView,
          fragmentInstalledBase, binding_loaderView, binding_toolbarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
