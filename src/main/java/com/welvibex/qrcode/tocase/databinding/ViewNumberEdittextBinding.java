/*
 * Binds the same three controls as the counter layout, minus and plus buttons and a quantity
 * field, but for view_number_edittext, whose content is inflated directly into a caller-supplied
 * parent. inflate therefore refuses a null parent, adds the layout's children to it and binds
 * against the parent, so getRoot returns that parent. bind looks the controls up in order and
 * throws a NullPointerException naming the first missing ID.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ViewNumberEdittextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton netButtonMinus;

  @NonNull
  public final ImageButton netButtonPlus;

  @NonNull
  public final EditText netQuantity;

  private ViewNumberEdittextBinding(@NonNull View rootView, @NonNull ImageButton netButtonMinus,
      @NonNull ImageButton netButtonPlus, @NonNull EditText netQuantity) {
    this.rootView = rootView;
    this.netButtonMinus = netButtonMinus;
    this.netButtonPlus = netButtonPlus;
    this.netQuantity = netQuantity;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNumberEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked by hand because @NonNull is not enforced at run time and the parent is required for
    // the attach below.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root the two-argument inflate attaches the content to parent, so the
    // children are searched for under parent.
    inflater.inflate(R.layout.view_number_edittext, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewNumberEdittextBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup exits the block with id naming the view that could not be found.
    missingId: {
      id = R.id.netButtonMinus;
      ImageButton netButtonMinus = ViewBindings.findChildViewById(rootView, id);
      if (netButtonMinus == null) {
        break missingId;
      }

      id = R.id.netButtonPlus;
      ImageButton netButtonPlus = ViewBindings.findChildViewById(rootView, id);
      if (netButtonPlus == null) {
        break missingId;
      }

      id = R.id.netQuantity;
      EditText netQuantity = ViewBindings.findChildViewById(rootView, id);
      if (netQuantity == null) {
        break missingId;
      }

      return new ViewNumberEdittextBinding(rootView, netButtonMinus, netButtonPlus, netQuantity);
    }
    // Only reached on a missing child; the ID is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
