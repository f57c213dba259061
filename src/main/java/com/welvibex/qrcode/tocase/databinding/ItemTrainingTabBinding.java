/*
 * Binds the item_training_tab layout: a ConstraintLayout root with a count text, an icon, a Group
 * and a label text. bind resolves them in the order countTrainingTabTV, iconTabTraining,
 * rootGroup, textTabTrainingTV and throws a NullPointerException naming the first missing id.
 * Callers get all four as non-null public fields.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ItemTrainingTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView countTrainingTabTV;

  @NonNull
  public final AppCompatImageView iconTabTraining;

  /**
   * Group is a ConstraintLayout helper that draws nothing itself; its visibility and elevation are
   * applied to the views it references in the layout.
   */
  @NonNull
  public final Group rootGroup;

  @NonNull
  public final AppCompatTextView textTabTrainingTV;

  private ItemTrainingTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView countTrainingTabTV, @NonNull AppCompatImageView iconTabTraining,
      @NonNull Group rootGroup, @NonNull AppCompatTextView textTabTrainingTV) {
    this.rootView = rootView;
    this.countTrainingTabTV = countTrainingTabTV;
    this.iconTabTraining = iconTabTraining;
    this.rootGroup = rootGroup;
    this.textTabTrainingTV = textTabTrainingTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainingTabBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent-specific layout params and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainingTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the tab's own root, which bind then searches.
    View root = inflater.inflate(R.layout.item_training_tab, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since addView is called on it without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainingTabBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.countTrainingTabTV;
      AppCompatTextView countTrainingTabTV = ViewBindings.findChildViewById(rootView, id);
      if (countTrainingTabTV == null) {
        break missingId;
      }

      id = R.id.iconTabTraining;
      AppCompatImageView iconTabTraining = ViewBindings.findChildViewById(rootView, id);
      if (iconTabTraining == null) {
        break missingId;
      }

      id = R.id.rootGroup;
      // A Group is a View in the hierarchy with its own id, so it is found like any other child.
      Group rootGroup = ViewBindings.findChildViewById(rootView, id);
      if (rootGroup == null) {
        break missingId;
      }

      id = R.id.textTabTrainingTV;
      AppCompatTextView textTabTrainingTV = ViewBindings.findChildViewById(rootView, id);
      if (textTabTrainingTV == null) {
        break missingId;
      }

      // Runs only when all four children were found; a root that is not a ConstraintLayout fails
      // this cast with ClassCastException.
      return new ItemTrainingTabBinding((ConstraintLayout) rootView, countTrainingTabTV,
          iconTabTraining, rootGroup, textTabTrainingTV);
    }
    // Example: if only rootGroup is absent, the first two lookups pass and id holds R.id.rootGroup
    // when the break lands here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
