/*
 * Holds typed references to an invoice image item: a FrameLayout root, a border view and an
 * ImageView. Inflation ends in bind, which looks up border and then img by ID, and throws a
 * NullPointerException naming the first one that is not found.
 */
package com.se.module.seelectricianrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seelectricianrewards.R;

/**
 * The DataBinding (wrapper) class for the R.layout.seelectricianrewards_view_invoice_imageview layout file.
 */
public final class SeelectricianrewardsViewInvoiceImageviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View border;

  @NonNull
  public final ImageView img;

  private SeelectricianrewardsViewInvoiceImageviewBinding(@NonNull FrameLayout rootView,
      @NonNull View border, @NonNull ImageView img) {
    this.rootView = rootView;
    this.border = border;
    this.img = img;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeelectricianrewardsViewInvoiceImageviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeelectricianrewardsViewInvoiceImageviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only provides layout params; attachToParent true
    // needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.seelectricianrewards_view_invoice_imageview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * border is typed as a plain View, so a view of any class with that ID passes; img must be an
   * ImageView, and rootView must be a FrameLayout or the cast fails.
   */
  @NonNull
  public static SeelectricianrewardsViewInvoiceImageviewBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its ID left in id.
    int id;
    missingId: {
      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      return new SeelectricianrewardsViewInvoiceImageviewBinding((FrameLayout) rootView, border,
          img);
    }
    // Takes the name from the ID left by the failed lookup; for example, it names R.id.img when
    // only border was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
