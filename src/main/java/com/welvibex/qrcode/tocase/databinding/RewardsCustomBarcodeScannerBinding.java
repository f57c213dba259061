/*
 * Binds a scanner layout that is inflated straight into a caller-supplied parent, so the parent
 * itself becomes the root. inflate adds the layout's views to parent and then bind looks up the
 * corner frame image, the custom barcode surface and the ZXing viewfinder beneath it, throwing a
 * NullPointerException naming the first absent ID. Only a parent-taking inflate exists, because
 * the views are attached to that parent as they are inflated.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.journeyapps.barcodescanner.ViewfinderView;
import com.welvibex.torvaTro.prm.reward.rewardCode.CustomBarcodeView;
import com.welvibex.qrcode.tocase.R;

@SuppressWarnings("unused")
public final class RewardsCustomBarcodeScannerBinding implements ViewBinding {
  /**
   * Typed as View rather than a layout class because it is whatever parent was passed to inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView frameCorners;

  @NonNull
  public final CustomBarcodeView zxingBarcodeSurface;

  @NonNull
  public final ViewfinderView zxingViewfinderView;

  private RewardsCustomBarcodeScannerBinding(@NonNull View rootView,
      @NonNull ImageView frameCorners, @NonNull CustomBarcodeView zxingBarcodeSurface,
      @NonNull ViewfinderView zxingViewfinderView) {
    this.rootView = rootView;
    this.frameCorners = frameCorners;
    this.zxingBarcodeSurface = zxingBarcodeSurface;
    this.zxingViewfinderView = zxingViewfinderView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardsCustomBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check gives a NullPointerException labelled "parent" for callers that ignore
    // the @NonNull annotation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate overload attaches the inflated views to parent, which is why bind is then given
    // parent rather than the returned view.
    inflater.inflate(R.layout.rewards_custom_barcode_scanner, parent);
    return bind(parent);
  }

  @NonNull
  public static RewardsCustomBarcodeScannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.frame_corners;
      ImageView frameCorners = ViewBindings.findChildViewById(rootView, id);
      if (frameCorners == null) {
        break missingId;
      }

      id = R.id.zxing_barcode_surface;
      CustomBarcodeView zxingBarcodeSurface = ViewBindings.findChildViewById(rootView, id);
      if (zxingBarcodeSurface == null) {
        break missingId;
      }

      id = R.id.zxing_viewfinder_view;
      ViewfinderView zxingViewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (zxingViewfinderView == null) {
        break missingId;
      }

      return new RewardsCustomBarcodeScannerBinding(rootView, frameCorners, zxingBarcodeSurface,
          zxingViewfinderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
