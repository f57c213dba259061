/*
 * Binds the item_on_your_radar_card layout, whose root is a CardView holding action text, date,
 * image and title. inflate builds the card and passes it to bind. bind looks up the four children,
 * takes cardRoot from the root itself and stores all of them in final fields. It throws with the
 * first missing id.
 */
package com.welvibex.qrcode.tocase.databinding;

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

import com.welvibex.qrcode.tocase.R;

public final class ItemOnYourRadarCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView cardActionText;

  @NonNull
  public final TextView cardDate;

  @NonNull
  public final ImageView cardImage;

  /**
   * Holds the same CardView object as rootView.
   */
  @NonNull
  public final CardView cardRoot;

  @NonNull
  public final TextView cardTitle;

  private ItemOnYourRadarCardBinding(@NonNull CardView rootView,
      @NonNull TextView cardActionText, @NonNull TextView cardDate, @NonNull ImageView cardImage,
      @NonNull CardView cardRoot, @NonNull TextView cardTitle) {
    this.rootView = rootView;
    this.cardActionText = cardActionText;
    this.cardDate = cardDate;
    this.cardImage = cardImage;
    this.cardRoot = cardRoot;
    this.cardTitle = cardTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnYourRadarCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnYourRadarCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the card itself as the return value for bind, and a given parent still sets its
    // layout params. attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_on_your_radar_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnYourRadarCardBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run action text, date, image, title. If card_date is absent, the break leaves id at
    // R.id.card_date and the image and title are never searched.
    missingId: {
      id = R.id.card_action_text;
      TextView cardActionText = ViewBindings.findChildViewById(rootView, id);
      if (cardActionText == null) {
        break missingId;
      }

      id = R.id.card_date;
      TextView cardDate = ViewBindings.findChildViewById(rootView, id);
      if (cardDate == null) {
        break missingId;
      }

      id = R.id.card_image;
      ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      // cardRoot is the root itself, cast rather than searched for, so it cannot trigger the
      // missing-id path. A root that is not a CardView throws ClassCastException.
      CardView cardRoot = (CardView) rootView;

      id = R.id.card_title;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      return new ItemOnYourRadarCardBinding((CardView) rootView, cardActionText, cardDate, cardImage,
          cardRoot, cardTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
