/*
 * Gives typed access to the fragment_accounts_select layout, whose root is a LinearLayout.
 * inflate() creates the tree from the layout resource and always hands it to bind(). bind()
 * resolves thirteen views by id in declaration order and reuses the root as accountContainer. It
 * stops at the first absent id and throws with that id's resource name. Because the constructor is
 * private, a returned binding always has all fourteen public view fields filled.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welvibex.torvaTro.widget.EmptyViewRecyclerView;
import com.welvibex.torvaTro.widget.RetryView;
import com.welvibex.qrcode.tocase.R;

public final class FragmentAccountsSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root LinearLayout itself, so it is identical to getRoot().
   */
  @NonNull
  public final LinearLayout accountContainer;

  @NonNull
  public final ImageView bigCartImg;

  @NonNull
  public final TextView createNew;

  @NonNull
  public final TextView emptyTextAccount;

  /**
   * The empty state has its own container, text, image and floating button, all separate from the
   * list fields, and bind() requires every one of them.
   */
  @NonNull
  public final RelativeLayout emptyViewAccounts;

  @NonNull
  public final FloatingActionButton floatingBtnAccount;

  @NonNull
  public final FloatingActionButton floatingBtnAccountEmpty;

  @NonNull
  public final LinearLayout fragmentSelectSearchField;

  @NonNull
  public final ProgressBar progressbarAccount;

  @NonNull
  public final EmptyViewRecyclerView recyclerView;

  @NonNull
  public final RetryView retryView;

  /**
   * Plain EditText; the binding attaches no listeners, so any text watching is set up by the
   * caller.
   */
  @NonNull
  public final EditText searchAccount;

  @NonNull
  public final Toolbar toolbarAccount;

  private FragmentAccountsSelectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout accountContainer, @NonNull ImageView bigCartImg,
      @NonNull TextView createNew, @NonNull TextView emptyTextAccount,
      @NonNull RelativeLayout emptyViewAccounts, @NonNull FloatingActionButton floatingBtnAccount,
      @NonNull FloatingActionButton floatingBtnAccountEmpty,
      @NonNull LinearLayout fragmentSelectSearchField, @NonNull ProgressBar progressbarAccount,
      @NonNull EmptyViewRecyclerView recyclerView, @NonNull RetryView retryView,
      @NonNull EditText searchAccount, @NonNull Toolbar toolbarAccount) {
    this.rootView = rootView;
    this.accountContainer = accountContainer;
    this.bigCartImg = bigCartImg;
    this.createNew = createNew;
    this.emptyTextAccount = emptyTextAccount;
    this.emptyViewAccounts = emptyViewAccounts;
    this.floatingBtnAccount = floatingBtnAccount;
    this.floatingBtnAccountEmpty = floatingBtnAccountEmpty;
    this.fragmentSelectSearchField = fragmentSelectSearchField;
    this.progressbarAccount = progressbarAccount;
    this.recyclerView = recyclerView;
    this.retryView = retryView;
    this.searchAccount = searchAccount;
    this.toolbarAccount = toolbarAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountsSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountsSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the view is added to it below, and only when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_accounts_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountsSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root cast happens before any lookup; a non-LinearLayout root throws ClassCastException
      // instead of the missing-view exception.
      LinearLayout accountContainer = (LinearLayout) rootView;

      // The layout id is big_cart_img while the field is bigCartImg; renaming the id in the layout
      // changes this constant, not the field.
      id = R.id.big_cart_img;
      ImageView bigCartImg = ViewBindings.findChildViewById(rootView, id);
      if (bigCartImg == null) {
        break missingId;
      }

      id = R.id.createNew;
      TextView createNew = ViewBindings.findChildViewById(rootView, id);
      if (createNew == null) {
        break missingId;
      }

      id = R.id.emptyTextAccount;
      TextView emptyTextAccount = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextAccount == null) {
        break missingId;
      }

      id = R.id.emptyViewAccounts;
      RelativeLayout emptyViewAccounts = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewAccounts == null) {
        break missingId;
      }

      id = R.id.floatingBtnAccount;
      FloatingActionButton floatingBtnAccount = ViewBindings.findChildViewById(rootView, id);
      if (floatingBtnAccount == null) {
        break missingId;
      }

      id = R.id.floatingBtnAccountEmpty;
      FloatingActionButton floatingBtnAccountEmpty = ViewBindings.findChildViewById(rootView, id);
      if (floatingBtnAccountEmpty == null) {
        break missingId;
      }

      id = R.id.fragmentSelectSearchField;
      LinearLayout fragmentSelectSearchField = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSelectSearchField == null) {
        break missingId;
      }

      id = R.id.progressbarAccount;
      ProgressBar progressbarAccount = ViewBindings.findChildViewById(rootView, id);
      if (progressbarAccount == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // Typed as EmptyViewRecyclerView, so the layout must declare that class under this id for
      // the assignment to hold.
      EmptyViewRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.retryView;
      RetryView retryView = ViewBindings.findChildViewById(rootView, id);
      if (retryView == null) {
        break missingId;
      }

      id = R.id.searchAccount;
      EditText searchAccount = ViewBindings.findChildViewById(rootView, id);
      if (searchAccount == null) {
        break missingId;
      }

      id = R.id.toolbarAccount;
      Toolbar toolbarAccount = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAccount == null) {
        break missingId;
      }

      // The root is passed both as rootView and as accountContainer because they are the same
      // view.
      return new FragmentAccountsSelectBinding((LinearLayout) rootView, accountContainer, bigCartImg,
          createNew, emptyTextAccount, emptyViewAccounts, floatingBtnAccount,
          floatingBtnAccountEmpty, fragmentSelectSearchField, progressbarAccount, recyclerView,
          retryView, searchAccount, toolbarAccount);
    }
    // id is the last one assigned before the break; if searchAccount is absent, toolbarAccount is
    // never checked and the message names searchAccount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
