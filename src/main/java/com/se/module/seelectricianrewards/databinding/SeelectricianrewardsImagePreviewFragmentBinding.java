/*
 * Declares the typed view holder for the image preview fragment layout: the included header
 * binding, the zoomable image view and a bindable slot for the main activity view model. The
 * static inflate and bind methods create an instance, or attach one, through the default binding
 * component. The concrete subclass supplies the setter that fills the view-model slot.
 */
package com.se.module.seelectricianrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.se.module.seelectricianrewards.R;
import com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel;
import com.se.module.seelectricianrewards.utils.SEElectricianRewardsZoomableImageView;

public abstract class SeelectricianrewardsImagePreviewFragmentBinding extends ViewDataBinding {
  /**
   * Child binding for the included header layout, created while the view tree is mapped.
   */
  @NonNull
  public final SeelectricianrewardsHeaderBinding layoutHeader;

  @NonNull
  public final SEElectricianRewardsZoomableImageView image;

  /**
   * Stays null until the subclass setter stores a value, and the getter below returns it
   * unchanged.
   */
  @Bindable
  protected SEElectricianRewardsMainActivityViewModel mMainActivityViewModel;

  protected SeelectricianrewardsImagePreviewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SeelectricianrewardsHeaderBinding layoutHeader,
      SEElectricianRewardsZoomableImageView image) {
    // _localFieldCount sizes the parent's table of observed fields; the implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutHeader = layoutHeader;
    this.image = image;
  }

  public abstract void setMainActivityViewModel(@Nullable SEElectricianRewardsMainActivityViewModel mainActivityViewModel);

  @Nullable
  public SEElectricianRewardsMainActivityViewModel getMainActivityViewModel() {
    return mMainActivityViewModel;
  }

  @NonNull
  public static SeelectricianrewardsImagePreviewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates the layout resource and returns its binding; when attachToRoot is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<SeelectricianrewardsImagePreviewFragmentBinding>inflateInternal(inflater, R.layout.seelectricianrewards_image_preview_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SeelectricianrewardsImagePreviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as above with no parent, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<SeelectricianrewardsImagePreviewFragmentBinding>inflateInternal(inflater, R.layout.seelectricianrewards_image_preview_fragment, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static SeelectricianrewardsImagePreviewFragmentBinding bind(@NonNull View view) {
    // Attaches a binding to a view that was already inflated from this layout, using the default
    // binding component.
    return (SeelectricianrewardsImagePreviewFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.seelectricianrewards_image_preview_fragment);
  }
}
