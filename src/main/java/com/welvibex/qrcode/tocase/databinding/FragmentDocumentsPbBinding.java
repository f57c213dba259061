/*
 * Wraps the views of the fragment_documents_pb layout in one object whose final fields hold typed
 * references, so callers do not have to look views up again. A caller either inflates the layout
 * through one of the two inflate methods, which both end in bind, or passes an existing root view
 * straight to bind. bind looks up each required child by id in a fixed order and builds the
 * instance only when every one is found. Otherwise it throws, naming the first missing id, and the
 * binding stays tied to the one view tree it was built from.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.torvaTro.views.IconedButton;
import com.welvibex.torvaTro.widget.RetryView;
import com.welvibex.qrcode.tocase.R;

public final class FragmentDocumentsPbBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  /**
   * Unlike the other fields, this one is not a child: bind fills it with the root view itself, so
   * it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout documentsContainer;

  @NonNull
  public final TextView emptyViewDocuments;

  @NonNull
  public final IconedButton gotoCatalog;

  @NonNull
  public final IconedButton gotoRange;

  @NonNull
  public final RecyclerView languageFilterRecycler;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RetryView retry;

  @NonNull
  public final TextView title;

  private FragmentDocumentsPbBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ConstraintLayout documentsContainer, @NonNull TextView emptyViewDocuments,
      @NonNull IconedButton gotoCatalog, @NonNull IconedButton gotoRange,
      @NonNull RecyclerView languageFilterRecycler, @NonNull ProgressBar progressbar,
      @NonNull RecyclerView recyclerView, @NonNull RetryView retry, @NonNull TextView title) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.documentsContainer = documentsContainer;
    this.emptyViewDocuments = emptyViewDocuments;
    this.gotoCatalog = gotoCatalog;
    this.gotoRange = gotoRange;
    this.languageFilterRecycler = languageFilterRecycler;
    this.progressbar = progressbar;
    this.recyclerView = recyclerView;
    this.retry = retry;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumentsPbBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so layout
    // attributes on the root are dropped and the root is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentsPbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it. The
    // attach step is always done separately below so that the call still ends in bind. With
    // attachToParent true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_documents_pb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentsPbBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one exit. Each step stores its id before
    // searching, so a break leaves the id of the first missing view for the message below. Because
    // lookups run in this order, if both barrier and title are absent, barrier is the one
    // reported.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // No lookup is done here: the container is the root cast to ConstraintLayout. A root of any
      // other type fails here with ClassCastException, before emptyViewDocuments is searched for.
      ConstraintLayout documentsContainer = (ConstraintLayout) rootView;

      id = R.id.emptyViewDocuments;
      TextView emptyViewDocuments = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewDocuments == null) {
        break missingId;
      }

      id = R.id.gotoCatalog;
      IconedButton gotoCatalog = ViewBindings.findChildViewById(rootView, id);
      if (gotoCatalog == null) {
        break missingId;
      }

      id = R.id.gotoRange;
      IconedButton gotoRange = ViewBindings.findChildViewById(rootView, id);
      if (gotoRange == null) {
        break missingId;
      }

      id = R.id.languageFilterRecycler;
      RecyclerView languageFilterRecycler = ViewBindings.findChildViewById(rootView, id);
      if (languageFilterRecycler == null) {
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

      id = R.id.retry;
      RetryView retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentDocumentsPbBinding((ConstraintLayout) rootView, barrier,
          documentsContainer, emptyViewDocuments, gotoCatalog, gotoRange, languageFilterRecycler,
          progressbar, recyclerView, retry, title);
    }
    // This line is reached only after a break. getResourceName turns the numeric id into its full
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
