/*
 * Binds the activity_add_to_cart layout: an EmptyViewRecyclerView, a progress bar, a RetryView, an
 * add button, a FrameLayout, a LinearLayout and a toolbar. inflate creates the tree and passes it
 * to bind, which finds each child by id and builds the binding only when all are present. One
 * child is an included layout, exposed as its own binding object rather than as a View.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.torvaTro.widget.EmptyViewRecyclerView;
import com.welvibex.torvaTro.widget.RetryView;
import com.welvibex.qrcode.tocase.R;

public final class ActivityAddToCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyViewRecyclerView addToCartRecycler;

  @NonNull
  public final AppCompatButton addToProject;

  @NonNull
  public final FrameLayout contentAddToCart;

  /**
   * Holds a binding object for the included empty-cart layout rather than the View itself.
   */
  @NonNull
  public final ItemEmptyCartListBinding emptyViewAdd;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ProgressBar progressAddToCart;

  @NonNull
  public final RetryView retryView;

  @NonNull
  public final Toolbar toolbarAddToCart;

  private ActivityAddToCartBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyViewRecyclerView addToCartRecycler, @NonNull AppCompatButton addToProject,
      @NonNull FrameLayout contentAddToCart, @NonNull ItemEmptyCartListBinding emptyViewAdd,
      @NonNull LinearLayout linearLayout, @NonNull ProgressBar progressAddToCart,
      @NonNull RetryView retryView, @NonNull Toolbar toolbarAddToCart) {
    this.rootView = rootView;
    this.addToCartRecycler = addToCartRecycler;
    this.addToProject = addToProject;
    this.contentAddToCart = contentAddToCart;
    this.emptyViewAdd = emptyViewAdd;
    this.linearLayout = linearLayout;
    this.progressAddToCart = progressAddToCart;
    this.retryView = retryView;
    this.toolbarAddToCart = toolbarAddToCart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddToCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddToCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so attachment can follow the flag below. A true
    // flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_add_to_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddToCartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break id names the first missing child in
      // this order.
      id = R.id.addToCartRecycler;
      EmptyViewRecyclerView addToCartRecycler = ViewBindings.findChildViewById(rootView, id);
      if (addToCartRecycler == null) {
        break missingId;
      }

      id = R.id.addToProject;
      AppCompatButton addToProject = ViewBindings.findChildViewById(rootView, id);
      if (addToProject == null) {
        break missingId;
      }

      id = R.id.contentAddToCart;
      FrameLayout contentAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (contentAddToCart == null) {
        break missingId;
      }

      id = R.id.emptyViewAdd;
      // Looked up as a plain View because an include is bound in two steps: find its root by the
      // include's id, then bind that view.
      View emptyViewAdd = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewAdd == null) {
        break missingId;
      }
      // ItemEmptyCartListBinding.bind runs before the remaining four children are checked.
      // Anything it throws therefore comes ahead of a missing-id report for them.
      ItemEmptyCartListBinding binding_emptyViewAdd = ItemEmptyCartListBinding.bind(emptyViewAdd);

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.progressAddToCart;
      ProgressBar progressAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (progressAddToCart == null) {
        break missingId;
      }

      id = R.id.retryView;
      RetryView retryView = ViewBindings.findChildViewById(rootView, id);
      if (retryView == null) {
        break missingId;
      }

      id = R.id.toolbarAddToCart;
      Toolbar toolbarAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAddToCart == null) {
        break missingId;
      }

      // Casting the root to LinearLayout means this layout's top-level element must be a
      // LinearLayout.
      return new ActivityAddToCartBinding((LinearLayout) rootView, addToCartRecycler, addToProject,
          contentAddToCart, binding_emptyViewAdd, linearLayout, progressAddToCart, retryView,
          toolbarAddToCart);
    }
    // getResourceName converts the stored id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
