/*
 * Gives typed access to the fragment_about_pb layout: fifteen public view fields, fourteen found
 * by id and one that is the ConstraintLayout root itself. The two inflate() overloads create the
 * tree from the layout resource and always finish in bind(). bind() checks the ids one by one in a
 * fixed order and builds the holder only when all are present. Instances exist only through
 * bind(), so every field is non-null once a binding is returned.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.torvaTro.views.IconedButton;
import com.welvibex.qrcode.tocase.R;

public final class FragmentAboutPbBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView; bind() takes it from the root cast, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout aboutContainer;

  /**
   * Barrier and Group are ConstraintLayout helper views, yet bind() still requires them, so
   * removing either from the layout makes binding fail.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final RecyclerView charcteristicsRecyclerProductDetails;

  @NonNull
  public final AppCompatTextView compatibleProducts;

  @NonNull
  public final ProgressBar compatibleProductsLoader;

  @NonNull
  public final AppCompatTextView emptyViewAbout;

  @NonNull
  public final IconedButton gotoCatalog;

  @NonNull
  public final IconedButton gotoRange;

  @NonNull
  public final ProgressBar mostViewedDocumentLoader;

  @NonNull
  public final RecyclerView mostViewedDocumentRecyclerView;

  @NonNull
  public final AppCompatTextView mostViewedDocumentTV;

  @NonNull
  public final RecyclerView relatedProducts;

  /**
   * Setting visibility on a ConstraintLayout Group applies it to every view the group references.
   */
  @NonNull
  public final Group specificationsGrp;

  @NonNull
  public final AppCompatTextView specificationsTV;

  @NonNull
  public final AppCompatButton viewAllspecificationsBtn;

  /**
   * Private, so bind() is the only way to create an instance; each argument has already been
   * null-checked there.
   */
  private FragmentAboutPbBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout aboutContainer, @NonNull Barrier barrier,
      @NonNull RecyclerView charcteristicsRecyclerProductDetails,
      @NonNull AppCompatTextView compatibleProducts,
      @NonNull ProgressBar compatibleProductsLoader, @NonNull AppCompatTextView emptyViewAbout,
      @NonNull IconedButton gotoCatalog, @NonNull IconedButton gotoRange,
      @NonNull ProgressBar mostViewedDocumentLoader,
      @NonNull RecyclerView mostViewedDocumentRecyclerView,
      @NonNull AppCompatTextView mostViewedDocumentTV, @NonNull RecyclerView relatedProducts,
      @NonNull Group specificationsGrp, @NonNull AppCompatTextView specificationsTV,
      @NonNull AppCompatButton viewAllspecificationsBtn) {
    this.rootView = rootView;
    this.aboutContainer = aboutContainer;
    this.barrier = barrier;
    this.charcteristicsRecyclerProductDetails = charcteristicsRecyclerProductDetails;
    this.compatibleProducts = compatibleProducts;
    this.compatibleProductsLoader = compatibleProductsLoader;
    this.emptyViewAbout = emptyViewAbout;
    this.gotoCatalog = gotoCatalog;
    this.gotoRange = gotoRange;
    this.mostViewedDocumentLoader = mostViewedDocumentLoader;
    this.mostViewedDocumentRecyclerView = mostViewedDocumentRecyclerView;
    this.mostViewedDocumentTV = mostViewedDocumentTV;
    this.relatedProducts = relatedProducts;
    this.specificationsGrp = specificationsGrp;
    this.specificationsTV = specificationsTV;
    this.viewAllspecificationsBtn = viewAllspecificationsBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutPbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutPbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent given and attachToRoot false, the inflater uses parent only to create layout
    // params; attaching happens below, and only on request.
    View root = inflater.inflate(R.layout.fragment_about_pb, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutPbBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // and never reaches the missing-id message.
      ConstraintLayout aboutContainer = (ConstraintLayout) rootView;

      // The lookups run in this order, so when several views are absent, the exception reports the
      // first one in this sequence.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.charcteristicsRecyclerProductDetails;
      RecyclerView charcteristicsRecyclerProductDetails = ViewBindings.findChildViewById(rootView, id);
      if (charcteristicsRecyclerProductDetails == null) {
        break missingId;
      }

      id = R.id.compatibleProducts;
      AppCompatTextView compatibleProducts = ViewBindings.findChildViewById(rootView, id);
      if (compatibleProducts == null) {
        break missingId;
      }

      id = R.id.compatibleProductsLoader;
      ProgressBar compatibleProductsLoader = ViewBindings.findChildViewById(rootView, id);
      if (compatibleProductsLoader == null) {
        break missingId;
      }

      id = R.id.emptyViewAbout;
      AppCompatTextView emptyViewAbout = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewAbout == null) {
        break missingId;
      }

      id = R.id.gotoCatalog;
      IconedButton gotoCatalog = ViewBindings.findChildViewById(rootView, id);
      if (gotoCatalog == null) {
        break missingId;
      }

      id = R.id.gotoRange;
      IconedButton gotoRange = ViewBindings.findChildViewById(rootView, id);
      if (gotoRange == null) {
        break missingId;
      }

      id = R.id.mostViewedDocumentLoader;
      ProgressBar mostViewedDocumentLoader = ViewBindings.findChildViewById(rootView, id);
      if (mostViewedDocumentLoader == null) {
        break missingId;
      }

      id = R.id.mostViewedDocumentRecyclerView;
      RecyclerView mostViewedDocumentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mostViewedDocumentRecyclerView == null) {
        break missingId;
      }

      id = R.id.mostViewedDocumentTV;
      AppCompatTextView mostViewedDocumentTV = ViewBindings.findChildViewById(rootView, id);
      if (mostViewedDocumentTV == null) {
        break missingId;
      }

      id = R.id.relatedProducts;
      RecyclerView relatedProducts = ViewBindings.findChildViewById(rootView, id);
      if (relatedProducts == null) {
        break missingId;
      }

      id = R.id.specificationsGrp;
      Group specificationsGrp = ViewBindings.findChildViewById(rootView, id);
      if (specificationsGrp == null) {
        break missingId;
      }

      id = R.id.specificationsTV;
      AppCompatTextView specificationsTV = ViewBindings.findChildViewById(rootView, id);
      if (specificationsTV == null) {
        break missingId;
      }

      id = R.id.viewAllspecificationsBtn;
      AppCompatButton viewAllspecificationsBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewAllspecificationsBtn == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and again as aboutContainer, because both refer to
      // the same layout.
      return new FragmentAboutPbBinding((ConstraintLayout) rootView, aboutContainer, barrier,
          charcteristicsRecyclerProductDetails, compatibleProducts, compatibleProductsLoader,
          emptyViewAbout, gotoCatalog, gotoRange, mostViewedDocumentLoader,
          mostViewedDocumentRecyclerView, mostViewedDocumentTV, relatedProducts, specificationsGrp,
          specificationsTV, viewAllspecificationsBtn);
    }
    // id holds whichever lookup failed last; for example, if everything up to gotoRange resolves
    // and mostViewedDocumentLoader does not, the message names mostViewedDocumentLoader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
