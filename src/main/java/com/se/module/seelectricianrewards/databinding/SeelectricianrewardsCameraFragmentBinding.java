/*
 * Binds the camera fragment layout to typed references for its two views: a capture button and a
 * camera preview surface. Every inflate overload ends in ViewDataBinding.inflateInternal with the
 * same layout resource. Every bind overload ends in the base bind lookup. The shorter forms fill
 * in DataBindingUtil's default component. This abstract type only holds the two references, set
 * once in the constructor. The implementation class finds the views and runs the binding passes.
 */
package com.se.module.seelectricianrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.se.module.seelectricianrewards.R;

public abstract class SeelectricianrewardsCameraFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button cameraCaptureButton;

  @NonNull
  public final PreviewView previewView;

  /**
   * _localFieldCount tells the base class how many observable fields this binding watches; the
   * implementation passes zero because the layout has no expressions.
   */
  protected SeelectricianrewardsCameraFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button cameraCaptureButton, PreviewView previewView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraCaptureButton = cameraCaptureButton;
    this.previewView = previewView;
  }

  @NonNull
  public static SeelectricianrewardsCameraFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeelectricianrewardsCameraFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties this factory to the camera layout; the base call inflates it and returns
    // the binding it creates for that layout, typed by the type argument.
    return ViewDataBinding.<SeelectricianrewardsCameraFragmentBinding>inflateInternal(inflater, R.layout.seelectricianrewards_camera_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SeelectricianrewardsCameraFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeelectricianrewardsCameraFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the returned root has no parent and no container
    // layout params, so the caller must add it to a view tree.
    return ViewDataBinding.<SeelectricianrewardsCameraFragmentBinding>inflateInternal(inflater, R.layout.seelectricianrewards_camera_fragment, null, false, component);
  }

  public static SeelectricianrewardsCameraFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SeelectricianrewardsCameraFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from the camera fragment layout, because the
    // base bind picks the binding class by that layout id.
    return (SeelectricianrewardsCameraFragmentBinding)bind(component, view, R.layout.seelectricianrewards_camera_fragment);
  }
}
