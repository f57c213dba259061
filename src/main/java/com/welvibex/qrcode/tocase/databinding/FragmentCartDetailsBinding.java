/*
 * Holds the eleven required child views of the fragment_cart_details layout as final fields on one
 * binding object, with the root typed as ConstraintLayout. These include a RecyclerView, a
 * SwipeRefreshLayout, a TabLayout, a Toolbar and two IconedButton instances. Creation flows from
 * either inflate overload into bind, which checks each id in turn. The private constructor is
 * called only when no id is missing, so a partly filled binding is never returned. A missing id
 * ends binding with a NullPointerException whose message carries that id's resource name.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.welvibex.torvaTro.views.IconedButton;
import com.welvibex.torvaTro.widget.BannerView;
import com.welvibex.qrcode.tocase.R;

/**
 * Every field is final and set once by the private constructor, whose only caller is bind after
 * all lookups succeed.
 */
public final class FragmentCartDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconedButton applyPromocodeButton;

  @NonNull
  public final BannerView bannerViewProjectDetails;

  @NonNull
  public final LinearLayout carDetailContent;

  @NonNull
  public final RecyclerView carDetailContentList;

  @NonNull
  public final SwipeRefreshLayout carDetailContentSwipeRefresh;

  @NonNull
  public final TabLayout carDetailContentTabs;

  @NonNull
  public final FrameLayout carDetailProgress;

  @NonNull
  public final Toolbar carDetailToolbar;

  @NonNull
  public final AppBarLayout carDetailToolbarGroup;

  @NonNull
  public final LinearLayout cartListButtonsGroup;

  @NonNull
  public final IconedButton uploadInvoiceButton;

  /**
   * Takes views that bind has already checked as non-null, in the same order as the lookups.
   */
  private FragmentCartDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconedButton applyPromocodeButton, @NonNull BannerView bannerViewProjectDetails,
      @NonNull LinearLayout carDetailContent, @NonNull RecyclerView carDetailContentList,
      @NonNull SwipeRefreshLayout carDetailContentSwipeRefresh,
      @NonNull TabLayout carDetailContentTabs, @NonNull FrameLayout carDetailProgress,
      @NonNull Toolbar carDetailToolbar, @NonNull AppBarLayout carDetailToolbarGroup,
      @NonNull LinearLayout cartListButtonsGroup, @NonNull IconedButton uploadInvoiceButton) {
    this.rootView = rootView;
    this.applyPromocodeButton = applyPromocodeButton;
    this.bannerViewProjectDetails = bannerViewProjectDetails;
    this.carDetailContent = carDetailContent;
    this.carDetailContentList = carDetailContentList;
    this.carDetailContentSwipeRefresh = carDetailContentSwipeRefresh;
    this.carDetailContentTabs = carDetailContentTabs;
    this.carDetailProgress = carDetailProgress;
    this.carDetailToolbar = carDetailToolbar;
    this.carDetailToolbarGroup = carDetailToolbarGroup;
    this.cartListButtonsGroup = cartListButtonsGroup;
    this.uploadInvoiceButton = uploadInvoiceButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Callers without a container get a detached root and must add it to a hierarchy themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, but passing parent still lets the inflater give the root
    // layout params that suit that container.
    View root = inflater.inflate(R.layout.fragment_cart_details, parent, false);
    if (attachToParent) {
      // addView keeps the layout params from inflation; parent must not be null when
      // attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // Breaking out of this block on the first null lookup skips the return, leaving id set to the
    // view that was not found.
    missingId: {
      id = R.id.applyPromocodeButton;
      IconedButton applyPromocodeButton = ViewBindings.findChildViewById(rootView, id);
      if (applyPromocodeButton == null) {
        break missingId;
      }

      id = R.id.bannerViewProjectDetails;
      BannerView bannerViewProjectDetails = ViewBindings.findChildViewById(rootView, id);
      if (bannerViewProjectDetails == null) {
        break missingId;
      }

      id = R.id.carDetailContent;
      LinearLayout carDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (carDetailContent == null) {
        break missingId;
      }

      id = R.id.carDetailContentList;
      RecyclerView carDetailContentList = ViewBindings.findChildViewById(rootView, id);
      if (carDetailContentList == null) {
        break missingId;
      }

      id = R.id.carDetailContentSwipeRefresh;
      SwipeRefreshLayout carDetailContentSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (carDetailContentSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.carDetailContentTabs;
      TabLayout carDetailContentTabs = ViewBindings.findChildViewById(rootView, id);
      if (carDetailContentTabs == null) {
        break missingId;
      }

      id = R.id.carDetailProgress;
      FrameLayout carDetailProgress = ViewBindings.findChildViewById(rootView, id);
      if (carDetailProgress == null) {
        break missingId;
      }

      id = R.id.carDetailToolbar;
      Toolbar carDetailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (carDetailToolbar == null) {
        break missingId;
      }

      id = R.id.carDetailToolbarGroup;
      AppBarLayout carDetailToolbarGroup = ViewBindings.findChildViewById(rootView, id);
      if (carDetailToolbarGroup == null) {
        break missingId;
      }

      id = R.id.cartListButtonsGroup;
      LinearLayout cartListButtonsGroup = ViewBindings.findChildViewById(rootView, id);
      if (cartListButtonsGroup == null) {
        break missingId;
      }

      id = R.id.uploadInvoiceButton;
      IconedButton uploadInvoiceButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadInvoiceButton == null) {
        break missingId;
      }

      // A root of any other type than ConstraintLayout throws ClassCastException here rather than
      // the missing-view error.
      return new FragmentCartDetailsBinding((ConstraintLayout) rootView, applyPromocodeButton,
          bannerViewProjectDetails, carDetailContent, carDetailContentList,
          carDetailContentSwipeRefresh, carDetailContentTabs, carDetailProgress, carDetailToolbar,
          carDetailToolbarGroup, cartListButtonsGroup, uploadInvoiceButton);
    }
    // Worked case: if every lookup up to carDetailContentTabs succeeds but carDetailProgress is
    // absent, id holds R.id.carDetailProgress, and the four later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result true on every path that
    // returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
