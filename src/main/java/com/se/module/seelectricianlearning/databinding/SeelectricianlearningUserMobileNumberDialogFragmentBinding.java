/*
 * Connects the mobile-number dialog layout to typed references for its views and to two bindable
 * view models. The inflate overloads create the view tree from the layout resource through
 * ViewDataBinding.inflateInternal. The bind overloads attach to a view tree that already exists.
 * Each short overload passes DataBindingUtil.getDefaultComponent() on to its longer sibling. The
 * getters here only read the protected view-model fields, and a concrete subclass supplies the
 * setters that decide whether storing a model schedules a rebind.
 */
package com.se.module.seelectricianlearning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.se.module.seelectricianlearning.R;
import com.se.module.seelectricianlearning.learning.viewmodel.UserMobileNumberDialogViewModel;
import com.se.module.seelectricianlearning.main.viewmodels.NavigationHostViewModel;

public abstract class SeelectricianlearningUserMobileNumberDialogFragmentBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView btnAdd;

    @NonNull
    public final AppCompatTextView btnCancel;

    @NonNull
    public final CardView cardviewParentLayout;

    @NonNull
    public final ConstraintLayout constraintMobile;

    /**
     * The error row under the number field; the subclass in this document shows or hides it from
     * the dialog view model's mobileErrorLayout flag.
     */
    @NonNull
    public final ConstraintLayout constraintMobileError;

    @NonNull
    public final AppCompatTextView etCountryCode;

    /**
     * No binding expression reads or writes this field's text, so callers must read the typed
     * number from the view directly.
     */
    @NonNull
    public final AppCompatEditText etMobileNumber;

    @NonNull
    public final TextView imgMobileInfo;

    @NonNull
    public final ConstraintLayout mobileNumberDialogParentCl;

    @NonNull
    public final TextView tvMobileEmptyMsg;

    @NonNull
    public final TextView tvScreenTitle;

    /**
     * Stays null until a setter stores a model, and the getter then returns null, so code reading
     * it must allow for that.
     */
    @Bindable
    protected UserMobileNumberDialogViewModel mUserMobileNumberDialogViewModel;

    /**
     * The subclass's setter only stores this model, without marking anything dirty or requesting a
     * rebind, so setting it refreshes no view by itself.
     */
    @Bindable
    protected NavigationHostViewModel mNavigationHostViewModel;

    /**
     * The views arrive already resolved, and the subclass's casts must match this parameter order;
     * several parameters share a type, so two swapped arguments would still compile.
     * _localFieldCount is the number of observable fields the binding tracks, and the subclass
     * passes 1.
     */
    protected SeelectricianlearningUserMobileNumberDialogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatTextView btnAdd, AppCompatTextView btnCancel, CardView cardviewParentLayout,
        ConstraintLayout constraintMobile, ConstraintLayout constraintMobileError,
        AppCompatTextView etCountryCode, AppCompatEditText etMobileNumber, TextView imgMobileInfo,
        ConstraintLayout mobileNumberDialogParentCl, TextView tvMobileEmptyMsg, TextView tvScreenTitle) {
        // The superclass must be set up before the view fields are assigned, because Java requires
        // the super call to come first and the base binding keeps the root and the component.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAdd = btnAdd;
        this.btnCancel = btnCancel;
        this.cardviewParentLayout = cardviewParentLayout;
        this.constraintMobile = constraintMobile;
        this.constraintMobileError = constraintMobileError;
        this.etCountryCode = etCountryCode;
        this.etMobileNumber = etMobileNumber;
        this.imgMobileInfo = imgMobileInfo;
        this.mobileNumberDialogParentCl = mobileNumberDialogParentCl;
        this.tvMobileEmptyMsg = tvMobileEmptyMsg;
        this.tvScreenTitle = tvScreenTitle;
    }

    public abstract void setUserMobileNumberDialogViewModel(@Nullable UserMobileNumberDialogViewModel userMobileNumberDialogViewModel);

    @Nullable
    public UserMobileNumberDialogViewModel getUserMobileNumberDialogViewModel() {
        return mUserMobileNumberDialogViewModel;
    }

    public abstract void setNavigationHostViewModel(@Nullable NavigationHostViewModel navigationHostViewModel);

    @Nullable
    public NavigationHostViewModel getNavigationHostViewModel() {
        return mNavigationHostViewModel;
    }

    /**
     * Here root supplies layout parameters, and when attachToRoot is true the inflated tree is
     * also added to root.
     */
    @NonNull
    public static SeelectricianlearningUserMobileNumberDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflateInternal inflates this class's layout id and returns the binding object created for
     * it, cast to this type.
     */
    @NonNull
    @Deprecated
    public static SeelectricianlearningUserMobileNumberDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SeelectricianlearningUserMobileNumberDialogFragmentBinding>inflateInternal(inflater, R.layout.seelectricianlearning_user_mobile_number_dialog_fragment, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, passing null and false, so the root view gets no layout parameters
     * from a container.
     */
    @NonNull
    public static SeelectricianlearningUserMobileNumberDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SeelectricianlearningUserMobileNumberDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<SeelectricianlearningUserMobileNumberDialogFragmentBinding>inflateInternal(inflater, R.layout.seelectricianlearning_user_mobile_number_dialog_fragment, null, false, component);
    }

    /**
     * Meant for a view inflated from this same layout, since the cast below assumes the binding
     * created for that layout id.
     */
    public static SeelectricianlearningUserMobileNumberDialogFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SeelectricianlearningUserMobileNumberDialogFragmentBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (SeelectricianlearningUserMobileNumberDialogFragmentBinding)bind(component, view, R.layout.seelectricianlearning_user_mobile_number_dialog_fragment);
    }
}
