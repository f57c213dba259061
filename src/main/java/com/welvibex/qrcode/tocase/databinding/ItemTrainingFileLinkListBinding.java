/*
 * Binds item_training_file_link_list to typed final references. Its ConstraintLayout root holds a
 * title text view, the app's ExpandableTextView and a LinearLayoutCompat named linkGroup. Both
 * inflate overloads hand the new tree to bind, which requires all three children and throws a
 * NullPointerException naming the first one absent.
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

import com.welvibex.torvaTro.widget.ExpandableTextView;
import com.welvibex.qrcode.tocase.R;

public final class ItemTrainingFileLinkListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExpandableTextView descriptionTrainingCMP5;

  /**
   * Only the container itself is a field; views held inside it are not exposed by this binding.
   */
  @NonNull
  public final LinearLayoutCompat linkGroup;

  @NonNull
  public final AppCompatTextView titleBlockContainerTraining;

  private ItemTrainingFileLinkListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExpandableTextView descriptionTrainingCMP5, @NonNull LinearLayoutCompat linkGroup,
      @NonNull AppCompatTextView titleBlockContainerTraining) {
    this.rootView = rootView;
    this.descriptionTrainingCMP5 = descriptionTrainingCMP5;
    this.linkGroup = linkGroup;
    this.titleBlockContainerTraining = titleBlockContainerTraining;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainingFileLinkListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainingFileLinkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the item root; addView follows only when
    // asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_training_file_link_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainingFileLinkListBinding bind(@NonNull View rootView) {
    int id;
    // The order is description, link group, then title; a break leaves id at the failed step, so a
    // missing linkGroup is reported even if the title is also missing.
    missingId: {
      id = R.id.descriptionTrainingCMP5;
      ExpandableTextView descriptionTrainingCMP5 = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTrainingCMP5 == null) {
        break missingId;
      }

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

      // The cast requires a ConstraintLayout root.
      return new ItemTrainingFileLinkListBinding((ConstraintLayout) rootView,
          descriptionTrainingCMP5, linkGroup, titleBlockContainerTraining);
    }
    // Only reached through a break, turning the id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
