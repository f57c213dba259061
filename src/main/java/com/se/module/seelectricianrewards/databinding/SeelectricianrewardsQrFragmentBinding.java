/*
 * Declares the views and the main-activity view model slot of the QR fragment layout: a frame
 * container, a camera PreviewView, a flash icon, two further images and the shared header include.
 * The static inflate and bind helpers pass inflation and view lookup to the data binding library,
 * which builds the concrete binding for this layout. A subclass implements
 * setMainActivityViewModel, and getMainActivityViewModel returns the protected field it stores.
 */
package com.se.module.seelectricianrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.se.module.seelectricianrewards.R;
import com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel;

public abstract class SeelectricianrewardsQrFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivFlash;

  @NonNull
  public final SeelectricianrewardsHeaderBinding layoutHeader;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final ImageView textView;

  @Bindable
  protected SEElectricianRewardsMainActivityViewModel mMainActivityViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the view arguments
   * arrive already looked up and are stored as given.
   */
  protected SeelectricianrewardsQrFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, ImageView imageView2, ImageView ivFlash,
      SeelectricianrewardsHeaderBinding layoutHeader, PreviewView previewView, ImageView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.imageView2 = imageView2;
    this.ivFlash = ivFlash;
    this.layoutHeader = layoutHeader;
    this.previewView = previewView;
    this.textView = textView;
  }

  public abstract void setMainActivityViewModel(
      @Nullable SEElectricianRewardsMainActivityViewModel mainActivityViewModel);

  @Nullable
  public SEElectricianRewardsMainActivityViewModel getMainActivityViewModel() {
    return mMainActivityViewModel;
  }

  /**
   * Overloads without a component argument use the app-wide default from
   * DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  public static SeelectricianrewardsQrFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SeelectricianrewardsQrFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SeelectricianrewardsQrFragmentBinding>inflateInternal(inflater, R.layout.seelectricianrewards_qr_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SeelectricianrewardsQrFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SeelectricianrewardsQrFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false yields a detached view tree that the caller must add to a
    // container.
    return ViewDataBinding.<SeelectricianrewardsQrFragmentBinding>inflateInternal(inflater, R.layout.seelectricianrewards_qr_fragment, null, false, component);
  }

  public static SeelectricianrewardsQrFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SeelectricianrewardsQrFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the library's binding result to this type, so the view must come from the QR fragment
    // layout.
    return (SeelectricianrewardsQrFragmentBinding)bind(component, view, R.layout.seelectricianrewards_qr_fragment);
  }
}
