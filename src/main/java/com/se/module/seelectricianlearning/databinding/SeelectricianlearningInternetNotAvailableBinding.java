/*
 * Declares the holder for the no-internet layout: six final view fields, filled through a subclass
 * constructor, plus static factories. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout's id, and every bind overload in
 * ViewDataBinding.bind, passing DataBindingUtil's default component when none is given. The layout
 * declares no variables, so the class has no setters.
 */
package com.se.module.seelectricianlearning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.se.module.seelectricianlearning.R;

public abstract class SeelectricianlearningInternetNotAvailableBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintBlankScreen;

  @NonNull
  public final ConstraintLayout constraintNoInternetLayout;

  @NonNull
  public final TextView imgNoInternet;

  @NonNull
  public final TextView tvInternetMsg;

  @NonNull
  public final TextView tvNoInternet;

  @NonNull
  public final AppCompatTextView tvRetry;

  /**
   * The local field count goes straight to the base class; views must be given in this parameter
   * order, where tvInternetMsg comes before tvNoInternet, unlike the order of their ids in the
   * implementation's table.
   */
  protected SeelectricianlearningInternetNotAvailableBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintBlankScreen,
      ConstraintLayout constraintNoInternetLayout, TextView imgNoInternet, TextView tvInternetMsg,
      TextView tvNoInternet, AppCompatTextView tvRetry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintBlankScreen = constraintBlankScreen;
    this.constraintNoInternetLayout = constraintNoInternetLayout;
    this.imgNoInternet = imgNoInternet;
    this.tvInternetMsg = tvInternetMsg;
    this.tvNoInternet = tvNoInternet;
    this.tvRetry = tvRetry;
  }

  @NonNull
  public static SeelectricianlearningInternetNotAvailableBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form only adds the default component before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SeelectricianlearningInternetNotAvailableBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Passes the caller's component unchanged; the explicit type argument fixes the return type.
    return ViewDataBinding.<SeelectricianlearningInternetNotAvailableBinding>inflateInternal(inflater, R.layout.seelectricianlearning_internet_not_available, root, attachToRoot, component);
  }

  @NonNull
  public static SeelectricianlearningInternetNotAvailableBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SeelectricianlearningInternetNotAvailableBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return ViewDataBinding.<SeelectricianlearningInternetNotAvailableBinding>inflateInternal(inflater, R.layout.seelectricianlearning_internet_not_available, null, false, component);
  }

  @NonNull
  public static SeelectricianlearningInternetNotAvailableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SeelectricianlearningInternetNotAvailableBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind call returns a general binding for this layout id, which is cast here to this
    // type.
    return (SeelectricianlearningInternetNotAvailableBinding)bind(component, view, R.layout.seelectricianlearning_internet_not_available);
  }
}
