/*
 * Holds typed references to the views of the seelectricianrewards_header layout and a bindable
 * main-activity view model, and offers static entry points that either inflate that layout or
 * attach to an already inflated view. Each inflate and bind overload without a component argument
 * forwards to its deprecated twin with DataBindingUtil's default component. Those twins hand the
 * layout id to ViewDataBinding, which creates the concrete subclass. The subclass fills the view
 * fields once in the constructor and implements the view model setter.
 */
package com.se.module.seelectricianrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.se.module.seelectricianrewards.R;
import com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel;

public abstract class SeelectricianrewardsHeaderBinding extends ViewDataBinding {
  /**
   * A nested binding for the toolbar profile layout rather than a plain view, so its own child
   * views are reached through this object.
   */
  @NonNull
  public final SeelectricianrewardsToolbarProfileBinding iconProfile;

  @NonNull
  public final ImageView tvBack;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final AppCompatTextView tvScreenTitle;

  /**
   * Written only by the subclass setter and returned as is by the getter, so it reads null until a
   * model is set.
   */
  @Bindable
  protected SEElectricianRewardsMainActivityViewModel mMainActivityViewModel;

  protected SeelectricianrewardsHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SeelectricianrewardsToolbarProfileBinding iconProfile, ImageView tvBack,
      TextView tvFlag, AppCompatTextView tvScreenTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconProfile = iconProfile;
    this.tvBack = tvBack;
    this.tvFlag = tvFlag;
    this.tvScreenTitle = tvScreenTitle;
  }

  public abstract void setMainActivityViewModel(
      @Nullable SEElectricianRewardsMainActivityViewModel mainActivityViewModel);

  @Nullable
  public SEElectricianRewardsMainActivityViewModel getMainActivityViewModel() {
    return mMainActivityViewModel;
  }

  /**
   * With attachToRoot false, root still supplies layout params but the inflated view is not added
   * to it.
   */
  @NonNull
  public static SeelectricianrewardsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeelectricianrewardsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SeelectricianrewardsHeaderBinding>inflateInternal(inflater, R.layout.seelectricianrewards_header, root, attachToRoot, component);
  }

  @NonNull
  public static SeelectricianrewardsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeelectricianrewardsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the view is left detached and gets no parent layout params.
    return ViewDataBinding.<SeelectricianrewardsHeaderBinding>inflateInternal(inflater, R.layout.seelectricianrewards_header, null, false, component);
  }

  @NonNull
  public static SeelectricianrewardsHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeelectricianrewardsHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on ViewDataBinding choosing the binding class from the header layout id, so
    // the view must come from that layout.
    return (SeelectricianrewardsHeaderBinding)bind(component, view, R.layout.seelectricianrewards_header);
  }
}
