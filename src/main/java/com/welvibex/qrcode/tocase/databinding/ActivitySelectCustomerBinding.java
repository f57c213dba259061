/*
 * Binds the activity_select_customer layout to typed references for a customer RecyclerView, an
 * empty-state image and message, and an app bar that holds a Toolbar. Both inflate overloads pass
 * the created tree to bind. bind searches below the ConstraintLayout root for five children in
 * declaration order and creates the holder only when all five are present. A missing child stops
 * the search at that point, and its resource name is reported through a NullPointerException.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welvibex.qrcode.tocase.R;

public final class ActivitySelectCustomerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView customerList;

  @NonNull
  public final ImageView emptyLogo;

  /**
   * Holds an AppBarLayout, while toolbarSelectCustomer holds the Toolbar itself.
   */
  @NonNull
  public final AppBarLayout toolbar;

  @NonNull
  public final Toolbar toolbarSelectCustomer;

  @NonNull
  public final TextView txtEmptyMessage;

  private ActivitySelectCustomerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView customerList, @NonNull ImageView emptyLogo,
      @NonNull AppBarLayout toolbar, @NonNull Toolbar toolbarSelectCustomer,
      @NonNull TextView txtEmptyMessage) {
    this.rootView = rootView;
    this.customerList = customerList;
    this.emptyLogo = emptyLogo;
    this.toolbar = toolbar;
    this.toolbarSelectCustomer = toolbarSelectCustomer;
    this.txtEmptyMessage = txtEmptyMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller places getRoot() in its
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create layout parameters for it without adding the
    // view. The addView below needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_select_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCustomerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Order is customerList, emptyLogo, toolbar, toolbarSelectCustomer, txtEmptyMessage. For
    // example, if emptyLogo and txtEmptyMessage are both absent, only emptyLogo is reported,
    // because the search stops at the first gap.
    missingId: {
      id = R.id.customerList;
      RecyclerView customerList = ViewBindings.findChildViewById(rootView, id);
      if (customerList == null) {
        break missingId;
      }

      id = R.id.emptyLogo;
      ImageView emptyLogo = ViewBindings.findChildViewById(rootView, id);
      if (emptyLogo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppBarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarSelectCustomer;
      // The Toolbar is searched from the root rather than from the AppBarLayout, so it is found
      // wherever it sits below the root.
      Toolbar toolbarSelectCustomer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSelectCustomer == null) {
        break missingId;
      }

      id = R.id.txtEmptyMessage;
      TextView txtEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyMessage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, and the arguments must follow the constructor's
      // parameter order.
      return new ActivitySelectCustomerBinding((ConstraintLayout) rootView, customerList, emptyLogo,
          toolbar, toolbarSelectCustomer, txtEmptyMessage);
    }
    // id still holds the last ID tried, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
