/*
 * Connects the fragment_price_and_availability_search layout to twelve typed view references under
 * a FrameLayout root. Among them are a search field, a NumberEditText for the quantity, a
 * RecyclerView, a scan image, a proceed button, and a progress overlay with its ProgressBar.
 * inflate creates the view tree and calls bind, which looks up each of the twelve views in a fixed
 * order and throws on the first one absent. A binding is therefore only built with every field
 * set.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.torvaTro.widget.NumberEditText;
import com.welvibex.qrcode.tocase.R;

public final class FragmentPriceAndAvailabilitySearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText autocompleteSearch;

  @NonNull
  public final TextView company;

  @NonNull
  public final LinearLayout companySelect;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final TextView footer;

  @NonNull
  public final Button proceed;

  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final ProgressBar progressIcon;

  /**
   * Typed as the NumberEditText widget, so the view with id quantity in the layout must be that
   * class or a subclass.
   */
  @NonNull
  public final NumberEditText quantity;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView scan;

  @NonNull
  public final LinearLayout searchLayout;

  private FragmentPriceAndAvailabilitySearchBinding(@NonNull FrameLayout rootView,
      @NonNull EditText autocompleteSearch, @NonNull TextView company,
      @NonNull LinearLayout companySelect, @NonNull LinearLayout errorLayout,
      @NonNull TextView footer, @NonNull Button proceed, @NonNull FrameLayout progress,
      @NonNull ProgressBar progressIcon, @NonNull NumberEditText quantity,
      @NonNull RecyclerView recyclerView, @NonNull ImageView scan,
      @NonNull LinearLayout searchLayout) {
    this.rootView = rootView;
    this.autocompleteSearch = autocompleteSearch;
    this.company = company;
    this.companySelect = companySelect;
    this.errorLayout = errorLayout;
    this.footer = footer;
    this.proceed = proceed;
    this.progress = progress;
    this.progressIcon = progressIcon;
    this.quantity = quantity;
    this.recyclerView = recyclerView;
    this.scan = scan;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPriceAndAvailabilitySearchBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the root then has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPriceAndAvailabilitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the return value the layout's own root rather than the parent. Attaching is
    // done by hand afterwards, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_price_and_availability_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPriceAndAvailabilitySearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order of the fields, and id is set before each one so the error path
      // can name whichever view stopped the chain.
      id = R.id.autocompleteSearch;
      EditText autocompleteSearch = ViewBindings.findChildViewById(rootView, id);
      if (autocompleteSearch == null) {
        break missingId;
      }

      id = R.id.company;
      TextView company = ViewBindings.findChildViewById(rootView, id);
      if (company == null) {
        break missingId;
      }

      id = R.id.companySelect;
      LinearLayout companySelect = ViewBindings.findChildViewById(rootView, id);
      if (companySelect == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.footer;
      TextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.proceed;
      Button proceed = ViewBindings.findChildViewById(rootView, id);
      if (proceed == null) {
        break missingId;
      }

      id = R.id.progress;
      FrameLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressIcon;
      ProgressBar progressIcon = ViewBindings.findChildViewById(rootView, id);
      if (progressIcon == null) {
        break missingId;
      }

      id = R.id.quantity;
      // The result type is inferred from the variable, so a view with this id of another class
      // makes the assignment throw ClassCastException rather than reach the null check.
      NumberEditText quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scan;
      ImageView scan = ViewBindings.findChildViewById(rootView, id);
      if (scan == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      // All twelve checks have passed here; the cast still requires the root to be a FrameLayout.
      return new FragmentPriceAndAvailabilitySearchBinding((FrameLayout) rootView,
          autocompleteSearch, company, companySelect, errorLayout, footer, proceed, progress,
          progressIcon, quantity, recyclerView, scan, searchLayout);
    }
    // Example: if both footer and scan are missing, footer is checked first, so the break happens
    // with id set to R.id.footer and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
