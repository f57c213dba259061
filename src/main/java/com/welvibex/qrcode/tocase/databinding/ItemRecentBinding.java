/*
 * Binds the item_recent layout, a CardView root with an image, a title and a nested offer-label
 * include. bind casts the root first, then finds the image and the title. Finally it hands the
 * include's root view to ViewOfferLabelBinding.bind, so that class checks the nested layout's
 * children. inflate builds the tree and defers to bind.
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

@SuppressWarnings("ALL")
public final class ItemRecentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  /**
   * A binding object rather than a view, giving access to the included layout's own children.
   */
  @NonNull
  public final ViewOfferLabelBinding viewOfferLabel;

  private ItemRecentBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView image, @NonNull TextView title,
      @NonNull ViewOfferLabelBinding viewOfferLabel) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.image = image;
    this.title = title;
    this.viewOfferLabel = viewOfferLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a CardView fails with
      // ClassCastException before missing children are checked.
      CardView cardView = (CardView) rootView;

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_offer_label;
      // Kept as a plain View because only its subtree matters here; the nested binding handles its
      // contents.
      View viewOfferLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewOfferLabel == null) {
        break missingId;
      }
      // Exceptions thrown by the nested bind are not caught here and pass straight to the caller.
      ViewOfferLabelBinding binding_viewOfferLabel = ViewOfferLabelBinding.bind(viewOfferLabel);

      return new ItemRecentBinding((CardView) rootView, cardView, image, title,
          binding_viewOfferLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
