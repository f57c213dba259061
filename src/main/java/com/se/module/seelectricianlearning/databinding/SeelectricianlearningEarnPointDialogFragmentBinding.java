/*
 * Exposes the views of the earn-point dialog layout as typed public fields and holds its two
 * layout variables, an EarnPointDialogViewModel and a NavigationHostViewModel. Every static
 * inflate and bind factory ends in ViewDataBinding.inflateInternal or bind with the dialog layout
 * resource. They return a concrete subclass whose setters and binding pass keep the views in step
 * with the variables. Callers inflate or bind first and then call the setters. The getters only
 * return what those setters stored.
 */
package com.se.module.seelectricianlearning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.se.module.seelectricianlearning.R;
import com.se.module.seelectricianlearning.learning.viewmodel.EarnPointDialogViewModel;
import com.se.module.seelectricianlearning.main.viewmodels.NavigationHostViewModel;

/**
 * Abstract so that a layout-specific subclass supplies the setters and the change tracking; every
 * view field is final and is assigned once, in the constructor.
 */
public abstract class SeelectricianlearningEarnPointDialogFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TextView congratulationsTv;
    @NonNull
    public final CardView dialogParentCardView;
    @NonNull
    public final ConstraintLayout earnPointCl;
    @NonNull
    public final TextView okTv;
    @NonNull
    public final TextView pointValueTv;
    @NonNull
    public final TextView pointsTv;
    @NonNull
    public final ConstraintLayout rewardIv;
    @NonNull
    public final TextView youHaveEarnedTv;
    @Bindable
    protected EarnPointDialogViewModel mEarnPointDialogViewModel;
    @Bindable
    protected NavigationHostViewModel mNavigationHostViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks. The views arrive
     * already resolved from the inflated tree and are stored in the order given.
     */
    protected SeelectricianlearningEarnPointDialogFragmentBinding(Object _bindingComponent,
                                                                  View _root, int _localFieldCount, TextView congratulationsTv,
                                                                  CardView dialogParentCardView, ConstraintLayout earnPointCl,
                                                                  TextView okTv, TextView pointValueTv, TextView pointsTv,
                                                                  ConstraintLayout rewardIv, TextView youHaveEarnedTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.congratulationsTv = congratulationsTv;
        this.dialogParentCardView = dialogParentCardView;
        this.earnPointCl = earnPointCl;
        this.okTv = okTv;
        this.pointValueTv = pointValueTv;
        this.pointsTv = pointsTv;
        this.rewardIv = rewardIv;
        this.youHaveEarnedTv = youHaveEarnedTv;
    }

    public abstract void setEarnPointDialogViewModel(@Nullable EarnPointDialogViewModel earnPointDialogViewModel);

    @Nullable
    public EarnPointDialogViewModel getEarnPointDialogViewModel() {
        return mEarnPointDialogViewModel;
    }

    public abstract void setNavigationHostViewModel(@Nullable NavigationHostViewModel navigationHostViewModel);

    @Nullable
    public NavigationHostViewModel getNavigationHostViewModel() {
        return mNavigationHostViewModel;
    }

    /**
     * Passes the default binding component. With attachToRoot true the inflated tree is added to
     * root; otherwise root only supplies layout parameters.
     */
    @NonNull
    public static SeelectricianlearningEarnPointDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                                              @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SeelectricianlearningEarnPointDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                                              @Nullable ViewGroup root, boolean attachToRoot,
                                                                              @Nullable Object component) {
        return ViewDataBinding.<SeelectricianlearningEarnPointDialogFragmentBinding>inflateInternal(inflater, R.layout.seelectricianlearning_earn_point_dialog_fragment, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root view gets no container layout parameters until it is
     * added to one.
     */
    @NonNull
    public static SeelectricianlearningEarnPointDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SeelectricianlearningEarnPointDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                                              @Nullable Object component) {
        return ViewDataBinding.<SeelectricianlearningEarnPointDialogFragmentBinding>inflateInternal(inflater, R.layout.seelectricianlearning_earn_point_dialog_fragment, null, false, component);
    }

    /**
     * Wraps a view that has already been inflated; the cast in the two-argument form assumes the
     * view really came from the dialog layout.
     */
    public static SeelectricianlearningEarnPointDialogFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SeelectricianlearningEarnPointDialogFragmentBinding bind(@NonNull View view,
                                                                           @Nullable Object component) {
        return (SeelectricianlearningEarnPointDialogFragmentBinding)bind(component, view, R.layout.seelectricianlearning_earn_point_dialog_fragment);
    }
}
