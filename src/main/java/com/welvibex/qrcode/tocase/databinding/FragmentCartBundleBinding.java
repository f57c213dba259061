/*
 * Binds the fragment_cart_bundle layout to typed, final view fields, so callers reach each child
 * without their own lookups. Both inflate overloads end in bind, which looks up every required id
 * in a fixed order. It then either builds the binding through the private constructor or throws,
 * naming the first id it could not find. The layout root must be a LinearLayout, because bind
 * casts it to that type.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.torvaTro.widget.RoundedImageView;
import com.welvibex.qrcode.tocase.R;

/**
 * Instances come only from bind, since the constructor is private, and no field is reassigned
 * after construction.
 */
public final class FragmentCartBundleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final View legendGuideline;

  @NonNull
  public final RoundedImageView logo;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText title;

  @NonNull
  public final View view;

  private FragmentCartBundleBinding(@NonNull LinearLayout rootView, @NonNull ImageView edit,
      @NonNull View legendGuideline, @NonNull RoundedImageView logo, @NonNull TextView price,
      @NonNull TextView quantity, @NonNull RecyclerView recyclerView, @NonNull EditText title,
      @NonNull View view) {
    this.rootView = rootView;
    this.edit = edit;
    this.legendGuideline = legendGuideline;
    this.logo = logo;
    this.price = price;
    this.quantity = quantity;
    this.recyclerView = recyclerView;
    this.title = title;
    this.view = view;
  }

  /**
   * Meets the ViewBinding contract with the narrower LinearLayout type, so callers need no cast to
   * use layout methods.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartBundleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartBundleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params; the false flag
    // leaves attaching to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_cart_bundle, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartBundleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // A failed lookup breaks out of this labelled block and skips the constructor call, so control
    // reaches the error path with id still holding the missing view's id.
    missingId: {
      id = R.id.edit;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.legend_guideline;
      View legendGuideline = ViewBindings.findChildViewById(rootView, id);
      if (legendGuideline == null) {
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

      id = R.id.quantity;
      TextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      EditText title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view; a root that is not a LinearLayout throws
      // ClassCastException here instead.
      return new FragmentCartBundleBinding((LinearLayout) rootView, edit, legendGuideline, logo,
          price, quantity, recyclerView, title, view);
    }
    // For example, if edit and legendGuideline are found but logo is not, id still holds
    // R.id.logo, and the lookups for price through view never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
