/*
 * Exposes the five views of the technical-error dialog layout as typed final fields: the card
 * container, an icon, two text views and the OK text. The layout declares no binding variables, so
 * there are no setters or getters and the class only carries view references. Each static factory
 * resolves to ViewDataBinding.inflateInternal or bind with the
 * seelectricianlearning_technical_error_dialog_fragment layout id, the shorter forms supplying
 * DataBindingUtil's default component.
 */
package com.se.module.seelectricianlearning.databinding;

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

import com.se.module.seelectricianlearning.R;

public abstract class SeelectricianlearningTechnicalErrorDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CardView dialogParentCardView;

  /**
   * A TextView rather than a Button, and the binding sets no listener on it, so any tap handling
   * is attached by the code that uses this binding.
   */
  @NonNull
  public final TextView okTv;

  @NonNull
  public final ImageView technicalErrorIcon;

  @NonNull
  public final TextView technicalErrorInfoTv;

  @NonNull
  public final TextView technicalErrorTv;

  /**
   * _localFieldCount is 0 here, as the subclass passes, because nothing observable is bound in
   * this layout.
   */
  protected SeelectricianlearningTechnicalErrorDialogFragmentBinding(Object _bindingComponent,
      View _root, int _localFieldCount, CardView dialogParentCardView, TextView okTv,
      ImageView technicalErrorIcon, TextView technicalErrorInfoTv, TextView technicalErrorTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogParentCardView = dialogParentCardView;
    this.okTv = okTv;
    this.technicalErrorIcon = technicalErrorIcon;
    this.technicalErrorInfoTv = technicalErrorInfoTv;
    this.technicalErrorTv = technicalErrorTv;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout params.
   */
  @NonNull
  public static SeelectricianlearningTechnicalErrorDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeelectricianlearningTechnicalErrorDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<SeelectricianlearningTechnicalErrorDialogFragmentBinding>inflateInternal(inflater, R.layout.seelectricianlearning_technical_error_dialog_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SeelectricianlearningTechnicalErrorDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeelectricianlearningTechnicalErrorDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller adds the returned root view to a
    // container itself.
    return ViewDataBinding.<SeelectricianlearningTechnicalErrorDialogFragmentBinding>inflateInternal(inflater, R.layout.seelectricianlearning_technical_error_dialog_fragment, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout; the layout id passed to bind selects the
   * binding class to create.
   */
  public static SeelectricianlearningTechnicalErrorDialogFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SeelectricianlearningTechnicalErrorDialogFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SeelectricianlearningTechnicalErrorDialogFragmentBinding)bind(component, view, R.layout.seelectricianlearning_technical_error_dialog_fragment);
  }
}
