/*
 * Binds the documents layout to typed references. bind looks up eight child views by id in a fixed
 * order and, only when all are present, builds an immutable holder around the root
 * ConstraintLayout. The inflate overloads create the tree from
 * R.layout.seinstalledbase_fragment_documents, optionally add it to a parent, and then hand it to
 * bind, so every path to an instance runs the same lookups. A failed lookup ends bind with a
 * NullPointerException naming the absent view, so callers never receive a partly filled holder.
 */
package com.se.module.seinstalledbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seinstalledbase.R;
import com.se.module.seinstalledbase.ui.components.RetryView;

public final class SeinstalledbaseFragmentDocumentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnUploadDocument;

  @NonNull
  public final ImageButton imgDocumentSearchClear;

  @NonNull
  public final ConstraintLayout layoutBottomActionBtn;

  @NonNull
  public final ProgressBar loadMoreDocumentsListing;

  @NonNull
  public final RecyclerView recyclerDocumentsListing;

  @NonNull
  public final SwipeRefreshLayout refreshLayoutDocumentsListing;

  @NonNull
  public final RetryView retryDocumentsListing;

  @NonNull
  public final EditText txtDocumentSearchValue;

  /**
   * Private so that instances come only from bind, after every lookup there has returned a
   * non-null view.
   */
  private SeinstalledbaseFragmentDocumentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnUploadDocument, @NonNull ImageButton imgDocumentSearchClear,
      @NonNull ConstraintLayout layoutBottomActionBtn, @NonNull ProgressBar loadMoreDocumentsListing,
      @NonNull RecyclerView recyclerDocumentsListing,
      @NonNull SwipeRefreshLayout refreshLayoutDocumentsListing,
      @NonNull RetryView retryDocumentsListing, @NonNull EditText txtDocumentSearchValue) {
    this.rootView = rootView;
    this.btnUploadDocument = btnUploadDocument;
    this.imgDocumentSearchClear = imgDocumentSearchClear;
    this.layoutBottomActionBtn = layoutBottomActionBtn;
    this.loadMoreDocumentsListing = loadMoreDocumentsListing;
    this.recyclerDocumentsListing = recyclerDocumentsListing;
    this.refreshLayoutDocumentsListing = refreshLayoutDocumentsListing;
    this.retryDocumentsListing = retryDocumentsListing;
    this.txtDocumentSearchValue = txtDocumentSearchValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching; without a parent the
   * inflater has no container to build the root's layout params from.
   */
  @NonNull
  public static SeinstalledbaseFragmentDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeinstalledbaseFragmentDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachToRoot is always false, so the inflater returns the layout
    // root itself, not parent, and bind searches the right tree; the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.seinstalledbase_fragment_documents, parent, false);
    // A true attachToParent needs a non-null parent; with null, addView throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeinstalledbaseFragmentDocumentsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id set for the error below.
    int id;
    // Lookups run in field order and stop at the first miss; for example, if the first three
    // succeed and loadMoreDocumentsListing is absent, id still holds R.id.loadMoreDocumentsListing
    // when the break lands, and the last four views are never searched.
    missingId: {
      id = R.id.btnUploadDocument;
      // findChildViewById searches the children of rootView, not rootView itself; a view found
      // under this id but of another type throws ClassCastException at this assignment instead of
      // reaching the null check.
      Button btnUploadDocument = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadDocument == null) {
        break missingId;
      }

      id = R.id.imgDocumentSearchClear;
      ImageButton imgDocumentSearchClear = ViewBindings.findChildViewById(rootView, id);
      if (imgDocumentSearchClear == null) {
        break missingId;
      }

      id = R.id.layoutBottomActionBtn;
      ConstraintLayout layoutBottomActionBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomActionBtn == null) {
        break missingId;
      }

      id = R.id.loadMoreDocumentsListing;
      ProgressBar loadMoreDocumentsListing = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreDocumentsListing == null) {
        break missingId;
      }

      id = R.id.recyclerDocumentsListing;
      RecyclerView recyclerDocumentsListing = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDocumentsListing == null) {
        break missingId;
      }

      id = R.id.refreshLayoutDocumentsListing;
      SwipeRefreshLayout refreshLayoutDocumentsListing = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayoutDocumentsListing == null) {
        break missingId;
      }

      id = R.id.retryDocumentsListing;
      RetryView retryDocumentsListing = ViewBindings.findChildViewById(rootView, id);
      if (retryDocumentsListing == null) {
        break missingId;
      }

      id = R.id.txtDocumentSearchValue;
      EditText txtDocumentSearchValue = ViewBindings.findChildViewById(rootView, id);
      if (txtDocumentSearchValue == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new SeinstalledbaseFragmentDocumentsBinding((ConstraintLayout) rootView,
          btnUploadDocument, imgDocumentSearchClear, layoutBottomActionBtn, loadMoreDocumentsListing,
          recyclerDocumentsListing, refreshLayoutDocumentsListing, retryDocumentsListing,
          txtDocumentSearchValue);
    }
    // getResourceName turns the int id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
