/*
 * Declares the views of the language selection screen as public final fields, along with one
 * bindable slot for the main activity view model. A subclass supplies setMainActivityViewModel,
 * which is expected to fill that slot. The static inflate and bind methods create or attach a
 * binding for R.layout.seelectricianrewards_language_selection. The overloads without a component
 * use DataBindingUtil's default component, and the deprecated overloads pass an explicit component
 * through.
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

/**
 * Abstract base binding for the language selection layout. Callers reach its views through these
 * fields instead of calling findViewById.
 */
public abstract class SeelectricianrewardsLanguageSelectionBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView btnSubmit;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintFirstLan;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintParentLayout;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintQuestionLayout;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintSecondLan;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintThirdLan;

    @NonNull
    public final android.widget.ImageView imgFirstLanTick;

    @NonNull
    public final android.widget.ImageView imgSecLanTick;

    @NonNull
    public final android.widget.ImageView imgThirdLanTick;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout radioGroup;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvFirstLan;

    @NonNull
    public final android.widget.TextView tvHeader;

    @NonNull
    public final android.widget.TextView tvNote;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSecLan;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvThirdLan;

    /**
     * Bindable view model reference read by getMainActivityViewModel; it stays null until a
     * subclass's setter stores a value.
     */
    @Bindable
    protected com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel mMainActivityViewModel;

    /**
     * Takes each view already found in the layout and stores it in its final field.
     * _localFieldCount is passed to the superclass as the number of observable fields the concrete
     * binding will track.
     */
    protected SeelectricianrewardsLanguageSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView btnSubmit
        , androidx.constraintlayout.widget.ConstraintLayout constraintFirstLan
        , androidx.constraintlayout.widget.ConstraintLayout constraintParentLayout
        , androidx.constraintlayout.widget.ConstraintLayout constraintQuestionLayout
        , androidx.constraintlayout.widget.ConstraintLayout constraintSecondLan
        , androidx.constraintlayout.widget.ConstraintLayout constraintThirdLan
        , android.widget.ImageView imgFirstLanTick
        , android.widget.ImageView imgSecLanTick
        , android.widget.ImageView imgThirdLanTick
        , androidx.constraintlayout.widget.ConstraintLayout radioGroup
        , androidx.appcompat.widget.AppCompatTextView tvFirstLan
        , android.widget.TextView tvHeader
        , android.widget.TextView tvNote
        , androidx.appcompat.widget.AppCompatTextView tvSecLan
        , androidx.appcompat.widget.AppCompatTextView tvThirdLan
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.constraintFirstLan = constraintFirstLan;
        this.constraintParentLayout = constraintParentLayout;
        this.constraintQuestionLayout = constraintQuestionLayout;
        this.constraintSecondLan = constraintSecondLan;
        this.constraintThirdLan = constraintThirdLan;
        this.imgFirstLanTick = imgFirstLanTick;
        this.imgSecLanTick = imgSecLanTick;
        this.imgThirdLanTick = imgThirdLanTick;
        this.radioGroup = radioGroup;
        this.tvFirstLan = tvFirstLan;
        this.tvHeader = tvHeader;
        this.tvNote = tvNote;
        this.tvSecLan = tvSecLan;
        this.tvThirdLan = tvThirdLan;
    }

    /**
     * Implemented by the concrete binding, which stores the view model in mMainActivityViewModel.
     */
    public abstract void setMainActivityViewModel(@Nullable com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel MainActivityViewModel);
    public com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel getMainActivityViewModel() {
      return mMainActivityViewModel;
    }

    /**
     * Inflates the layout under root with the default binding component. With attachToRoot true
     * the new view is added to root; with false, root only supplies layout parameters.
     */
    @NonNull
    public static SeelectricianrewardsLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Delegates to inflateInternal with this layout's resource id. The result is cast to this
     * binding type, so the resource must be a data binding layout of that type.
     */
    @NonNull
    @Deprecated
    public static SeelectricianrewardsLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SeelectricianrewardsLanguageSelectionBinding>inflateInternal(inflater, R.layout.seelectricianrewards_language_selection, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent, so the new root view is not attached and gets no layout
     * parameters from a container.
     */
    @NonNull
    public static SeelectricianrewardsLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes a null parent and attachToRoot false to inflateInternal, with the given component.
     */
    @NonNull
    @Deprecated
    public static SeelectricianrewardsLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<SeelectricianrewardsLanguageSelectionBinding>inflateInternal(inflater, R.layout.seelectricianrewards_language_selection, null, false, component);
    }
    /**
     * Binds a view that is already inflated, using the default component, instead of inflating a
     * new one.
     */
    @NonNull
    public static SeelectricianrewardsLanguageSelectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Looks up or creates the binding for view as this layout and casts it to this type. If the
     * view came from another layout, the lookup or the cast fails.
     */
    @NonNull
    @Deprecated
    public static SeelectricianrewardsLanguageSelectionBinding bind(@NonNull View view, @Nullable Object component) {
        return (SeelectricianrewardsLanguageSelectionBinding)bind(component, view, R.layout.seelectricianrewards_language_selection);
    }
}
