/*
 * Binds the sesupport_activity_se_chat_unavailable layout, which holds an app bar with a toolbar,
 * a LinearLayout with a TextView, two buttons and an included loading view, all under a
 * ConstraintLayout root. Both inflate overloads inflate the layout detached and pass its root to
 * bind, which looks up the seven views in order and builds the binding only when each one is
 * found. The first missing view ends bind with a NullPointerException carrying that view's
 * resource name, so a binding that exists always has every field set.
 */
package com.se.module.sesupport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.se.module.sesupport.R;

public final class SesupportActivitySeChatUnavailableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button chatAllCasesButton;

  @NonNull
  public final Button chatCreateCaseButton;

  @NonNull
  public final LinearLayout chatUnavailableLayout;

  @NonNull
  public final TextView chatUnavailableText;

  /**
   * Binding for the included loading layout, built by SesupportItemLoadingBinding.bind from the
   * include's root that bind finds.
   */
  @NonNull
  public final SesupportItemLoadingBinding progressBarInclude;

  @NonNull
  public final MaterialToolbar toolbar;

  private SesupportActivitySeChatUnavailableBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button chatAllCasesButton,
      @NonNull Button chatCreateCaseButton, @NonNull LinearLayout chatUnavailableLayout,
      @NonNull TextView chatUnavailableText,
      @NonNull SesupportItemLoadingBinding progressBarInclude, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.chatAllCasesButton = chatAllCasesButton;
    this.chatCreateCaseButton = chatCreateCaseButton;
    this.chatUnavailableLayout = chatUnavailableLayout;
    this.chatUnavailableText = chatUnavailableText;
    this.progressBarInclude = progressBarInclude;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SesupportActivitySeChatUnavailableBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, the root is left unattached and gets
    // no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SesupportActivitySeChatUnavailableBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; if attachToParent is true, the root is added with addView, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.sesupport_activity_se_chat_unavailable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SesupportActivitySeChatUnavailableBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in declaration order, and the first null breaks out of this block with id still
    // holding that view's ID; for example, if chatCreateCaseButton is absent,
    // chatUnavailableLayout and the views after it are never looked up.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.chatAllCasesButton;
      Button chatAllCasesButton = ViewBindings.findChildViewById(rootView, id);
      if (chatAllCasesButton == null) {
        break missingId;
      }

      id = R.id.chatCreateCaseButton;
      Button chatCreateCaseButton = ViewBindings.findChildViewById(rootView, id);
      if (chatCreateCaseButton == null) {
        break missingId;
      }

      id = R.id.chatUnavailableLayout;
      LinearLayout chatUnavailableLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatUnavailableLayout == null) {
        break missingId;
      }

      id = R.id.chatUnavailableText;
      TextView chatUnavailableText = ViewBindings.findChildViewById(rootView, id);
      if (chatUnavailableText == null) {
        break missingId;
      }

      id = R.id.progressBarInclude;
      View progressBarInclude = ViewBindings.findChildViewById(rootView, id);
      if (progressBarInclude == null) {
        break missingId;
      }
      // The include is turned into its own binding before the toolbar lookup, so the toolbar is
      // checked only after this call returns.
      SesupportItemLoadingBinding binding_progressBarInclude = SesupportItemLoadingBinding.bind(progressBarInclude);

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new SesupportActivitySeChatUnavailableBinding((ConstraintLayout) rootView, appBarLayout,
          chatAllCasesButton, chatCreateCaseButton, chatUnavailableLayout, chatUnavailableText,
          binding_progressBarInclude, toolbar);
    }
    // Reached only through a break, so id is always the ID of a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
