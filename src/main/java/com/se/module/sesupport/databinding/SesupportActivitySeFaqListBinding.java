/*
 * Gives typed, final references to the views of the sesupport_activity_se_faq_list layout, so the
 * rest of the screen's code can reach them without doing its own lookups. Both inflate overloads
 * build the view tree and pass its root to bind, and bind can also be called on a tree inflated
 * elsewhere. bind resolves fourteen ids under the root in a fixed order. It either returns an
 * instance through the private constructor with every field set, or throws on the first id it
 * cannot find, so no instance ever holds a null view.
 */
package com.se.module.sesupport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.se.module.sesupport.R;

/**
 * Binding for sesupport_activity_se_faq_list.xml layout.
 */
public final class SesupportActivitySeFaqListBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; bind casts the incoming root to ConstraintLayout, so
   * the layout's top element has to be of that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CardView faqCardView;

  @NonNull
  public final RecyclerView faqListView;

  /**
   * The not-found and search-error groups are each a container, an icon and a text, and bind
   * requires all six ids, so removing any one of these views from the layout makes binding throw.
   */
  @NonNull
  public final RelativeLayout faqNotFoundContainer;

  @NonNull
  public final ImageView faqNotFoundIcon;

  @NonNull
  public final TextView faqNotFoundText;

  @NonNull
  public final RelativeLayout faqSearchErrorContainer;

  @NonNull
  public final ImageView faqSearchErrorIcon;

  @NonNull
  public final TextView faqSearchErrorText;

  @NonNull
  public final EditText faqSearchInput;

  @NonNull
  public final ProgressBar faqSearchProgressBar;

  @NonNull
  public final Button faqSearchRetry;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so instances come only from bind, which calls it only after every lookup has returned
   * a view.
   */
  private SesupportActivitySeFaqListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CardView faqCardView,
      @NonNull RecyclerView faqListView, @NonNull RelativeLayout faqNotFoundContainer,
      @NonNull ImageView faqNotFoundIcon, @NonNull TextView faqNotFoundText,
      @NonNull RelativeLayout faqSearchErrorContainer, @NonNull ImageView faqSearchErrorIcon,
      @NonNull TextView faqSearchErrorText, @NonNull EditText faqSearchInput,
      @NonNull ProgressBar faqSearchProgressBar, @NonNull Button faqSearchRetry,
      @NonNull LinearLayout mainContainer, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.faqCardView = faqCardView;
    this.faqListView = faqListView;
    this.faqNotFoundContainer = faqNotFoundContainer;
    this.faqNotFoundIcon = faqNotFoundIcon;
    this.faqNotFoundText = faqNotFoundText;
    this.faqSearchErrorContainer = faqSearchErrorContainer;
    this.faqSearchErrorIcon = faqSearchErrorIcon;
    this.faqSearchErrorText = faqSearchErrorText;
    this.faqSearchInput = faqSearchInput;
    this.faqSearchProgressBar = faqSearchProgressBar;
    this.faqSearchRetry = faqSearchRetry;
    this.mainContainer = mainContainer;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same object bind was given; the public fields all point into its subtree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SesupportActivitySeFaqListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout parameters from a
    // container and is left for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SesupportActivitySeFaqListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false because with true the inflater would return the parent instead of
    // the layout's root, and bind would search the wrong tree. A non-null parent is still used to
    // build the root's layout parameters.
    View root = inflater.inflate(R.layout.sesupport_activity_se_faq_list, parent, false);
    // A caller passing true must also pass a parent, since addView is called on it with no null
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing view throws while the root is already in the
    // parent.
    return bind(root);
  }

  /**
   * Lookups run in alphabetical order of id name, not layout order, and stop at the first absent
   * one. Example: with appBarLayout found and faqCardView absent, id holds R.id.faqCardView when
   * the block exits, the remaining twelve ids are never looked up, and the message names
   * faqCardView.
   */
  @NonNull
  public static SesupportActivitySeFaqListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.faqCardView;
      CardView faqCardView = ViewBindings.findChildViewById(rootView, id);
      if (faqCardView == null) {
        break missingId;
      }

      id = R.id.faqListView;
      RecyclerView faqListView = ViewBindings.findChildViewById(rootView, id);
      if (faqListView == null) {
        break missingId;
      }

      id = R.id.faqNotFoundContainer;
      RelativeLayout faqNotFoundContainer = ViewBindings.findChildViewById(rootView, id);
      if (faqNotFoundContainer == null) {
        break missingId;
      }

      id = R.id.faqNotFoundIcon;
      ImageView faqNotFoundIcon = ViewBindings.findChildViewById(rootView, id);
      if (faqNotFoundIcon == null) {
        break missingId;
      }

      id = R.id.faqNotFoundText;
      TextView faqNotFoundText = ViewBindings.findChildViewById(rootView, id);
      if (faqNotFoundText == null) {
        break missingId;
      }

      id = R.id.faqSearchErrorContainer;
      RelativeLayout faqSearchErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (faqSearchErrorContainer == null) {
        break missingId;
      }

      id = R.id.faqSearchErrorIcon;
      ImageView faqSearchErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (faqSearchErrorIcon == null) {
        break missingId;
      }

      id = R.id.faqSearchErrorText;
      TextView faqSearchErrorText = ViewBindings.findChildViewById(rootView, id);
      if (faqSearchErrorText == null) {
        break missingId;
      }

      id = R.id.faqSearchInput;
      EditText faqSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (faqSearchInput == null) {
        break missingId;
      }

      id = R.id.faqSearchProgressBar;
      ProgressBar faqSearchProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (faqSearchProgressBar == null) {
        break missingId;
      }

      id = R.id.faqSearchRetry;
      Button faqSearchRetry = ViewBindings.findChildViewById(rootView, id);
      if (faqSearchRetry == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root of the wrong class fails
      // with ClassCastException instead of the missing-view error.
      return new SesupportActivitySeFaqListBinding((ConstraintLayout) rootView, appBarLayout,
          faqCardView, faqListView, faqNotFoundContainer, faqNotFoundIcon, faqNotFoundText,
          faqSearchErrorContainer, faqSearchErrorIcon, faqSearchErrorText, faqSearchInput,
          faqSearchProgressBar, faqSearchRetry, mainContainer, toolbar);
    }
    // Reached only by a break; getResourceName turns the numeric id into its package:id/name form
    // so the message names the view, and any absent view is reported as NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
