/*
 * Gives typed access to one row of the filter-by-topic list, a check icon and a topic name
 * TextView, and holds the row's FilterByTopicModel as its single layout variable. Rows come from
 * the inflate factories or are wrapped with bind, and both paths pass the row layout resource to
 * ViewDataBinding. A concrete subclass supplies setFilterByTopicModel and the binding pass that
 * fills the views.
 */
package com.se.module.seelectricianlearning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.se.module.seelectricianlearning.R;
import com.se.module.seelectricianlearning.learning.models.FilterByTopicModel;

public abstract class SeelectricianlearningFilterByTopicRowItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView checkIv;

  @NonNull
  public final TextView topicNamesTv;

  @Bindable
  protected FilterByTopicModel mFilterByTopicModel;

  /**
   * Both views come already resolved from the row's inflated tree and are kept for the binding's
   * lifetime.
   */
  protected SeelectricianlearningFilterByTopicRowItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView checkIv, TextView topicNamesTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkIv = checkIv;
    this.topicNamesTv = topicNamesTv;
  }

  public abstract void setFilterByTopicModel(@Nullable FilterByTopicModel filterByTopicModel);

  @Nullable
  public FilterByTopicModel getFilterByTopicModel() {
    return mFilterByTopicModel;
  }

  /**
   * With attachToRoot false, root only lends layout parameters, so the row can be added to its
   * container later.
   */
  @NonNull
  public static SeelectricianlearningFilterByTopicRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeelectricianlearningFilterByTopicRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SeelectricianlearningFilterByTopicRowItemBinding>inflateInternal(inflater, R.layout.seelectricianlearning_filter_by_topic_row_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent at all, so the row root gets no container layout parameters.
   */
  @NonNull
  public static SeelectricianlearningFilterByTopicRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeelectricianlearningFilterByTopicRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SeelectricianlearningFilterByTopicRowItemBinding>inflateInternal(inflater, R.layout.seelectricianlearning_filter_by_topic_row_item, null, false, component);
  }

  /**
   * Wraps an existing row view; the cast in the two-argument form assumes the view came from the
   * row layout.
   */
  public static SeelectricianlearningFilterByTopicRowItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SeelectricianlearningFilterByTopicRowItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SeelectricianlearningFilterByTopicRowItemBinding)bind(component, view, R.layout.seelectricianlearning_filter_by_topic_row_item);
  }
}
