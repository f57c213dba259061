/*
 * Holds typed references to the views of one seinstalledbase_item_swb row: a card, an image, and
 * four text views. inflate creates the view tree and passes its root to bind. bind resolves the
 * six children in a fixed order through the private constructor. If any child is absent, it throws
 * a NullPointerException naming the first one not found, and no partly filled binding is ever
 * returned.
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

public final class SeinstalledbaseItemSwbBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewSwb;

  @NonNull
  public final ImageView imgSwb;

  @NonNull
  public final TextView txtSwbCommRef;

  @NonNull
  public final TextView txtSwbDate;

  @NonNull
  public final TextView txtSwbLabel;

  @NonNull
  public final TextView txtSwbSno;

  private SeinstalledbaseItemSwbBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewSwb, @NonNull ImageView imgSwb, @NonNull TextView txtSwbCommRef,
      @NonNull TextView txtSwbDate, @NonNull TextView txtSwbLabel, @NonNull TextView txtSwbSno) {
    this.rootView = rootView;
    this.cardViewSwb = cardViewSwb;
    this.imgSwb = imgSwb;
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

  @NonNull
  public static SeinstalledbaseItemSwbBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeinstalledbaseItemSwbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params. The view is attached by
    // hand below, so bind always receives the inflated root. Passing true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.seinstalledbase_item_swb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeinstalledbaseItemSwbBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it still holds the ID that failed. For
    // example, if cardViewSwb, imgSwb and txtSwbCommRef resolve but txtSwbDate does not, the
    // exception names R.id.txtSwbDate. The lookup order decides which ID is reported when more
    // than one view is missing.
    int id;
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

      // This line runs only when all six lookups succeeded. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new SeinstalledbaseItemSwbBinding((ConstraintLayout) rootView, cardViewSwb, imgSwb,
          txtSwbCommRef, txtSwbDate, txtSwbLabel, txtSwbSno);
    }
    // This line runs only after a break. It converts the failing numeric ID into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
