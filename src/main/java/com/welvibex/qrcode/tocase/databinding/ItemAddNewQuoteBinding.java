/*
 * Binds the add-quote tile, whose ConstraintLayout root also serves as the clickable btnNewQuote,
 * plus an icon and a title text. inflate builds R.layout.item_add_new_quote and passes it to bind.
 * bind takes the root by cast, finds iconNew and txtTitle in that order, and throws naming the
 * first id not found.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ItemAddNewQuoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root: bind assigns rootView to this field, so listeners set here apply
   * to the whole tile.
   */
  @NonNull
  public final ConstraintLayout btnNewQuote;

  @NonNull
  public final ImageView iconNew;

  @NonNull
  public final TextView txtTitle;

  private ItemAddNewQuoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnNewQuote, @NonNull ImageView iconNew,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnNewQuote = btnNewQuote;
    this.iconNew = iconNew;
    this.txtTitle = txtTitle;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddNewQuoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddNewQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; adding happens next and only when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_add_new_quote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddNewQuoteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken by cast rather than lookup, because findChildViewById searches only below the root.
      // This step cannot break out, so id is still unset if it throws.
      ConstraintLayout btnNewQuote = (ConstraintLayout) rootView;

      id = R.id.iconNew;
      ImageView iconNew = ViewBindings.findChildViewById(rootView, id);
      if (iconNew == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // rootView fills both the private root and btnNewQuote, so getRoot and btnNewQuote return
      // one view.
      return new ItemAddNewQuoteBinding((ConstraintLayout) rootView, btnNewQuote, iconNew, txtTitle);
    }
    // Runs after a missing iconNew or txtTitle. The message ends in that id's name, such as
    // id/iconNew.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
