/*
 * Binds the seinstalledbase_item_move_device_to_swb layout, a ConstraintLayout root with a card,
 * two image views and four text views. The inflate methods produce the root and pass it to bind,
 * which finds the seven children by ID in declaration order and only then calls the private
 * constructor. Every field of a finished binding is therefore non-null and final. If any child is
 * absent, bind throws a NullPointerException carrying that child's resource name instead of
 * returning.
 */
package com.se.module.seinstalledbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seinstalledbase.R;

public final class SeinstalledbaseItemMoveDeviceToSwbBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewSwb;

  @NonNull
  public final ImageView imgSwb;

  /**
   * Declared and looked up as an ImageView, so only ImageView methods are available on it without
   * a cast.
   */
  @NonNull
  public final ImageView radioBtnSwb;

  @NonNull
  public final TextView txtSwbCommRef;

  @NonNull
  public final TextView txtSwbDate;

  @NonNull
  public final TextView txtSwbLabel;

  @NonNull
  public final TextView txtSwbSno;

  private SeinstalledbaseItemMoveDeviceToSwbBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewSwb, @NonNull ImageView imgSwb, @NonNull ImageView radioBtnSwb,
      @NonNull TextView txtSwbCommRef, @NonNull TextView txtSwbDate, @NonNull TextView txtSwbLabel,
      @NonNull TextView txtSwbSno) {
    this.rootView = rootView;
    this.cardViewSwb = cardViewSwb;
    this.imgSwb = imgSwb;
    this.radioBtnSwb = radioBtnSwb;
    this.txtSwbCommRef = txtSwbCommRef;
    this.txtSwbDate = txtSwbDate;
    this.txtSwbLabel = txtSwbLabel;
    this.txtSwbSno = txtSwbSno;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching; the caller must place getRoot() into
   * a hierarchy itself.
   */
  @NonNull
  public static SeinstalledbaseItemMoveDeviceToSwbBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeinstalledbaseItemMoveDeviceToSwbBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed for attach so the inflater returns the layout root, not the parent; the
    // parent only supplies layout params here.
    View root = inflater.inflate(R.layout.seinstalledbase_item_move_device_to_swb, parent, false);
    // Needs a non-null parent whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeinstalledbaseItemMoveDeviceToSwbBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Every failed lookup breaks out of this block to the throw below. Since id is updated just
    // before each lookup, it always matches the failing one; for example, a missing txtSwbDate
    // stops the search before txtSwbLabel and txtSwbSno are tried.
    missingId: {
      id = R.id.cardViewSwb;
      CardView cardViewSwb = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSwb == null) {
        break missingId;
      }

      id = R.id.imgSwb;
      ImageView imgSwb = ViewBindings.findChildViewById(rootView, id);
      if (imgSwb == null) {
        break missingId;
      }

      id = R.id.radioBtnSwb;
      ImageView radioBtnSwb = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnSwb == null) {
        break missingId;
      }

      id = R.id.txtSwbCommRef;
      TextView txtSwbCommRef = ViewBindings.findChildViewById(rootView, id);
      if (txtSwbCommRef == null) {
        break missingId;
      }

      id = R.id.txtSwbDate;
      TextView txtSwbDate = ViewBindings.findChildViewById(rootView, id);
      if (txtSwbDate == null) {
        break missingId;
      }

      id = R.id.txtSwbLabel;
      TextView txtSwbLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtSwbLabel == null) {
        break missingId;
      }

      id = R.id.txtSwbSno;
      TextView txtSwbSno = ViewBindings.findChildViewById(rootView, id);
      if (txtSwbSno == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout, even after
      // all seven lookups succeed.
      return new SeinstalledbaseItemMoveDeviceToSwbBinding((ConstraintLayout) rootView, cardViewSwb,
          imgSwb, radioBtnSwb, txtSwbCommRef, txtSwbDate, txtSwbLabel, txtSwbSno);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
