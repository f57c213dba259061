/*
 * Keeps typed references to a layout whose ConstraintLayout root holds six views: two ImageViews,
 * an AppCompatTextView, a plain View and two TextViews. The inflate overloads inflate the layout
 * without attaching it and pass the root to bind. bind looks up every view in a fixed order and
 * fails at the first one it cannot find. An instance is only created once all six lookups succeed,
 * so each public field is non-null.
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

public final class ItemCartDetailsEasyLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemCartDetailsEasyLabelIcon;

  @NonNull
  public final ImageView itemCartDetailsEasyLabelMenu;

  @NonNull
  public final AppCompatTextView itemCartDetailsEasyLabelOverview;

  @NonNull
  public final View itemCartDetailsEasyLabelSeparator;

  @NonNull
  public final TextView itemCartDetailsEasyLabelSubtitle;

  @NonNull
  public final TextView itemCartDetailsEasyLabelTitle;

  private ItemCartDetailsEasyLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemCartDetailsEasyLabelIcon,
      @NonNull ImageView itemCartDetailsEasyLabelMenu,
      @NonNull AppCompatTextView itemCartDetailsEasyLabelOverview,
      @NonNull View itemCartDetailsEasyLabelSeparator,
      @NonNull TextView itemCartDetailsEasyLabelSubtitle, @NonNull TextView itemCartDetailsEasyLabelTitle) {
    this.rootView = rootView;
    this.itemCartDetailsEasyLabelIcon = itemCartDetailsEasyLabelIcon;
    this.itemCartDetailsEasyLabelMenu = itemCartDetailsEasyLabelMenu;
    this.itemCartDetailsEasyLabelOverview = itemCartDetailsEasyLabelOverview;
    this.itemCartDetailsEasyLabelSeparator = itemCartDetailsEasyLabelSeparator;
    this.itemCartDetailsEasyLabelSubtitle = itemCartDetailsEasyLabelSubtitle;
    this.itemCartDetailsEasyLabelTitle = itemCartDetailsEasyLabelTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartDetailsEasyLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout parameters declared on the root in the layout file are not
    // applied until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartDetailsEasyLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cart_details_easy_label, parent, false);
    // Adding the view here, rather than letting inflate attach it, keeps root pointing at the
    // inflated layout, which is what bind needs. A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartDetailsEasyLabelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step first stores the id it is about to look up, so breaking out of the labeled block
      // leaves that id in place for the error message.
      id = R.id.itemCartDetailsEasyLabelIcon;
      ImageView itemCartDetailsEasyLabelIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemCartDetailsEasyLabelIcon == null) {
        break missingId;
      }

      id = R.id.itemCartDetailsEasyLabelMenu;
      // Lookups run in this order, so only the first absent view is reported. For example, if the
      // icon is present and the menu is absent, the message ends with the menu's id name and no
      // later view is checked.
      ImageView itemCartDetailsEasyLabelMenu = ViewBindings.findChildViewById(rootView, id);
      if (itemCartDetailsEasyLabelMenu == null) {
        break missingId;
      }

      id = R.id.itemCartDetailsEasyLabelOverview;
      AppCompatTextView itemCartDetailsEasyLabelOverview = ViewBindings.findChildViewById(rootView, id);
      if (itemCartDetailsEasyLabelOverview == null) {
        break missingId;
      }

      id = R.id.itemCartDetailsEasyLabelSeparator;
      View itemCartDetailsEasyLabelSeparator = ViewBindings.findChildViewById(rootView, id);
      if (itemCartDetailsEasyLabelSeparator == null) {
        break missingId;
      }

      id = R.id.itemCartDetailsEasyLabelSubtitle;
      TextView itemCartDetailsEasyLabelSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (itemCartDetailsEasyLabelSubtitle == null) {
        break missingId;
      }

      id = R.id.itemCartDetailsEasyLabelTitle;
      TextView itemCartDetailsEasyLabelTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemCartDetailsEasyLabelTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, which throws ClassCastException for any other
      // root type.
      return new ItemCartDetailsEasyLabelBinding((ConstraintLayout) rootView,
          itemCartDetailsEasyLabelIcon, itemCartDetailsEasyLabelMenu, itemCartDetailsEasyLabelOverview,
          itemCartDetailsEasyLabelSeparator, itemCartDetailsEasyLabelSubtitle,
          itemCartDetailsEasyLabelTitle);
    }
    // This point is reached only through a break; getResourceName converts the int id to its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
