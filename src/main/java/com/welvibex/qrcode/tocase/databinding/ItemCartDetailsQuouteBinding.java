/*
 * Binds the layout item_cart_details_quoute, a ConstraintLayout root with an icon, a menu image,
 * an overview text, a separator view, a subtitle and a title. inflate turns the layout into views
 * and passes the root to bind, which finds the six children by id in a fixed order. The binding is
 * built only when all six are present. Otherwise bind stops at the first missing id and throws
 * NullPointerException naming it, so a returned binding has every field set.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ItemCartDetailsQuouteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemCartDetailsQuoteIcon;

  @NonNull
  public final ImageView itemCartDetailsQuoteMenu;

  /**
   * Declared as AppCompatTextView rather than TextView, so the layout must use that class or a
   * subclass for this id.
   */
  @NonNull
  public final AppCompatTextView itemCartDetailsQuoteOverview;

  /**
   * Typed as plain View, so the separator can be any widget and callers get only View methods on
   * it.
   */
  @NonNull
  public final View itemCartDetailsQuoteSeparator;

  @NonNull
  public final TextView itemCartDetailsQuoteSubtitle;

  @NonNull
  public final TextView itemCartDetailsQuoteTitle;

  private ItemCartDetailsQuouteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemCartDetailsQuoteIcon, @NonNull ImageView itemCartDetailsQuoteMenu,
      @NonNull AppCompatTextView itemCartDetailsQuoteOverview,
      @NonNull View itemCartDetailsQuoteSeparator,
      @NonNull TextView itemCartDetailsQuoteSubtitle, @NonNull TextView itemCartDetailsQuoteTitle) {
    this.rootView = rootView;
    this.itemCartDetailsQuoteIcon = itemCartDetailsQuoteIcon;
    this.itemCartDetailsQuoteMenu = itemCartDetailsQuoteMenu;
    this.itemCartDetailsQuoteOverview = itemCartDetailsQuoteOverview;
    this.itemCartDetailsQuoteSeparator = itemCartDetailsQuoteSeparator;
    this.itemCartDetailsQuoteSubtitle = itemCartDetailsQuoteSubtitle;
    this.itemCartDetailsQuoteTitle = itemCartDetailsQuoteTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartDetailsQuouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartDetailsQuouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cart_details_quoute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartDetailsQuouteBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one leads to the exception below.
    int id;
    // Lookup order is icon, menu, overview, separator, subtitle, title. If both the menu and the
    // title were missing, only the menu would be reported, because the block is left at the first
    // failure.
    missingId: {
      id = R.id.itemCartDetailsQuoteIcon;
      ImageView itemCartDetailsQuoteIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemCartDetailsQuoteIcon == null) {
        break missingId;
      }

      id = R.id.itemCartDetailsQuoteMenu;
      ImageView itemCartDetailsQuoteMenu = ViewBindings.findChildViewById(rootView, id);
      if (itemCartDetailsQuoteMenu == null) {
        break missingId;
      }

      id = R.id.itemCartDetailsQuoteOverview;
      // findChildViewById is generic, so the declared variable type decides the cast; a view of
      // another class under this id raises ClassCastException here instead of yielding null.
      AppCompatTextView itemCartDetailsQuoteOverview = ViewBindings.findChildViewById(rootView, id);
      if (itemCartDetailsQuoteOverview == null) {
        break missingId;
      }

      id = R.id.itemCartDetailsQuoteSeparator;
      View itemCartDetailsQuoteSeparator = ViewBindings.findChildViewById(rootView, id);
      if (itemCartDetailsQuoteSeparator == null) {
        break missingId;
      }

      id = R.id.itemCartDetailsQuoteSubtitle;
      TextView itemCartDetailsQuoteSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (itemCartDetailsQuoteSubtitle == null) {
        break missingId;
      }

      id = R.id.itemCartDetailsQuoteTitle;
      TextView itemCartDetailsQuoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemCartDetailsQuoteTitle == null) {
        break missingId;
      }

      // Reached only with all six views found; the root must be a ConstraintLayout for this cast
      // to succeed.
      return new ItemCartDetailsQuouteBinding((ConstraintLayout) rootView,
          itemCartDetailsQuoteIcon, itemCartDetailsQuoteMenu, itemCartDetailsQuoteOverview,
          itemCartDetailsQuoteSeparator, itemCartDetailsQuoteSubtitle, itemCartDetailsQuoteTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
