/*
 * Keeps direct references to the views of the item_add_quote_to_project layout so callers can use
 * them without repeated lookups. Both inflate overloads build the layout and pass its root to
 * bind. bind finds the six required children by ID and hands them, with the root, to the private
 * constructor. If a child is missing, binding stops with a NullPointerException that names that
 * resource, so a returned binding never holds a null view.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.torvaTro.views.IconedButton;
import com.welvibex.qrcode.tocase.R;

public final class ItemAddQuoteToProjectBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to LinearLayout only after all six children are
   * found, so a root of another type fails at that point with ClassCastException.
   */
  private final LinearLayout rootView;

  public final IconedButton attachToNewProjectQuote;

  public final ImageView edit;

  public final ImageView logo;

  public final EditText title;

  public final TextView titleError;

  public final CardView titleView;

  /**
   * Only bind calls this, and only after each argument has been checked for null.
   */
  private ItemAddQuoteToProjectBinding(LinearLayout rootView,
      IconedButton attachToNewProjectQuote, ImageView edit, ImageView logo, EditText title,
      TextView titleError, CardView titleView) {
    this.rootView = rootView;
    this.attachToNewProjectQuote = attachToNewProjectQuote;
    this.edit = edit;
    this.logo = logo;
    this.title = title;
    this.titleError = titleError;
    this.titleView = titleView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout_ attributes on the layout's root element give no layout params until
   * the root is added to a container.
   */
  public static ItemAddQuoteToProjectBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemAddQuoteToProjectBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is always inflated unattached, so the call returns the layout's own root and not
    // the parent. A given parent still supplies layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.item_add_quote_to_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in a fixed order, so if several views are missing the message names the first
   * one, for example edit before logo.
   */
  public static ItemAddQuoteToProjectBinding bind(View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.attachToNewProjectQuote;
      IconedButton attachToNewProjectQuote = ViewBindings.findChildViewById(rootView, id);
      if (attachToNewProjectQuote == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.title;
      EditText title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleError;
      TextView titleError = ViewBindings.findChildViewById(rootView, id);
      if (titleError == null) {
        break missingId;
      }

      id = R.id.titleView;
      CardView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ItemAddQuoteToProjectBinding((LinearLayout) rootView, attachToNewProjectQuote,
          edit, logo, title, titleError, titleView);
    }
    // Converts the numeric ID into a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
