/*
 * Binds the item_tile layout, whose root is a CardView, to typed references for its seven required
 * children: a clickable ConstraintLayout, three ImageViews, a FrameLayout and two text views. The
 * inflate overloads create the view tree and delegate to bind. bind resolves each child by id in a
 * fixed order and either constructs the binding or throws an exception naming the first absent id.
 * All references are final, so one instance serves a single inflated tree.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ItemTileBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clickRoot;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView lock;

  @NonNull
  public final FrameLayout onBoardingJourneyFrame;

  @NonNull
  public final ImageView pending;

  @NonNull
  public final AppCompatTextView redDotTxt;

  @NonNull
  public final TextView txtTitle;

  private ItemTileBinding(@NonNull CardView rootView, @NonNull ConstraintLayout clickRoot,
      @NonNull ImageView ivImage, @NonNull ImageView lock,
      @NonNull FrameLayout onBoardingJourneyFrame, @NonNull ImageView pending,
      @NonNull AppCompatTextView redDotTxt, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.clickRoot = clickRoot;
    this.ivImage = ivImage;
    this.lock = lock;
    this.onBoardingJourneyFrame = onBoardingJourneyFrame;
    this.pending = pending;
    this.redDotTxt = redDotTxt;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent; the returned root is detached and must
    // be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent without
    // attaching; attachToParent then triggers addView, so it requires a non-null parent.
    View root = inflater.inflate(R.layout.item_tile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTileBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one shared failure exit: every null check breaks out with id still
    // set to the view that was sought. For example, a tile lacking only pending reaches the throw
    // with id equal to R.id.pending after four successful lookups.
    missingId: {
      id = R.id.clickRoot;
      ConstraintLayout clickRoot = ViewBindings.findChildViewById(rootView, id);
      if (clickRoot == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.lock;
      ImageView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.onBoardingJourneyFrame;
      FrameLayout onBoardingJourneyFrame = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingJourneyFrame == null) {
        break missingId;
      }

      id = R.id.pending;
      ImageView pending = ViewBindings.findChildViewById(rootView, id);
      if (pending == null) {
        break missingId;
      }

      id = R.id.redDotTxt;
      AppCompatTextView redDotTxt = ViewBindings.findChildViewById(rootView, id);
      if (redDotTxt == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Only reached when all seven lookups succeeded; the root must be a CardView or the cast
      // throws.
      return new ItemTileBinding((CardView) rootView, clickRoot, ivImage, lock,
          onBoardingJourneyFrame, pending, redDotTxt, txtTitle);
    }
    // Translates the id left by the break into its resource name, so the NullPointerException
    // message identifies the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
