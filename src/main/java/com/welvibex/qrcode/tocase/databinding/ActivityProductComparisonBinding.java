/*
 * Provides typed references to the fifteen child views of the product comparison layout plus its
 * ConstraintLayout root. Callers obtain an instance from one of the inflate overloads or from bind
 * on an already inflated view. bind resolves each child by ID in declaration order and stops at
 * the first absent one, throwing NullPointerException with that ID's resource name. Fields are
 * final and set once in the private constructor, so every reference held by an instance is
 * non-null.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welvibex.torvaTro.widget.BannerView;
import com.welvibex.torvaTro.widget.RetryView;
import com.welvibex.qrcode.tocase.R;

public final class ActivityProductComparisonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is required by bind; adding a view to the layout without a matching
   * lookup leaves it unbound, and removing one of these IDs makes bind throw.
   */
  @NonNull
  public final AppCompatButton addProductBtn;

  @NonNull
  public final AppBarLayout appBarLayoutProductComparison;

  @NonNull
  public final BannerView bannerView;

  @NonNull
  public final RecyclerView characteristicRecycler;

  @NonNull
  public final NestedScrollView containerProductComparison;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final LinearLayoutCompat productsInfoSection;

  @NonNull
  public final LinearLayoutCompat productsInfoSectionSticky;

  /**
   * Group is a ConstraintLayout helper rather than a visible widget, yet it is found by ID like
   * the others. Setting its visibility applies to the views it references.
   */
  @NonNull
  public final Group progress;

  @NonNull
  public final RetryView retryViewProductComparisonActivity;

  @NonNull
  public final FloatingActionButton scrollUpFab;

  @NonNull
  public final CardView secondToolbar;

  @NonNull
  public final MaterialCheckBox similarities;

  @NonNull
  public final AppCompatTextView titleMoreVideosActivity;

  @NonNull
  public final Toolbar toolbarDialog;

  /**
   * The constructor is private, so bind, directly or via inflate, is the only source of instances.
   * Argument order must match the lookup results passed in bind.
   */
  private ActivityProductComparisonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton addProductBtn,
      @NonNull AppBarLayout appBarLayoutProductComparison, @NonNull BannerView bannerView,
      @NonNull RecyclerView characteristicRecycler,
      @NonNull NestedScrollView containerProductComparison, @NonNull ProgressBar loader,
      @NonNull LinearLayoutCompat productsInfoSection,
      @NonNull LinearLayoutCompat productsInfoSectionSticky, @NonNull Group progress,
      @NonNull RetryView retryViewProductComparisonActivity,
      @NonNull FloatingActionButton scrollUpFab, @NonNull CardView secondToolbar,
      @NonNull MaterialCheckBox similarities, @NonNull AppCompatTextView titleMoreVideosActivity,
      @NonNull Toolbar toolbarDialog) {
    this.rootView = rootView;
    this.addProductBtn = addProductBtn;
    this.appBarLayoutProductComparison = appBarLayoutProductComparison;
    this.bannerView = bannerView;
    this.characteristicRecycler = characteristicRecycler;
    this.containerProductComparison = containerProductComparison;
    this.loader = loader;
    this.productsInfoSection = productsInfoSection;
    this.productsInfoSectionSticky = productsInfoSectionSticky;
    this.progress = progress;
    this.retryViewProductComparisonActivity = retryViewProductComparisonActivity;
    this.scrollUpFab = scrollUpFab;
    this.secondToolbar = secondToolbar;
    this.similarities = similarities;
    this.titleMoreVideosActivity = titleMoreVideosActivity;
    this.toolbarDialog = toolbarDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductComparisonBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with a null parent and no attaching, so the root has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductComparisonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than the parent, which the
    // later cast in bind relies on. A true flag with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_product_comparison, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductComparisonBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its ID.
    int id;
    // Each step writes the ID into id before looking it up, so a break leaves id pointing at the
    // view that was not found. For example, a layout without scrollUpFab passes the first ten
    // lookups and stops at R.id.scrollUpFab.
    missingId: {
      id = R.id.addProductBtn;
      AppCompatButton addProductBtn = ViewBindings.findChildViewById(rootView, id);
      if (addProductBtn == null) {
        break missingId;
      }

      id = R.id.appBarLayoutProductComparison;
      AppBarLayout appBarLayoutProductComparison = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayoutProductComparison == null) {
        break missingId;
      }

      id = R.id.bannerView;
      BannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.characteristicRecycler;
      RecyclerView characteristicRecycler = ViewBindings.findChildViewById(rootView, id);
      if (characteristicRecycler == null) {
        break missingId;
      }

      id = R.id.containerProductComparison;
      NestedScrollView containerProductComparison = ViewBindings.findChildViewById(rootView, id);
      if (containerProductComparison == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.productsInfoSection;
      LinearLayoutCompat productsInfoSection = ViewBindings.findChildViewById(rootView, id);
      if (productsInfoSection == null) {
        break missingId;
      }

      id = R.id.productsInfoSectionSticky;
      LinearLayoutCompat productsInfoSectionSticky = ViewBindings.findChildViewById(rootView, id);
      if (productsInfoSectionSticky == null) {
        break missingId;
      }

      // findChildViewById returns null when the ID is absent, and the check below turns that into
      // the missing-ID error instead of a null field.
      id = R.id.progress;
      Group progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.retryViewProductComparisonActivity;
      RetryView retryViewProductComparisonActivity = ViewBindings.findChildViewById(rootView, id);
      if (retryViewProductComparisonActivity == null) {
        break missingId;
      }

      id = R.id.scrollUpFab;
      FloatingActionButton scrollUpFab = ViewBindings.findChildViewById(rootView, id);
      if (scrollUpFab == null) {
        break missingId;
      }

      id = R.id.secondToolbar;
      CardView secondToolbar = ViewBindings.findChildViewById(rootView, id);
      if (secondToolbar == null) {
        break missingId;
      }

      id = R.id.similarities;
      MaterialCheckBox similarities = ViewBindings.findChildViewById(rootView, id);
      if (similarities == null) {
        break missingId;
      }

      id = R.id.titleMoreVideosActivity;
      AppCompatTextView titleMoreVideosActivity = ViewBindings.findChildViewById(rootView, id);
      if (titleMoreVideosActivity == null) {
        break missingId;
      }

      id = R.id.toolbarDialog;
      Toolbar toolbarDialog = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDialog == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all fifteen lookups have passed; a
      // different root type throws ClassCastException at this point.
      return new ActivityProductComparisonBinding((ConstraintLayout) rootView, addProductBtn,
          appBarLayoutProductComparison, bannerView, characteristicRecycler,
          containerProductComparison, loader, productsInfoSection, productsInfoSectionSticky,
          progress, retryViewProductComparisonActivity, scrollUpFab, secondToolbar, similarities,
          titleMoreVideosActivity, toolbarDialog);
    }
    // This is reached only via break, so id is always the first missing view's ID. getResourceName
    // converts it into the package-qualified name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
