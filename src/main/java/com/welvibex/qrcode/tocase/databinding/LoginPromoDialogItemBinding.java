/*
 * Binds one row of the login promo item layout: an icon, a title, a subtitle and a divider under a
 * ConstraintLayout root. inflate builds the row and passes it to bind. bind looks up the four
 * children in a fixed order and throws on the first one missing. Use the three-argument inflate
 * with a parent and attachToParent false to get the parent's layout params without adding the row.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class LoginPromoDialogItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is held as a plain View, so only generic View methods such as setVisibility are
   * available without a cast.
   */
  @NonNull
  public final View loginPromoDialogDivider;

  @NonNull
  public final ImageView loginPromoDialogIcon;

  @NonNull
  public final TextView loginPromoDialogSubtitle;

  @NonNull
  public final TextView loginPromoDialogTitle;

  private LoginPromoDialogItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View loginPromoDialogDivider, @NonNull ImageView loginPromoDialogIcon,
      @NonNull TextView loginPromoDialogSubtitle, @NonNull TextView loginPromoDialogTitle) {
    this.rootView = rootView;
    this.loginPromoDialogDivider = loginPromoDialogDivider;
    this.loginPromoDialogIcon = loginPromoDialogIcon;
    this.loginPromoDialogSubtitle = loginPromoDialogSubtitle;
    this.loginPromoDialogTitle = loginPromoDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginPromoDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginPromoDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. It is added to only when attachToParent is
    // true, and then it must not be null.
    View root = inflater.inflate(R.layout.login_promo_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginPromoDialogItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order is divider, icon, subtitle, title. If only the subtitle is missing, the
      // exception reports loginPromoDialogSubtitle.
      id = R.id.loginPromoDialogDivider;
      View loginPromoDialogDivider = ViewBindings.findChildViewById(rootView, id);
      if (loginPromoDialogDivider == null) {
        break missingId;
      }

      id = R.id.loginPromoDialogIcon;
      ImageView loginPromoDialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (loginPromoDialogIcon == null) {
        break missingId;
      }

      id = R.id.loginPromoDialogSubtitle;
      TextView loginPromoDialogSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (loginPromoDialogSubtitle == null) {
        break missingId;
      }

      id = R.id.loginPromoDialogTitle;
      TextView loginPromoDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginPromoDialogTitle == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LoginPromoDialogItemBinding((ConstraintLayout) rootView, loginPromoDialogDivider,
          loginPromoDialogIcon, loginPromoDialogSubtitle, loginPromoDialogTitle);
    }
    // id still holds the id whose lookup failed, so the message names exactly that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
