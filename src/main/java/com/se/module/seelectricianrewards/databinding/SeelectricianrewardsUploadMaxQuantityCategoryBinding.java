/*
 * Gives typed access to the max-quantity category layout, with two text views and a slot for the
 * main activity view model. The static methods either inflate the layout resource or attach to a
 * view already inflated from it. Calls without a component argument pass the default binding
 * component. The setter for the view model is abstract, so this class only stores the value and
 * returns it, and the subclass decides what a new value triggers.
 */
package com.se.module.seelectricianrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.se.module.seelectricianrewards.R;
import com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel;

@SuppressWarnings("unchecked")
public abstract class SeelectricianrewardsUploadMaxQuantityCategoryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvMaxCount;

  @NonNull
  public final AppCompatTextView tvMaxPoints;

  /**
   * The subclass reads this field on each rebind. It stays null until setMainActivityViewModel is
   * called, so the getter returns null before then.
   */
  @Bindable
  protected SEElectricianRewardsMainActivityViewModel mMainActivityViewModel;

  /**
   * Takes views the subclass has already found in the inflated layout. _localFieldCount tells the
   * base class how many observed fields it must track.
   */
  protected SeelectricianrewardsUploadMaxQuantityCategoryBinding(Object _bindingComponent,
      View _root, int _localFieldCount, AppCompatTextView tvMaxCount,
      AppCompatTextView tvMaxPoints) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMaxCount = tvMaxCount;
    this.tvMaxPoints = tvMaxPoints;
  }

  public abstract void setMainActivityViewModel(
      @Nullable SEElectricianRewardsMainActivityViewModel mainActivityViewModel);

  @Nullable
  public SEElectricianRewardsMainActivityViewModel getMainActivityViewModel() {
    return mMainActivityViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters. The result is the binding, not
   * a view, and the inflated view is reached through getRoot().
   */
  @NonNull
  public static SeelectricianrewardsUploadMaxQuantityCategoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeelectricianrewardsUploadMaxQuantityCategoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<SeelectricianrewardsUploadMaxQuantityCategoryBinding>inflateInternal(inflater, R.layout.seelectricianrewards_upload_max_quantity_category, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout's root gets no parent layout parameters until it is
   * added to a container.
   */
  @NonNull
  public static SeelectricianrewardsUploadMaxQuantityCategoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeelectricianrewardsUploadMaxQuantityCategoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SeelectricianrewardsUploadMaxQuantityCategoryBinding>inflateInternal(inflater, R.layout.seelectricianrewards_upload_max_quantity_category, null, false, component);
  }

  /**
   * The view must have been inflated from seelectricianrewards_upload_max_quantity_category,
   * because the lookup is keyed by that layout id.
   */
  public static SeelectricianrewardsUploadMaxQuantityCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SeelectricianrewardsUploadMaxQuantityCategoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SeelectricianrewardsUploadMaxQuantityCategoryBinding)bind(component, view, R.layout.seelectricianrewards_upload_max_quantity_category);
  }
}
