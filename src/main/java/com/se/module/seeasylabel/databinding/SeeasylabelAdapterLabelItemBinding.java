/*
 * Binds a single label item layout whose root is itself a CardView holding one TextView. Both
 * inflate overloads create the item and pass it to bind. bind treats the root as the card and only
 * looks up the text child, throwing with its id if it is missing.
 */
package com.se.module.seeasylabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seeasylabel.R;

/**
 * card and rootView refer to the same CardView object, because bind passes the root for both.
 */
public final class SeeasylabelAdapterLabelItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView txt;

  private SeeasylabelAdapterLabelItemBinding(@NonNull CardView rootView, @NonNull CardView card,
      @NonNull TextView txt) {
    this.rootView = rootView;
    this.card = card;
    this.txt = txt;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SeeasylabelAdapterLabelItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached item; a list adapter would normally use the overload with a parent so
    // layout params match the container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeeasylabelAdapterLabelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays false here so that addView below is the only place the item joins its
    // parent.
    View root = inflater.inflate(R.layout.seeasylabel_adapter_label_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeeasylabelAdapterLabelItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The card is the root itself, so there is no id lookup for it, and a root that is not a
      // CardView throws ClassCastException before any id is assigned.
      CardView card = (CardView) rootView;

      id = R.id.txt;
      // The only lookup that can fail, so any exception message from bind names the txt id.
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // The same root is passed twice, once as rootView and once as card.
      return new SeeasylabelAdapterLabelItemBinding((CardView) rootView, card, txt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
