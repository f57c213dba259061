/*
 * Gives typed access to the views of the FAQ details layout: an app bar with toolbar, a
 * `FaqItemWebview`, a progress bar and an error container with icon, text and retry button.
 * `inflate` builds the tree from `R.layout.sesupport_activity_se_faq_details` and passes its root
 * to `bind`. `bind` resolves the eight required children in order and then calls the private
 * constructor. A missing child makes the whole bind fail with an error naming the first absent ID.
 */
package com.se.module.sesupport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.se.module.sesupport.R;
import com.se.module.sesupport.helpers.FaqItemWebview;

/**
 * This type is built only through `bind`, so every public field refers to a view in the same tree
 * as `getRoot`.
 */
public final class SesupportActivitySeFaqDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView faqDetailsErrorIcon;

  @NonNull
  public final TextView faqDetailsErrorText;

  @NonNull
  public final ProgressBar faqDetailsProgressBar;

  @NonNull
  public final Button faqDetailsRetry;

  @NonNull
  public final FaqItemWebview faqItemWebView;

  @NonNull
  public final RelativeLayout faqSearchErrorContainer;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * This is called only from `bind` after all lookups succeed. The argument order must match that
   * call, because no other check catches two same-typed views being swapped.
   */
  private SesupportActivitySeFaqDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView faqDetailsErrorIcon,
      @NonNull TextView faqDetailsErrorText, @NonNull ProgressBar faqDetailsProgressBar,
      @NonNull Button faqDetailsRetry, @NonNull FaqItemWebview faqItemWebView,
      @NonNull RelativeLayout faqSearchErrorContainer, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.faqDetailsErrorIcon = faqDetailsErrorIcon;
    this.faqDetailsErrorText = faqDetailsErrorText;
    this.faqDetailsProgressBar = faqDetailsProgressBar;
    this.faqDetailsRetry = faqDetailsRetry;
    this.faqItemWebView = faqItemWebView;
    this.faqSearchErrorContainer = faqSearchErrorContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SesupportActivitySeFaqDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * This inflates with attach set to false and adds the root by hand, so `bind` receives the
   * layout root rather than the parent. Passing true with a null parent throws
   * NullPointerException at `addView`.
   */
  @NonNull
  public static SesupportActivitySeFaqDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sesupport_activity_se_faq_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SesupportActivitySeFaqDetailsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // The checks run in the order the fields are declared. After a break, `id` names the first
    // required view that is absent.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.faqDetailsErrorIcon;
      ImageView faqDetailsErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (faqDetailsErrorIcon == null) {
        break missingId;
      }

      id = R.id.faqDetailsErrorText;
      TextView faqDetailsErrorText = ViewBindings.findChildViewById(rootView, id);
      if (faqDetailsErrorText == null) {
        break missingId;
      }

      id = R.id.faqDetailsProgressBar;
      ProgressBar faqDetailsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (faqDetailsProgressBar == null) {
        break missingId;
      }

      id = R.id.faqDetailsRetry;
      Button faqDetailsRetry = ViewBindings.findChildViewById(rootView, id);
      if (faqDetailsRetry == null) {
        break missingId;
      }

      id = R.id.faqItemWebView;
      // The view is typed as the module's own `FaqItemWebview`. A plain view with this ID but of
      // another class fails with ClassCastException at this assignment rather than the
      // missing-view error.
      FaqItemWebview faqItemWebView = ViewBindings.findChildViewById(rootView, id);
      if (faqItemWebView == null) {
        break missingId;
      }

      id = R.id.faqSearchErrorContainer;
      RelativeLayout faqSearchErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (faqSearchErrorContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only now, after all child lookups have passed. A root
      // of another class fails here with ClassCastException.
      return new SesupportActivitySeFaqDetailsBinding((ConstraintLayout) rootView, appBarLayout,
          faqDetailsErrorIcon, faqDetailsErrorText, faqDetailsProgressBar, faqDetailsRetry,
          faqItemWebView, faqSearchErrorContainer, toolbar);
    }
    // This is reached only through a break. The ID is turned into its "package:type/entry" name,
    // for example "<package>:id/faqDetailsRetry", and thrown as NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
