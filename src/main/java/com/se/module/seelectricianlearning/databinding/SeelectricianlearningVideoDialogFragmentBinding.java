/*
 * Connects the video dialog layout to twenty-four typed view references and one bindable
 * VideoDialogViewModel. The inflate overloads build the view tree from the layout resource, and
 * the bind overloads wrap a tree that already exists. The overloads that take no component forward
 * DataBindingUtil.getDefaultComponent() to the ones that take a component. Storing the view model
 * and any refresh of the views belong to a subclass through the abstract setter, while the getter
 * only returns the protected field.
 */
package com.se.module.seelectricianlearning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.se.module.seelectricianlearning.R;
import com.se.module.seelectricianlearning.learning.viewmodel.VideoDialogViewModel;

public abstract class SeelectricianlearningVideoDialogFragmentBinding extends ViewDataBinding {

    /**
     * Like every view field here, this is final and assigned once by the constructor, so it keeps
     * pointing at the view found at binding time.
     */
    @NonNull
    public final ConstraintLayout dialogCloseCl;

    @NonNull
    public final ImageView dialogCloseIv;

    @NonNull
    public final AppCompatTextView dialogDescriptionTv;

    @NonNull
    public final ImageView dialogDividerIv;

    @NonNull
    public final ImageView dialogEarnPointsIv;

    @NonNull
    public final AppCompatTextView dialogEarnPointsTv;

    @NonNull
    public final AppCompatTextView dialogEarnTv;

    @NonNull
    public final AppCompatTextView dialogEarnedPointsTv;

    @NonNull
    public final ConstraintLayout dialogFavoriteCl;

    @NonNull
    public final ImageView dialogFavoriteIv;

    @NonNull
    public final ConstraintLayout dialogFirstCl;

    @NonNull
    public final ConstraintLayout dialogMediaPlayCl;

    @NonNull
    public final ImageView dialogMediaPlayIv;

    @NonNull
    public final CardView dialogParentCardView;

    @NonNull
    public final AppCompatTextView dialogPointsTv;

    @NonNull
    public final AppCompatTextView dialogRewardsPointsTv;

    @NonNull
    public final ConstraintLayout dialogSecondCl;

    @NonNull
    public final ScrollView dialogSecondSv;

    @NonNull
    public final ConstraintLayout dialogThirdCl;

    @NonNull
    public final ImageView dialogThumbnailIv;

    @NonNull
    public final AppCompatTextView dialogTitleTv;

    @NonNull
    public final ImageView dialogVideoDurationIv;

    @NonNull
    public final AppCompatTextView dialogVideoDurationTv;

    @NonNull
    public final ConstraintLayout videoDialogParentCl;

    /**
     * Null until the subclass's setter stores a model, and the getter then returns null.
     */
    @Bindable
    protected VideoDialogViewModel mVideoDialogViewModel;

    /**
     * The views are positional arguments in the same order as the fields. Many share a type, such
     * as the ConstraintLayout and ImageView parameters, so a subclass passing two of them swapped
     * would compile and bind the wrong views.
     */
    protected SeelectricianlearningVideoDialogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout dialogCloseCl, ImageView dialogCloseIv, AppCompatTextView dialogDescriptionTv,
        ImageView dialogDividerIv, ImageView dialogEarnPointsIv, AppCompatTextView dialogEarnPointsTv,
        AppCompatTextView dialogEarnTv, AppCompatTextView dialogEarnedPointsTv,
        ConstraintLayout dialogFavoriteCl, ImageView dialogFavoriteIv, ConstraintLayout dialogFirstCl,
        ConstraintLayout dialogMediaPlayCl, ImageView dialogMediaPlayIv, CardView dialogParentCardView,
        AppCompatTextView dialogPointsTv, AppCompatTextView dialogRewardsPointsTv,
        ConstraintLayout dialogSecondCl, ScrollView dialogSecondSv, ConstraintLayout dialogThirdCl,
        ImageView dialogThumbnailIv, AppCompatTextView dialogTitleTv, ImageView dialogVideoDurationIv,
        AppCompatTextView dialogVideoDurationTv, ConstraintLayout videoDialogParentCl) {
        // Must come first in the constructor; the base binding keeps the component, the root and
        // the count of observable fields it tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.dialogCloseCl = dialogCloseCl;
        this.dialogCloseIv = dialogCloseIv;
        this.dialogDescriptionTv = dialogDescriptionTv;
        this.dialogDividerIv = dialogDividerIv;
        this.dialogEarnPointsIv = dialogEarnPointsIv;
        this.dialogEarnPointsTv = dialogEarnPointsTv;
        this.dialogEarnTv = dialogEarnTv;
        this.dialogEarnedPointsTv = dialogEarnedPointsTv;
        this.dialogFavoriteCl = dialogFavoriteCl;
        this.dialogFavoriteIv = dialogFavoriteIv;
        this.dialogFirstCl = dialogFirstCl;
        this.dialogMediaPlayCl = dialogMediaPlayCl;
        this.dialogMediaPlayIv = dialogMediaPlayIv;
        this.dialogParentCardView = dialogParentCardView;
        this.dialogPointsTv = dialogPointsTv;
        this.dialogRewardsPointsTv = dialogRewardsPointsTv;
        this.dialogSecondCl = dialogSecondCl;
        this.dialogSecondSv = dialogSecondSv;
        this.dialogThirdCl = dialogThirdCl;
        this.dialogThumbnailIv = dialogThumbnailIv;
        this.dialogTitleTv = dialogTitleTv;
        this.dialogVideoDurationIv = dialogVideoDurationIv;
        this.dialogVideoDurationTv = dialogVideoDurationTv;
        this.videoDialogParentCl = videoDialogParentCl;
    }

    /**
     * Abstract, so whether storing a model marks the views dirty or requests a rebind depends on
     * the subclass.
     */
    public abstract void setVideoDialogViewModel(@Nullable VideoDialogViewModel videoDialogViewModel);

    @Nullable
    public VideoDialogViewModel getVideoDialogViewModel() {
        return mVideoDialogViewModel;
    }

    /**
     * root supplies layout parameters, and the inflated tree is added to root only when
     * attachToRoot is true.
     */
    @NonNull
    public static SeelectricianlearningVideoDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SeelectricianlearningVideoDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.seelectricianlearning_video_dialog_fragment and returns the binding
        // object created for it, cast to this class.
        return ViewDataBinding.<SeelectricianlearningVideoDialogFragmentBinding>inflateInternal(inflater, R.layout.seelectricianlearning_video_dialog_fragment, root, attachToRoot, component);
    }

    /**
     * Without a parent the root view gets no container layout parameters, because the component
     * overload below passes null and false.
     */
    @NonNull
    public static SeelectricianlearningVideoDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SeelectricianlearningVideoDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<SeelectricianlearningVideoDialogFragmentBinding>inflateInternal(inflater, R.layout.seelectricianlearning_video_dialog_fragment, null, false, component);
    }

    /**
     * The view should come from this same layout, since the result of the call below is cast to
     * this binding type.
     */
    public static SeelectricianlearningVideoDialogFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SeelectricianlearningVideoDialogFragmentBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Looks up or creates the binding for the given view under this layout id, using the
        // supplied component.
        return (SeelectricianlearningVideoDialogFragmentBinding)bind(component, view, R.layout.seelectricianlearning_video_dialog_fragment);
    }
}
