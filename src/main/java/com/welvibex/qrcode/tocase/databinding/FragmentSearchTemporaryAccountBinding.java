/*
 * Binds the views of the fragment_search_temporary_account layout, rooted at a LinearLayout, to
 * nine typed fields. inflate builds the view tree and hands it to bind. bind checks each required
 * child in a fixed order and either builds the holder or throws, naming the first ID it could not
 * find. The holder keeps no other state, so one binding stays tied to the single view tree it was
 * built from.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.torvaTro.widget.RetryView;
import com.welvibex.qrcode.tocase.R;

public final class FragmentSearchTemporaryAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeCompanyScreen;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * progressBar and progressbar differ only in letter case. They come from two separate resource
   * IDs, R.id.progressBar and R.id.progressbar, and both must be present for bind to succeed.
   */
  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RetryView retryView;

  @NonNull
  public final EditText searchCompany;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private FragmentSearchTemporaryAccountBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeCompanyScreen, @NonNull LinearLayout emptyView,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar progressbar,
      @NonNull RecyclerView recyclerView, @NonNull RetryView retryView,
      @NonNull EditText searchCompany, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.closeCompanyScreen = closeCompanyScreen;
    this.emptyView = emptyView;
    this.progressBar = progressBar;
    this.progressbar = progressbar;
    this.recyclerView = recyclerView;
    this.retryView = retryView;
    this.searchCompany = searchCompany;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchTemporaryAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates without a parent, so no container layout parameters are applied to
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchTemporaryAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than the parent. The parent,
    // when given, only supplies layout parameters. If attachToParent is true with a null parent,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_search_temporary_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchTemporaryAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order, and the first missing view ends the search. If both
      // progressBar and toolbar were absent, the exception would name progressBar only.
      id = R.id.closeCompanyScreen;
      ImageView closeCompanyScreen = ViewBindings.findChildViewById(rootView, id);
      if (closeCompanyScreen == null) {
        break missingId;
      }

      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.retryView;
      RetryView retryView = ViewBindings.findChildViewById(rootView, id);
      if (retryView == null) {
        break missingId;
      }

      id = R.id.searchCompany;
      EditText searchCompany = ViewBindings.findChildViewById(rootView, id);
      if (searchCompany == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, which is also the type getRoot
      // returns.
      return new FragmentSearchTemporaryAccountBinding((LinearLayout) rootView, closeCompanyScreen,
          emptyView, progressBar, progressbar, recyclerView, retryView, searchCompany, toolbar,
          toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id is always the ID just looked up and not found. For
    // example, an absent retryView yields the message prefix followed by the resolved name of
    // R.id.retryView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
