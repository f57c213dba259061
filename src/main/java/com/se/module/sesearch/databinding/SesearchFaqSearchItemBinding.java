/*
 * Binds one FAQ search result card, a CardView root containing a play icon, an id text, an image
 * and a title text. inflate creates the card from its layout and delegates to bind, which can also
 * be used on an existing card view. bind resolves the four children by id in order and takes the
 * card field straight from the root without a lookup. It returns a binding only if every lookup
 * succeeds, and otherwise throws with the name of the first missing id.
 */
package com.se.module.sesearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.sesearch.R;

public final class SesearchFaqSearchItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivPlay;

  /**
   * The same object as rootView, since bind takes it from the root rather than from a child
   * lookup.
   */
  @NonNull
  public final CardView resultCardCardView;

  @NonNull
  public final TextView resultCardId;

  @NonNull
  public final ImageView resultCardImage;

  @NonNull
  public final TextView resultCardTitle;

  private SesearchFaqSearchItemBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView ivPlay, @NonNull CardView resultCardCardView,
      @NonNull TextView resultCardId, @NonNull ImageView resultCardImage,
      @NonNull TextView resultCardTitle) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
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
  public static SesearchFaqSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SesearchFaqSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Adding to it happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.sesearch_faq_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SesearchFaqSearchItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_play;
      // The view with this id must be an AppCompatImageView or a subclass, or the result fails its
      // cast.
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      // Cannot be missing, because the card is the root. The cast throws ClassCastException if the
      // root is some other view type.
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

      return new SesearchFaqSearchItemBinding((CardView) rootView, ivPlay, resultCardCardView,
          resultCardId, resultCardImage, resultCardTitle);
    }
    // Reached only through a break. For example, a card lacking result_card_image reports that
    // name, and result_card_title is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
