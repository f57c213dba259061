/*
 * Binds the sesupport_activity_se_chat layout: inflate creates the view tree and hands its root to
 * bind, which finds the app bar, the categories RecyclerView, an included loading view and the
 * toolbar, and builds the binding only when all four are present. A missing view stops bind with a
 * NullPointerException naming its ID. The included loading view is held as its own nested binding,
 * not as a plain View.
 */
package com.se.module.sesupport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.se.module.sesupport.R;

public final class SesupportActivitySeChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView chatCategoriesRecyclerView;

  /**
   * Nested binding for the included loading layout, so its inner views are reached through this
   * object rather than looked up here.
   */
  @NonNull
  public final SesupportItemLoadingBinding progressBarInclude;

  @NonNull
  public final MaterialToolbar toolbar;

  private SesupportActivitySeChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RecyclerView chatCategoriesRecyclerView,
      @NonNull SesupportItemLoadingBinding progressBarInclude, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.chatCategoriesRecyclerView = chatCategoriesRecyclerView;
    this.progressBarInclude = progressBarInclude;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SesupportActivitySeChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SesupportActivitySeChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation rather than by the inflater, so a non-null
    // parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.sesupport_activity_se_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SesupportActivitySeChatBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.chatCategoriesRecyclerView;
      RecyclerView chatCategoriesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (chatCategoriesRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressBarInclude;
      // The include's root is found as a plain View and then wrapped by
      // SesupportItemLoadingBinding.bind, whose result is what the constructor receives.
      View progressBarInclude = ViewBindings.findChildViewById(rootView, id);
      if (progressBarInclude == null) {
        break missingId;
      }
      SesupportItemLoadingBinding binding_progressBarInclude = SesupportItemLoadingBinding.bind(progressBarInclude);

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all four lookups succeeded; the root must be a ConstraintLayout or the
      // cast throws.
      return new SesupportActivitySeChatBinding((ConstraintLayout) rootView, appBarLayout,
          chatCategoriesRecyclerView, binding_progressBarInclude, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
