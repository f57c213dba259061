/*
 * Holds typed references to the views of the fragment_pb_product_details layout, so callers can
 * reach each view without their own findViewById calls. Callers get an instance from either
 * inflate overload, which inflates the layout and hands its root to bind, or by calling bind
 * directly on a root that is already inflated. bind looks up each required id under the root in a
 * fixed order and wraps the two included sub-layouts in their own binding types. It then passes
 * everything to the private constructor, which only stores the references in final fields. If any
 * required view is absent, no instance is built and a NullPointerException naming the missing id
 * is thrown instead.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.welvibex.materialui.widget.SECheckBox;
import com.welvibex.torvaTro.views.IconedButton;
import com.welvibex.torvaTro.widget.NumberEditText;
import com.welvibex.torvaTro.widget.RetryView;
import com.welvibex.qrcode.tocase.R;

/**
 * Final and with a private constructor, so instances come only from the static inflate and bind
 * methods; every public field is final and set once, so a binding keeps pointing at the views of
 * the tree it was built from.
 */
public final class FragmentPbProductDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and returned by getRoot; bind passes this same
   * object, cast to ConstraintLayout, as productDetailsFragment too, so both refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconedButton addCartLayout;

  @NonNull
  public final IconedButton addToBasket;

  /**
   * A ConstraintLayout Group draws nothing itself; it applies its visibility and elevation to the
   * views it references, so changing this one changes those views together, and the same holds for
   * the other Group fields.
   */
  @NonNull
  public final Group addToBasketContainer;

  @NonNull
  public final AppCompatTextView appCompatTextView4;

  @NonNull
  public final Group availabilityLayout;

  @NonNull
  public final AppCompatTextView availabilityValue;

  @NonNull
  public final Button btnBuyOnline;

  @NonNull
  public final Group btnBuyOnlineGroup;

  @NonNull
  public final ImageButton btnFav;

  @NonNull
  public final IconedButton buyOnline;

  /**
   * Barrier is a ConstraintLayout helper whose position follows the outermost edge of the views it
   * references; it draws nothing, like the other two Barrier fields.
   */
  @NonNull
  public final Barrier buyOnlineBarrier;

  @NonNull
  public final AppCompatButton checkPALayout;

  @NonNull
  public final SECheckBox compareCheckBox;

  @NonNull
  public final NumberEditText counterBasket;

  @NonNull
  public final Group currentUnavaiableBuyOnlineGroup;

  @NonNull
  public final AppCompatTextView currentUnavaiableBuyOnlineText;

  @NonNull
  public final NestedScrollView detailsLayout;

  /**
   * A nested binding for an included layout, not a View; its own fields reach that layout's
   * children, which DisclaimerPanelPdpBinding.bind resolved while this binding was being built.
   */
  @NonNull
  public final DisclaimerPanelPdpBinding disclaimerInclude;

  @NonNull
  public final AppCompatTextView eanLabel;

  @NonNull
  public final Group eanLayout;

  @NonNull
  public final AppCompatTextView eanValue;

  @NonNull
  public final AppCompatTextView elLabel;

  @NonNull
  public final Group elLayout;

  @NonNull
  public final AppCompatTextView elValue;

  @NonNull
  public final ImageButton greenPremium;

  /**
   * Guidelines are invisible ConstraintLayout anchors; both of these are looked up like any other
   * id and must be present for bind to succeed.
   */
  @NonNull
  public final Guideline guidlineV16dpEnd;

  @NonNull
  public final Guideline guidlineV16dpStart;

  @NonNull
  public final Barrier imagesBarrier;

  /**
   * ViewPager2 shows pages supplied by an adapter; this binding only holds the reference and sets
   * no adapter.
   */
  @NonNull
  public final ViewPager2 mainPagerProductDetails;

  @NonNull
  public final FrameLayout map;

  @NonNull
  public final Barrier mapsBarrier;

  /**
   * One of two TabLayout fields, with tabsProductDetails; the binding does not link either of them
   * to mainPagerProductDetails, so any such linking happens in the code that uses this binding.
   */
  @NonNull
  public final TabLayout pinnableTabsProductDetails;

  @NonNull
  public final AppCompatTextView points;

  @NonNull
  public final Group priceLayout;

  @NonNull
  public final AppCompatTextView priceValue;

  /**
   * Not found by id: bind assigns the root itself here, so this field and getRoot return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout productDetailsFragment;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final RecyclerView productImages;

  /**
   * Only the reference is held; no refresh listener or refreshing state is set by this class.
   */
  @NonNull
  public final SwipeRefreshLayout productPullToRefresh;

  @NonNull
  public final ProgressBar progressMap;

  @NonNull
  public final IconedButton registerAssetLayout;

  @NonNull
  public final RetryView retryView;

  @NonNull
  public final Group rewardsContainer;

  @NonNull
  public final AppCompatTextView shortDescription;

  @NonNull
  public final AppCompatTextView snLabel;

  @NonNull
  public final Group snRoot;

  @NonNull
  public final AppCompatTextView snTitle;

  /**
   * Nested binding for the second included layout, built by LayoutSubtitutesBinding.bind from the
   * view found under substitutesInclude.
   */
  @NonNull
  public final LayoutSubtitutesBinding substitutesInclude;

  @NonNull
  public final TabLayout tabsProductDetails;

  @NonNull
  public final Group turnOnLocationLayer;

  @NonNull
  public final IconedButton viewGoToSettings;

  @NonNull
  public final AppCompatTextView viewMapErrorDesc;

  @NonNull
  public final AppCompatTextView viewMapErrorTitle;

  @NonNull
  public final AppCompatTextView whereToBuyLabel;

  /**
   * Only assigns fields and does no lookup or validation; bind checks every looked-up view for
   * null before calling it, so the constructor relies on that caller for its non-null arguments.
   */
  private FragmentPbProductDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconedButton addCartLayout, @NonNull IconedButton addToBasket,
      @NonNull Group addToBasketContainer, @NonNull AppCompatTextView appCompatTextView4,
      @NonNull Group availabilityLayout, @NonNull AppCompatTextView availabilityValue,
      @NonNull Button btnBuyOnline, @NonNull Group btnBuyOnlineGroup,
      @NonNull ImageButton btnFav, @NonNull IconedButton buyOnline,
      @NonNull Barrier buyOnlineBarrier, @NonNull AppCompatButton checkPALayout,
      @NonNull SECheckBox compareCheckBox, @NonNull NumberEditText counterBasket,
      @NonNull Group currentUnavaiableBuyOnlineGroup,
      @NonNull AppCompatTextView currentUnavaiableBuyOnlineText,
      @NonNull NestedScrollView detailsLayout,
      @NonNull DisclaimerPanelPdpBinding disclaimerInclude, @NonNull AppCompatTextView eanLabel,
      @NonNull Group eanLayout, @NonNull AppCompatTextView eanValue,
      @NonNull AppCompatTextView elLabel, @NonNull Group elLayout, @NonNull AppCompatTextView elValue,
      @NonNull ImageButton greenPremium, @NonNull Guideline guidlineV16dpEnd,
      @NonNull Guideline guidlineV16dpStart, @NonNull Barrier imagesBarrier,
      @NonNull ViewPager2 mainPagerProductDetails, @NonNull FrameLayout map,
      @NonNull Barrier mapsBarrier, @NonNull TabLayout pinnableTabsProductDetails,
      @NonNull AppCompatTextView points, @NonNull Group priceLayout,
      @NonNull AppCompatTextView priceValue, @NonNull ConstraintLayout productDetailsFragment,
      @NonNull ImageView productImage, @NonNull RecyclerView productImages,
      @NonNull SwipeRefreshLayout productPullToRefresh, @NonNull ProgressBar progressMap,
      @NonNull IconedButton registerAssetLayout, @NonNull RetryView retryView,
      @NonNull Group rewardsContainer, @NonNull AppCompatTextView shortDescription,
      @NonNull AppCompatTextView snLabel, @NonNull Group snRoot, @NonNull AppCompatTextView snTitle,
      @NonNull LayoutSubtitutesBinding substitutesInclude, @NonNull TabLayout tabsProductDetails,
      @NonNull Group turnOnLocationLayer, @NonNull IconedButton viewGoToSettings,
      @NonNull AppCompatTextView viewMapErrorDesc, @NonNull AppCompatTextView viewMapErrorTitle,
      @NonNull AppCompatTextView whereToBuyLabel) {
    this.rootView = rootView;
    this.addCartLayout = addCartLayout;
    this.addToBasket = addToBasket;
    this.addToBasketContainer = addToBasketContainer;
    this.appCompatTextView4 = appCompatTextView4;
    this.availabilityLayout = availabilityLayout;
    this.availabilityValue = availabilityValue;
    this.btnBuyOnline = btnBuyOnline;
    this.btnBuyOnlineGroup = btnBuyOnlineGroup;
    this.btnFav = btnFav;
    this.buyOnline = buyOnline;
    this.buyOnlineBarrier = buyOnlineBarrier;
    this.checkPALayout = checkPALayout;
    this.compareCheckBox = compareCheckBox;
    this.counterBasket = counterBasket;
    this.currentUnavaiableBuyOnlineGroup = currentUnavaiableBuyOnlineGroup;
    this.currentUnavaiableBuyOnlineText = currentUnavaiableBuyOnlineText;
    this.detailsLayout = detailsLayout;
    this.disclaimerInclude = disclaimerInclude;
    this.eanLabel = eanLabel;
    this.eanLayout = eanLayout;
    this.eanValue = eanValue;
    this.elLabel = elLabel;
    this.elLayout = elLayout;
    this.elValue = elValue;
    this.greenPremium = greenPremium;
    this.guidlineV16dpEnd = guidlineV16dpEnd;
    this.guidlineV16dpStart = guidlineV16dpStart;
    this.imagesBarrier = imagesBarrier;
    this.mainPagerProductDetails = mainPagerProductDetails;
    this.map = map;
    this.mapsBarrier = mapsBarrier;
    this.pinnableTabsProductDetails = pinnableTabsProductDetails;
    this.points = points;
    this.priceLayout = priceLayout;
    this.priceValue = priceValue;
    this.productDetailsFragment = productDetailsFragment;
    this.productImage = productImage;
    this.productImages = productImages;
    this.productPullToRefresh = productPullToRefresh;
    this.progressMap = progressMap;
    this.registerAssetLayout = registerAssetLayout;
    this.retryView = retryView;
    this.rewardsContainer = rewardsContainer;
    this.shortDescription = shortDescription;
    this.snLabel = snLabel;
    this.snRoot = snRoot;
    this.snTitle = snTitle;
    this.substitutesInclude = substitutesInclude;
    this.tabsProductDetails = tabsProductDetails;
    this.turnOnLocationLayer = turnOnLocationLayer;
    this.viewGoToSettings = viewGoToSettings;
    this.viewMapErrorDesc = viewMapErrorDesc;
    this.viewMapErrorTitle = viewMapErrorTitle;
    this.whereToBuyLabel = whereToBuyLabel;
  }

  /**
   * Returns the ConstraintLayout root that bind received, narrowing the ViewBinding return type
   * from View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPbProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the layout_ attributes on the root cannot
    // be resolved against a parent; the three-argument form is the one to use when a parent is
    // available.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPbProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned View is the layout root itself; with
    // true, LayoutInflater would return the parent instead and bind would search the wrong tree.
    // Passing parent still lets the root's layout params be built from it.
    View root = inflater.inflate(R.layout.fragment_pb_product_details, parent, false);
    // Attaching is done by hand after inflation; attachToParent true needs a non-null parent
    // because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required view is missing the exception comes after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any View inflated from this layout, for example one a fragment already holds. The
   * root must be a ConstraintLayout, since it is cast to that type further down; any other root
   * type fails with ClassCastException.
   */
  @NonNull
  public static FragmentPbProductDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives a break; at any failed lookup
    // it holds exactly the id that was being searched.
    int id;
    // Labeled block used as an early exit: each failed lookup runs break missingId, which jumps
    // past the block to the exception; the return inside the block runs only when every lookup
    // succeeded.
    missingId: {
      id = R.id.addCartLayout;
      // findChildViewById searches the views under rootView for the id and yields null when none
      // matches. The result is cast through its generic return to the declared type, so a view
      // with this id but another class fails with ClassCastException rather than giving null.
      IconedButton addCartLayout = ViewBindings.findChildViewById(rootView, id);
      if (addCartLayout == null) {
        break missingId;
      }

      // Lookups follow a fixed order and stop at the first miss; for example, if addCartLayout is
      // found but addToBasket is not, id stays R.id.addToBasket, no later id is searched, and the
      // message names addToBasket.
      id = R.id.addToBasket;
      IconedButton addToBasket = ViewBindings.findChildViewById(rootView, id);
      if (addToBasket == null) {
        break missingId;
      }

      id = R.id.addToBasketContainer;
      Group addToBasketContainer = ViewBindings.findChildViewById(rootView, id);
      if (addToBasketContainer == null) {
        break missingId;
      }

      id = R.id.appCompatTextView4;
      AppCompatTextView appCompatTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView4 == null) {
        break missingId;
      }

      id = R.id.availabilityLayout;
      Group availabilityLayout = ViewBindings.findChildViewById(rootView, id);
      if (availabilityLayout == null) {
        break missingId;
      }

      id = R.id.availabilityValue;
      AppCompatTextView availabilityValue = ViewBindings.findChildViewById(rootView, id);
      if (availabilityValue == null) {
        break missingId;
      }

      id = R.id.btnBuyOnline;
      Button btnBuyOnline = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyOnline == null) {
        break missingId;
      }

      id = R.id.btnBuyOnlineGroup;
      Group btnBuyOnlineGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyOnlineGroup == null) {
        break missingId;
      }

      id = R.id.btnFav;
      ImageButton btnFav = ViewBindings.findChildViewById(rootView, id);
      if (btnFav == null) {
        break missingId;
      }

      id = R.id.buyOnline;
      IconedButton buyOnline = ViewBindings.findChildViewById(rootView, id);
      if (buyOnline == null) {
        break missingId;
      }

      id = R.id.buyOnlineBarrier;
      Barrier buyOnlineBarrier = ViewBindings.findChildViewById(rootView, id);
      if (buyOnlineBarrier == null) {
        break missingId;
      }

      id = R.id.checkPALayout;
      AppCompatButton checkPALayout = ViewBindings.findChildViewById(rootView, id);
      if (checkPALayout == null) {
        break missingId;
      }

      id = R.id.compareCheckBox;
      SECheckBox compareCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (compareCheckBox == null) {
        break missingId;
      }

      id = R.id.counterBasket;
      NumberEditText counterBasket = ViewBindings.findChildViewById(rootView, id);
      if (counterBasket == null) {
        break missingId;
      }

      id = R.id.currentUnavaiableBuyOnlineGroup;
      Group currentUnavaiableBuyOnlineGroup = ViewBindings.findChildViewById(rootView, id);
      if (currentUnavaiableBuyOnlineGroup == null) {
        break missingId;
      }

      id = R.id.currentUnavaiableBuyOnlineText;
      AppCompatTextView currentUnavaiableBuyOnlineText = ViewBindings.findChildViewById(rootView, id);
      if (currentUnavaiableBuyOnlineText == null) {
        break missingId;
      }

      id = R.id.detailsLayout;
      NestedScrollView detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.disclaimerInclude;
      // Found as a plain View, not a specific type, because it is only handed to the included
      // layout's own bind method below.
      View disclaimerInclude = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerInclude == null) {
        break missingId;
      }
      // Runs right after the null check and before the next lookup, so if
      // DisclaimerPanelPdpBinding.bind throws, that happens before any later id of this layout is
      // checked; the nested binding, not the view, is what gets stored.
      DisclaimerPanelPdpBinding binding_disclaimerInclude = DisclaimerPanelPdpBinding.bind(disclaimerInclude);

      id = R.id.eanLabel;
      AppCompatTextView eanLabel = ViewBindings.findChildViewById(rootView, id);
      if (eanLabel == null) {
        break missingId;
      }

      id = R.id.eanLayout;
      Group eanLayout = ViewBindings.findChildViewById(rootView, id);
      if (eanLayout == null) {
        break missingId;
      }

      id = R.id.eanValue;
      AppCompatTextView eanValue = ViewBindings.findChildViewById(rootView, id);
      if (eanValue == null) {
        break missingId;
      }

      id = R.id.elLabel;
      AppCompatTextView elLabel = ViewBindings.findChildViewById(rootView, id);
      if (elLabel == null) {
        break missingId;
      }

      id = R.id.elLayout;
      Group elLayout = ViewBindings.findChildViewById(rootView, id);
      if (elLayout == null) {
        break missingId;
      }

      id = R.id.elValue;
      AppCompatTextView elValue = ViewBindings.findChildViewById(rootView, id);
      if (elValue == null) {
        break missingId;
      }

      id = R.id.greenPremium;
      ImageButton greenPremium = ViewBindings.findChildViewById(rootView, id);
      if (greenPremium == null) {
        break missingId;
      }

      id = R.id.guidlineV16dpEnd;
      Guideline guidlineV16dpEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidlineV16dpEnd == null) {
        break missingId;
      }

      id = R.id.guidlineV16dpStart;
      Guideline guidlineV16dpStart = ViewBindings.findChildViewById(rootView, id);
      if (guidlineV16dpStart == null) {
        break missingId;
      }

      id = R.id.imagesBarrier;
      Barrier imagesBarrier = ViewBindings.findChildViewById(rootView, id);
      if (imagesBarrier == null) {
        break missingId;
      }

      id = R.id.mainPagerProductDetails;
      ViewPager2 mainPagerProductDetails = ViewBindings.findChildViewById(rootView, id);
      if (mainPagerProductDetails == null) {
        break missingId;
      }

      id = R.id.map;
      FrameLayout map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.mapsBarrier;
      Barrier mapsBarrier = ViewBindings.findChildViewById(rootView, id);
      if (mapsBarrier == null) {
        break missingId;
      }

      id = R.id.pinnableTabsProductDetails;
      TabLayout pinnableTabsProductDetails = ViewBindings.findChildViewById(rootView, id);
      if (pinnableTabsProductDetails == null) {
        break missingId;
      }

      id = R.id.points;
      AppCompatTextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      Group priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.priceValue;
      AppCompatTextView priceValue = ViewBindings.findChildViewById(rootView, id);
      if (priceValue == null) {
        break missingId;
      }

      // No lookup or null check here: the root itself is reused, and this cast throws
      // ClassCastException if the root is not a ConstraintLayout, a failure that does not pass
      // through missingId.
      ConstraintLayout productDetailsFragment = (ConstraintLayout) rootView;

      id = R.id.productImage;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.productImages;
      RecyclerView productImages = ViewBindings.findChildViewById(rootView, id);
      if (productImages == null) {
        break missingId;
      }

      id = R.id.productPullToRefresh;
      SwipeRefreshLayout productPullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (productPullToRefresh == null) {
        break missingId;
      }

      id = R.id.progressMap;
      ProgressBar progressMap = ViewBindings.findChildViewById(rootView, id);
      if (progressMap == null) {
        break missingId;
      }

      id = R.id.registerAssetLayout;
      IconedButton registerAssetLayout = ViewBindings.findChildViewById(rootView, id);
      if (registerAssetLayout == null) {
        break missingId;
      }

      id = R.id.retryView;
      RetryView retryView = ViewBindings.findChildViewById(rootView, id);
      if (retryView == null) {
        break missingId;
      }

      id = R.id.rewardsContainer;
      Group rewardsContainer = ViewBindings.findChildViewById(rootView, id);
      if (rewardsContainer == null) {
        break missingId;
      }

      id = R.id.shortDescription;
      AppCompatTextView shortDescription = ViewBindings.findChildViewById(rootView, id);
      if (shortDescription == null) {
        break missingId;
      }

      id = R.id.snLabel;
      AppCompatTextView snLabel = ViewBindings.findChildViewById(rootView, id);
      if (snLabel == null) {
        break missingId;
      }

      id = R.id.snRoot;
      Group snRoot = ViewBindings.findChildViewById(rootView, id);
      if (snRoot == null) {
        break missingId;
      }

      id = R.id.snTitle;
      AppCompatTextView snTitle = ViewBindings.findChildViewById(rootView, id);
      if (snTitle == null) {
        break missingId;
      }

      id = R.id.substitutesInclude;
      View substitutesInclude = ViewBindings.findChildViewById(rootView, id);
      if (substitutesInclude == null) {
        break missingId;
      }
      // Same pattern as disclaimerInclude: the found view is wrapped by
      // LayoutSubtitutesBinding.bind, and any exception from that call surfaces before the
      // remaining ids are searched.
      LayoutSubtitutesBinding binding_substitutesInclude = LayoutSubtitutesBinding.bind(substitutesInclude);

      id = R.id.tabsProductDetails;
      TabLayout tabsProductDetails = ViewBindings.findChildViewById(rootView, id);
      if (tabsProductDetails == null) {
        break missingId;
      }

      id = R.id.turnOnLocationLayer;
      Group turnOnLocationLayer = ViewBindings.findChildViewById(rootView, id);
      if (turnOnLocationLayer == null) {
        break missingId;
      }

      id = R.id.viewGoToSettings;
      IconedButton viewGoToSettings = ViewBindings.findChildViewById(rootView, id);
      if (viewGoToSettings == null) {
        break missingId;
      }

      id = R.id.viewMapErrorDesc;
      AppCompatTextView viewMapErrorDesc = ViewBindings.findChildViewById(rootView, id);
      if (viewMapErrorDesc == null) {
        break missingId;
      }

      id = R.id.viewMapErrorTitle;
      AppCompatTextView viewMapErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewMapErrorTitle == null) {
        break missingId;
      }

      id = R.id.whereToBuyLabel;
      AppCompatTextView whereToBuyLabel = ViewBindings.findChildViewById(rootView, id);
      if (whereToBuyLabel == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the root is cast again for the rootView
      // argument, the same object also passed as productDetailsFragment, and the two include
      // arguments are nested bindings rather than the found views.
      return new FragmentPbProductDetailsBinding((ConstraintLayout) rootView, addCartLayout,
          addToBasket, addToBasketContainer, appCompatTextView4, availabilityLayout,
          availabilityValue, btnBuyOnline, btnBuyOnlineGroup, btnFav, buyOnline, buyOnlineBarrier,
          checkPALayout, compareCheckBox, counterBasket, currentUnavaiableBuyOnlineGroup,
          currentUnavaiableBuyOnlineText, detailsLayout, binding_disclaimerInclude, eanLabel,
          eanLayout, eanValue, elLabel, elLayout, elValue, greenPremium, guidlineV16dpEnd,
          guidlineV16dpStart, imagesBarrier, mainPagerProductDetails, map, mapsBarrier,
          pinnableTabsProductDetails, points, priceLayout, priceValue, productDetailsFragment,
          productImage, productImages, productPullToRefresh, progressMap, registerAssetLayout,
          retryView, rewardsContainer, shortDescription, snLabel, snRoot, snTitle,
          binding_substitutesInclude, tabsProductDetails, turnOnLocationLayer, viewGoToSettings,
          viewMapErrorDesc, viewMapErrorTitle, whereToBuyLabel);
    }
    // Reached only through break missingId. getResourceName turns the numeric id into a name of
    // the form package:id/entryName, so a missing whereToBuyLabel gives a message ending in
    // id/whereToBuyLabel; it throws Resources.NotFoundException if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind and both inflate overloads never hand back
    // null; callers see the failure when binding, not later when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
