/*
 * Binds the item_training_link_list layout: a ConstraintLayout root with a LinearLayoutCompat
 * linkGroup and an AppCompatTextView title. bind checks linkGroup before the title, so a layout
 * missing both reports linkGroup. Nothing here puts views into linkGroup.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ItemTrainingLinkListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat linkGroup;

  /**
   * The same id name is used by ItemTrainingFlexibleProductContainerBinding; R.id values are
   * app-wide, and each binding finds its own view by searching only inside its own root.
   */
  @NonNull
  public final AppCompatTextView titleBlockContainerTraining;

  private ItemTrainingLinkListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat linkGroup, @NonNull AppCompatTextView titleBlockContainerTraining) {
    this.rootView = rootView;
    this.linkGroup = linkGroup;
    this.titleBlockContainerTraining = titleBlockContainerTraining;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainingLinkListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the caller gets an unattached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainingLinkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the inflater from attaching, so the call returns the layout root, not the
    // parent.
    View root = inflater.inflate(R.layout.item_training_link_list, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainingLinkListBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.linkGroup;
      LinearLayoutCompat linkGroup = ViewBindings.findChildViewById(rootView, id);
      if (linkGroup == null) {
        break missingId;
      }

      id = R.id.titleBlockContainerTraining;
      AppCompatTextView titleBlockContainerTraining = ViewBindings.findChildViewById(rootView, id);
      if (titleBlockContainerTraining == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; a root of another type fails the
      // ConstraintLayout cast here.
      return new ItemTrainingLinkListBinding((ConstraintLayout) rootView, linkGroup,
          titleBlockContainerTraining);
    }
    // id names whichever lookup returned null, R.id.linkGroup or R.id.titleBlockContainerTraining.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
