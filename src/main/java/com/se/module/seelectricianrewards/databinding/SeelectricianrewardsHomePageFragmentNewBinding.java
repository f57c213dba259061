/*
 * Binds the alternative home page layout (the _new resource) using the same pattern as the other
 * abstract home page binding, but with one bindable view model, fewer views, and different binding
 * types for the rewards and invoice includes. The static inflate and bind methods select that
 * layout resource and hand the work to ViewDataBinding, which returns the concrete subclass. The
 * setter is abstract, so the subclass decides how setting it marks bindings dirty and schedules a
 * rebind.
 */
package com.se.module.seelectricianrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.se.module.seelectricianrewards.R;
import com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel;

public abstract class SeelectricianrewardsHomePageFragmentNewBinding extends ViewDataBinding {
  /**
   * The only bindable variable here; this layout has no home page view model.
   */
  @Bindable
  protected SEElectricianRewardsMainActivityViewModel mMainActivityViewModel;

  public final ConstraintLayout constraintGreenBackground;

  public final ConstraintLayout constraintParentLayout;

  /**
   * Uses the same header binding type as the other home page layout, unlike the rewards and
   * invoice includes.
   */
  public final SeelectricianrewardsHeaderBinding layoutHeader;

  /**
   * An upload-invoice binding type, so code written for the older invoice binding does not apply
   * to it.
   */
  public final SeelectricianrewardsUploadInvoiceLayoutNewBinding layoutInvoice;

  public final SeelectricianrewardsRewardsLayoutNewBinding layoutRewards;

  public final SeelectricianrewardsNoInternetLayoutBinding noInternetLayout;

  public final NestedScrollView nsRootScroll;

  /**
   * The subclass supplies each view argument from its mapped view tree; _localFieldCount is the
   * number of observable slots ViewDataBinding tracks.
   */
  protected SeelectricianrewardsHomePageFragmentNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintGreenBackground,
      ConstraintLayout constraintParentLayout, SeelectricianrewardsHeaderBinding layoutHeader,
      SeelectricianrewardsUploadInvoiceLayoutNewBinding layoutInvoice,
      SeelectricianrewardsRewardsLayoutNewBinding layoutRewards,
      SeelectricianrewardsNoInternetLayoutBinding noInternetLayout, NestedScrollView nsRootScroll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintGreenBackground = constraintGreenBackground;
    this.constraintParentLayout = constraintParentLayout;
    this.layoutHeader = layoutHeader;
    this.layoutInvoice = layoutInvoice;
    this.layoutRewards = layoutRewards;
    this.noInternetLayout = noInternetLayout;
    this.nsRootScroll = nsRootScroll;
  }

  /**
   * Nullable: a null model is stored and later passed on as null.
   */
  public abstract void setMainActivityViewModel(
      @Nullable SEElectricianRewardsMainActivityViewModel mainActivityViewModel);

  public SEElectricianRewardsMainActivityViewModel getMainActivityViewModel() {
    return mMainActivityViewModel;
  }

  /**
   * Same as the four-argument inflate with DataBindingUtil's default component.
   */
  @NonNull
  public static SeelectricianrewardsHomePageFragmentNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true and a non-null root, the inflated view is added to root, as with
   * LayoutInflater.
   */
  @NonNull
  @Deprecated
  public static SeelectricianrewardsHomePageFragmentNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<SeelectricianrewardsHomePageFragmentNewBinding>inflateInternal(inflater, R.layout.seelectricianrewards_home_page_fragment_new, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller attaches the returned root view itself.
   */
  @NonNull
  public static SeelectricianrewardsHomePageFragmentNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeelectricianrewardsHomePageFragmentNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SeelectricianrewardsHomePageFragmentNewBinding>inflateInternal(inflater, R.layout.seelectricianrewards_home_page_fragment_new, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from this layout instead of inflating a new one.
   */
  public static SeelectricianrewardsHomePageFragmentNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SeelectricianrewardsHomePageFragmentNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type because the inherited bind call is not typed to this
    // binding.
    return (SeelectricianrewardsHomePageFragmentNewBinding)bind(component, view, R.layout.seelectricianrewards_home_page_fragment_new);
  }
}
