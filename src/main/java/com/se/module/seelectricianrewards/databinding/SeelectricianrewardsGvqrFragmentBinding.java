/*
 * Gives the seelectricianrewards_gvqr_fragment layout a typed handle, with each view exposed as a
 * final field and an included header as a nested binding. Most of the content is plain text and
 * image views. The view model is the only declared variable; it is kept here and set through an
 * abstract setter. The static methods inflate the layout or attach to a view already inflated from
 * it. Every overload without a component argument forwards to the one that takes
 * DataBindingUtil.getDefaultComponent(). Those longer overloads pass this layout's id to
 * ViewDataBinding, which builds the concrete subclass that fills the fields.
 */
package com.se.module.seelectricianrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.se.module.seelectricianrewards.R;
import com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel;

public abstract class SeelectricianrewardsGvqrFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contraintDone;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * A nested binding for the included header layout; the subclass forwards invalidation and the
   * lifecycle owner to it.
   */
  @NonNull
  public final SeelectricianrewardsHeaderBinding layoutHeader;

  @NonNull
  public final ConstraintLayout seelectricianrewardsConstraintlayout;

  /**
   * Two image views and seven text views follow; they are located by their id only, and no binding
   * expression of this layout writes to them.
   */
  @NonNull
  public final ImageView seelectricianrewardsImageview;

  @NonNull
  public final ImageView seelectricianrewardsImageview1;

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

  /**
   * Written by the subclass setter and returned as is by getMainActivityViewModel; it stays null
   * until a model is set.
   */
  @Bindable
  protected SEElectricianRewardsMainActivityViewModel mMainActivityViewModel;

  /**
   * _localFieldCount is the number of observable sources the subclass can watch; the view
   * arguments are stored in the order they are passed.
   */
  protected SeelectricianrewardsGvqrFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout contraintDone, FrameLayout frameLayout,
      SeelectricianrewardsHeaderBinding layoutHeader,
      ConstraintLayout seelectricianrewardsConstraintlayout, ImageView seelectricianrewardsImageview,
      ImageView seelectricianrewardsImageview1, TextView seelectricianrewardsTextview14,
      TextView seelectricianrewardsTextview15, TextView seelectricianrewardsTextview16,
      TextView seelectricianrewardsTextview17, TextView seelectricianrewardsTextview18,
      TextView seelectricianrewardsTextview19, TextView seelectricianrewardsTextview20) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contraintDone = contraintDone;
    this.frameLayout = frameLayout;
    this.layoutHeader = layoutHeader;
    this.seelectricianrewardsConstraintlayout = seelectricianrewardsConstraintlayout;
    this.seelectricianrewardsImageview = seelectricianrewardsImageview;
    this.seelectricianrewardsImageview1 = seelectricianrewardsImageview1;
    this.seelectricianrewardsTextview14 = seelectricianrewardsTextview14;
    this.seelectricianrewardsTextview15 = seelectricianrewardsTextview15;
    this.seelectricianrewardsTextview16 = seelectricianrewardsTextview16;
    this.seelectricianrewardsTextview17 = seelectricianrewardsTextview17;
    this.seelectricianrewardsTextview18 = seelectricianrewardsTextview18;
    this.seelectricianrewardsTextview19 = seelectricianrewardsTextview19;
    this.seelectricianrewardsTextview20 = seelectricianrewardsTextview20;
  }

  public abstract void setMainActivityViewModel(
      @Nullable SEElectricianRewardsMainActivityViewModel mainActivityViewModel);

  @Nullable
  public SEElectricianRewardsMainActivityViewModel getMainActivityViewModel() {
    return mMainActivityViewModel;
  }

  @NonNull
  public static SeelectricianrewardsGvqrFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters for the new view, and attachToRoot decides whether that view
    // is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeelectricianrewardsGvqrFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells ViewDataBinding which layout to inflate and which binding class to build
    // around it.
    return ViewDataBinding.<SeelectricianrewardsGvqrFragmentBinding>inflateInternal(inflater, R.layout.seelectricianrewards_gvqr_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SeelectricianrewardsGvqrFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout parameters and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeelectricianrewardsGvqrFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SeelectricianrewardsGvqrFragmentBinding>inflateInternal(inflater, R.layout.seelectricianrewards_gvqr_fragment, null, false, component);
  }

  /**
   * Attaches to a view already inflated from this layout instead of inflating a new one.
   */
  public static SeelectricianrewardsGvqrFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SeelectricianrewardsGvqrFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // This layout's id tells ViewDataBinding which binding to build for the view, and the cast
    // narrows its general return type to this class.
    return (SeelectricianrewardsGvqrFragmentBinding)bind(component, view, R.layout.seelectricianrewards_gvqr_fragment);
  }
}
