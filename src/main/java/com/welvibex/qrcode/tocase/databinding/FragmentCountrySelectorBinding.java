/*
 * Holds typed references to ten views of the fragment_country_selector layout plus its FrameLayout
 * root. Either inflate overload turns the layout into a view tree and hands it to bind, which can
 * also wrap a tree inflated elsewhere. bind checks each id in a fixed order and builds the object
 * only if all ten are found; otherwise it throws, naming the first missing one. The fields are
 * final and set once, so an instance holds no other state.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.torvaTro.widget.RetryView;
import com.welvibex.qrcode.tocase.R;

/**
 * Built only through bind, so every public field is non-null from construction on.
 */
public final class FragmentCountrySelectorBinding implements ViewBinding {
  /**
   * Exposed by getRoot, with the return type narrowed to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton countrySelectSelectionBack;

  @NonNull
  public final ImageView countrySelectSelectionHeaderImage;

  @NonNull
  public final FrameLayout countrySelectSelectionLoadingOverlay;

  @NonNull
  public final TextView countrySelectSelectionProfileDescription;

  @NonNull
  public final RecyclerView countrySelectSelectionProfileList;

  @NonNull
  public final ImageView countrySelectSelectionProfileLogo;

  @NonNull
  public final TextView countrySelectSelectionProfileNoItems;

  @NonNull
  public final EditText countrySelectSelectionProfileSearch;

  @NonNull
  public final TextView countrySelectSelectionProfileTitle;

  @NonNull
  public final RetryView countrySelectSelectionRetryView;

  /**
   * Stores its arguments as given. The order must match the call at the end of bind, because the
   * two ImageView and three TextView parameters could be swapped without a compile error.
   */
  private FragmentCountrySelectorBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton countrySelectSelectionBack,
      @NonNull ImageView countrySelectSelectionHeaderImage,
      @NonNull FrameLayout countrySelectSelectionLoadingOverlay,
      @NonNull TextView countrySelectSelectionProfileDescription,
      @NonNull RecyclerView countrySelectSelectionProfileList,
      @NonNull ImageView countrySelectSelectionProfileLogo,
      @NonNull TextView countrySelectSelectionProfileNoItems,
      @NonNull EditText countrySelectSelectionProfileSearch,
      @NonNull TextView countrySelectSelectionProfileTitle,
      @NonNull RetryView countrySelectSelectionRetryView) {
    this.rootView = rootView;
    this.countrySelectSelectionBack = countrySelectSelectionBack;
    this.countrySelectSelectionHeaderImage = countrySelectSelectionHeaderImage;
    this.countrySelectSelectionLoadingOverlay = countrySelectSelectionLoadingOverlay;
    this.countrySelectSelectionProfileDescription = countrySelectSelectionProfileDescription;
    this.countrySelectSelectionProfileList = countrySelectSelectionProfileList;
    this.countrySelectSelectionProfileLogo = countrySelectSelectionProfileLogo;
    this.countrySelectSelectionProfileNoItems = countrySelectSelectionProfileNoItems;
    this.countrySelectSelectionProfileSearch = countrySelectSelectionProfileSearch;
    this.countrySelectSelectionProfileTitle = countrySelectSelectionProfileTitle;
    this.countrySelectSelectionRetryView = countrySelectSelectionRetryView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCountrySelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes yield no layout params and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCountrySelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the inflater only reads layout params from the
    // parent; the real attach, if wanted, happens on the next line.
    View root = inflater.inflate(R.layout.fragment_country_selector, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after addView, so a missing view is reported only once the root is already in the
    // parent.
    return bind(root);
  }

  /**
   * Accepts any view, but the root must be a FrameLayout containing all ten ids, or the cast
   * before the constructor throws ClassCastException.
   */
  @NonNull
  public static FragmentCountrySelectorBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      // Setting id before each lookup is what lets the error name the right view. Example: with
      // countrySelectSelectionProfileSearch absent, the first seven lookups pass, id holds its
      // constant, the lookup yields null and the block is left. The title and retry view are then
      // never checked.
      id = R.id.countrySelectSelectionBack;
      ImageButton countrySelectSelectionBack = ViewBindings.findChildViewById(rootView, id);
      if (countrySelectSelectionBack == null) {
        break missingId;
      }

      id = R.id.countrySelectSelectionHeaderImage;
      ImageView countrySelectSelectionHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (countrySelectSelectionHeaderImage == null) {
        break missingId;
      }

      id = R.id.countrySelectSelectionLoadingOverlay;
      FrameLayout countrySelectSelectionLoadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (countrySelectSelectionLoadingOverlay == null) {
        break missingId;
      }

      id = R.id.countrySelectSelectionProfileDescription;
      TextView countrySelectSelectionProfileDescription = ViewBindings.findChildViewById(rootView, id);
      if (countrySelectSelectionProfileDescription == null) {
        break missingId;
      }

      id = R.id.countrySelectSelectionProfileList;
      RecyclerView countrySelectSelectionProfileList = ViewBindings.findChildViewById(rootView, id);
      if (countrySelectSelectionProfileList == null) {
        break missingId;
      }

      id = R.id.countrySelectSelectionProfileLogo;
      ImageView countrySelectSelectionProfileLogo = ViewBindings.findChildViewById(rootView, id);
      if (countrySelectSelectionProfileLogo == null) {
        break missingId;
      }

      id = R.id.countrySelectSelectionProfileNoItems;
      TextView countrySelectSelectionProfileNoItems = ViewBindings.findChildViewById(rootView, id);
      if (countrySelectSelectionProfileNoItems == null) {
        break missingId;
      }

      id = R.id.countrySelectSelectionProfileSearch;
      // The lookup result is cast to EditText unchecked, so a view with this id but another type
      // throws ClassCastException at this assignment.
      EditText countrySelectSelectionProfileSearch = ViewBindings.findChildViewById(rootView, id);
      if (countrySelectSelectionProfileSearch == null) {
        break missingId;
      }

      id = R.id.countrySelectSelectionProfileTitle;
      TextView countrySelectSelectionProfileTitle = ViewBindings.findChildViewById(rootView, id);
      if (countrySelectSelectionProfileTitle == null) {
        break missingId;
      }

      id = R.id.countrySelectSelectionRetryView;
      RetryView countrySelectSelectionRetryView = ViewBindings.findChildViewById(rootView, id);
      if (countrySelectSelectionRetryView == null) {
        break missingId;
      }

      return new FragmentCountrySelectorBinding((FrameLayout) rootView, countrySelectSelectionBack,
          countrySelectSelectionHeaderImage, countrySelectSelectionLoadingOverlay,
          countrySelectSelectionProfileDescription, countrySelectSelectionProfileList,
          countrySelectSelectionProfileLogo, countrySelectSelectionProfileNoItems,
          countrySelectSelectionProfileSearch, countrySelectSelectionProfileTitle,
          countrySelectSelectionRetryView);
    }
    // The message carries the resource name in package:id/entry form instead of the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
