/*
 * Binds the views of the seinstalledbase_bottomsheet_document_access_type layout, whose root is a
 * NestedScrollView, to typed, final fields. Both inflate overloads end in bind, which looks up
 * seven children by id in a fixed order and wraps the loader view in its nested binding. It
 * returns a holder only when every lookup succeeded; otherwise the first missing id is named in a
 * NullPointerException.
 */
package com.se.module.seinstalledbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seinstalledbase.R;

/**
 * Fields are assigned once by the private constructor, so every instance holds all seven views and
 * the root.
 */
public final class SeinstalledbaseBottomsheetDocumentAccessTypeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnSelectDocAccessType;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageButton imgBack;

  @NonNull
  public final SeinstalledbaseViewLoaderBinding loaderView;

  /**
   * Only the RecyclerView itself is bound here; this class sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView recyclerViewDocAccessType;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final View viewTopNotch;

  private SeinstalledbaseBottomsheetDocumentAccessTypeBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnSelectDocAccessType, @NonNull View divider, @NonNull ImageButton imgBack,
      @NonNull SeinstalledbaseViewLoaderBinding loaderView,
      @NonNull RecyclerView recyclerViewDocAccessType, @NonNull TextView txtTitle,
      @NonNull View viewTopNotch) {
    this.rootView = rootView;
    this.btnSelectDocAccessType = btnSelectDocAccessType;
    this.divider = divider;
    this.imgBack = imgBack;
    this.loaderView = loaderView;
    this.recyclerViewDocAccessType = recyclerViewDocAccessType;
    this.txtTitle = txtTitle;
    this.viewTopNotch = viewTopNotch;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SeinstalledbaseBottomsheetDocumentAccessTypeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the null parent is never touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeinstalledbaseBottomsheetDocumentAccessTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its LayoutParams apply, while the false flag makes inflate return this
    // layout's root for bind.
    View root = inflater.inflate(R.layout.seinstalledbase_bottomsheet_document_access_type, parent, false);
    if (attachToParent) {
      // Attaching is manual; a true flag with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeinstalledbaseBottomsheetDocumentAccessTypeBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block to the throw below, with id left on the view that
    // was not found.
    missingId: {
      id = R.id.btnSelectDocAccessType;
      Button btnSelectDocAccessType = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectDocAccessType == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageButton imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.loaderView;
      View loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }
      // Created only after the loader view was found, so the nested bind is never given null.
      SeinstalledbaseViewLoaderBinding binding_loaderView = SeinstalledbaseViewLoaderBinding.bind(loaderView);

      id = R.id.recyclerViewDocAccessType;
      RecyclerView recyclerViewDocAccessType = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDocAccessType == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.viewTopNotch;
      View viewTopNotch = ViewBindings.findChildViewById(rootView, id);
      if (viewTopNotch == null) {
        break missingId;
      }

      // The root must be a NestedScrollView; any other root class throws ClassCastException even
      // if all children were found.
      return new SeinstalledbaseBottomsheetDocumentAccessTypeBinding((NestedScrollView) rootView,
          btnSelectDocAccessType, divider, imgBack, binding_loaderView, recyclerViewDocAccessType,
          txtTitle, viewTopNotch);
    }
    // Reached only through a break: if btnSelectDocAccessType, divider and imgBack are found but
    // loaderView is not, the message names R.id.loaderView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
