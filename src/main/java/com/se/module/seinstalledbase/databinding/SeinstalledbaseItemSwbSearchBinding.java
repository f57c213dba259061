/*
 * Binds one search-result row layout, a card with an image and four text views under a
 * ConstraintLayout root, to typed fields so callers skip repeated ID lookups. Callers either
 * inflate the layout through one of the inflate overloads or pass an already inflated row to bind.
 * Both routes end in bind, which resolves every child view once and hands them to the private
 * constructor. An instance only holds references fixed at construction, so it always points at the
 * same views for the life of the row.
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

public final class SeinstalledbaseItemSwbSearchBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is typed as ConstraintLayout because bind casts
   * the root it receives to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewSwbSearchResult;

  @NonNull
  public final ImageView imgSwb;

  @NonNull
  public final TextView txtSwbCommRef;

  @NonNull
  public final TextView txtSwbLabel;

  @NonNull
  public final TextView txtSwbSno;

  @NonNull
  public final TextView txtSwbStatus;

  private SeinstalledbaseItemSwbSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewSwbSearchResult, @NonNull ImageView imgSwb,
      @NonNull TextView txtSwbCommRef, @NonNull TextView txtSwbLabel, @NonNull TextView txtSwbSno,
      @NonNull TextView txtSwbStatus) {
    this.rootView = rootView;
    this.cardViewSwbSearchResult = cardViewSwbSearchResult;
    this.imgSwb = imgSwb;
    this.txtSwbCommRef = txtSwbCommRef;
    this.txtSwbLabel = txtSwbLabel;
    this.txtSwbSno = txtSwbSno;
    this.txtSwbStatus = txtSwbStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the row gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static SeinstalledbaseItemSwbSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeinstalledbaseItemSwbSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params while the row stays
    // detached; attaching is done separately below. When attachToParent is true, parent must be
    // non-null, or addView is called on null.
    View root = inflater.inflate(R.layout.seinstalledbase_item_swb_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeinstalledbaseItemSwbSearchBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so when a lookup returns null and the labelled block is
    // left, id still names the view that was not found. Lookups run in field order, so the first
    // missing view is the one reported.
    int id;
    missingId: {
      id = R.id.cardViewSwbSearchResult;
      CardView cardViewSwbSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSwbSearchResult == null) {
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

      id = R.id.txtSwbStatus;
      TextView txtSwbStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtSwbStatus == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // root passed in is not a ConstraintLayout.
      return new SeinstalledbaseItemSwbSearchBinding((ConstraintLayout) rootView,
          cardViewSwbSearchResult, imgSwb, txtSwbCommRef, txtSwbLabel, txtSwbSno, txtSwbStatus);
    }
    // getResourceName turns the numeric id into its resource name for the message, e.g. the card's
    // name when the card view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
