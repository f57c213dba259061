/*
 * Exposes the views of the search screen layout as typed final fields and holds the two view
 * models whose state the layout's bindings read. Each static inflate and bind method ends in
 * ViewDataBinding.inflateInternal or bind with the seelectricianlearning_search_fragment layout
 * id, which build the concrete subclass; the shorter forms fill in DataBindingUtil's default
 * component. The setters are abstract so the subclass can mark its dirty state and request a
 * rebind, while the getters only return the protected fields.
 */
package com.se.module.seelectricianlearning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.se.module.seelectricianlearning.R;
import com.se.module.seelectricianlearning.learning.viewmodel.SearchViewModel;
import com.se.module.seelectricianlearning.main.viewmodels.NavigationHostViewModel;

public abstract class SeelectricianlearningSearchFragmentBinding extends ViewDataBinding {
  /**
   * Holds the binding of an included layout rather than a View, so its views, including its root,
   * are reached through that binding.
   */
  @NonNull
  public final SeelectricianlearningInternetNotAvailableBinding internetNotAvailable;

  @NonNull
  public final ConstraintLayout parentCl;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout recentSearchParentCl;

  @NonNull
  public final RecyclerView recentSearchRecyclerView;

  @NonNull
  public final SearchView search;

  @NonNull
  public final SeelectricianlearningHeaderLayoutBinding searchHeader;

  @NonNull
  public final RecyclerView searchVideosRecyclerView;

  /**
   * Read by the concrete subclass during executeBindings; assign it only through
   * setSearchViewModel so the change is flagged dirty and a rebind is requested.
   */
  @Bindable
  protected SearchViewModel mSearchViewModel;

  @Bindable
  protected NavigationHostViewModel mNavigationHostViewModel;

  /**
   * _localFieldCount is the number of observer slots the subclass tracks, seven for this layout;
   * the view arguments arrive already resolved from the inflated hierarchy.
   */
  protected SeelectricianlearningSearchFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SeelectricianlearningInternetNotAvailableBinding internetNotAvailable,
      ConstraintLayout parentCl, ProgressBar progressBar, ConstraintLayout recentSearchParentCl,
      RecyclerView recentSearchRecyclerView, SearchView search,
      SeelectricianlearningHeaderLayoutBinding searchHeader, RecyclerView searchVideosRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.internetNotAvailable = internetNotAvailable;
    this.parentCl = parentCl;
    this.progressBar = progressBar;
    this.recentSearchParentCl = recentSearchParentCl;
    this.recentSearchRecyclerView = recentSearchRecyclerView;
    this.search = search;
    this.searchHeader = searchHeader;
    this.searchVideosRecyclerView = searchVideosRecyclerView;
  }

  /**
   * Implementations store the model, flag it dirty and schedule a rebind; with null, every
   * visibility that depends on the model is computed as if its flag were false.
   */
  public abstract void setSearchViewModel(@Nullable SearchViewModel searchViewModel);

  @Nullable
  public SearchViewModel getSearchViewModel() {
    return mSearchViewModel;
  }

  public abstract void setNavigationHostViewModel(
      @Nullable NavigationHostViewModel navigationHostViewModel);

  @Nullable
  public NavigationHostViewModel getNavigationHostViewModel() {
    return mNavigationHostViewModel;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout params for the new view.
   */
  @NonNull
  public static SeelectricianlearningSearchFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeelectricianlearningSearchFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<SeelectricianlearningSearchFragmentBinding>inflateInternal(inflater, R.layout.seelectricianlearning_search_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SeelectricianlearningSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller adds the returned root view to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeelectricianlearningSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SeelectricianlearningSearchFragmentBinding>inflateInternal(inflater, R.layout.seelectricianlearning_search_fragment, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one; the layout id
   * passed to bind selects which binding class is created.
   */
  public static SeelectricianlearningSearchFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SeelectricianlearningSearchFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SeelectricianlearningSearchFragmentBinding)bind(component, view, R.layout.seelectricianlearning_search_fragment);
  }
}
