/*
 * Binds the views of the seinstalledbase_bottomsheet_devicedetail layout to typed, final fields:
 * container layouts along with the text, image, tab and pager widgets. The two inflate overloads
 * funnel into bind, which may also be given a view inflated elsewhere. bind resolves twenty-eight
 * children by id in a fixed order and wraps the nested loader view in its own binding. It
 * constructs the holder only when all of them were found; otherwise the first missing id is
 * reported by resource name in a NullPointerException.
 */
package com.se.module.seinstalledbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.se.module.seinstalledbase.R;

/**
 * Every field is final and set once by the private constructor, so a binding only exists once all
 * of its views were located.
 */
public final class SeinstalledbaseBottomsheetDevicedetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the AppCompat button class, so the layout must declare a widget of that class or a
   * subclass under this id for bind to succeed.
   */
  @NonNull
  public final AppCompatButton btnScanDevice;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgDeviceOptions;

  @NonNull
  public final ImageView imgPlaceholderDevice;

  /**
   * The layout* fields reference container views that are looked up by their own ids, just like
   * every other child; they are not derived from the TextViews with matching names.
   */
  @NonNull
  public final LinearLayout layoutBrand;

  @NonNull
  public final LinearLayout layoutCommRef;

  /**
   * This is a ConstraintLayout while the other layout* fields are LinearLayouts. Changing its
   * class in the layout requires changing this type as well, or the lookup in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout layoutDeviceName;

  @NonNull
  public final LinearLayout layoutLastModified;

  @NonNull
  public final LinearLayout layoutModel;

  @NonNull
  public final LinearLayout layoutSerialNumber;

  /**
   * Holds the nested loader's binding rather than the raw View, so callers reach the loader's
   * children through it.
   */
  @NonNull
  public final SeinstalledbaseViewLoaderBinding loaderView;

  /**
   * The tab strip and the pager further down are only bound here; nothing in this class connects
   * the two.
   */
  @NonNull
  public final TabLayout tabLayoutDeviceImgDots;

  /**
   * Labels and their values are separate fields, for example txtBrand and txtBrandValue, and each
   * needs its own id in the layout.
   */
  @NonNull
  public final TextView txtBrand;

  @NonNull
  public final TextView txtBrandValue;

  @NonNull
  public final TextView txtCommRef;

  @NonNull
  public final TextView txtCommRefValue;

  @NonNull
  public final TextView txtDeviceHeading;

  @NonNull
  public final TextView txtDeviceName;

  @NonNull
  public final TextView txtDeviceStatus;

  @NonNull
  public final TextView txtDeviceStatusValue;

  @NonNull
  public final TextView txtLastModified;

  @NonNull
  public final TextView txtLastModifiedValue;

  @NonNull
  public final TextView txtModel;

  @NonNull
  public final TextView txtModelValue;

  @NonNull
  public final TextView txtSerialNumber;

  @NonNull
  public final TextView txtSerialNumberValue;

  @NonNull
  public final ViewPager2 viewPagerDeviceImgs;

  @NonNull
  public final View viewTopNotch;

  /**
   * Private: only bind calls it, after all twenty-eight lookups succeeded, so none of the
   * arguments is null.
   */
  private SeinstalledbaseBottomsheetDevicedetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnScanDevice, @NonNull View divider,
      @NonNull ImageView imgDeviceOptions, @NonNull ImageView imgPlaceholderDevice,
      @NonNull LinearLayout layoutBrand, @NonNull LinearLayout layoutCommRef,
      @NonNull ConstraintLayout layoutDeviceName, @NonNull LinearLayout layoutLastModified,
      @NonNull LinearLayout layoutModel, @NonNull LinearLayout layoutSerialNumber,
      @NonNull SeinstalledbaseViewLoaderBinding loaderView,
      @NonNull TabLayout tabLayoutDeviceImgDots, @NonNull TextView txtBrand,
      @NonNull TextView txtBrandValue, @NonNull TextView txtCommRef,
      @NonNull TextView txtCommRefValue, @NonNull TextView txtDeviceHeading,
      @NonNull TextView txtDeviceName, @NonNull TextView txtDeviceStatus,
      @NonNull TextView txtDeviceStatusValue, @NonNull TextView txtLastModified,
      @NonNull TextView txtLastModifiedValue, @NonNull TextView txtModel,
      @NonNull TextView txtModelValue, @NonNull TextView txtSerialNumber,
      @NonNull TextView txtSerialNumberValue, @NonNull ViewPager2 viewPagerDeviceImgs,
      @NonNull View viewTopNotch) {
    this.rootView = rootView;
    this.btnScanDevice = btnScanDevice;
    this.divider = divider;
    this.imgDeviceOptions = imgDeviceOptions;
    this.imgPlaceholderDevice = imgPlaceholderDevice;
    this.layoutBrand = layoutBrand;
    this.layoutCommRef = layoutCommRef;
    this.layoutDeviceName = layoutDeviceName;
    this.layoutLastModified = layoutLastModified;
    this.layoutModel = layoutModel;
    this.layoutSerialNumber = layoutSerialNumber;
    this.loaderView = loaderView;
    this.tabLayoutDeviceImgDots = tabLayoutDeviceImgDots;
    this.txtBrand = txtBrand;
    this.txtBrandValue = txtBrandValue;
    this.txtCommRef = txtCommRef;
    this.txtCommRefValue = txtCommRefValue;
    this.txtDeviceHeading = txtDeviceHeading;
    this.txtDeviceName = txtDeviceName;
    this.txtDeviceStatus = txtDeviceStatus;
    this.txtDeviceStatusValue = txtDeviceStatusValue;
    this.txtLastModified = txtLastModified;
    this.txtLastModifiedValue = txtLastModifiedValue;
    this.txtModel = txtModel;
    this.txtModelValue = txtModelValue;
    this.txtSerialNumber = txtSerialNumber;
    this.txtSerialNumberValue = txtSerialNumberValue;
    this.viewPagerDeviceImgs = viewPagerDeviceImgs;
    this.viewTopNotch = viewTopNotch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows the View return type of ViewBinding to ConstraintLayout, which matches the cast made
    // in bind.
    return rootView;
  }

  @NonNull
  public static SeinstalledbaseBottomsheetDevicedetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent LayoutParams apply and the view is left detached;
    // the false flag keeps the null parent from being used.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeinstalledbaseBottomsheetDevicedetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams while attaching stays false, so inflate returns this layout's
    // root and not the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.seinstalledbase_bottomsheet_devicedetail, parent, false);
    if (attachToParent) {
      // Attaching happens manually after inflation; passing true together with a null parent
      // throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeinstalledbaseBottomsheetDevicedetailBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this labelled block, bypassing the return so that id still
    // names the view that was not found.
    missingId: {
      id = R.id.btnScanDevice;
      // The generic lookup takes its type from the variable, so a view with this id but of another
      // class throws ClassCastException at this assignment instead of returning null.
      AppCompatButton btnScanDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnScanDevice == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imgDeviceOptions;
      ImageView imgDeviceOptions = ViewBindings.findChildViewById(rootView, id);
      if (imgDeviceOptions == null) {
        break missingId;
      }

      id = R.id.imgPlaceholderDevice;
      ImageView imgPlaceholderDevice = ViewBindings.findChildViewById(rootView, id);
      if (imgPlaceholderDevice == null) {
        break missingId;
      }

      id = R.id.layoutBrand;
      LinearLayout layoutBrand = ViewBindings.findChildViewById(rootView, id);
      if (layoutBrand == null) {
        break missingId;
      }

      id = R.id.layoutCommRef;
      LinearLayout layoutCommRef = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommRef == null) {
        break missingId;
      }

      id = R.id.layoutDeviceName;
      ConstraintLayout layoutDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeviceName == null) {
        break missingId;
      }

      id = R.id.layoutLastModified;
      LinearLayout layoutLastModified = ViewBindings.findChildViewById(rootView, id);
      if (layoutLastModified == null) {
        break missingId;
      }

      id = R.id.layoutModel;
      LinearLayout layoutModel = ViewBindings.findChildViewById(rootView, id);
      if (layoutModel == null) {
        break missingId;
      }

      id = R.id.layoutSerialNumber;
      LinearLayout layoutSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutSerialNumber == null) {
        break missingId;
      }

      id = R.id.loaderView;
      View loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }
      // Built only after the loader view was found, so the nested bind never receives null.
      SeinstalledbaseViewLoaderBinding binding_loaderView = SeinstalledbaseViewLoaderBinding.bind(loaderView);

      id = R.id.tabLayoutDeviceImgDots;
      TabLayout tabLayoutDeviceImgDots = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutDeviceImgDots == null) {
        break missingId;
      }

      id = R.id.txtBrand;
      TextView txtBrand = ViewBindings.findChildViewById(rootView, id);
      if (txtBrand == null) {
        break missingId;
      }

      id = R.id.txtBrandValue;
      TextView txtBrandValue = ViewBindings.findChildViewById(rootView, id);
      if (txtBrandValue == null) {
        break missingId;
      }

      id = R.id.txtCommRef;
      TextView txtCommRef = ViewBindings.findChildViewById(rootView, id);
      if (txtCommRef == null) {
        break missingId;
      }

      id = R.id.txtCommRefValue;
      TextView txtCommRefValue = ViewBindings.findChildViewById(rootView, id);
      if (txtCommRefValue == null) {
        break missingId;
      }

      id = R.id.txtDeviceHeading;
      TextView txtDeviceHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceHeading == null) {
        break missingId;
      }

      id = R.id.txtDeviceName;
      TextView txtDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceName == null) {
        break missingId;
      }

      id = R.id.txtDeviceStatus;
      TextView txtDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceStatus == null) {
        break missingId;
      }

      id = R.id.txtDeviceStatusValue;
      TextView txtDeviceStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceStatusValue == null) {
        break missingId;
      }

      id = R.id.txtLastModified;
      TextView txtLastModified = ViewBindings.findChildViewById(rootView, id);
      if (txtLastModified == null) {
        break missingId;
      }

      id = R.id.txtLastModifiedValue;
      TextView txtLastModifiedValue = ViewBindings.findChildViewById(rootView, id);
      if (txtLastModifiedValue == null) {
        break missingId;
      }

      id = R.id.txtModel;
      TextView txtModel = ViewBindings.findChildViewById(rootView, id);
      if (txtModel == null) {
        break missingId;
      }

      id = R.id.txtModelValue;
      TextView txtModelValue = ViewBindings.findChildViewById(rootView, id);
      if (txtModelValue == null) {
        break missingId;
      }

      id = R.id.txtSerialNumber;
      TextView txtSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtSerialNumber == null) {
        break missingId;
      }

      id = R.id.txtSerialNumberValue;
      TextView txtSerialNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (txtSerialNumberValue == null) {
        break missingId;
      }

      id = R.id.viewPagerDeviceImgs;
      ViewPager2 viewPagerDeviceImgs = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerDeviceImgs == null) {
        break missingId;
      }

      id = R.id.viewTopNotch;
      View viewTopNotch = ViewBindings.findChildViewById(rootView, id);
      if (viewTopNotch == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order, with binding_loaderView standing
      // in the loaderView slot. Swapping two TextViews here would still compile, yet it would
      // assign the wrong views to those fields.
      return new SeinstalledbaseBottomsheetDevicedetailBinding((ConstraintLayout) rootView,
          btnScanDevice, divider, imgDeviceOptions, imgPlaceholderDevice, layoutBrand,
          layoutCommRef,
          layoutDeviceName, layoutLastModified, layoutModel, layoutSerialNumber, binding_loaderView,
          tabLayoutDeviceImgDots, txtBrand, txtBrandValue, txtCommRef, txtCommRefValue,
          txtDeviceHeading, txtDeviceName, txtDeviceStatus, txtDeviceStatusValue, txtLastModified,
          txtLastModifiedValue, txtModel, txtModelValue, txtSerialNumber, txtSerialNumberValue,
          viewPagerDeviceImgs, viewTopNotch);
    }
    // Reached only through a break: if every view through txtModel is found but txtModelValue is
    // absent, id is left at R.id.txtModelValue and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
