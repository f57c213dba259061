/*
 * Declares the binding for layout_row_range_item. It exposes a title TextView, a divider View and
 * one bindable String variable, rangeTitle, whose setter a subclass provides. The inflate
 * overloads and bind all resolve to R.layout.layout_row_range_item through ViewDataBinding. The
 * overloads without a component pass DataBindingUtil's default component, and the deprecated ones
 * take it as a plain Object.
 */
package com.valvador.emq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvador.emq.R;

public abstract class LayoutRowRangeItemBinding extends ViewDataBinding {
  @NonNull
  public final View rangeTitleDivider;

  @NonNull
  public final TextView txtRangeTitle;

  /**
   * Returned as-is by getRangeTitle; writing the field directly does not schedule a view update,
   * as only the setter is meant to do that.
   */
  @Bindable
  protected String mRangeTitle;

  protected LayoutRowRangeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View rangeTitleDivider, TextView txtRangeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rangeTitleDivider = rangeTitleDivider;
    this.txtRangeTitle = txtRangeTitle;
  }

  public abstract void setRangeTitle(@Nullable String rangeTitle);

  @Nullable
  public String getRangeTitle() {
    return mRangeTitle;
  }

  /**
   * A non-null root with attachToRoot false still lets the root's layout params apply to the
   * inflated view.
   */
  @NonNull
  public static LayoutRowRangeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_row_range_item, viewGroup,
   * attachToViewGroupParent, component)
   */
  @NonNull
  @Deprecated
  public static LayoutRowRangeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRowRangeItemBinding>inflateInternal(inflater, R.layout.layout_row_range_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRowRangeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_row_range_item, null, false,
   * component)
   */
  @NonNull
  @Deprecated
  public static LayoutRowRangeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This variant always inflates with no parent and without attaching, so the caller must add
    // the returned root to a view tree.
    return ViewDataBinding.<LayoutRowRangeItemBinding>inflateInternal(inflater, R.layout.layout_row_range_item, null, false, component);
  }

  public static LayoutRowRangeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutRowRangeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for the view was created for layout_row_range_item.
    return (LayoutRowRangeItemBinding)bind(component, view, R.layout.layout_row_range_item);
  }
}
