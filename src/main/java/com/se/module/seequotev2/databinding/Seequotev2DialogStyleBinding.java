/*
 * Inflates or wraps a layout whose root is a ConstraintLayout and keeps typed references to
 * nineteen of its descendant views: a card, an image, a list, two tab bars, seven numbered text
 * views, several other text views and a border view. Both inflate overloads end in bind. bind
 * looks each view up by id in a fixed order and either returns a fully populated instance or
 * throws, naming the first id it could not find. The references are resolved once and never change
 * afterwards, so callers read the public fields directly instead of repeating lookups, and getRoot
 * hands back the top view.
 */
package com.se.module.seequotev2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.se.module.seequotev2.R;

public final class Seequotev2DialogStyleBinding implements ViewBinding {
  /**
   * Top of the bound hierarchy. It is the view passed to bind, cast to ConstraintLayout, and is
   * reached from outside only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final ImageView img;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView reset;

  @NonNull
  public final ConstraintLayout seequotev2Constraintlayout7;

  @NonNull
  public final ConstraintLayout seequotev2Constraintlayout8;

  @NonNull
  public final TextView seequotev2Textview19;

  @NonNull
  public final TextView seequotev2Textview22;

  @NonNull
  public final TextView seequotev2Textview23;

  @NonNull
  public final TextView seequotev2Textview24;

  @NonNull
  public final TextView seequotev2Textview25;

  @NonNull
  public final TextView seequotev2Textview26;

  @NonNull
  public final TextView seequotev2Textview27;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final TabLayout tablayout1;

  @NonNull
  public final TextView txtClose;

  @NonNull
  public final TextView update;

  /**
   * Typed as a plain View, so only View methods are available on it without a further cast.
   */
  @NonNull
  public final View viewBorder;

  /**
   * Private, so instances come only from bind, which has already found every argument before
   * calling; the constructor only stores them.
   */
  private Seequotev2DialogStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardview, @NonNull ConstraintLayout constraint, @NonNull ImageView img,
      @NonNull RecyclerView list, @NonNull TextView reset,
      @NonNull ConstraintLayout seequotev2Constraintlayout7,
      @NonNull ConstraintLayout seequotev2Constraintlayout8,
      @NonNull TextView seequotev2Textview19, @NonNull TextView seequotev2Textview22,
      @NonNull TextView seequotev2Textview23, @NonNull TextView seequotev2Textview24,
      @NonNull TextView seequotev2Textview25, @NonNull TextView seequotev2Textview26,
      @NonNull TextView seequotev2Textview27, @NonNull TabLayout tablayout,
      @NonNull TabLayout tablayout1, @NonNull TextView txtClose, @NonNull TextView update,
      @NonNull View viewBorder) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.constraint = constraint;
    this.img = img;
    this.list = list;
    this.reset = reset;
    this.seequotev2Constraintlayout7 = seequotev2Constraintlayout7;
    this.seequotev2Constraintlayout8 = seequotev2Constraintlayout8;
    this.seequotev2Textview19 = seequotev2Textview19;
    this.seequotev2Textview22 = seequotev2Textview22;
    this.seequotev2Textview23 = seequotev2Textview23;
    this.seequotev2Textview24 = seequotev2Textview24;
    this.seequotev2Textview25 = seequotev2Textview25;
    this.seequotev2Textview26 = seequotev2Textview26;
    this.seequotev2Textview27 = seequotev2Textview27;
    this.tablayout = tablayout;
    this.tablayout1 = tablayout1;
    this.txtClose = txtClose;
    this.update = update;
    this.viewBorder = viewBorder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view on every call; when inflate did not attach, this is what the caller
    // must add to a parent or window.
    return rootView;
  }

  @NonNull
  public static Seequotev2DialogStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root gets no layout parameters from a parent
    // and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Seequotev2DialogStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than the
    // parent; a parent, when given, still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.seequotev2_dialog_style, parent, false);
    // Attaching is done by hand after inflating; a true flag needs a non-null parent, because
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The new root goes through the same lookups as an externally supplied view, so a layout
    // lacking any expected id fails here, at inflate time.
    return bind(root);
  }

  @NonNull
  public static Seequotev2DialogStyleBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then holds the one reported in the error.
    int id;
    // Labeled block: each failed lookup breaks out to the error path below and skips the remaining
    // lookups; only a complete set reaches the return inside it.
    missingId: {
      // Lookups run in field order. If cardview and constraint are found but img is not, id still
      // holds R.id.img when the block is left, so the error names img.
      id = R.id.cardview;
      // findChildViewById searches below rootView, and the result is cast to the local variable's
      // type, so a view of the wrong class under this id fails with a cast error rather than a
      // null.
      CardView cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.reset;
      TextView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.seequotev2Constraintlayout7;
      ConstraintLayout seequotev2Constraintlayout7 = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Constraintlayout7 == null) {
        break missingId;
      }

      id = R.id.seequotev2Constraintlayout8;
      ConstraintLayout seequotev2Constraintlayout8 = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Constraintlayout8 == null) {
        break missingId;
      }

      id = R.id.seequotev2Textview19;
      TextView seequotev2Textview19 = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Textview19 == null) {
        break missingId;
      }

      id = R.id.seequotev2Textview22;
      TextView seequotev2Textview22 = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Textview22 == null) {
        break missingId;
      }

      id = R.id.seequotev2Textview23;
      TextView seequotev2Textview23 = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Textview23 == null) {
        break missingId;
      }

      id = R.id.seequotev2Textview24;
      TextView seequotev2Textview24 = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Textview24 == null) {
        break missingId;
      }

      id = R.id.seequotev2Textview25;
      TextView seequotev2Textview25 = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Textview25 == null) {
        break missingId;
      }

      id = R.id.seequotev2Textview26;
      TextView seequotev2Textview26 = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Textview26 == null) {
        break missingId;
      }

      id = R.id.seequotev2Textview27;
      TextView seequotev2Textview27 = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Textview27 == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.tablayout1;
      TabLayout tablayout1 = ViewBindings.findChildViewById(rootView, id);
      if (tablayout1 == null) {
        break missingId;
      }

      id = R.id.txt_close;
      TextView txtClose = ViewBindings.findChildViewById(rootView, id);
      if (txtClose == null) {
        break missingId;
      }

      id = R.id.update;
      TextView update = ViewBindings.findChildViewById(rootView, id);
      if (update == null) {
        break missingId;
      }

      // Last lookup; getting past it means all nineteen views were found.
      id = R.id.view_border;
      View viewBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewBorder == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; any other root type throws
      // ClassCastException here, but only after every child lookup has succeeded.
      return new Seequotev2DialogStyleBinding((ConstraintLayout) rootView, cardview, constraint,
          img, list, reset, seequotev2Constraintlayout7, seequotev2Constraintlayout8,
          seequotev2Textview19, seequotev2Textview22, seequotev2Textview23, seequotev2Textview24,
          seequotev2Textview25, seequotev2Textview26, seequotev2Textview27, tablayout, tablayout1,
          txtClose, update, viewBorder);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full package,
    // type and entry name, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than by returning null, so callers never
    // receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
