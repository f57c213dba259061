/*
 * Declares the holder for the learning screen: eighteen child view fields, two nested bindings for
 * the included header and no-internet layouts, and two bindable view models. A subclass supplies
 * the views through the constructor and implements both setters; the getters just return the
 * protected fields. Static inflate overloads all reach ViewDataBinding.inflateInternal with this
 * layout's id, and bind overloads reach ViewDataBinding.bind, defaulting to DataBindingUtil's
 * default component.
 */
package com.se.module.seelectricianlearning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.se.module.seelectricianlearning.R;
import com.se.module.seelectricianlearning.learning.viewmodel.LearningViewModel;
import com.se.module.seelectricianlearning.main.viewmodels.NavigationHostViewModel;

public abstract class SeelectricianlearningLearningFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView browseVideosBtn;

  @NonNull
  public final ImageView favorite;

  @NonNull
  public final ConstraintLayout favoriteCl;

  @NonNull
  public final ImageView favoriteEmptyIv;

  @NonNull
  public final TextView favoriteEmptyTv;

  @NonNull
  public final ConstraintLayout favoriteFilterCl;

  @NonNull
  public final TextView favoriteNotAddedDetailsTv;

  @NonNull
  public final RecyclerView favoriteVideoRecyclerView;

  @NonNull
  public final ImageView filter;

  @NonNull
  public final ConstraintLayout filterCl;

  @NonNull
  public final RecyclerView filterTopicRecyclerView;

  /**
   * Nested binding for the included header layout, giving access to its back button, title and
   * language icon through one object rather than separate view fields.
   */
  @NonNull
  public final SeelectricianlearningHeaderLayoutBinding header;

  /**
   * Nested binding for the included no-internet layout; its views are reached through this object,
   * for example internetNotAvailable.tvRetry.
   */
  @NonNull
  public final SeelectricianlearningInternetNotAvailableBinding internetNotAvailable;

  @NonNull
  public final RecyclerView learningVideoRecyclerView;

  @NonNull
  public final ConstraintLayout parentCl;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout searchCl;

  @NonNull
  public final ConstraintLayout searchFavoriteFilterCl;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final TextView yourFavoriteVideoTv;

  @Bindable
  protected NavigationHostViewModel mNavigationHostViewModel;

  /**
   * Same pattern as the navigation model: null by default and exposed through the getter below.
   */
  @Bindable
  protected LearningViewModel mLearningViewModel;

  /**
   * Stores each view reference once; the fields are final, so a binding keeps the same views for
   * its lifetime. The local field count is forwarded to the base class unchanged.
   */
  protected SeelectricianlearningLearningFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView browseVideosBtn, ImageView favorite,
      ConstraintLayout favoriteCl, ImageView favoriteEmptyIv, TextView favoriteEmptyTv,
      ConstraintLayout favoriteFilterCl, TextView favoriteNotAddedDetailsTv,
      RecyclerView favoriteVideoRecyclerView, ImageView filter, ConstraintLayout filterCl,
      RecyclerView filterTopicRecyclerView, SeelectricianlearningHeaderLayoutBinding header,
      SeelectricianlearningInternetNotAvailableBinding internetNotAvailable,
      RecyclerView learningVideoRecyclerView, ConstraintLayout parentCl, ProgressBar progressBar,
      ConstraintLayout searchCl, ConstraintLayout searchFavoriteFilterCl, ImageView searchIv,
      TextView yourFavoriteVideoTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.browseVideosBtn = browseVideosBtn;
    this.favorite = favorite;
    this.favoriteCl = favoriteCl;
    this.favoriteEmptyIv = favoriteEmptyIv;
    this.favoriteEmptyTv = favoriteEmptyTv;
    this.favoriteFilterCl = favoriteFilterCl;
    this.favoriteNotAddedDetailsTv = favoriteNotAddedDetailsTv;
    this.favoriteVideoRecyclerView = favoriteVideoRecyclerView;
    this.filter = filter;
    this.filterCl = filterCl;
    this.filterTopicRecyclerView = filterTopicRecyclerView;
    this.header = header;
    this.internetNotAvailable = internetNotAvailable;
    this.learningVideoRecyclerView = learningVideoRecyclerView;
    this.parentCl = parentCl;
    this.progressBar = progressBar;
    this.searchCl = searchCl;
    this.searchFavoriteFilterCl = searchFavoriteFilterCl;
    this.searchIv = searchIv;
    this.yourFavoriteVideoTv = yourFavoriteVideoTv;
  }

  public abstract void setNavigationHostViewModel(@Nullable NavigationHostViewModel navigationHostViewModel);

  /**
   * Returns the protected field directly, which is null until something assigns it.
   */
  @Nullable
  public NavigationHostViewModel getNavigationHostViewModel() {
    return mNavigationHostViewModel;
  }

  public abstract void setLearningViewModel(@Nullable LearningViewModel learningViewModel);

  @Nullable
  public LearningViewModel getLearningViewModel() {
    return mLearningViewModel;
  }

  @NonNull
  public static SeelectricianlearningLearningFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component and forwards root and attachToRoot unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SeelectricianlearningLearningFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Every inflate path ends here with the fragment layout id; the explicit type argument fixes
    // the return type.
    return ViewDataBinding.<SeelectricianlearningLearningFragmentBinding>inflateInternal(inflater, R.layout.seelectricianlearning_learning_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SeelectricianlearningLearningFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SeelectricianlearningLearningFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation with no parent and attachToRoot false, so the caller must add the root to
    // a container itself.
    return ViewDataBinding.<SeelectricianlearningLearningFragmentBinding>inflateInternal(inflater, R.layout.seelectricianlearning_learning_fragment, null, false, component);
  }

  @NonNull
  public static SeelectricianlearningLearningFragmentBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SeelectricianlearningLearningFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general binding for this layout id, which is cast to this abstract
    // type.
    return (SeelectricianlearningLearningFragmentBinding)bind(component, view, R.layout.seelectricianlearning_learning_fragment);
  }
}
