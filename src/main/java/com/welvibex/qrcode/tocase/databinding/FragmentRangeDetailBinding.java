/*
 * Collects the fragment_range_detail layout into one object with a typed field per view. It holds
 * twenty-one child views, a nested binding for the documents tab, and the FrameLayout root, which
 * is exposed both through getRoot and as rangeDetailFragment. Inflation through either inflate
 * overload ends in bind, which walks the ids in the order the fields are declared and turns the
 * documentsTab view into a DefaultDocumentsTabBinding as soon as it is found. The binding is
 * constructed only when every lookup succeeds; the first missing id aborts the walk and is
 * reported through a NullPointerException.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.welvibex.torvaTro.widget.InkPageIndicator;
import com.welvibex.torvaTro.widget.RetryView;
import com.welvibex.qrcode.tocase.R;

/**
 * Instances come only from bind, so each field, including the nested documentsTab binding, is
 * non-null and fixed once built.
 */
public final class FragmentRangeDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton buttonFavorite;

  @NonNull
  public final FrameLayout chatRoot;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView detailsLabel;

  /**
   * Holds a DefaultDocumentsTabBinding built from the view with id documentsTab, not that view
   * itself.
   */
  @NonNull
  public final DefaultDocumentsTabBinding documentsTab;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final ViewPager imagesViewPager;

  @NonNull
  public final LinearLayout layoutRangeDetail;

  @NonNull
  public final InkPageIndicator pagerIndicator;

  /**
   * Refers to the same FrameLayout as rootView, because bind assigns both from the root it
   * receives.
   */
  @NonNull
  public final FrameLayout rangeDetailFragment;

  @NonNull
  public final SwipeRefreshLayout rangePullToRefresh;

  @NonNull
  public final RetryView retryView;

  @NonNull
  public final TextView substitutesDescription;

  @NonNull
  public final LinearLayout substitutesLayout;

  @NonNull
  public final TextView textConfigure;

  @NonNull
  public final TextView textDocuments;

  @NonNull
  public final TextView textFaqs;

  @NonNull
  public final TextView textLongDescription;

  @NonNull
  public final TextView textOverview;

  @NonNull
  public final TextView textProductHierarchy;

  @NonNull
  public final TextView textShortDescription;

  @NonNull
  public final TextView txtMasterRange;

  @NonNull
  public final ImageView viewLogo;

  /**
   * Stores the twenty-four references as passed. The argument order must match the call in bind,
   * where many neighbouring arguments share a type such as TextView, so a swap would still
   * compile.
   */
  private FragmentRangeDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton buttonFavorite, @NonNull FrameLayout chatRoot,
      @NonNull LinearLayout container, @NonNull TextView detailsLabel,
      @NonNull DefaultDocumentsTabBinding documentsTab, @NonNull TextView emptyView,
      @NonNull ViewPager imagesViewPager, @NonNull LinearLayout layoutRangeDetail,
      @NonNull InkPageIndicator pagerIndicator, @NonNull FrameLayout rangeDetailFragment,
      @NonNull SwipeRefreshLayout rangePullToRefresh, @NonNull RetryView retryView,
      @NonNull TextView substitutesDescription, @NonNull LinearLayout substitutesLayout,
      @NonNull TextView textConfigure, @NonNull TextView textDocuments, @NonNull TextView textFaqs,
      @NonNull TextView textLongDescription, @NonNull TextView textOverview,
      @NonNull TextView textProductHierarchy, @NonNull TextView textShortDescription,
      @NonNull TextView txtMasterRange, @NonNull ImageView viewLogo) {
    this.rootView = rootView;
    this.buttonFavorite = buttonFavorite;
    this.chatRoot = chatRoot;
    this.container = container;
    this.detailsLabel = detailsLabel;
    this.documentsTab = documentsTab;
    this.emptyView = emptyView;
    this.imagesViewPager = imagesViewPager;
    this.layoutRangeDetail = layoutRangeDetail;
    this.pagerIndicator = pagerIndicator;
    this.rangeDetailFragment = rangeDetailFragment;
    this.rangePullToRefresh = rangePullToRefresh;
    this.retryView = retryView;
    this.substitutesDescription = substitutesDescription;
    this.substitutesLayout = substitutesLayout;
    this.textConfigure = textConfigure;
    this.textDocuments = textDocuments;
    this.textFaqs = textFaqs;
    this.textLongDescription = textLongDescription;
    this.textOverview = textOverview;
    this.textProductHierarchy = textProductHierarchy;
    this.textShortDescription = textShortDescription;
    this.txtMasterRange = txtMasterRange;
    this.viewLogo = viewLogo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRangeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, giving a detached root without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRangeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left out of inflation so the call returns the layout root, which bind needs.
    // With attachToParent true, the addView below requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_range_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRangeDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error can name the missing view.
    int id;
    // Any failed lookup breaks here and skips the return; the code after the block then reports
    // whatever id was assigned last.
    missingId: {
      // The id spelling differs from the field: R.id.button_favorite fills buttonFavorite, so
      // searches in the layout must use the underscore form. Several ids below follow the same
      // pattern.
      id = R.id.button_favorite;
      // Each lookup searches the descendants of rootView and yields null if the id is absent. A
      // matching view of an unexpected type fails with ClassCastException at the assignment
      // instead.
      ImageButton buttonFavorite = ViewBindings.findChildViewById(rootView, id);
      if (buttonFavorite == null) {
        break missingId;
      }

      id = R.id.chat_root;
      FrameLayout chatRoot = ViewBindings.findChildViewById(rootView, id);
      if (chatRoot == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.details_label;
      TextView detailsLabel = ViewBindings.findChildViewById(rootView, id);
      if (detailsLabel == null) {
        break missingId;
      }

      id = R.id.documentsTab;
      // Kept as a plain View, since it is only passed on to DefaultDocumentsTabBinding.bind.
      View documentsTab = ViewBindings.findChildViewById(rootView, id);
      if (documentsTab == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. Any exception it throws leaves this
      // method directly and bypasses missingId, so a fault inside the tab is reported ahead of a
      // missing view later in the order.
      DefaultDocumentsTabBinding binding_documentsTab = DefaultDocumentsTabBinding.bind(documentsTab);

      id = R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.imagesViewPager;
      ViewPager imagesViewPager = ViewBindings.findChildViewById(rootView, id);
      if (imagesViewPager == null) {
        break missingId;
      }

      id = R.id.layout_range_detail;
      LinearLayout layoutRangeDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutRangeDetail == null) {
        break missingId;
      }

      id = R.id.pagerIndicator;
      InkPageIndicator pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      // No lookup or id assignment happens here, because findChildViewById never examines rootView
      // itself, so the root is taken directly and can never be the view named in the error. A root
      // that is not a FrameLayout throws ClassCastException here, before the remaining lookups
      // run.
      FrameLayout rangeDetailFragment = (FrameLayout) rootView;

      id = R.id.rangePullToRefresh;
      SwipeRefreshLayout rangePullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (rangePullToRefresh == null) {
        break missingId;
      }

      id = R.id.retryView;
      RetryView retryView = ViewBindings.findChildViewById(rootView, id);
      if (retryView == null) {
        break missingId;
      }

      id = R.id.substitutesDescription;
      TextView substitutesDescription = ViewBindings.findChildViewById(rootView, id);
      if (substitutesDescription == null) {
        break missingId;
      }

      id = R.id.substitutesLayout;
      LinearLayout substitutesLayout = ViewBindings.findChildViewById(rootView, id);
      if (substitutesLayout == null) {
        break missingId;
      }

      id = R.id.text_configure;
      TextView textConfigure = ViewBindings.findChildViewById(rootView, id);
      if (textConfigure == null) {
        break missingId;
      }

      id = R.id.text_documents;
      TextView textDocuments = ViewBindings.findChildViewById(rootView, id);
      if (textDocuments == null) {
        break missingId;
      }

      id = R.id.text_faqs;
      TextView textFaqs = ViewBindings.findChildViewById(rootView, id);
      if (textFaqs == null) {
        break missingId;
      }

      id = R.id.text_long_description;
      TextView textLongDescription = ViewBindings.findChildViewById(rootView, id);
      if (textLongDescription == null) {
        break missingId;
      }

      id = R.id.text_overview;
      TextView textOverview = ViewBindings.findChildViewById(rootView, id);
      if (textOverview == null) {
        break missingId;
      }

      id = R.id.text_product_hierarchy;
      TextView textProductHierarchy = ViewBindings.findChildViewById(rootView, id);
      if (textProductHierarchy == null) {
        break missingId;
      }

      id = R.id.text_short_description;
      TextView textShortDescription = ViewBindings.findChildViewById(rootView, id);
      if (textShortDescription == null) {
        break missingId;
      }

      id = R.id.txtMasterRange;
      TextView txtMasterRange = ViewBindings.findChildViewById(rootView, id);
      if (txtMasterRange == null) {
        break missingId;
      }

      id = R.id.viewLogo;
      ImageView viewLogo = ViewBindings.findChildViewById(rootView, id);
      if (viewLogo == null) {
        break missingId;
      }

      // Both rootView and rangeDetailFragment receive the same root. This cast repeats the one
      // done for rangeDetailFragment and cannot fail once that one has passed.
      return new FragmentRangeDetailBinding((FrameLayout) rootView, buttonFavorite, chatRoot,
          container, detailsLabel, binding_documentsTab, emptyView, imagesViewPager,
          layoutRangeDetail, pagerIndicator, rangeDetailFragment, rangePullToRefresh, retryView,
          substitutesDescription, substitutesLayout, textConfigure, textDocuments, textFaqs,
          textLongDescription, textOverview, textProductHierarchy, textShortDescription,
          txtMasterRange, viewLogo);
    }
    // Example: if the layout lacks text_faqs, the fifteen lookups before it succeed, including
    // building the documents tab binding, and id equals R.id.text_faqs. The message ends with its
    // resource name in package:id/name form, and the six lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
