/*
 * Holds typed references to fourteen views of the fragment_documents layout and to its
 * ConstraintLayout root. The inflate overloads create the view tree from the layout and pass it to
 * bind, which may also be called on a tree inflated elsewhere. bind resolves each id in turn and
 * constructs the object only when every one resolves; otherwise it throws with the name of the
 * first id that did not. Nothing else is stored, and each field is final.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welvibex.torvaTro.widget.RetryView;
import com.welvibex.qrcode.tocase.R;

public final class FragmentDocumentsBinding implements ViewBinding {
  /**
   * Private, and reached through getRoot, which returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView docTitle;

  @NonNull
  public final TextView emptyTextDocuments;

  @NonNull
  public final LinearLayout emptyViewDocuments;

  @NonNull
  public final Toolbar favoriteDocsToolbar;

  @NonNull
  public final ImageView iconEmpty;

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

  @NonNull
  public final ImageView titleIcon;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final AppBarLayout toolbarGroup;

  /**
   * Fifteen parameters, many sharing a type: four TextView, two ImageView, two RecyclerView, and
   * two ConstraintLayout counting the root. The order must match the call at the end of bind, or
   * the wrong views are bound without any error.
   */
  private FragmentDocumentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull TextView docTitle,
      @NonNull TextView emptyTextDocuments, @NonNull LinearLayout emptyViewDocuments,
      @NonNull Toolbar favoriteDocsToolbar, @NonNull ImageView iconEmpty,
      @NonNull RecyclerView languageFilterRecycler, @NonNull ProgressBar progressbar,
      @NonNull RecyclerView recyclerView, @NonNull RetryView retry, @NonNull TextView title,
      @NonNull ImageView titleIcon, @NonNull ConstraintLayout titleLayout,
      @NonNull AppBarLayout toolbarGroup) {
    this.rootView = rootView;
    this.description = description;
    this.docTitle = docTitle;
    this.emptyTextDocuments = emptyTextDocuments;
    this.emptyViewDocuments = emptyViewDocuments;
    this.favoriteDocsToolbar = favoriteDocsToolbar;
    this.iconEmpty = iconEmpty;
    this.languageFilterRecycler = languageFilterRecycler;
    this.progressbar = progressbar;
    this.recyclerView = recyclerView;
    this.retry = retry;
    this.title = title;
    this.titleIcon = titleIcon;
    this.titleLayout = titleLayout;
    this.toolbarGroup = toolbarGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are built for the root and it is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching, when asked for, is done explicitly
    // below so that it happens once.
    View root = inflater.inflate(R.layout.fragment_documents, parent, false);
    // parent must be non-null whenever attachToParent is true, as addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view makes bind throw after the root has already been added to the parent.
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout holding all fourteen ids. If the lookups succeed on a root
   * of another type, the cast before the constructor throws ClassCastException.
   */
  @NonNull
  public static FragmentDocumentsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      // Assigning id before each lookup lets the break report the failing view. Example: if
      // docTitle is missing, description is found, id becomes R.id.docTitle, the lookup returns
      // null and the block exits. The message names docTitle, and the twelve later ids are not
      // checked.
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.docTitle;
      TextView docTitle = ViewBindings.findChildViewById(rootView, id);
      if (docTitle == null) {
        break missingId;
      }

      id = R.id.emptyTextDocuments;
      TextView emptyTextDocuments = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextDocuments == null) {
        break missingId;
      }

      id = R.id.emptyViewDocuments;
      LinearLayout emptyViewDocuments = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewDocuments == null) {
        break missingId;
      }

      id = R.id.favoriteDocsToolbar;
      // This field is the AppCompat Toolbar, and the found view is cast to it unchecked, so a view
      // of another class with this id throws ClassCastException here.
      Toolbar favoriteDocsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (favoriteDocsToolbar == null) {
        break missingId;
      }

      id = R.id.iconEmpty;
      ImageView iconEmpty = ViewBindings.findChildViewById(rootView, id);
      if (iconEmpty == null) {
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

      id = R.id.titleIcon;
      ImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.toolbarGroup;
      AppBarLayout toolbarGroup = ViewBindings.findChildViewById(rootView, id);
      if (toolbarGroup == null) {
        break missingId;
      }

      return new FragmentDocumentsBinding((ConstraintLayout) rootView, description, docTitle,
          emptyTextDocuments, emptyViewDocuments, favoriteDocsToolbar, iconEmpty,
          languageFilterRecycler, progressbar, recyclerView, retry, title, titleIcon, titleLayout,
          toolbarGroup);
    }
    // Turns the int into its package:id/entry name for the message. Because the exception type is
    // unchecked, callers need not catch it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
