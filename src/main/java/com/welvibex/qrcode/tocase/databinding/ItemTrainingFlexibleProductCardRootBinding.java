/*
 * Binds the item_training_flexible_product_card_root layout, exposing its ConstraintLayout root
 * and one required child, the LinearLayoutCompat cardsRoot. Inflation goes through bind, which
 * throws if cardsRoot is absent, so the field is non-null on any returned instance. Nothing here
 * adds children to cardsRoot.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ItemTrainingFlexibleProductCardRootBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat cardsRoot;

  private ItemTrainingFlexibleProductCardRootBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat cardsRoot) {
    this.rootView = rootView;
    this.cardsRoot = cardsRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainingFlexibleProductCardRootBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root has no parent until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainingFlexibleProductCardRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_training_flexible_product_card_root, parent, false);
    // The add happens here rather than inside the inflater; a true flag with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainingFlexibleProductCardRootBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.cardsRoot;
      LinearLayoutCompat cardsRoot = ViewBindings.findChildViewById(rootView, id);
      if (cardsRoot == null) {
        break missingId;
      }

      // The root is checked only by this cast: a root of another type fails with
      // ClassCastException.
      return new ItemTrainingFlexibleProductCardRootBinding((ConstraintLayout) rootView, cardsRoot);
    }
    // Reached only through the break, with id still holding R.id.cardsRoot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
