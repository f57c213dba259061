/*
 * Declares the typed view holder for the single-list QR code category layout, exposing its
 * RecyclerView and a bindable slot for the main activity view model. The static inflate and bind
 * methods go through the default binding component. The concrete subclass supplies the setter that
 * fills the slot.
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
import androidx.recyclerview.widget.RecyclerView;
import com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel;

public abstract class SeelectricianrewardsUploadQrCodeCategoryOneBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view mapped by the rv_qr_code_list id.
   */
  @NonNull
  public final RecyclerView rvQrCodeList;

  /**
   * Null until setMainActivityViewModel stores a value, and the getter returns it as stored.
   */
  @Bindable
  protected SEElectricianRewardsMainActivityViewModel mMainActivityViewModel;

  protected SeelectricianrewardsUploadQrCodeCategoryOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvQrCodeList) {
    // The local field count sizes the parent's table of observed fields; the implementation passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvQrCodeList = rvQrCodeList;
  }

  public abstract void setMainActivityViewModel(@Nullable SEElectricianRewardsMainActivityViewModel mainActivityViewModel);

  @Nullable
  public SEElectricianRewardsMainActivityViewModel getMainActivityViewModel() {
    return mMainActivityViewModel;
  }

  @NonNull
  public static SeelectricianrewardsUploadQrCodeCategoryOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the root argument only supplies layout parameters for the inflated
    // view.
    return ViewDataBinding.<SeelectricianrewardsUploadQrCodeCategoryOneBinding>inflateInternal(inflater, R.layout.seelectricianrewards_upload_qr_code_category_one, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SeelectricianrewardsUploadQrCodeCategoryOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the root view itself.
    return ViewDataBinding.<SeelectricianrewardsUploadQrCodeCategoryOneBinding>inflateInternal(inflater, R.layout.seelectricianrewards_upload_qr_code_category_one, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static SeelectricianrewardsUploadQrCodeCategoryOneBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout, using the default component.
    return (SeelectricianrewardsUploadQrCodeCategoryOneBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.seelectricianrewards_upload_qr_code_category_one);
  }
}
