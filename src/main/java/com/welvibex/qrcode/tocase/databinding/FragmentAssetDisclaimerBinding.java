/*
 * Binds the asset-disclaimer layout. inflate builds it, and bind finds the accept CheckBox and the
 * included full-screen progress layout, wrapping the latter in
 * ViewProgressFullScreenShadowBinding. fragmentSerial is the root FrameLayout itself, so it and
 * getRoot refer to one object. A missing id aborts binding with a NullPointerException naming it.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class FragmentAssetDisclaimerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox checkAccept;

  /**
   * Not a child view: bind sets this to the root, so it is the same object getRoot returns.
   */
  @NonNull
  public final FrameLayout fragmentSerial;

  @NonNull
  public final ViewProgressFullScreenShadowBinding viewProgressFullScreenShadow;

  private FragmentAssetDisclaimerBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox checkAccept, @NonNull FrameLayout fragmentSerial,
      @NonNull ViewProgressFullScreenShadowBinding viewProgressFullScreenShadow) {
    this.rootView = rootView;
    this.checkAccept = checkAccept;
    this.fragmentSerial = fragmentSerial;
    this.viewProgressFullScreenShadow = viewProgressFullScreenShadow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssetDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssetDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done afterwards by addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_asset_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssetDisclaimerBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.checkAccept;
      CheckBox checkAccept = ViewBindings.findChildViewById(rootView, id);
      if (checkAccept == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so this step never breaks out of the block; a root
      // that is not a FrameLayout throws ClassCastException here.
      FrameLayout fragmentSerial = (FrameLayout) rootView;

      id = R.id.view_progress_full_screen_shadow;
      // The included progress layout is found as a plain View and wrapped in its own binding right
      // after the lookup succeeds.
      View viewProgressFullScreenShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewProgressFullScreenShadow == null) {
        break missingId;
      }
      ViewProgressFullScreenShadowBinding binding_viewProgressFullScreenShadow = ViewProgressFullScreenShadowBinding.bind(viewProgressFullScreenShadow);

      return new FragmentAssetDisclaimerBinding((FrameLayout) rootView, checkAccept, fragmentSerial,
          binding_viewProgressFullScreenShadow);
    }
    // Only two ids can reach this point: checkAccept or view_progress_full_screen_shadow,
    // whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
