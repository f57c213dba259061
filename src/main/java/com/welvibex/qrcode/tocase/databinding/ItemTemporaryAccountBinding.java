/*
 * Wraps an inflated item_temporary_account layout, exposing its root LinearLayout and four child
 * views as final fields. Callers either inflate through one of the two inflate methods or pass an
 * already inflated view to bind. Both paths end in bind, which looks up every required child and
 * builds the instance only if all of them are found.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ItemTemporaryAccountBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and handed out through getRoot to meet the ViewBinding
   * contract.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountLocation;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final TextView purchaserId;

  @NonNull
  public final AppCompatImageView tick;

  private ItemTemporaryAccountBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountLocation, @NonNull TextView accountName,
      @NonNull TextView purchaserId, @NonNull AppCompatImageView tick) {
    this.rootView = rootView;
    this.accountLocation = accountLocation;
    this.accountName = accountName;
    this.purchaserId = purchaserId;
    this.tick = tick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemporaryAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemporaryAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false here, so the parent only supplies layout params and the
    // inflated item itself is returned; attaching happens separately below, which means parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_temporary_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemporaryAccountBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id before searching, so a break leaves id naming the first missing view
    // in this order; for example, if accountLocation is found but accountName is not, the
    // exception names accountName and the later ids are never checked.
    missingId: {
      id = R.id.accountLocation;
      TextView accountLocation = ViewBindings.findChildViewById(rootView, id);
      if (accountLocation == null) {
        break missingId;
      }

      id = R.id.accountName;
      TextView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.purchaserId;
      TextView purchaserId = ViewBindings.findChildViewById(rootView, id);
      if (purchaserId == null) {
        break missingId;
      }

      id = R.id.tick;
      AppCompatImageView tick = ViewBindings.findChildViewById(rootView, id);
      if (tick == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; any other root type fails with
      // ClassCastException.
      return new ItemTemporaryAccountBinding((LinearLayout) rootView, accountLocation, accountName,
          purchaserId, tick);
    }
    // Reached only by a break; the resource name turns the numeric id into a readable entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
