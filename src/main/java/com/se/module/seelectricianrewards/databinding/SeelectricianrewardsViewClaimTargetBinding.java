/*
 * Declares the typed view fields and the single bindable view model variable for the claim target
 * layout. That layout shows monthly and quarterly charts, a text field, a monthly/quarterly radio
 * group and several text views. The class is abstract: the setter for the view model is left to a
 * subclass, while this class keeps the value in mMainActivityViewModel and returns it from the
 * getter. Every inflate and bind overload ends in a ViewDataBinding helper given
 * R.layout.seelectricianrewards_view_claim_target. The overloads without a component argument fill
 * in DataBindingUtil.getDefaultComponent().
 */
package com.se.module.seelectricianrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.CombinedChart;
import com.se.module.seelectricianrewards.R;
import com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel;

public abstract class SeelectricianrewardsViewClaimTargetBinding extends ViewDataBinding {
  @NonNull
  public final CombinedChart combinedChartMonthly;

  @NonNull
  public final CombinedChart combinedChartQuarterly;

  @NonNull
  public final EditText etxt1;

  @NonNull
  public final RadioButton radioBtnMonthly;

  @NonNull
  public final RadioButton radioBtnQuarterly;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final ConstraintLayout seelectricianrewardsConstraintlayout;

  @NonNull
  public final ConstraintLayout seelectricianrewardsConstraintlayout1;

  @NonNull
  public final ConstraintLayout seelectricianrewardsConstraintlayout2;

  @NonNull
  public final TextView seelectricianrewardsTextview12;

  @NonNull
  public final TextView seelectricianrewardsTextview13;

  @NonNull
  public final TextView seelectricianrewardsTextview14;

  @NonNull
  public final TextView seelectricianrewardsTextview15;

  @NonNull
  public final TextView seelectricianrewardsTextview16;

  @NonNull
  public final TextView seelectricianrewardsTextview17;

  @NonNull
  public final TextView seelectricianrewardsTextview18;

  @NonNull
  public final TextView seelectricianrewardsTextview19;

  @NonNull
  public final TextView seelectricianrewardsTextview20;

  @NonNull
  public final TextView seelectricianrewardsTextview22;

  @Bindable
  protected SEElectricianRewardsMainActivityViewModel mMainActivityViewModel;

  /**
   * _localFieldCount is handed to ViewDataBinding, which sizes its table of observed fields from
   * it. The view arguments are stored as they come, with no null checks here.
   */
  protected SeelectricianrewardsViewClaimTargetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CombinedChart combinedChartMonthly,
      CombinedChart combinedChartQuarterly, EditText etxt1, RadioButton radioBtnMonthly,
      RadioButton radioBtnQuarterly, RadioGroup radioGroup,
      ConstraintLayout seelectricianrewardsConstraintlayout,
      ConstraintLayout seelectricianrewardsConstraintlayout1,
      ConstraintLayout seelectricianrewardsConstraintlayout2,
      TextView seelectricianrewardsTextview12, TextView seelectricianrewardsTextview13,
      TextView seelectricianrewardsTextview14, TextView seelectricianrewardsTextview15,
      TextView seelectricianrewardsTextview16, TextView seelectricianrewardsTextview17,
      TextView seelectricianrewardsTextview18, TextView seelectricianrewardsTextview19,
      TextView seelectricianrewardsTextview20, TextView seelectricianrewardsTextview22) {
    super(_bindingComponent, _root, _localFieldCount);
    this.combinedChartMonthly = combinedChartMonthly;
    this.combinedChartQuarterly = combinedChartQuarterly;
    this.etxt1 = etxt1;
    this.radioBtnMonthly = radioBtnMonthly;
    this.radioBtnQuarterly = radioBtnQuarterly;
    this.radioGroup = radioGroup;
    this.seelectricianrewardsConstraintlayout = seelectricianrewardsConstraintlayout;
    this.seelectricianrewardsConstraintlayout1 = seelectricianrewardsConstraintlayout1;
    this.seelectricianrewardsConstraintlayout2 = seelectricianrewardsConstraintlayout2;
    this.seelectricianrewardsTextview12 = seelectricianrewardsTextview12;
    this.seelectricianrewardsTextview13 = seelectricianrewardsTextview13;
    this.seelectricianrewardsTextview14 = seelectricianrewardsTextview14;
    this.seelectricianrewardsTextview15 = seelectricianrewardsTextview15;
    this.seelectricianrewardsTextview16 = seelectricianrewardsTextview16;
    this.seelectricianrewardsTextview17 = seelectricianrewardsTextview17;
    this.seelectricianrewardsTextview18 = seelectricianrewardsTextview18;
    this.seelectricianrewardsTextview19 = seelectricianrewardsTextview19;
    this.seelectricianrewardsTextview20 = seelectricianrewardsTextview20;
    this.seelectricianrewardsTextview22 = seelectricianrewardsTextview22;
  }

  /**
   * Left abstract so the subclass decides what a new model triggers. Null is accepted, per the
   * annotation.
   */
  public abstract void setMainActivityViewModel(@Nullable SEElectricianRewardsMainActivityViewModel mainActivityViewModel);

  /**
   * Returns whatever was last stored, or null before any model is set.
   */
  @Nullable
  public SEElectricianRewardsMainActivityViewModel getMainActivityViewModel() {
    return mMainActivityViewModel;
  }

  @NonNull
  public static SeelectricianrewardsViewClaimTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component supplied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeelectricianrewardsViewClaimTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root as attachToRoot directs and returns the
    // binding for it, typed by the type argument.
    return ViewDataBinding.<SeelectricianrewardsViewClaimTargetBinding>inflateInternal(inflater, R.layout.seelectricianrewards_view_claim_target, root, attachToRoot, component);
  }

  @NonNull
  public static SeelectricianrewardsViewClaimTargetBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument form with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeelectricianrewardsViewClaimTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the returned root has no parent layout params.
    return ViewDataBinding.<SeelectricianrewardsViewClaimTargetBinding>inflateInternal(inflater, R.layout.seelectricianrewards_view_claim_target, null, false, component);
  }

  public static SeelectricianrewardsViewClaimTargetBinding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SeelectricianrewardsViewClaimTargetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding to build for view. The result is then
    // cast to this type.
    return (SeelectricianrewardsViewClaimTargetBinding)bind(component, view, R.layout.seelectricianrewards_view_claim_target);
  }
}
