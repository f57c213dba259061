/*
 * Binds the seinstalledbase_activity_documents layout: a fragment container plus included loader
 * and toolbar sub-layouts, which are wrapped in their own binding classes. inflate routes through
 * bind, which checks the three required ids in order and either returns a full instance or throws,
 * naming the first id that is missing.
 */
package com.se.module.seinstalledbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seinstalledbase.R;

public final class SeinstalledbaseActivityDocumentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the container view only; which fragment it shows is decided outside this class.
   */
  @NonNull
  public final FragmentContainerView fragmentInstalledBaseDocuments;

  @NonNull
  public final SeinstalledbaseViewLoaderBinding loaderView;

  @NonNull
  public final SeinstalledbaseViewToolbarBinding toolbarView;

  private SeinstalledbaseActivityDocumentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentInstalledBaseDocuments,
      @NonNull SeinstalledbaseViewLoaderBinding loaderView,
      @NonNull SeinstalledbaseViewToolbarBinding toolbarView) {
    this.rootView = rootView;
    this.fragmentInstalledBaseDocuments = fragmentInstalledBaseDocuments;
    this.loaderView = loaderView;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeinstalledbaseActivityDocumentsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeinstalledbaseActivityDocumentsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root rather than parent, because attachToRoot is false; bind relies
    // on that for its cast.
    View root = inflater.inflate(R.layout.seinstalledbase_activity_documents, parent, false);
    // A true flag needs a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeinstalledbaseActivityDocumentsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A failed lookup breaks out to the throw below; e.g. if the fragment container is found but
    // loaderView is not, id holds R.id.loaderView when the message is built.
    missingId: {
      id = R.id.fragmentInstalledBaseDocuments;
      FragmentContainerView fragmentInstalledBaseDocuments = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInstalledBaseDocuments == null) {
        break missingId;
      }

      id = R.id.loaderView;
      View loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }
      // Made only once the included view is known to exist, so the nested bind never gets null.
      SeinstalledbaseViewLoaderBinding binding_loaderView = SeinstalledbaseViewLoaderBinding.bind(loaderView);

      id = R.id.toolbarView;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      SeinstalledbaseViewToolbarBinding binding_toolbarView = SeinstalledbaseViewToolbarBinding.bind(toolbarView);

      // Reached only after all three lookups succeed; a root that is not a ConstraintLayout fails
      // with ClassCastException here.
      return new SeinstalledbaseActivityDocumentsBinding((ConstraintLayout) rootView,
          fragmentInstalledBaseDocuments, binding_loaderView, binding_toolbarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
