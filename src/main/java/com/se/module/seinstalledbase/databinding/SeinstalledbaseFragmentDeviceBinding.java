/*
 * Holds the views of a device screen layout: add-device and complete-manufacturing Buttons, a
 * bottom action ConstraintLayout, a TabLayout and a ViewPager. inflate produces the view tree from
 * the layout resource and passes the root to bind. bind finds the five children by id and throws
 * if any is missing. The TabLayout and ViewPager are exposed as separate fields, and this class
 * does not connect them to each other.
 */
package com.se.module.seinstalledbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.se.module.seinstalledbase.R;

public final class SeinstalledbaseFragmentDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddDevice;

  @NonNull
  public final Button btnCompleteManufacturing;

  /**
   * This id name is also used by the dialog binding, where it is bound as a LinearLayout; here the
   * same name is bound as a ConstraintLayout, matching this layout.
   */
  @NonNull
  public final ConstraintLayout layoutBottomActionBtn;

  @NonNull
  public final TabLayout tabLayoutDevice;

  @NonNull
  public final ViewPager viewPagerDevice;

  private SeinstalledbaseFragmentDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddDevice, @NonNull Button btnCompleteManufacturing,
      @NonNull ConstraintLayout layoutBottomActionBtn, @NonNull TabLayout tabLayoutDevice,
      @NonNull ViewPager viewPagerDevice) {
    this.rootView = rootView;
    this.btnAddDevice = btnAddDevice;
    this.btnCompleteManufacturing = btnCompleteManufacturing;
    this.layoutBottomActionBtn = layoutBottomActionBtn;
    this.tabLayoutDevice = tabLayoutDevice;
    this.viewPagerDevice = viewPagerDevice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeinstalledbaseFragmentDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeinstalledbaseFragmentDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root; parent, when non-null, only
    // supplies layout parameters here.
    View root = inflater.inflate(R.layout.seinstalledbase_fragment_device, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeinstalledbaseFragmentDeviceBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Each lookup sets id first. A null result breaks out of the labeled block with id still
      // naming the view that was not found, and no later lookups run.
      id = R.id.btnAddDevice;
      Button btnAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnAddDevice == null) {
        break missingId;
      }

      id = R.id.btnCompleteManufacturing;
      Button btnCompleteManufacturing = ViewBindings.findChildViewById(rootView, id);
      if (btnCompleteManufacturing == null) {
        break missingId;
      }

      id = R.id.layoutBottomActionBtn;
      ConstraintLayout layoutBottomActionBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomActionBtn == null) {
        break missingId;
      }

      id = R.id.tabLayoutDevice;
      TabLayout tabLayoutDevice = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutDevice == null) {
        break missingId;
      }

      id = R.id.viewPagerDevice;
      ViewPager viewPagerDevice = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerDevice == null) {
        break missingId;
      }

      return new SeinstalledbaseFragmentDeviceBinding((ConstraintLayout) rootView, btnAddDevice,
          btnCompleteManufacturing, layoutBottomActionBtn, tabLayoutDevice, viewPagerDevice);
    }
    // Reachable only through a break. getResourceName renders id as package:type/name, for example
    // the package's id/viewPagerDevice when only the ViewPager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
