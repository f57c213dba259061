/*
 * Gives typed access to the fragment_search layout: a text field with back, clear and scan icons,
 * two progress bars, a history list, three texts, dividers, backgrounds and ConstraintLayout
 * helpers. inflate creates the layout and hands the root to bind, which looks up 22 children in a
 * fixed order. bind then reuses the root as searchContainer and only after that calls the private
 * constructor. The first child not found stops the lookups and is named in a NullPointerException,
 * so a constructed instance never holds a null field.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView autocompleteBackButton;

  @NonNull
  public final ImageView autocompleteClear;

  @NonNull
  public final EditText autocompleteSearch;

  /**
   * Typed only as View, so any view class under this id passes the lookup.
   */
  @NonNull
  public final View backgroundSearch;

  @NonNull
  public final View backgroundSearchWhite;

  @NonNull
  public final View dividerOffline;

  @NonNull
  public final View dividerScan;

  @NonNull
  public final View dividerSearch;

  /**
   * A Guideline is a ConstraintLayout positioning helper that takes no space on screen. It is
   * still required, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineHorizontal;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView iconOffline;

  /**
   * A ConstraintLayout Group: changing its visibility changes the visibility of every view it
   * references, not of one view.
   */
  @NonNull
  public final Group layoutScan;

  @NonNull
  public final View marginForRecycler;

  /**
   * This is a Group, not a TextView; textOffline is the TextView.
   */
  @NonNull
  public final Group offlineText;

  @NonNull
  public final ProgressBar progressbarAutocomplete;

  @NonNull
  public final ProgressBar progressbarSearch;

  @NonNull
  public final RecyclerView recyclerViewSearchHistory;

  @NonNull
  public final ImageView scan;

  /**
   * Not looked up by id: this is the root view itself, so it is the object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout searchContainer;

  @NonNull
  public final TextView textOffline;

  @NonNull
  public final TextView textScanning;

  @NonNull
  public final TextView textSearchCamera;

  /**
   * Private, and only bind calls it. Arguments are positional and many share a type (six View,
   * four ImageView), so bind's call must keep this exact order.
   */
  private FragmentSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView autocompleteBackButton, @NonNull ImageView autocompleteClear,
      @NonNull EditText autocompleteSearch, @NonNull View backgroundSearch,
      @NonNull View backgroundSearchWhite, @NonNull View dividerOffline, @NonNull View dividerScan,
      @NonNull View dividerSearch, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineHorizontal, @NonNull Guideline guidelineStart,
      @NonNull ImageView iconOffline, @NonNull Group layoutScan, @NonNull View marginForRecycler,
      @NonNull Group offlineText, @NonNull ProgressBar progressbarAutocomplete,
      @NonNull ProgressBar progressbarSearch, @NonNull RecyclerView recyclerViewSearchHistory,
      @NonNull ImageView scan, @NonNull ConstraintLayout searchContainer,
      @NonNull TextView textOffline, @NonNull TextView textScanning,
      @NonNull TextView textSearchCamera) {
    // Only stores references; no view state is changed while binding.
    this.rootView = rootView;
    this.autocompleteBackButton = autocompleteBackButton;
    this.autocompleteClear = autocompleteClear;
    this.autocompleteSearch = autocompleteSearch;
    this.backgroundSearch = backgroundSearch;
    this.backgroundSearchWhite = backgroundSearchWhite;
    this.dividerOffline = dividerOffline;
    this.dividerScan = dividerScan;
    this.dividerSearch = dividerSearch;
    this.guidelineEnd = guidelineEnd;
    this.guidelineHorizontal = guidelineHorizontal;
    this.guidelineStart = guidelineStart;
    this.iconOffline = iconOffline;
    this.layoutScan = layoutScan;
    this.marginForRecycler = marginForRecycler;
    this.offlineText = offlineText;
    this.progressbarAutocomplete = progressbarAutocomplete;
    this.progressbarSearch = progressbarSearch;
    this.recyclerViewSearchHistory = recyclerViewSearchHistory;
    this.scan = scan;
    this.searchContainer = searchContainer;
    this.textOffline = textOffline;
    this.textScanning = textScanning;
    this.textSearchCamera = textSearchCamera;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Forwards with a null parent and no attaching.
   */
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters here. The root is added afterwards by
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so after a break out of missingId it names the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.autocompleteBackButton;
      ImageView autocompleteBackButton = ViewBindings.findChildViewById(rootView, id);
      if (autocompleteBackButton == null) {
        break missingId;
      }

      id = R.id.autocompleteClear;
      ImageView autocompleteClear = ViewBindings.findChildViewById(rootView, id);
      if (autocompleteClear == null) {
        break missingId;
      }

      id = R.id.autocompleteSearch;
      // The target type comes from the assignment. If this id belongs to a view that is not an
      // EditText, the implicit cast throws ClassCastException instead of taking the
      // NullPointerException path.
      EditText autocompleteSearch = ViewBindings.findChildViewById(rootView, id);
      if (autocompleteSearch == null) {
        break missingId;
      }

      id = R.id.backgroundSearch;
      View backgroundSearch = ViewBindings.findChildViewById(rootView, id);
      if (backgroundSearch == null) {
        break missingId;
      }

      id = R.id.backgroundSearchWhite;
      View backgroundSearchWhite = ViewBindings.findChildViewById(rootView, id);
      if (backgroundSearchWhite == null) {
        break missingId;
      }

      id = R.id.dividerOffline;
      View dividerOffline = ViewBindings.findChildViewById(rootView, id);
      if (dividerOffline == null) {
        break missingId;
      }

      id = R.id.dividerScan;
      View dividerScan = ViewBindings.findChildViewById(rootView, id);
      if (dividerScan == null) {
        break missingId;
      }

      id = R.id.dividerSearch;
      View dividerSearch = ViewBindings.findChildViewById(rootView, id);
      if (dividerSearch == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineHorizontal;
      Guideline guidelineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.iconOffline;
      ImageView iconOffline = ViewBindings.findChildViewById(rootView, id);
      if (iconOffline == null) {
        break missingId;
      }

      // A Group's id finds the Group helper itself, not the views it references.
      id = R.id.layoutScan;
      Group layoutScan = ViewBindings.findChildViewById(rootView, id);
      if (layoutScan == null) {
        break missingId;
      }

      id = R.id.marginForRecycler;
      View marginForRecycler = ViewBindings.findChildViewById(rootView, id);
      if (marginForRecycler == null) {
        break missingId;
      }

      id = R.id.offlineText;
      Group offlineText = ViewBindings.findChildViewById(rootView, id);
      if (offlineText == null) {
        break missingId;
      }

      id = R.id.progressbarAutocomplete;
      ProgressBar progressbarAutocomplete = ViewBindings.findChildViewById(rootView, id);
      if (progressbarAutocomplete == null) {
        break missingId;
      }

      id = R.id.progressbarSearch;
      ProgressBar progressbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (progressbarSearch == null) {
        break missingId;
      }

      id = R.id.recyclerViewSearchHistory;
      RecyclerView recyclerViewSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSearchHistory == null) {
        break missingId;
      }

      id = R.id.scan;
      ImageView scan = ViewBindings.findChildViewById(rootView, id);
      if (scan == null) {
        break missingId;
      }

      // No lookup for the container: the root is reused, and the cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      ConstraintLayout searchContainer = (ConstraintLayout) rootView;

      id = R.id.textOffline;
      TextView textOffline = ViewBindings.findChildViewById(rootView, id);
      if (textOffline == null) {
        break missingId;
      }

      id = R.id.textScanning;
      TextView textScanning = ViewBindings.findChildViewById(rootView, id);
      if (textScanning == null) {
        break missingId;
      }

      id = R.id.textSearchCamera;
      TextView textSearchCamera = ViewBindings.findChildViewById(rootView, id);
      if (textSearchCamera == null) {
        break missingId;
      }

      // searchContainer and the first argument are the same object, so the binding stores the root
      // under two fields.
      return new FragmentSearchBinding((ConstraintLayout) rootView, autocompleteBackButton,
          autocompleteClear, autocompleteSearch, backgroundSearch, backgroundSearchWhite,
          dividerOffline, dividerScan, dividerSearch, guidelineEnd, guidelineHorizontal,
          guidelineStart, iconOffline, layoutScan, marginForRecycler, offlineText,
          progressbarAutocomplete, progressbarSearch, recyclerViewSearchHistory, scan,
          searchContainer, textOffline, textScanning, textSearchCamera);
    }
    // Example: if every view except textScanning is present, the lookups pass through textOffline
    // and the textScanning lookup returns null. The message then names R.id.textScanning's
    // resource, and textSearchCamera is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
