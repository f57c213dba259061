/*
 * Declares the data-binding holder for the e-code voucher fragment layout: the included header
 * binding, a container, six text views, the code text and the bindable main-activity view model.
 * Every inflate and bind overload ends in ViewDataBinding with this layout id and casts the
 * result. Because this class is abstract, that result must be an instance of a concrete subclass,
 * which supplies setMainActivityViewModel and the view updates. Overloads without a component
 * argument use DataBindingUtil's default component.
 */
package com.se.module.seelectricianrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.se.module.seelectricianrewards.R;
import com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel;

public abstract class SeelectricianrewardsGvEcodeFragmentBinding extends ViewDataBinding {
  /**
   * Binding of the included header layout, kept as its own binding object rather than as a plain
   * view.
   */
  @NonNull
  public final SeelectricianrewardsHeaderBinding layoutHeader;

  @NonNull
  public final ConstraintLayout seelectricianrewardsConstraintlayout;

  @NonNull
  public final TextView seelectricianrewardsTextview14;

  @NonNull
  public final TextView seelectricianrewardsTextview15;

  @NonNull
  public final TextView seelectricianrewardsTextview16;

  @NonNull
  public final TextView seelectricianrewardsTextview17;

  @NonNull
  public final TextView seelectricianrewardsTextview19;

  @NonNull
  public final TextView seelectricianrewardsTextview20;

  @NonNull
  public final TextView txtCode;

  @Bindable
  protected SEElectricianRewardsMainActivityViewModel mMainActivityViewModel;

  /**
   * _localFieldCount sets how many observable slots the base class tracks for this binding.
   */
  protected SeelectricianrewardsGvEcodeFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SeelectricianrewardsHeaderBinding layoutHeader,
      ConstraintLayout seelectricianrewardsConstraintlayout,
      TextView seelectricianrewardsTextview14, TextView seelectricianrewardsTextview15,
      TextView seelectricianrewardsTextview16, TextView seelectricianrewardsTextview17,
      TextView seelectricianrewardsTextview19, TextView seelectricianrewardsTextview20,
      TextView txtCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutHeader = layoutHeader;
    this.seelectricianrewardsConstraintlayout = seelectricianrewardsConstraintlayout;
    this.seelectricianrewardsTextview14 = seelectricianrewardsTextview14;
    this.seelectricianrewardsTextview15 = seelectricianrewardsTextview15;
    this.seelectricianrewardsTextview16 = seelectricianrewardsTextview16;
    this.seelectricianrewardsTextview17 = seelectricianrewardsTextview17;
    this.seelectricianrewardsTextview19 = seelectricianrewardsTextview19;
    this.seelectricianrewardsTextview20 = seelectricianrewardsTextview20;
    this.txtCode = txtCode;
  }

  /**
   * The implementation in SeelectricianrewardsGvEcodeFragmentBindingImpl stores the value, marks
   * it dirty and schedules a rebind; null is accepted.
   */
  public abstract void setMainActivityViewModel(
      @Nullable SEElectricianRewardsMainActivityViewModel mainActivityViewModel);

  @Nullable
  public SEElectricianRewardsMainActivityViewModel getMainActivityViewModel() {
    return mMainActivityViewModel;
  }

  @NonNull
  public static SeelectricianrewardsGvEcodeFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil holds, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SeelectricianrewardsGvEcodeFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaches it when attachToRoot is true, and
    // returns its binding.
    return ViewDataBinding.<SeelectricianrewardsGvEcodeFragmentBinding>inflateInternal(inflater, R.layout.seelectricianrewards_gv_ecode_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SeelectricianrewardsGvEcodeFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SeelectricianrewardsGvEcodeFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SeelectricianrewardsGvEcodeFragmentBinding>inflateInternal(inflater, R.layout.seelectricianrewards_gv_ecode_fragment, null, false, component);
  }

  /**
   * view must be the root of this layout.
   */
  public static SeelectricianrewardsGvEcodeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SeelectricianrewardsGvEcodeFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base lookup picks the binding class for this layout id; the cast assumes it matches this
    // type.
    return (SeelectricianrewardsGvEcodeFragmentBinding)bind(component, view, R.layout.seelectricianrewards_gv_ecode_fragment);
  }
}
