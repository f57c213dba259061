/*
 * Binds the item_training_module layout, whose FrameLayout root is itself exposed as
 * trainingModuleView next to a TextView title. bind looks up only the title by id and takes the
 * container from the root by cast, so getRoot() and trainingModuleView return the same object.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ItemTrainingModuleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView trainingModuleTitle;

  /**
   * Same object as rootView, so a change through either reference affects one view.
   */
  @NonNull
  public final FrameLayout trainingModuleView;

  private ItemTrainingModuleBinding(@NonNull FrameLayout rootView,
      @NonNull TextView trainingModuleTitle, @NonNull FrameLayout trainingModuleView) {
    this.rootView = rootView;
    this.trainingModuleTitle = trainingModuleTitle;
    this.trainingModuleView = trainingModuleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainingModuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainingModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_training_module, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainingModuleBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.trainingModuleTitle;
      // findChildViewById searches only below rootView, so the root itself is taken by the cast on
      // the next statement.
      TextView trainingModuleTitle = ViewBindings.findChildViewById(rootView, id);
      if (trainingModuleTitle == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after the title was
      // found.
      FrameLayout trainingModuleView = (FrameLayout) rootView;

      return new ItemTrainingModuleBinding((FrameLayout) rootView, trainingModuleTitle,
          trainingModuleView);
    }
    // Only trainingModuleTitle can be missing, so the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
