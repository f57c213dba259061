/*
 * Declares the typed view holder for the mobile number entry layout: two constraint containers,
 * the number field and two text views. It declares no bindable variable, so it has no setter and
 * only gives typed access to the views. Static inflate and bind methods create or attach it
 * through the default binding component.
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
import android.widget.EditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class SeelectricianrewardsUserMobileNumberBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintMobile;

  @NonNull
  public final ConstraintLayout constraintMobileError;

  /**
   * Exposed as a plain EditText, so callers read the typed number through getText().
   */
  @NonNull
  public final EditText etMobileNumber;

  @NonNull
  public final AppCompatTextView addTv;

  @NonNull
  public final AppCompatTextView cancelTv;

  protected SeelectricianrewardsUserMobileNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintMobile,
      ConstraintLayout constraintMobileError,
      EditText etMobileNumber,
      AppCompatTextView addTv,
      AppCompatTextView cancelTv) {
    // The local field count sizes the parent's table of observed fields; the implementation passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintMobile = constraintMobile;
    this.constraintMobileError = constraintMobileError;
    this.etMobileNumber = etMobileNumber;
    this.addTv = addTv;
    this.cancelTv = cancelTv;
  }

  @NonNull
  public static SeelectricianrewardsUserMobileNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the caller adds the
    // view itself.
    return ViewDataBinding.<SeelectricianrewardsUserMobileNumberBinding>inflateInternal(inflater, R.layout.seelectricianrewards_user_mobile_number, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SeelectricianrewardsUserMobileNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<SeelectricianrewardsUserMobileNumberBinding>inflateInternal(inflater, R.layout.seelectricianrewards_user_mobile_number, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static SeelectricianrewardsUserMobileNumberBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout, through the default component.
    return (SeelectricianrewardsUserMobileNumberBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.seelectricianrewards_user_mobile_number);
  }
}
