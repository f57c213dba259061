/*
 * Declares the binding type for the question dialog layout: public final references to its sixteen
 * views and one nested binding, the bindable view-model variable, and static factories. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.seelectricianrewards_question_dialog_fragment, and the bind overloads pass the same
 * layout id to ViewDataBinding.bind. The overloads that take no component use
 * DataBindingUtil.getDefaultComponent(). The view-model setter is abstract, so what setting the
 * model does is decided by a subclass.
 */
package com.se.module.seelectricianrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.se.module.seelectricianrewards.R;
import com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel;

public abstract class SeelectricianrewardsQuestionDialogFragmentBinding extends ViewDataBinding {

    // variables
    @Nullable
    public SEElectricianRewardsMainActivityViewModel getMainActivityViewModel() {
        // Returns the last value stored by the setter, which may be null; only subclasses write
        // the field.
        return mMainActivityViewModel;
    }
    @Bindable
    protected SEElectricianRewardsMainActivityViewModel mMainActivityViewModel;
    /**
     * Sets the variable <code>mainActivityViewModel</code> in generated classes.
     */
    public abstract void setMainActivityViewModel(@Nullable SEElectricianRewardsMainActivityViewModel MainActivityViewModel);

    /**
     * Inflates the view hierarchy represented by the specified layout
     * and data binding <code>R.layout.seelectricianrewards_question_dialog_fragment</code>.
     */
    @NonNull
    public static SeelectricianrewardsQuestionDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the view hierarchy represented by the specified layout
     * and data binding <code>R.layout.seelectricianrewards_question_dialog_fragment</code>.
     */
    @NonNull
    public static SeelectricianrewardsQuestionDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When root is given it supplies the layout parameters for the inflated root. The inflated
        // layout is added to root only if attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the view hierarchy represented by the specified layout
     * and data binding <code>R.layout.seelectricianrewards_question_dialog_fragment</code>.
     */
    @Deprecated @NonNull
    public static SeelectricianrewardsQuestionDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because the layout id passed here is always this dialog's layout.
        return (SeelectricianrewardsQuestionDialogFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.seelectricianrewards_question_dialog_fragment, root, attachToRoot, component);
    }
    /**
     * Inflates the view hierarchy represented by the specified layout
     * and data binding <code>R.layout.seelectricianrewards_question_dialog_fragment</code>.
     */
    @Deprecated @NonNull
    public static SeelectricianrewardsQuestionDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the three-argument form with a null root and attachToRoot false, but with an
        // explicit component.
        return (SeelectricianrewardsQuestionDialogFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.seelectricianrewards_question_dialog_fragment, null, false, component);
    }
    /**
     * Binds the given view, inflated from this layout, and returns its binding.
     */
    @NonNull
    public static SeelectricianrewardsQuestionDialogFragmentBinding bind(@NonNull View view) {
        // Uses the default component; view should be the root of a view inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds the given view, inflated from this layout, and returns its binding.
     */
    @Deprecated @NonNull
    public static SeelectricianrewardsQuestionDialogFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to ViewDataBinding.bind with this layout's id and casts the result to this
        // type.
        return (SeelectricianrewardsQuestionDialogFragmentBinding)bind(component, view, R.layout.seelectricianrewards_question_dialog_fragment);
    }
    /**
     * _localFieldCount is the number of observable slots the subclass tracks. layoutSuccessFailure
     * may be passed as null.
     */
    protected SeelectricianrewardsQuestionDialogFragmentBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull AppCompatTextView btnCancel
        , @NonNull Button btnSubmit
        , @NonNull ConstraintLayout constraintNo
        , @NonNull ConstraintLayout constraintParentLayout
        , @NonNull ConstraintLayout constraintQuestionLayout
        , @NonNull ConstraintLayout constraintYes
        , @NonNull ImageView imgNoTick
        , @NonNull ImageView imgYesTick
        , @Nullable SeelectricianrewardsScratchCardDailogBinding layoutSuccessFailure
        , @NonNull ConstraintLayout radioGroup
        , @NonNull TextView tvHeader
        , @NonNull AppCompatTextView tvNo
        , @NonNull TextView tvNote
        , @NonNull TextView tvQuestion
        , @NonNull TextView tvVideoLink
        , @NonNull TextView tvWatchVideo
        , @NonNull AppCompatTextView tvYes
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnSubmit = btnSubmit;
        this.constraintNo = constraintNo;
        this.constraintParentLayout = constraintParentLayout;
        this.constraintQuestionLayout = constraintQuestionLayout;
        this.constraintYes = constraintYes;
        this.imgNoTick = imgNoTick;
        this.imgYesTick = imgYesTick;
        this.layoutSuccessFailure = layoutSuccessFailure;
        this.radioGroup = radioGroup;
        this.tvHeader = tvHeader;
        this.tvNo = tvNo;
        this.tvNote = tvNote;
        this.tvQuestion = tvQuestion;
        this.tvVideoLink = tvVideoLink;
        this.tvWatchVideo = tvWatchVideo;
        this.tvYes = tvYes;
    }
    /**
     * These fields are final and set once in the constructor, so they keep pointing at the views
     * mapped at bind time.
     */
    public final AppCompatTextView btnCancel;
    public final Button btnSubmit;
    public final ConstraintLayout constraintNo;
    public final ConstraintLayout constraintParentLayout;
    public final ConstraintLayout constraintQuestionLayout;
    public final ConstraintLayout constraintYes;
    public final ImageView imgNoTick;
    public final ImageView imgYesTick;
    /**
     * Holds the nested binding for the success/failure view; the constructor accepts null for it.
     */
    @NonNull
    public final SeelectricianrewardsScratchCardDailogBinding layoutSuccessFailure;
    public final ConstraintLayout radioGroup;
    public final TextView tvHeader;
    public final AppCompatTextView tvNo;
    public final TextView tvNote;
    public final TextView tvQuestion;
    public final TextView tvVideoLink;
    public final TextView tvWatchVideo;
    public final AppCompatTextView tvYes;
}
