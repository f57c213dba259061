/*
 * Binds a swipeable row layout whose root is a SwipeRevealLayout. Inside it sit a card with an
 * image and text fields, plus a row of back, copy, delete and edit labels. inflate only creates
 * the view and optionally attaches it. bind does the lookups in a fixed order, from back to
 * txt_wireless, and stops at the first id it cannot find below the root. A binding is built only
 * when all fourteen looked-up views exist, so every public field refers to a view of the same
 * inflated tree.
 */
package com.se.module.seequotev2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seequotev2.R;
import com.se.module.seequotev2.helper.SwipeRevealLayout;

public final class Seequotev2AdapterSwitchesSocketBinding implements ViewBinding {
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final TextView copy;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView edit;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final LinearLayout options;

  @NonNull
  public final TextView seequotev2Textview14;

  @NonNull
  public final TextView seequotev2Textview15;

  @NonNull
  public final TextView seequotev2Textview16;

  @NonNull
  public final TextView seequotev2Textview17;

  @NonNull
  public final TextView seequotev2Textview18;

  /**
   * This is the same object as rootView. bind does not search for it by id but casts the root
   * itself, so this field and getRoot return one reference.
   */
  @NonNull
  public final SwipeRevealLayout swipelayout;

  @NonNull
  public final TextView txtWireless;

  /**
   * The constructor is private, so bind is the only way to create a binding. Its arguments follow
   * the lookup order used in bind, with swipelayout placed just before txtWireless.
   */
  private Seequotev2AdapterSwitchesSocketBinding(@NonNull SwipeRevealLayout rootView,
      @NonNull TextView back, @NonNull CardView cardview, @NonNull TextView copy,
      @NonNull TextView delete, @NonNull TextView edit, @NonNull ImageView img,
      @NonNull ConstraintLayout item, @NonNull LinearLayout options,
      @NonNull TextView seequotev2Textview14, @NonNull TextView seequotev2Textview15,
      @NonNull TextView seequotev2Textview16, @NonNull TextView seequotev2Textview17,
      @NonNull TextView seequotev2Textview18, @NonNull SwipeRevealLayout swipelayout,
      @NonNull TextView txtWireless) {
    this.rootView = rootView;
    this.back = back;
    this.cardview = cardview;
    this.copy = copy;
    this.delete = delete;
    this.edit = edit;
    this.img = img;
    this.item = item;
    this.options = options;
    this.seequotev2Textview14 = seequotev2Textview14;
    this.seequotev2Textview15 = seequotev2Textview15;
    this.seequotev2Textview16 = seequotev2Textview16;
    this.seequotev2Textview17 = seequotev2Textview17;
    this.seequotev2Textview18 = seequotev2Textview18;
    this.swipelayout = swipelayout;
    this.txtWireless = txtWireless;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Seequotev2AdapterSwitchesSocketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Seequotev2AdapterSwitchesSocketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the inflated root because attach is false. With true, LayoutInflater
    // would return parent instead, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.seequotev2_adapter_switches_socket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Seequotev2AdapterSwitchesSocketBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The lookup order decides which id the error reports. If copy and edit are both missing, the
    // block is left at copy, so the message names copy and edit is never tried.
    missingId: {
      id = R.id.back;
      // findChildViewById checks only the root's descendants and never the root itself. That is
      // why the root-level swipelayout is taken by a cast further down instead of a lookup.
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cardview;
      CardView cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.copy;
      TextView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edit;
      TextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.item;
      ConstraintLayout item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.options;
      LinearLayout options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      id = R.id.seequotev2Textview14;
      TextView seequotev2Textview14 = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Textview14 == null) {
        break missingId;
      }

      id = R.id.seequotev2Textview15;
      TextView seequotev2Textview15 = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Textview15 == null) {
        break missingId;
      }

      id = R.id.seequotev2Textview16;
      TextView seequotev2Textview16 = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Textview16 == null) {
        break missingId;
      }

      id = R.id.seequotev2Textview17;
      TextView seequotev2Textview17 = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Textview17 == null) {
        break missingId;
      }

      id = R.id.seequotev2Textview18;
      TextView seequotev2Textview18 = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Textview18 == null) {
        break missingId;
      }

      // The cast happens before the txt_wireless lookup. A root that is not a SwipeRevealLayout
      // therefore throws a ClassCastException, even if txt_wireless is also missing.
      SwipeRevealLayout swipelayout = (SwipeRevealLayout) rootView;

      id = R.id.txt_wireless;
      TextView txtWireless = ViewBindings.findChildViewById(rootView, id);
      if (txtWireless == null) {
        break missingId;
      }

      // The root was already cast successfully above, so this cast cannot fail here. rootView and
      // swipelayout end up holding the same reference.
      return new Seequotev2AdapterSwitchesSocketBinding((SwipeRevealLayout) rootView, back, cardview,
          copy, delete, edit, img, item, options, seequotev2Textview14, seequotev2Textview15,
          seequotev2Textview16, seequotev2Textview17, seequotev2Textview18, swipelayout,
          txtWireless);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the exception
    // message points to the layout entry that lacks the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
