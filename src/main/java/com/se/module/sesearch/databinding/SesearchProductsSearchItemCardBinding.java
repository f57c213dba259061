/*
 * Binds a product result card: a CardView root holding a buy-online TextView, an id TextView, an
 * ImageView and a title TextView. inflate builds the card, and bind resolves the four children in
 * order, throwing on the first one that is absent. resultCardCardView is not a child but the root
 * itself, so it and getRoot return the same CardView.
 */
package com.se.module.sesearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.sesearch.R;

public final class SesearchProductsSearchItemCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView buyOnlineTv;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final CardView resultCardCardView;

  @NonNull
  public final TextView resultCardId;

  @NonNull
  public final ImageView resultCardImage;

  @NonNull
  public final TextView resultCardTitle;

  private SesearchProductsSearchItemCardBinding(@NonNull CardView rootView,
      @NonNull TextView buyOnlineTv, @NonNull CardView resultCardCardView,
      @NonNull TextView resultCardId, @NonNull ImageView resultCardImage,
      @NonNull TextView resultCardTitle) {
    this.rootView = rootView;
    this.buyOnlineTv = buyOnlineTv;
    this.resultCardCardView = resultCardCardView;
    this.resultCardId = resultCardId;
    this.resultCardImage = resultCardImage;
    this.resultCardTitle = resultCardTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SesearchProductsSearchItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SesearchProductsSearchItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attach set to false gives the card LayoutParams for that container
    // while still returning the card. addView attaches only when asked, and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.sesearch_products_search_item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SesearchProductsSearchItemCardBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.buy_online_tv;
      TextView buyOnlineTv = ViewBindings.findChildViewById(rootView, id);
      if (buyOnlineTv == null) {
        break missingId;
      }

      // The root is taken by casting instead of by lookup, so it never triggers the break. A root
      // that is not a CardView throws ClassCastException here, after buy_online_tv has already
      // been checked.
      CardView resultCardCardView = (CardView) rootView;

      id = R.id.result_card_id;
      TextView resultCardId = ViewBindings.findChildViewById(rootView, id);
      if (resultCardId == null) {
        break missingId;
      }

      id = R.id.result_card_image;
      ImageView resultCardImage = ViewBindings.findChildViewById(rootView, id);
      if (resultCardImage == null) {
        break missingId;
      }

      id = R.id.result_card_title;
      TextView resultCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (resultCardTitle == null) {
        break missingId;
      }

      return new SesearchProductsSearchItemCardBinding((CardView) rootView, buyOnlineTv,
          resultCardCardView, resultCardId, resultCardImage, resultCardTitle);
    }
    // Example: if buy_online_tv and result_card_id resolve but result_card_image does not, id
    // holds R.id.result_card_image, and result_card_title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
