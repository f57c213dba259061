/*
 * Binds the substitute document item layout, a ConstraintLayout root holding six required
 * children: an icon, a progress bar and four text views for name, size, title and type. Either
 * inflate overload builds the tree and passes it to bind. bind looks up the six children by id in
 * a fixed order. It then casts the root and passes everything to the private constructor, which
 * fills the final fields once. The resulting binding always refers to the same views, so callers
 * reach every part of one document row through its fields without further searches.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ItemSubstituesDocumentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView substitutesDocumentItemIcon;

  @NonNull
  public final TextView substitutesDocumentItemName;

  /**
   * The only non-text child apart from the icon, typed as ProgressBar so callers can set progress
   * or visibility directly.
   */
  @NonNull
  public final ProgressBar substitutesDocumentItemProgress;

  @NonNull
  public final TextView substitutesDocumentItemSize;

  @NonNull
  public final TextView substitutesDocumentItemTitle;

  @NonNull
  public final TextView substitutesDocumentItemType;

  private ItemSubstituesDocumentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView substitutesDocumentItemIcon,
      @NonNull TextView substitutesDocumentItemName,
      @NonNull ProgressBar substitutesDocumentItemProgress,
      @NonNull TextView substitutesDocumentItemSize,
      @NonNull TextView substitutesDocumentItemTitle,
      @NonNull TextView substitutesDocumentItemType) {
    this.rootView = rootView;
    this.substitutesDocumentItemIcon = substitutesDocumentItemIcon;
    this.substitutesDocumentItemName = substitutesDocumentItemName;
    this.substitutesDocumentItemProgress = substitutesDocumentItemProgress;
    this.substitutesDocumentItemSize = substitutesDocumentItemSize;
    this.substitutesDocumentItemTitle = substitutesDocumentItemTitle;
    this.substitutesDocumentItemType = substitutesDocumentItemType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubstituesDocumentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubstituesDocumentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater give the root layout params that suit that
    // parent without attaching it, so a RecyclerView or similar container can add the view itself
    // later. When attachToParent is true, the addView below attaches it at once.
    View root = inflater.inflate(R.layout.item_substitues_document_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubstituesDocumentLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups follow the order icon, name, progress, size, title, type, and the first null ends
    // the block. For example, if the icon and name are found but the progress bar is absent, id
    // holds R.id.substitutesDocumentItemProgress when control leaves the block, so that name is
    // reported and size, title and type are never checked.
    missingId: {
      id = R.id.substitutesDocumentItemIcon;
      ImageView substitutesDocumentItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (substitutesDocumentItemIcon == null) {
        break missingId;
      }

      id = R.id.substitutesDocumentItemName;
      TextView substitutesDocumentItemName = ViewBindings.findChildViewById(rootView, id);
      if (substitutesDocumentItemName == null) {
        break missingId;
      }

      id = R.id.substitutesDocumentItemProgress;
      ProgressBar substitutesDocumentItemProgress = ViewBindings.findChildViewById(rootView, id);
      if (substitutesDocumentItemProgress == null) {
        break missingId;
      }

      id = R.id.substitutesDocumentItemSize;
      TextView substitutesDocumentItemSize = ViewBindings.findChildViewById(rootView, id);
      if (substitutesDocumentItemSize == null) {
        break missingId;
      }

      id = R.id.substitutesDocumentItemTitle;
      TextView substitutesDocumentItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (substitutesDocumentItemTitle == null) {
        break missingId;
      }

      id = R.id.substitutesDocumentItemType;
      TextView substitutesDocumentItemType = ViewBindings.findChildViewById(rootView, id);
      if (substitutesDocumentItemType == null) {
        break missingId;
      }

      // All six lookups returned non-null to reach this line. The root must be a ConstraintLayout
      // for the cast; any other root view type throws ClassCastException.
      return new ItemSubstituesDocumentLayoutBinding((ConstraintLayout) rootView,
          substitutesDocumentItemIcon, substitutesDocumentItemName,
          substitutesDocumentItemProgress, substitutesDocumentItemSize,
          substitutesDocumentItemTitle, substitutesDocumentItemType);
    }
    // Reached only by a break; getResourceName converts the id of the failed lookup into its
    // package:type/entry name so the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
