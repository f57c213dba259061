/*
 * Holds typed references to the views of the home page fragment layout, to the four bindings of
 * the layouts it includes, and to two bindable view models. The static inflate and bind methods
 * pick this layout resource and hand the work to ViewDataBinding, which returns the concrete
 * subclass. Overloads without a component argument pass DataBindingUtil's default component. The
 * view model setters are abstract, so the subclass decides how a new value marks bindings dirty
 * and schedules a rebind, while the getters just read the protected fields.
 */
package com.se.module.seelectricianrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.se.module.seelectricianrewards.R;
import com.se.module.seelectricianrewards.home.ui.custom.SEElectricianRewardsCustomViewPager;
import com.se.module.seelectricianrewards.home.viewModel.SEElectricianRewardsHomePageViewModel;
import com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel;

public abstract class SeelectricianrewardsHomePageFragmentBinding extends ViewDataBinding {
  /**
   * Protected so the subclass setter can store the value; it stays null until setHomePageViewModel
   * is called.
   */
  @Bindable
  protected SEElectricianRewardsHomePageViewModel mHomePageViewModel;

  /**
   * Main activity view model shared with the included layouts; the subclass passes it down to
   * header, invoice and rewards.
   */
  @Bindable
  protected SEElectricianRewardsMainActivityViewModel mMainActivityViewModel;

  public final LinearLayout circleIndicators;

  public final ConstraintLayout constraintHomeLayout;

  public final ConstraintLayout constraintParentLayout;

  public final ImageView imgDefaultSpecialEvents;

  /**
   * Custom pager type; the constructor takes it already cast from the mapped view tree.
   */
  public final SEElectricianRewardsCustomViewPager imgEventPager;

  /**
   * A nested binding rather than a raw view, so the header has its own variables, lifecycle owner
   * and pending bindings that this binding must pass along.
   */
  public final SeelectricianrewardsHeaderBinding layoutHeader;

  public final SeelectricianrewardsInvoiceLayoutBinding layoutInvoice;

  public final SeelectricianrewardsRewardsLayoutBinding layoutRewards;

  /**
   * Binding of the included no-internet layout; no view model is pushed into it from this binding.
   */
  public final SeelectricianrewardsNoInternetLayoutBinding noInternetLayout;

  public final NestedScrollView nsRootScroll;

  public final SwipeRefreshLayout refreshView;

  public final ConstraintLayout rvEvents;

  /**
   * The subclass supplies every view argument from its mapped bindings array; _localFieldCount is
   * the number of observable slots ViewDataBinding tracks, and the subclass passes 4.
   */
  protected SeelectricianrewardsHomePageFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout circleIndicators, ConstraintLayout constraintHomeLayout,
      ConstraintLayout constraintParentLayout, ImageView imgDefaultSpecialEvents,
      SEElectricianRewardsCustomViewPager imgEventPager, SeelectricianrewardsHeaderBinding layoutHeader,
      SeelectricianrewardsInvoiceLayoutBinding layoutInvoice,
      SeelectricianrewardsRewardsLayoutBinding layoutRewards,
      SeelectricianrewardsNoInternetLayoutBinding noInternetLayout, NestedScrollView nsRootScroll,
      SwipeRefreshLayout refreshView, ConstraintLayout rvEvents) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleIndicators = circleIndicators;
    this.constraintHomeLayout = constraintHomeLayout;
    this.constraintParentLayout = constraintParentLayout;
    this.imgDefaultSpecialEvents = imgDefaultSpecialEvents;
    this.imgEventPager = imgEventPager;
    this.layoutHeader = layoutHeader;
    this.layoutInvoice = layoutInvoice;
    this.layoutRewards = layoutRewards;
    this.noInternetLayout = noInternetLayout;
    this.nsRootScroll = nsRootScroll;
    this.refreshView = refreshView;
    this.rvEvents = rvEvents;
  }

  /**
   * Nullable: a null model clears the value that is passed down to the included layouts on the
   * next rebind.
   */
  public abstract void setMainActivityViewModel(
      @Nullable SEElectricianRewardsMainActivityViewModel mainActivityViewModel);

  public SEElectricianRewardsMainActivityViewModel getMainActivityViewModel() {
    return mMainActivityViewModel;
  }

  public abstract void setHomePageViewModel(
      @Nullable SEElectricianRewardsHomePageViewModel homePageViewModel);

  public SEElectricianRewardsHomePageViewModel getHomePageViewModel() {
    return mHomePageViewModel;
  }

  /**
   * Same as the four-argument inflate with DataBindingUtil's default component.
   */
  @NonNull
  public static SeelectricianrewardsHomePageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true and a non-null root, the inflated view is added to root, as with
   * LayoutInflater.
   */
  @NonNull
  @Deprecated
  public static SeelectricianrewardsHomePageFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<SeelectricianrewardsHomePageFragmentBinding>inflateInternal(inflater, R.layout.seelectricianrewards_home_page_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no parent layout params are applied; the caller attaches the root
   * view itself.
   */
  @NonNull
  public static SeelectricianrewardsHomePageFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeelectricianrewardsHomePageFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SeelectricianrewardsHomePageFragmentBinding>inflateInternal(inflater, R.layout.seelectricianrewards_home_page_fragment, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from this layout instead of inflating a new one.
   */
  public static SeelectricianrewardsHomePageFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SeelectricianrewardsHomePageFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type because the inherited bind call is not typed to this
    // binding.
    return (SeelectricianrewardsHomePageFragmentBinding)bind(component, view, R.layout.seelectricianrewards_home_page_fragment);
  }
}
