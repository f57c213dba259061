/*
 * Binds the fragment_cart_list layout, whose root is a FrameLayout, to eleven final view fields.
 * The fields cover a banner, a content RecyclerView inside a SwipeRefreshLayout, several buttons
 * and a no-items TextView. Both the cartListGuestContent and cartListLoggedInContent groups are
 * required, so binding fails unless the layout holds both. Either inflate overload inflates the
 * layout and hands the root to bind. bind resolves each id in order and throws on the first one
 * missing.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.torvaTro.views.IconedButton;
import com.welvibex.torvaTro.widget.BannerView;
import com.welvibex.qrcode.tocase.R;

/**
 * Built only through bind; the private constructor and final fields mean a binding never changes
 * which views it points at.
 */
public final class FragmentCartListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BannerView bannerViewProjectList;

  @NonNull
  public final IconedButton cartListAddProjectBtn;

  @NonNull
  public final IconedButton cartListAddQuoteBtn;

  @NonNull
  public final LinearLayout cartListButtonsGroup;

  @NonNull
  public final RecyclerView cartListContentList;

  @NonNull
  public final LinearLayout cartListGuestContent;

  @NonNull
  public final Button cartListGuestLoginBtn;

  @NonNull
  public final ConstraintLayout cartListLoggedInContent;

  @NonNull
  public final IconedButton cartListNewLabelBtn;

  @NonNull
  public final TextView cartListNoItems;

  @NonNull
  public final SwipeRefreshLayout cartListSwipeRefresh;

  /**
   * Receives the views in lookup order, each already checked as non-null by bind.
   */
  private FragmentCartListBinding(@NonNull FrameLayout rootView,
      @NonNull BannerView bannerViewProjectList, @NonNull IconedButton cartListAddProjectBtn,
      @NonNull IconedButton cartListAddQuoteBtn, @NonNull LinearLayout cartListButtonsGroup,
      @NonNull RecyclerView cartListContentList, @NonNull LinearLayout cartListGuestContent,
      @NonNull Button cartListGuestLoginBtn, @NonNull ConstraintLayout cartListLoggedInContent,
      @NonNull IconedButton cartListNewLabelBtn, @NonNull TextView cartListNoItems,
      @NonNull SwipeRefreshLayout cartListSwipeRefresh) {
    this.rootView = rootView;
    this.bannerViewProjectList = bannerViewProjectList;
    this.cartListAddProjectBtn = cartListAddProjectBtn;
    this.cartListAddQuoteBtn = cartListAddQuoteBtn;
    this.cartListButtonsGroup = cartListButtonsGroup;
    this.cartListContentList = cartListContentList;
    this.cartListGuestContent = cartListGuestContent;
    this.cartListGuestLoginBtn = cartListGuestLoginBtn;
    this.cartListLoggedInContent = cartListLoggedInContent;
    this.cartListNewLabelBtn = cartListNewLabelBtn;
    this.cartListNoItems = cartListNoItems;
    this.cartListSwipeRefresh = cartListSwipeRefresh;
  }

  /**
   * Covariant override of the ViewBinding method, typed as the layout's FrameLayout root.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater here; parent only supplies layout params for the
    // root.
    View root = inflater.inflate(R.layout.fragment_cart_list, parent, false);
    // parent must not be null when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // Any null lookup breaks straight out of this block, so the constructor runs only when all
    // eleven views exist.
    missingId: {
      id = R.id.bannerViewProjectList;
      // findChildViewById is generic and takes its type from this assignment, so a view with this
      // id of a different class throws ClassCastException here rather than breaking out.
      BannerView bannerViewProjectList = ViewBindings.findChildViewById(rootView, id);
      if (bannerViewProjectList == null) {
        break missingId;
      }

      id = R.id.cartListAddProjectBtn;
      IconedButton cartListAddProjectBtn = ViewBindings.findChildViewById(rootView, id);
      if (cartListAddProjectBtn == null) {
        break missingId;
      }

      id = R.id.cartListAddQuoteBtn;
      IconedButton cartListAddQuoteBtn = ViewBindings.findChildViewById(rootView, id);
      if (cartListAddQuoteBtn == null) {
        break missingId;
      }

      id = R.id.cartListButtonsGroup;
      LinearLayout cartListButtonsGroup = ViewBindings.findChildViewById(rootView, id);
      if (cartListButtonsGroup == null) {
        break missingId;
      }

      id = R.id.cartListContentList;
      RecyclerView cartListContentList = ViewBindings.findChildViewById(rootView, id);
      if (cartListContentList == null) {
        break missingId;
      }

      id = R.id.cartListGuestContent;
      LinearLayout cartListGuestContent = ViewBindings.findChildViewById(rootView, id);
      if (cartListGuestContent == null) {
        break missingId;
      }

      id = R.id.cartListGuestLoginBtn;
      Button cartListGuestLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (cartListGuestLoginBtn == null) {
        break missingId;
      }

      id = R.id.cartListLoggedInContent;
      ConstraintLayout cartListLoggedInContent = ViewBindings.findChildViewById(rootView, id);
      if (cartListLoggedInContent == null) {
        break missingId;
      }

      id = R.id.cartListNewLabelBtn;
      IconedButton cartListNewLabelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cartListNewLabelBtn == null) {
        break missingId;
      }

      id = R.id.cartListNoItems;
      TextView cartListNoItems = ViewBindings.findChildViewById(rootView, id);
      if (cartListNoItems == null) {
        break missingId;
      }

      id = R.id.cartListSwipeRefresh;
      SwipeRefreshLayout cartListSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (cartListSwipeRefresh == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a FrameLayout.
      return new FragmentCartListBinding((FrameLayout) rootView, bannerViewProjectList,
          cartListAddProjectBtn, cartListAddQuoteBtn, cartListButtonsGroup, cartListContentList,
          cartListGuestContent, cartListGuestLoginBtn, cartListLoggedInContent, cartListNewLabelBtn,
          cartListNoItems, cartListSwipeRefresh);
    }
    // If, say, only cartListNoItems is missing, id still holds R.id.cartListNoItems, and the
    // cartListSwipeRefresh lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message joins the fixed prefix with the full resource name of that first
    // missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
