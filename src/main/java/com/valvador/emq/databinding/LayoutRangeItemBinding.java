/*
 * Declares the binding for layout_range_item. It holds the four views with ids (image, dot loader,
 * item container and name text) and two bindable variables, a Range and a RangeSelectedModel,
 * whose setters a subclass supplies. Every static inflate and bind method resolves to
 * R.layout.layout_range_item through ViewDataBinding. The variants without a component argument
 * pass DataBindingUtil's default component.
 */
package com.valvador.emq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvador.emq.R;
import com.valvador.emq.models.Range;
import com.valvador.emq.models.RangeSelectedModel;
import com.valvador.emq.view.treedotview.LazyDotLoader;

public abstract class LayoutRangeItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgRange;

  @NonNull
  public final LazyDotLoader ldloader;

  @NonNull
  public final LinearLayout rangeItem;

  @NonNull
  public final TextView rangeName;

  /**
   * Set through setRange, which in LayoutRangeItemBindingImpl also requests a rebind; writing the
   * field directly does not refresh the views.
   */
  @Bindable
  protected Range mRange;

  @Bindable
  protected RangeSelectedModel mSelectedRangeModel;

  /**
   * _localFieldCount is the number of observable slots the superclass tracks for this binding; the
   * implementation passes 3.
   */
  protected LayoutRangeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgRange, LazyDotLoader ldloader, LinearLayout rangeItem, TextView rangeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgRange = imgRange;
    this.ldloader = ldloader;
    this.rangeItem = rangeItem;
    this.rangeName = rangeName;
  }

  public abstract void setRange(@Nullable Range range);

  @Nullable
  public Range getRange() {
    return mRange;
  }

  public abstract void setSelectedRangeModel(@Nullable RangeSelectedModel selectedRangeModel);

  @Nullable
  public RangeSelectedModel getSelectedRangeModel() {
    return mSelectedRangeModel;
  }

  @NonNull
  public static LayoutRangeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the root only supplies layout params; the inflated view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_range_item, viewGroup,
   * attachToViewGroupParent, component)
   */
  @NonNull
  @Deprecated
  public static LayoutRangeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component arrives as a plain Object and is handed on unchanged to inflateInternal.
    return ViewDataBinding.<LayoutRangeItemBinding>inflateInternal(inflater, R.layout.layout_range_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRangeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_range_item, null, false,
   * component)
   */
  @NonNull
  @Deprecated
  public static LayoutRangeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutRangeItemBinding>inflateInternal(inflater, R.layout.layout_range_item, null, false, component);
  }

  /**
   * Expects a view inflated from layout_range_item; the cast in the overload below assumes the
   * binding found for it is this type.
   */
  public static LayoutRangeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutRangeItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutRangeItemBinding)bind(component, view, R.layout.layout_range_item);
  }
}
