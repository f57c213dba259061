/*
 * Gives typed access to the filter-by-topic panel: its apply button and container, close icon,
 * topic list and header. It also holds two layout variables, a FilterByTopicViewModel and a
 * NavigationHostViewModel. The inflate and bind factories hand the filter layout resource to
 * ViewDataBinding and return the concrete subclass. That subclass's binding pass drives the
 * panel's visibility from the navigation host view model, and callers set the variables after
 * inflating.
 */
package com.se.module.seelectricianlearning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.se.module.seelectricianlearning.R;
import com.se.module.seelectricianlearning.learning.viewmodel.FilterByTopicViewModel;
import com.se.module.seelectricianlearning.main.viewmodels.NavigationHostViewModel;

public abstract class SeelectricianlearningFilterByTopicFragmentBinding extends ViewDataBinding {
    @NonNull
    public final Button applyButton;
    @NonNull
    public final ConstraintLayout applyCl;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final RecyclerView filterTopicRv;
    @NonNull
    public final ConstraintLayout header;
    @Bindable
    protected FilterByTopicViewModel mFilterByTopicViewModel;
    /**
     * The subclass reads this on every binding pass as the source of all the panel's visibility
     * flags.
     */
    @Bindable
    protected NavigationHostViewModel mNavigationHostViewModel;

    /**
     * The views arrive resolved from the inflated tree; _localFieldCount tells the base class how
     * many observable slots to allocate.
     */
    protected SeelectricianlearningFilterByTopicFragmentBinding(Object _bindingComponent, View _root,
                                                                int _localFieldCount, Button applyButton, ConstraintLayout applyCl,
                                                                ImageView closeButton, RecyclerView filterTopicRv,
                                                                ConstraintLayout header) {
        super(_bindingComponent, _root, _localFieldCount);
        this.applyButton = applyButton;
        this.applyCl = applyCl;
        this.closeButton = closeButton;
        this.filterTopicRv = filterTopicRv;
        this.header = header;
    }

    public abstract void setFilterByTopicViewModel(
        @Nullable FilterByTopicViewModel filterByTopicViewModel);

    @Nullable
    public FilterByTopicViewModel getFilterByTopicViewModel() {
        return mFilterByTopicViewModel;
    }

    public abstract void setNavigationHostViewModel(
        @Nullable NavigationHostViewModel navigationHostViewModel);

    @Nullable
    public NavigationHostViewModel getNavigationHostViewModel() {
        return mNavigationHostViewModel;
    }

    /**
     * Passes the default component. root and attachToRoot follow LayoutInflater rules, so with
     * attachToRoot false, root only lends layout parameters.
     */
    @NonNull
    public static SeelectricianlearningFilterByTopicFragmentBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SeelectricianlearningFilterByTopicFragmentBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return ViewDataBinding.<SeelectricianlearningFilterByTopicFragmentBinding>inflateInternal(inflater, R.layout.seelectricianlearning_filter_by_topic_fragment, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the panel root has no container layout parameters until it is
     * added to one.
     */
    @NonNull
    public static SeelectricianlearningFilterByTopicFragmentBinding inflate(
        @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SeelectricianlearningFilterByTopicFragmentBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<SeelectricianlearningFilterByTopicFragmentBinding>inflateInternal(inflater, R.layout.seelectricianlearning_filter_by_topic_fragment, null, false, component);
    }

    /**
     * Wraps a view already inflated from the filter layout; the cast in the two-argument form
     * relies on that.
     */
    public static SeelectricianlearningFilterByTopicFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SeelectricianlearningFilterByTopicFragmentBinding bind(@NonNull View view,
                                                                         @Nullable Object component) {
        return (SeelectricianlearningFilterByTopicFragmentBinding)bind(component, view, R.layout.seelectricianlearning_filter_by_topic_fragment);
    }
}
