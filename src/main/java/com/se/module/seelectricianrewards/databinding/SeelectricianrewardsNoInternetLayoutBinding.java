/*
 * Declares the data-binding class for the no-internet layout, which holds seven views: two
 * containers, three text views for the icon and messages, a progress bar and a retry text view.
 * Every static inflate and bind method routes to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout's id, using DataBindingUtil's default component unless a
 * component is passed in. The constructor passes the component, root and field count to
 * ViewDataBinding, then only stores the views.
 */
package com.se.module.seelectricianrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.se.module.seelectricianrewards.R;

public abstract class SeelectricianrewardsNoInternetLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintBlankScreen;

  @NonNull
  public final ConstraintLayout constraintNoInternetLayout;

  @NonNull
  public final TextView imgNoInternet;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvInternetMsg;

  @NonNull
  public final TextView tvNoInternet;

  @NonNull
  public final AppCompatTextView tvRetry;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields a subclass will track.
   */
  protected SeelectricianrewardsNoInternetLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintBlankScreen,
      ConstraintLayout constraintNoInternetLayout, TextView imgNoInternet, ProgressBar progressBar,
      TextView tvInternetMsg, TextView tvNoInternet, AppCompatTextView tvRetry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintBlankScreen = constraintBlankScreen;
    this.constraintNoInternetLayout = constraintNoInternetLayout;
    this.imgNoInternet = imgNoInternet;
    this.progressBar = progressBar;
    this.tvInternetMsg = tvInternetMsg;
    this.tvNoInternet = tvNoInternet;
    this.tvRetry = tvRetry;
  }

  /**
   * Uses the default component; attachToRoot true adds the inflated view to root.
   */
  @NonNull
  public static SeelectricianrewardsNoInternetLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeelectricianrewardsNoInternetLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<SeelectricianrewardsNoInternetLayoutBinding>inflateInternal(inflater, R.layout.seelectricianrewards_no_internet_layout, root, attachToRoot, component);
  }

  /**
   * With no parent and no attaching, the root has no parent layout params.
   */
  @NonNull
  public static SeelectricianrewardsNoInternetLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeelectricianrewardsNoInternetLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SeelectricianrewardsNoInternetLayoutBinding>inflateInternal(inflater, R.layout.seelectricianrewards_no_internet_layout, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout using the default component.
   */
  public static SeelectricianrewardsNoInternetLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SeelectricianrewardsNoInternetLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SeelectricianrewardsNoInternetLayoutBinding)bind(component, view, R.layout.seelectricianrewards_no_internet_layout);
  }
}
