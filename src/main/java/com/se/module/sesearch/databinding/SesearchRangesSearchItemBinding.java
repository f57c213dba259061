/*
 * Wraps an inflated search-result card layout in a holder that keeps direct references to its
 * card, title, description and image views. Both inflate overloads load the layout and pass its
 * root to bind, which looks up each required child by ID and calls the private constructor only
 * after all of them are found, so a holder never exists with a missing view. Callers then read the
 * public fields instead of repeating view lookups.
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

public final class SesearchRangesSearchItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds the same object as rootView, because bind uses the root itself as the card instead of
   * searching for a child.
   */
  @NonNull
  public final CardView resultCardCardView;

  @NonNull
  public final TextView resultCardDescription;

  @NonNull
  public final ImageView resultCardImage;

  @NonNull
  public final TextView resultCardTitle;

  private SesearchRangesSearchItemBinding(@NonNull CardView rootView,
      @NonNull CardView resultCardCardView, @NonNull TextView resultCardDescription,
      @NonNull ImageView resultCardImage, @NonNull TextView resultCardTitle) {
    this.rootView = rootView;
    this.resultCardCardView = resultCardCardView;
    this.resultCardDescription = resultCardDescription;
    this.resultCardImage = resultCardImage;
    this.resultCardTitle = resultCardTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SesearchRangesSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SesearchRangesSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when attaching, so the parent still supplies layout parameters while
    // the view is added explicitly below; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.sesearch_ranges_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SesearchRangesSearchItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID of the latest lookup, so a break names the exact missing view in the
    // error below; for example, a layout without the title breaks at that check and the message
    // names result_card_title.
    missingId: {
      // The root itself must be a CardView, or this cast throws ClassCastException before any
      // child lookup.
      CardView resultCardCardView = (CardView) rootView;

      id = R.id.result_card_description;
      TextView resultCardDescription = ViewBindings.findChildViewById(rootView, id);
      if (resultCardDescription == null) {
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

      return new SesearchRangesSearchItemBinding((CardView) rootView, resultCardCardView,
          resultCardDescription, resultCardImage, resultCardTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
