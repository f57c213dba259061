/*
 * Abstract data binding for the seelectricianrewards_activity_main layout. It holds final
 * references to the root ConstraintLayout, the included header and no-internet bindings, and a
 * FragmentContainerView. Every static inflate overload ends in ViewDataBinding.inflateInternal
 * with that layout id, and both bind overloads end in the base bind call. Callers therefore get
 * the concrete subclass built for the layout and never call the protected constructor themselves.
 * The layout declares no bindable variables, so the binding only exposes views and nested
 * bindings.
 */
package com.se.module.seelectricianrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.se.module.seelectricianrewards.R;

public abstract class SeelectricianrewardsActivityMainBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout constraintParentLayout;

    /**
     * This is a nested binding, not a view: its root view sits inside this layout, and the
     * header's own views are reached through this object.
     */
    @NonNull
    public final SeelectricianrewardsHeaderBinding layoutHeader;

    @NonNull
    public final SeelectricianrewardsNoInternetLayoutBinding noInternetLayout;

    @NonNull
    public final FragmentContainerView seelectricianrewardsFragmentContainerView;

    /**
     * _localFieldCount sizes the base class's table of observed fields; the Impl subclass passes
     * 2, one slot per included binding. The view arguments must arrive in the declared order.
     */
    protected SeelectricianrewardsActivityMainBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout constraintParentLayout,
            SeelectricianrewardsHeaderBinding layoutHeader,
            SeelectricianrewardsNoInternetLayoutBinding noInternetLayout,
            FragmentContainerView seelectricianrewardsFragmentContainerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintParentLayout = constraintParentLayout;
        this.layoutHeader = layoutHeader;
        this.noInternetLayout = noInternetLayout;
        this.seelectricianrewardsFragmentContainerView = seelectricianrewardsFragmentContainerView;
    }

    @NonNull
    public static SeelectricianrewardsActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component, so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SeelectricianrewardsActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SeelectricianrewardsActivityMainBinding>inflateInternal(inflater, R.layout.seelectricianrewards_activity_main, root, attachToRoot, component);
    }

    @NonNull
    public static SeelectricianrewardsActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SeelectricianrewardsActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and attachToRoot false, the XML root's layout params are not applied
        // until the caller adds the returned root view to a container.
        return ViewDataBinding.<SeelectricianrewardsActivityMainBinding>inflateInternal(inflater, R.layout.seelectricianrewards_activity_main, null, false, component);
    }

    public static SeelectricianrewardsActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SeelectricianrewardsActivityMainBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Binds a view already inflated from seelectricianrewards_activity_main; the cast relies
        // on that layout id mapping to this binding type.
        return (SeelectricianrewardsActivityMainBinding)bind(component, view, R.layout.seelectricianrewards_activity_main);
    }
}
