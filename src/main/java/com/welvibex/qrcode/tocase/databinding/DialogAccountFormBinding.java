/*
 * Binds the account form dialog: a root RelativeLayout holding text fields, country and state
 * spinners, a location search button, a retry view, a toolbar inside an app bar, a next button and
 * an included progress overlay. bind walks the required IDs in a fixed order, stops at the first
 * one it cannot find and throws a NullPointerException naming it. The progress overlay is not
 * stored as a view but wrapped in its own ViewProgressFullScreenShadowBinding, so callers reach
 * its children through that nested binding. The root also serves as the coordinator field.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welvibex.torvaTro.views.IconedButton;
import com.welvibex.torvaTro.widget.MaterialEditText;
import com.welvibex.torvaTro.widget.RetryView;
import com.welvibex.qrcode.tocase.R;

public final class DialogAccountFormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialEditText accountCity;

  @NonNull
  public final Spinner accountCountry;

  @NonNull
  public final RelativeLayout accountCountryView;

  @NonNull
  public final LinearLayout accountForm;

  @NonNull
  public final MaterialEditText accountName;

  @NonNull
  public final MaterialEditText accountPostalCode;

  /**
   * Nested binding for the included progress layout rather than a plain view; bind builds it from
   * the view found under R.id.accountProgressView.
   */
  @NonNull
  public final ViewProgressFullScreenShadowBinding accountProgressView;

  @NonNull
  public final Spinner accountState;

  @NonNull
  public final RelativeLayout accountStateView;

  @NonNull
  public final MaterialEditText accountStreet;

  @NonNull
  public final IconedButton buttonNext;

  /**
   * The root RelativeLayout itself, so it is the same object getRoot() returns.
   */
  @NonNull
  public final RelativeLayout coordinator;

  @NonNull
  public final Button locationSearch;

  @NonNull
  public final RetryView retry;

  @NonNull
  public final TextView stateSpinnerLabel;

  @NonNull
  public final TextView subCategory;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarContainer;

  /**
   * Private: only bind calls it, after each lookup has succeeded, so no argument reaches it null.
   */
  private DialogAccountFormBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialEditText accountCity, @NonNull Spinner accountCountry,
      @NonNull RelativeLayout accountCountryView, @NonNull LinearLayout accountForm,
      @NonNull MaterialEditText accountName, @NonNull MaterialEditText accountPostalCode,
      @NonNull ViewProgressFullScreenShadowBinding accountProgressView,
      @NonNull Spinner accountState, @NonNull RelativeLayout accountStateView,
      @NonNull MaterialEditText accountStreet, @NonNull IconedButton buttonNext,
      @NonNull RelativeLayout coordinator, @NonNull Button locationSearch,
      @NonNull RetryView retry, @NonNull TextView stateSpinnerLabel, @NonNull TextView subCategory,
      @NonNull Toolbar toolbar, @NonNull AppBarLayout toolbarContainer) {
    this.rootView = rootView;
    this.accountCity = accountCity;
    this.accountCountry = accountCountry;
    this.accountCountryView = accountCountryView;
    this.accountForm = accountForm;
    this.accountName = accountName;
    this.accountPostalCode = accountPostalCode;
    this.accountProgressView = accountProgressView;
    this.accountState = accountState;
    this.accountStateView = accountStateView;
    this.accountStreet = accountStreet;
    this.buttonNext = buttonNext;
    this.coordinator = coordinator;
    this.locationSearch = locationSearch;
    this.retry = retry;
    this.stateSpinnerLabel = stateSpinnerLabel;
    this.subCategory = subCategory;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccountFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, so a given parent only contributes layout params, then adds the root to
   * parent when attachToParent is true; that case needs a non-null parent. The one-argument
   * overload passes null, so layout attributes on the root are not turned into params.
   */
  @NonNull
  public static DialogAccountFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_account_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAccountFormBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its ID to id before the null check, and a break keeps that ID, so the
    // code after the block reports exactly the first one missing. If accountCity and
    // accountCountry are both absent, the message names accountCity because it is checked first.
    missingId: {
      id = R.id.accountCity;
      MaterialEditText accountCity = ViewBindings.findChildViewById(rootView, id);
      if (accountCity == null) {
        break missingId;
      }

      id = R.id.accountCountry;
      Spinner accountCountry = ViewBindings.findChildViewById(rootView, id);
      if (accountCountry == null) {
        break missingId;
      }

      id = R.id.accountCountryView;
      RelativeLayout accountCountryView = ViewBindings.findChildViewById(rootView, id);
      if (accountCountryView == null) {
        break missingId;
      }

      id = R.id.accountForm;
      LinearLayout accountForm = ViewBindings.findChildViewById(rootView, id);
      if (accountForm == null) {
        break missingId;
      }

      id = R.id.accountName;
      MaterialEditText accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.accountPostalCode;
      MaterialEditText accountPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (accountPostalCode == null) {
        break missingId;
      }

      // Found as a plain View, because the nested binding class rather than this one knows the
      // included layout's type and children.
      id = R.id.accountProgressView;
      View accountProgressView = ViewBindings.findChildViewById(rootView, id);
      if (accountProgressView == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind is never handed null. Anything it
      // throws propagates straight out of this bind and skips the message built below.
      ViewProgressFullScreenShadowBinding binding_accountProgressView = ViewProgressFullScreenShadowBinding.bind(accountProgressView);

      id = R.id.accountState;
      Spinner accountState = ViewBindings.findChildViewById(rootView, id);
      if (accountState == null) {
        break missingId;
      }

      id = R.id.accountStateView;
      RelativeLayout accountStateView = ViewBindings.findChildViewById(rootView, id);
      if (accountStateView == null) {
        break missingId;
      }

      id = R.id.accountStreet;
      MaterialEditText accountStreet = ViewBindings.findChildViewById(rootView, id);
      if (accountStreet == null) {
        break missingId;
      }

      id = R.id.button_next;
      IconedButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      // findChildViewById looks only below rootView, so the root is taken by casting instead of by
      // ID.
      RelativeLayout coordinator = (RelativeLayout) rootView;

      id = R.id.locationSearch;
      Button locationSearch = ViewBindings.findChildViewById(rootView, id);
      if (locationSearch == null) {
        break missingId;
      }

      id = R.id.retry;
      RetryView retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.stateSpinnerLabel;
      TextView stateSpinnerLabel = ViewBindings.findChildViewById(rootView, id);
      if (stateSpinnerLabel == null) {
        break missingId;
      }

      id = R.id.sub_category;
      TextView subCategory = ViewBindings.findChildViewById(rootView, id);
      if (subCategory == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarContainer;
      AppBarLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even after all
      // children were found.
      return new DialogAccountFormBinding((RelativeLayout) rootView, accountCity, accountCountry,
          accountCountryView, accountForm, accountName, accountPostalCode,
          binding_accountProgressView, accountState, accountStateView, accountStreet, buttonNext,
          coordinator, locationSearch, retry, stateSpinnerLabel, subCategory, toolbar,
          toolbarContainer);
    }
    // getResourceName gives the full package:type/name string of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
