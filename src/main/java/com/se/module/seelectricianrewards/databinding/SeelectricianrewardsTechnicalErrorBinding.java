/*
 * Declares the data-binding holder for the technical-error layout: a card root plus an icon and
 * three text views, exposed as final fields. The class is abstract, and its static inflate and
 * bind overloads delegate to ViewDataBinding, which returns the binding for the layout ID cast to
 * this type. Overloads without a component argument supply DataBindingUtil.getDefaultComponent(),
 * while the deprecated overloads let a caller pass a component explicitly.
 */
package com.se.module.seelectricianrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.se.module.seelectricianrewards.R;

public abstract class SeelectricianrewardsTechnicalErrorBinding extends ViewDataBinding {
  @NonNull
  public final CardView dialogParentCardView;

  @NonNull
  public final TextView okTv;

  @NonNull
  public final ImageView technicalErrorIcon;

  @NonNull
  public final TextView technicalErrorInfoTv;

  @NonNull
  public final TextView technicalErrorTv;

  /**
   * Subclasses pass in views they have already resolved; _localFieldCount is forwarded to
   * ViewDataBinding unchanged.
   */
  protected SeelectricianrewardsTechnicalErrorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView dialogParentCardView, TextView okTv,
      ImageView technicalErrorIcon, TextView technicalErrorInfoTv, TextView technicalErrorTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogParentCardView = dialogParentCardView;
    this.okTv = okTv;
    this.technicalErrorIcon = technicalErrorIcon;
    this.technicalErrorInfoTv = technicalErrorInfoTv;
    this.technicalErrorTv = technicalErrorTv;
  }

  @NonNull
  public static SeelectricianrewardsTechnicalErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeelectricianrewardsTechnicalErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attachment is delegated to inflateInternal with attachToRoot as given, instead of being done
    // afterwards with addView.
    return ViewDataBinding.<SeelectricianrewardsTechnicalErrorBinding>inflateInternal(inflater, R.layout.seelectricianrewards_technical_error, root, attachToRoot, component);
  }

  @NonNull
  public static SeelectricianrewardsTechnicalErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeelectricianrewardsTechnicalErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no root and no attachment, like the view-binding classes' one-argument
    // inflate.
    return ViewDataBinding.<SeelectricianrewardsTechnicalErrorBinding>inflateInternal(inflater, R.layout.seelectricianrewards_technical_error, null, false, component);
  }

  @NonNull
  public static SeelectricianrewardsTechnicalErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SeelectricianrewardsTechnicalErrorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding returned for seelectricianrewards_technical_error is of this
    // type; bind passes that layout ID along with the view.
    return (SeelectricianrewardsTechnicalErrorBinding) bind(component, view, R.layout.seelectricianrewards_technical_error);
  }
}
