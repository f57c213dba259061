/*
 * Gives typed access to ten required views of the dialog_location_search layout under a
 * ConstraintLayout root: a back image, a search field, a result RecyclerView, a previous-search
 * text, locator views, a divider, a search container and a guideline. inflate builds the tree and
 * passes it to bind, which finds each child by id in a fixed order and either returns a complete
 * binding or throws, naming the first id it could not find. Callers reach the views through the
 * public final fields.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class DialogLocationSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * Typed as plain View, so any view class under this id passes; the same holds for dividerSearch,
   * locatorBackground and searchRoot.
   */
  @NonNull
  public final View btnLocator;

  @NonNull
  public final View dividerSearch;

  @NonNull
  public final ImageView imLocator;

  @NonNull
  public final View locatorBackground;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final EditText searchField;

  @NonNull
  public final View searchRoot;

  /**
   * The guideline is a view in the tree like the others, so bind requires it and the binding
   * throws if the layout drops it.
   */
  @NonNull
  public final Guideline topScreenMargin;

  @NonNull
  public final TextView txtPrevSearch;

  private DialogLocationSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull View btnLocator, @NonNull View dividerSearch, @NonNull ImageView imLocator,
      @NonNull View locatorBackground, @NonNull RecyclerView resultList,
      @NonNull EditText searchField, @NonNull View searchRoot, @NonNull Guideline topScreenMargin,
      @NonNull TextView txtPrevSearch) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnLocator = btnLocator;
    this.dividerSearch = dividerSearch;
    this.imLocator = imLocator;
    this.locatorBackground = locatorBackground;
    this.resultList = resultList;
    this.searchField = searchField;
    this.searchRoot = searchRoot;
    this.topScreenMargin = topScreenMargin;
    this.txtPrevSearch = txtPrevSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLocationSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLocationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below so both paths inflate alike.
    View root = inflater.inflate(R.layout.dialog_location_search, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLocationSearchBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnLocator;
      View btnLocator = ViewBindings.findChildViewById(rootView, id);
      if (btnLocator == null) {
        break missingId;
      }

      id = R.id.dividerSearch;
      View dividerSearch = ViewBindings.findChildViewById(rootView, id);
      if (dividerSearch == null) {
        break missingId;
      }

      id = R.id.imLocator;
      ImageView imLocator = ViewBindings.findChildViewById(rootView, id);
      if (imLocator == null) {
        break missingId;
      }

      id = R.id.locatorBackground;
      View locatorBackground = ViewBindings.findChildViewById(rootView, id);
      if (locatorBackground == null) {
        break missingId;
      }

      id = R.id.resultList;
      // The typed assignment casts the found view, so a view of another class under this id throws
      // ClassCastException instead of reaching the missing-id report.
      RecyclerView resultList = ViewBindings.findChildViewById(rootView, id);
      if (resultList == null) {
        break missingId;
      }

      id = R.id.searchField;
      EditText searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      id = R.id.searchRoot;
      View searchRoot = ViewBindings.findChildViewById(rootView, id);
      if (searchRoot == null) {
        break missingId;
      }

      id = R.id.topScreenMargin;
      Guideline topScreenMargin = ViewBindings.findChildViewById(rootView, id);
      if (topScreenMargin == null) {
        break missingId;
      }

      id = R.id.txtPrevSearch;
      TextView txtPrevSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtPrevSearch == null) {
        break missingId;
      }

      // All ten lookups have passed by this point, so every child argument is non-null; the root
      // cast is unchecked and throws ClassCastException for any root but a ConstraintLayout.
      return new DialogLocationSearchBinding((ConstraintLayout) rootView, btnBack, btnLocator,
          dividerSearch, imLocator, locatorBackground, resultList, searchField, searchRoot,
          topScreenMargin, txtPrevSearch);
    }
    // Only the first missing id in lookup order reaches the message; if searchField and
    // txtPrevSearch are both absent, searchField is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
