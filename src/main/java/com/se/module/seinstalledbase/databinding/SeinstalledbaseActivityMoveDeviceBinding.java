/*
 * Gives typed access to the views of the seinstalledbase_activity_move_device layout: a fragment
 * container, plus loader and toolbar sections that are each wrapped in their own binding. Callers
 * either use inflate, which inflates without attaching and then calls bind, or call bind directly
 * on a root that is already inflated. bind resolves the three IDs in order and throws on the first
 * one it cannot find, so a returned binding always has every field set.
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
 * {@link ViewBinding} implementation for {@code seinstalledbase_activity_move_device.xml}.
 */
public final class SeinstalledbaseActivityMoveDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentInstalledBaseMoveDevice;

  @NonNull
  public final SeinstalledbaseViewLoaderBinding loaderView;

  @NonNull
  public final SeinstalledbaseViewToolbarBinding toolbarView;

  private SeinstalledbaseActivityMoveDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentInstalledBaseMoveDevice,
      @NonNull SeinstalledbaseViewLoaderBinding loaderView,
      @NonNull SeinstalledbaseViewToolbarBinding toolbarView) {
    this.rootView = rootView;
    this.fragmentInstalledBaseMoveDevice = fragmentInstalledBaseMoveDevice;
    this.loaderView = loaderView;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeinstalledbaseActivityMoveDeviceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeinstalledbaseActivityMoveDeviceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.seinstalledbase_activity_move_device, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which therefore requires a non-null parent; with
      // a null parent this call fails with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeinstalledbaseActivityMoveDeviceBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.fragmentInstalledBaseMoveDevice;
      FragmentContainerView fragmentInstalledBaseMoveDevice = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInstalledBaseMoveDevice == null) {
        break missingId;
      }

      // The loader is fetched as a plain View and then passed to its binding's bind, so loaderView
      // exposes that nested binding instead of a bare view.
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

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, so bind only
      // accepts roots of this class.
      return new SeinstalledbaseActivityMoveDeviceBinding((ConstraintLayout) rootView,
          fragmentInstalledBaseMoveDevice, binding_loaderView, binding_toolbarView);
    }
    // getResourceName returns the full package:type/entry form, so a missing toolbar produces a
    // message ending in id/toolbarView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
