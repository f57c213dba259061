/*
 * Binds the item_sc layout, a LinearLayout root holding six required children: an IconedButton, an
 * ImageView, a RoundedImageView, a price text view, an editable title and a plain View. inflate
 * builds the tree and passes it to bind. bind resolves the children in declaration order. If all
 * six are present it returns a binding holding them; otherwise it throws naming the first missing
 * id.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.torvaTro.views.IconedButton;
import com.welvibex.torvaTro.widget.RoundedImageView;
import com.welvibex.qrcode.tocase.R;

public final class ItemScBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconedButton attachToNewProjectSC;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final RoundedImageView logo;

  @NonNull
  public final TextView price;

  @NonNull
  public final EditText title;

  /**
   * Typed only as View, so any widget class with this id satisfies the binding, and callers get
   * only the base View methods.
   */
  @NonNull
  public final View view;

  private ItemScBinding(@NonNull LinearLayout rootView,
      @NonNull IconedButton attachToNewProjectSC, @NonNull ImageView edit,
      @NonNull RoundedImageView logo, @NonNull TextView price, @NonNull EditText title,
      @NonNull View view) {
    this.rootView = rootView;
    this.attachToNewProjectSC = attachToNewProjectSC;
    this.edit = edit;
    this.logo = logo;
    this.price = price;
    this.title = title;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params that suit the
    // parent; addView then attaches it only when requested.
    View root = inflater.inflate(R.layout.item_sc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Six lookups run in this order, and only the first failure is reported. For example, if both
    // price and view are absent, the message names price and the check for view is never reached.
    missingId: {
      id = R.id.attachToNewProjectSC;
      IconedButton attachToNewProjectSC = ViewBindings.findChildViewById(rootView, id);
      if (attachToNewProjectSC == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.logo;
      RoundedImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.title;
      // Here title is an EditText rather than a plain TextView, so the layout must declare an
      // editable widget with this id.
      EditText title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // All six children are non-null at this point. The root must be a LinearLayout, otherwise
      // the cast throws ClassCastException.
      return new ItemScBinding((LinearLayout) rootView, attachToNewProjectSC, edit, logo, price,
          title, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
