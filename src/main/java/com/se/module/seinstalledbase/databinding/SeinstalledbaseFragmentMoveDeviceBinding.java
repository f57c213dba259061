/*
 * Wraps the R.layout.seinstalledbase_fragment_move_device tree in a holder with eight typed view
 * fields plus its ConstraintLayout root. Both inflate overloads funnel into bind, which resolves
 * each field by id in declaration order and builds the instance only after all eight are found.
 * The first absent id ends the call with a NullPointerException carrying that id's resource name.
 * Once built, the fields are final and non-null, so callers can use them without checks.
 */
package com.se.module.seinstalledbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seinstalledbase.R;
import com.se.module.seinstalledbase.ui.components.RetryView;

public final class SeinstalledbaseFragmentMoveDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnMoveDevice;

  @NonNull
  public final EditText editTextSwbSearchValue;

  @NonNull
  public final ImageButton imgSwbSearchClear;

  @NonNull
  public final ConstraintLayout layoutBottomActionBtn;

  @NonNull
  public final ProgressBar loadMoreSwbListing;

  @NonNull
  public final RecyclerView recyclerSwbListing;

  @NonNull
  public final SwipeRefreshLayout refreshLayoutSwbListing;

  @NonNull
  public final RetryView retrySwbListing;

  private SeinstalledbaseFragmentMoveDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnMoveDevice, @NonNull EditText editTextSwbSearchValue,
      @NonNull ImageButton imgSwbSearchClear, @NonNull ConstraintLayout layoutBottomActionBtn,
      @NonNull ProgressBar loadMoreSwbListing, @NonNull RecyclerView recyclerSwbListing,
      @NonNull SwipeRefreshLayout refreshLayoutSwbListing, @NonNull RetryView retrySwbListing) {
    this.rootView = rootView;
    this.btnMoveDevice = btnMoveDevice;
    this.editTextSwbSearchValue = editTextSwbSearchValue;
    this.imgSwbSearchClear = imgSwbSearchClear;
    this.layoutBottomActionBtn = layoutBottomActionBtn;
    this.loadMoreSwbListing = loadMoreSwbListing;
    this.recyclerSwbListing = recyclerSwbListing;
    this.refreshLayoutSwbListing = refreshLayoutSwbListing;
    this.retrySwbListing = retrySwbListing;
  }

  /**
   * Returns the ConstraintLayout that bind was given, so a caller that inflated through this class
   * gets back the top of the inflated tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the tree is created detached and without
   * parent-derived layout params.
   */
  @NonNull
  public static SeinstalledbaseFragmentMoveDeviceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeinstalledbaseFragmentMoveDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; if true were passed, inflate would return parent instead of
    // the layout root, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.seinstalledbase_fragment_move_device, parent, false);
    // Requires a non-null parent when true; a null parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeinstalledbaseFragmentMoveDeviceBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id set for the error below.
    int id;
    // Worked case: with btnMoveDevice and editTextSwbSearchValue present but imgSwbSearchClear
    // missing, id equals R.id.imgSwbSearchClear at the break, the message names it, and the five
    // later lookups are skipped.
    missingId: {
      id = R.id.btnMoveDevice;
      Button btnMoveDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnMoveDevice == null) {
        break missingId;
      }

      id = R.id.editTextSwbSearchValue;
      // If a view carries this id but is not an EditText, the assignment throws ClassCastException
      // instead of yielding null.
      EditText editTextSwbSearchValue = ViewBindings.findChildViewById(rootView, id);
      if (editTextSwbSearchValue == null) {
        break missingId;
      }

      id = R.id.imgSwbSearchClear;
      ImageButton imgSwbSearchClear = ViewBindings.findChildViewById(rootView, id);
      if (imgSwbSearchClear == null) {
        break missingId;
      }

      id = R.id.layoutBottomActionBtn;
      // When more than one descendant shares this id, the first one found by the search through
      // rootView's children is taken.
      ConstraintLayout layoutBottomActionBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomActionBtn == null) {
        break missingId;
      }

      id = R.id.loadMoreSwbListing;
      ProgressBar loadMoreSwbListing = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreSwbListing == null) {
        break missingId;
      }

      id = R.id.recyclerSwbListing;
      RecyclerView recyclerSwbListing = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSwbListing == null) {
        break missingId;
      }

      id = R.id.refreshLayoutSwbListing;
      SwipeRefreshLayout refreshLayoutSwbListing = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayoutSwbListing == null) {
        break missingId;
      }

      id = R.id.retrySwbListing;
      RetryView retrySwbListing = ViewBindings.findChildViewById(rootView, id);
      if (retrySwbListing == null) {
        break missingId;
      }

      // Casting rootView assumes its class is ConstraintLayout; a different root throws
      // ClassCastException.
      return new SeinstalledbaseFragmentMoveDeviceBinding((ConstraintLayout) rootView,
          btnMoveDevice, editTextSwbSearchValue, imgSwbSearchClear, layoutBottomActionBtn,
          loadMoreSwbListing, recyclerSwbListing, refreshLayoutSwbListing, retrySwbListing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
