/*
 * Binds a barcode scanning layout whose views are inflated straight into a container the caller
 * supplies. inflate adds the layout's views into parent and then binds parent itself, so getRoot
 * returns that container rather than a view of the layout. The binding exposes the custom barcode
 * surface and the scanner library's viewfinder.
 */
package com.se.module.seinstalledbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.journeyapps.barcodescanner.ViewfinderView;
import com.se.module.seinstalledbase.R;
import com.se.module.seinstalledbase.ui.components.SEInstalledBaseBarcodeView;

public final class SeinstalledbaseViewScanningBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SEInstalledBaseBarcodeView zxingBarcodeSurface;

  @NonNull
  public final ViewfinderView zxingViewfinderView;

  private SeinstalledbaseViewScanningBinding(@NonNull View rootView,
      @NonNull SEInstalledBaseBarcodeView zxingBarcodeSurface,
      @NonNull ViewfinderView zxingViewfinderView) {
    this.rootView = rootView;
    this.zxingBarcodeSurface = zxingBarcodeSurface;
    this.zxingViewfinderView = zxingViewfinderView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only this overload exists because the two-argument inflate below attaches the views to parent,
   * and parent then becomes the binding's root.
   */
  @NonNull
  public static SeinstalledbaseViewScanningBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null container fail here, with the message "parent", before
    // inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.seinstalledbase_view_scanning, parent);
    return bind(parent);
  }

  @NonNull
  public static SeinstalledbaseViewScanningBinding bind(@NonNull View rootView) {
    // rootView is stored without a cast, so any View can be the root as long as both scanner views
    // are found beneath it.
    int id;
    missingId: {
      id = R.id.zxing_barcode_surface;
      SEInstalledBaseBarcodeView zxingBarcodeSurface = ViewBindings.findChildViewById(rootView, id);
      if (zxingBarcodeSurface == null) {
        break missingId;
      }

      id = R.id.zxing_viewfinder_view;
      ViewfinderView zxingViewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (zxingViewfinderView == null) {
        break missingId;
      }

      return new SeinstalledbaseViewScanningBinding(rootView, zxingBarcodeSurface,
          zxingViewfinderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
