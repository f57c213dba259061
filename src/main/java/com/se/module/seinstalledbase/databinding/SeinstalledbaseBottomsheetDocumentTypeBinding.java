/*
 * Holds typed references to the views of the document-type bottom sheet layout, whose root is a
 * NestedScrollView, and a nested binding for its included loader. Both inflate overloads end in
 * bind, which can also be called on a view that already holds this layout. bind looks up each
 * child by id in a fixed order and builds the holder only when all seven are found. The first
 * absent id stops the search and is reported by name.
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

public final class SeinstalledbaseBottomsheetDocumentTypeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnSelectDocType;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageButton imgBack;

  /**
   * A binding, not a view: bind wraps the included loader's root by passing it to that binding's
   * own bind, so callers reach the loader's children through it.
   */
  @NonNull
  public final SeinstalledbaseViewLoaderBinding loaderView;

  @NonNull
  public final RecyclerView recyclerViewDocType;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final View viewTopNotch;

  private SeinstalledbaseBottomsheetDocumentTypeBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnSelectDocType, @NonNull View divider, @NonNull ImageButton imgBack,
      @NonNull SeinstalledbaseViewLoaderBinding loaderView,
      @NonNull RecyclerView recyclerViewDocType, @NonNull TextView txtTitle,
      @NonNull View viewTopNotch) {
    this.rootView = rootView;
    this.btnSelectDocType = btnSelectDocType;
    this.divider = divider;
    this.imgBack = imgBack;
    this.loaderView = loaderView;
    this.recyclerViewDocType = recyclerViewDocType;
    this.txtTitle = txtTitle;
    this.viewTopNotch = viewTopNotch;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SeinstalledbaseBottomsheetDocumentTypeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent and false mean the root gets no parent layout params and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeinstalledbaseBottomsheetDocumentTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params. Attaching is left to addView so that the new
    // root itself, not parent, is handed to bind. With attachToParent true, a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.seinstalledbase_bottomsheet_document_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeinstalledbaseBottomsheetDocumentTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnSelectDocType;
      Button btnSelectDocType = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectDocType == null) {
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
      // The include is found as a plain View first, so a missing include takes the same missing-id
      // path as any other child before the loader binding is built from it.
      View loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }
      SeinstalledbaseViewLoaderBinding binding_loaderView = SeinstalledbaseViewLoaderBinding.bind(loaderView);

      id = R.id.recyclerViewDocType;
      RecyclerView recyclerViewDocType = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDocType == null) {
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

      // The cast throws ClassCastException when bind is given a root that is not a
      // NestedScrollView.
      return new SeinstalledbaseBottomsheetDocumentTypeBinding((NestedScrollView) rootView,
          btnSelectDocType, divider, imgBack, binding_loaderView, recyclerViewDocType, txtTitle,
          viewTopNotch);
    }
    // id still holds the id last tried, so the message names the first missing view. For example,
    // a layout lacking imgBack yields its resource name in package:id/imgBack form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
