/*
 * Binds the guided search screen: a ConstraintLayout holding a divider view, a result list, the
 * custom search toolbar component and a WebView. inflate creates the layout from its resource and
 * passes the root to bind, which can also be called on a view inflated elsewhere. bind looks up
 * the four children in order and constructs the binding only when all are present. When one is
 * missing it throws a NullPointerException naming that id, so callers can use every field without
 * null checks.
 */
package com.se.module.sesearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.sesearch.R;
import com.se.module.sesearch.ui.custom.SeSearchToolbarComponent;

public final class SesearchFragmentGuidedSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so the lookup accepts any view type under this id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView guidedSearchResultList;

  @NonNull
  public final SeSearchToolbarComponent toolbarSearch;

  /**
   * The view under this id must be a WebView or a subclass for the lookup's cast to succeed.
   */
  @NonNull
  public final WebView wvWebView;

  private SesearchFragmentGuidedSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull RecyclerView guidedSearchResultList,
      @NonNull SeSearchToolbarComponent toolbarSearch, @NonNull WebView wvWebView) {
    this.rootView = rootView;
    this.divider = divider;
    this.guidedSearchResultList = guidedSearchResultList;
    this.toolbarSearch = toolbarSearch;
    this.wvWebView = wvWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SesearchFragmentGuidedSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SesearchFragmentGuidedSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params, and attaching with a null parent fails in addView
    // below.
    View root = inflater.inflate(R.layout.sesearch_fragment_guided_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SesearchFragmentGuidedSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup sets id first, so the error path below always names the view that broke the
    // sequence.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.guided_search_result_list;
      RecyclerView guidedSearchResultList = ViewBindings.findChildViewById(rootView, id);
      if (guidedSearchResultList == null) {
        break missingId;
      }

      id = R.id.toolbar_search;
      // Looks up the custom toolbar only within this layout's root, not inside any other binding.
      SeSearchToolbarComponent toolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearch == null) {
        break missingId;
      }

      id = R.id.wv_web_view;
      WebView wvWebView = ViewBindings.findChildViewById(rootView, id);
      if (wvWebView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, or it throws ClassCastException.
      return new SesearchFragmentGuidedSearchBinding((ConstraintLayout) rootView, divider,
          guidedSearchResultList, toolbarSearch, wvWebView);
    }
    // For example, if only wv_web_view is absent, the three earlier lookups succeed and the
    // message names wv_web_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
