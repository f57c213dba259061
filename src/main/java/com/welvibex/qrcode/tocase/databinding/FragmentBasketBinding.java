/*
 * Holds typed references to the basket screen's views: a list, a loading overlay, two buttons, and
 * an empty-state icon, text and group. Both inflate overloads end in bind, which is the only way
 * an instance is made. bind finds seven child views by id, in a fixed order, and stops with a
 * named error at the first one that is absent. The root must be a ConstraintLayout, because bind
 * casts it to that type and getRoot returns it as one.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class FragmentBasketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView basketList;

  @NonNull
  public final FrameLayout basketLoadingOverlay;

  @NonNull
  public final Button buyCartItems;

  @NonNull
  public final Button emptyAddMoreItems;

  @NonNull
  public final AppCompatImageView emptyBasketIcon;

  @NonNull
  public final AppCompatTextView emptyBasketText;

  @NonNull
  public final Group emptyState;

  /**
   * Private, so bind is the only entry point; every field is final and is set once here.
   */
  private FragmentBasketBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView basketList, @NonNull FrameLayout basketLoadingOverlay,
      @NonNull Button buyCartItems, @NonNull Button emptyAddMoreItems,
      @NonNull AppCompatImageView emptyBasketIcon, @NonNull AppCompatTextView emptyBasketText,
      @NonNull Group emptyState) {
    this.rootView = rootView;
    this.basketList = basketList;
    this.basketLoadingOverlay = basketLoadingOverlay;
    this.buyCartItems = buyCartItems;
    this.emptyAddMoreItems = emptyAddMoreItems;
    this.emptyBasketIcon = emptyBasketIcon;
    this.emptyBasketText = emptyBasketText;
    this.emptyState = emptyState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBasketBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root comes back with no container and without layout parameters
    // resolved from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so the inflater never attaches the view itself; attaching happens
    // below. A non-null parent still lets the root's layout parameters be built for that
    // container.
    View root = inflater.inflate(R.layout.fragment_basket, parent, false);
    // When this is true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBasketBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first view not
    // found; reaching the return means all seven lookups succeeded. The type on the left of each
    // lookup is the cast applied to the result, so a view of another class throws
    // ClassCastException instead.
    missingId: {
      id = R.id.basketList;
      RecyclerView basketList = ViewBindings.findChildViewById(rootView, id);
      if (basketList == null) {
        break missingId;
      }

      id = R.id.basketLoadingOverlay;
      FrameLayout basketLoadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (basketLoadingOverlay == null) {
        break missingId;
      }

      id = R.id.buyCartItems;
      Button buyCartItems = ViewBindings.findChildViewById(rootView, id);
      if (buyCartItems == null) {
        break missingId;
      }

      id = R.id.emptyAddMoreItems;
      Button emptyAddMoreItems = ViewBindings.findChildViewById(rootView, id);
      if (emptyAddMoreItems == null) {
        break missingId;
      }

      id = R.id.emptyBasketIcon;
      AppCompatImageView emptyBasketIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyBasketIcon == null) {
        break missingId;
      }

      id = R.id.emptyBasketText;
      AppCompatTextView emptyBasketText = ViewBindings.findChildViewById(rootView, id);
      if (emptyBasketText == null) {
        break missingId;
      }

      id = R.id.emptyState;
      Group emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      return new FragmentBasketBinding((ConstraintLayout) rootView, basketList,
          basketLoadingOverlay, buyCartItems, emptyAddMoreItems, emptyBasketIcon, emptyBasketText,
          emptyState);
    }
    // Example: if basketList and basketLoadingOverlay are found but buyCartItems is not, id still
    // holds R.id.buyCartItems here, and the message is the fixed prefix followed by that id's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
