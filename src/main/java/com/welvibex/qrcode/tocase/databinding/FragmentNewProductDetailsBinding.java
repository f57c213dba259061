/*
 * Holds direct references to the views of the product details layout that have ids, so screen code
 * can reach them without repeated lookups. The static inflate methods build the view tree from
 * R.layout.fragment_new_product_details and pass it to bind. bind resolves each view by id, stops
 * at the first one that is absent and reports it by resource name, and otherwise hands all of them
 * to the private constructor. Two included layouts are wrapped in their own binding objects
 * instead of being exposed as plain views. The root FrameLayout is returned by getRoot and is also
 * exposed as productDetailsFragment.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.torvaTro.download.DownloadItemView;
import com.welvibex.torvaTro.views.IconedButton;
import com.welvibex.torvaTro.widget.NumberEditText;
import com.welvibex.torvaTro.widget.RetryView;
import com.welvibex.qrcode.tocase.R;

/**
 * Instances come only from bind, because the constructor is private. Once built, every field is
 * final and was checked non-null by bind, so holders can read the fields without null checks.
 */
public final class FragmentNewProductDetailsBinding implements ViewBinding {
  /**
   * Private root kept for getRoot. It is the same object as the public productDetailsFragment
   * field, because bind passes the cast root for both.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The field list, the constructor parameters and the constructor call in bind all use the same
   * alphabetical order and must match position for position. Many neighbours share a type, such as
   * the runs of TextViews, so a swap would still compile and attach the wrong view to a field.
   */
  @NonNull
  public final ImageView addCartImg;

  @NonNull
  public final LinearLayout addCartLayout;

  @NonNull
  public final TextView addCartTitle;

  @NonNull
  public final IconedButton addToBasket;

  @NonNull
  public final LinearLayout addToBasketContainer;

  /**
   * Typed as plain View, so only View methods are available without a cast. bind looks it up under
   * R.id.asset_separator, and the snake_case id becomes the camelCase field name.
   */
  @NonNull
  public final View assetSeparator;

  @NonNull
  public final LinearLayout availabilityLayout;

  @NonNull
  public final TextView availabilityTitle;

  @NonNull
  public final TextView availabilityValue;

  @NonNull
  public final ImageButton btnFav;

  @NonNull
  public final IconedButton buyOnline;

  @NonNull
  public final LinearLayout cartAssetLayout;

  @NonNull
  public final ImageView characteristicsImg;

  @NonNull
  public final LinearLayout characteristicsRoot;

  @NonNull
  public final TextView characteristicsTitle;

  @NonNull
  public final TextView checkPA;

  @NonNull
  public final ImageView checkPAArrow;

  @NonNull
  public final LinearLayout checkPALayout;

  /**
   * Held as the project's NumberEditText type, so callers get that class's own methods directly
   * and need no cast from EditText or TextView.
   */
  @NonNull
  public final NumberEditText counterBasket;

  /**
   * Looked up under R.id.crosslink_title; the field name is the camelCase form of that id.
   */
  @NonNull
  public final TextView crosslinkTitle;

  /**
   * Held as the project's DownloadItemView type, found under R.id.dataSheetButton.
   */
  @NonNull
  public final DownloadItemView dataSheetButton;

  @NonNull
  public final CardView dataSheetCard;

  /**
   * A DefaultDocumentsTabBinding rather than a view. bind finds the included layout's root under
   * R.id.defaultDocumentsTab and wraps it, so the inner views of that include are reached through
   * this object.
   */
  @NonNull
  public final DefaultDocumentsTabBinding defaultDocumentsTab;

  /**
   * Looked up under R.id.details_label, which is spelled in snake_case in the resources.
   */
  @NonNull
  public final TextView detailsLabel;

  /**
   * A NestedScrollView, so scrolling of its content is controlled through this reference.
   */
  @NonNull
  public final NestedScrollView detailsLayout;

  /**
   * A DisclaimerPanelPdpBinding, although the field is named after the include id
   * R.id.disclaimerPanelLayout and not after the binding class.
   */
  @NonNull
  public final DisclaimerPanelPdpBinding disclaimerPanelLayout;

  @NonNull
  public final ImageView docImg;

  @NonNull
  public final LinearLayout docRoot;

  @NonNull
  public final TextView docTitle;

  @NonNull
  public final TextView eanLabel;

  @NonNull
  public final LinearLayout eanLayout;

  @NonNull
  public final TextView eanValue;

  @NonNull
  public final TextView elLabel;

  @NonNull
  public final FrameLayout elLayout;

  @NonNull
  public final TextView elValue;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final ImageView gotoCatalogImg;

  @NonNull
  public final LinearLayout gotoCatalogRoot;

  @NonNull
  public final TextView gotoCatalogTitle;

  @NonNull
  public final ImageView gotoRangeImg;

  @NonNull
  public final LinearLayout gotoRangeRoot;

  @NonNull
  public final TextView gotoRangeTitle;

  @NonNull
  public final ImageButton greenPremium;

  @NonNull
  public final ImageView greenPremiumImg;

  @NonNull
  public final LinearLayout greenPremiumRoot;

  @NonNull
  public final TextView greenPremiumTitle;

  @NonNull
  public final RelativeLayout imageContainer;

  /**
   * Held only as a FrameLayout. Any content placed inside it later is reached through ViewGroup
   * methods or a separate lookup, not through a field here.
   */
  @NonNull
  public final FrameLayout map;

  @NonNull
  public final TextView points;

  /**
   * Looked up under R.id.price_availability_Layout. The mixed-case id still maps to the camelCase
   * field name priceAvailabilityLayout.
   */
  @NonNull
  public final ConstraintLayout priceAvailabilityLayout;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final TextView priceTitle;

  @NonNull
  public final TextView priceValue;

  /**
   * No id lookup backs this field: bind casts the root itself to FrameLayout, so it is the same
   * object that getRoot returns.
   */
  @NonNull
  public final FrameLayout productDetailsFragment;

  @NonNull
  public final ImageView productImage;

  /**
   * A RecyclerView shows nothing until a caller gives it an adapter and a layout manager. The
   * binding only supplies the reference.
   */
  @NonNull
  public final RecyclerView productImages;

  /**
   * The SwipeRefreshLayout reference through which the refresh gesture and spinner are driven.
   */
  @NonNull
  public final SwipeRefreshLayout productPullToRefresh;

  /**
   * Also a RecyclerView, separate from productImages. Each needs its own adapter and layout
   * manager.
   */
  @NonNull
  public final RecyclerView productRelationshipList;

  @NonNull
  public final TextView productRelationshipTitle;

  @NonNull
  public final ProgressBar progressMap;

  @NonNull
  public final ImageView registerAssetImg;

  @NonNull
  public final LinearLayout registerAssetLayout;

  @NonNull
  public final TextView registerAssetTitle;

  /**
   * Held as the project's RetryView type, found under R.id.retryView.
   */
  @NonNull
  public final RetryView retryView;

  @NonNull
  public final LinearLayout rewardsContainer;

  @NonNull
  public final TextView shortDescription;

  @NonNull
  public final TextView snLabel;

  @NonNull
  public final FrameLayout snRoot;

  @NonNull
  public final TextView snTitle;

  /**
   * Typed as LinearLayout, so it is already part of the inflated tree when bind runs and needs no
   * extra inflation step before use.
   */
  @NonNull
  public final LinearLayout stubDatasheet;

  @NonNull
  public final LinearLayout stubRelationship;

  @NonNull
  public final TextView substitutesDescription;

  @NonNull
  public final LinearLayout substitutesLayout;

  @NonNull
  public final LinearLayout turnOnLocationLayer;

  @NonNull
  public final LinearLayout viewGoToSettings;

  @NonNull
  public final TextView viewMapErrorDesc;

  /**
   * Looked up under R.id.where_to_buy_label; the field is the camelCase form of that id.
   */
  @NonNull
  public final TextView whereToBuyLabel;

  @NonNull
  public final CardView whereToBuyRoot;

  /**
   * Only stores its arguments and performs no lookup or check. It relies on bind having resolved
   * every argument to a non-null view or nested binding. Arguments are positional, so their order
   * must track the field list exactly.
   */
  private FragmentNewProductDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView addCartImg, @NonNull LinearLayout addCartLayout,
      @NonNull TextView addCartTitle, @NonNull IconedButton addToBasket,
      @NonNull LinearLayout addToBasketContainer, @NonNull View assetSeparator,
      @NonNull LinearLayout availabilityLayout, @NonNull TextView availabilityTitle,
      @NonNull TextView availabilityValue, @NonNull ImageButton btnFav,
      @NonNull IconedButton buyOnline, @NonNull LinearLayout cartAssetLayout,
      @NonNull ImageView characteristicsImg, @NonNull LinearLayout characteristicsRoot,
      @NonNull TextView characteristicsTitle, @NonNull TextView checkPA,
      @NonNull ImageView checkPAArrow, @NonNull LinearLayout checkPALayout,
      @NonNull NumberEditText counterBasket, @NonNull TextView crosslinkTitle,
      @NonNull DownloadItemView dataSheetButton, @NonNull CardView dataSheetCard,
      @NonNull DefaultDocumentsTabBinding defaultDocumentsTab, @NonNull TextView detailsLabel,
      @NonNull NestedScrollView detailsLayout,
      @NonNull DisclaimerPanelPdpBinding disclaimerPanelLayout, @NonNull ImageView docImg,
      @NonNull LinearLayout docRoot, @NonNull TextView docTitle, @NonNull TextView eanLabel,
      @NonNull LinearLayout eanLayout, @NonNull TextView eanValue, @NonNull TextView elLabel,
      @NonNull FrameLayout elLayout, @NonNull TextView elValue, @NonNull TextView emptyView,
      @NonNull ImageView gotoCatalogImg, @NonNull LinearLayout gotoCatalogRoot,
      @NonNull TextView gotoCatalogTitle, @NonNull ImageView gotoRangeImg,
      @NonNull LinearLayout gotoRangeRoot, @NonNull TextView gotoRangeTitle,
      @NonNull ImageButton greenPremium, @NonNull ImageView greenPremiumImg,
      @NonNull LinearLayout greenPremiumRoot, @NonNull TextView greenPremiumTitle,
      @NonNull RelativeLayout imageContainer, @NonNull FrameLayout map, @NonNull TextView points,
      @NonNull ConstraintLayout priceAvailabilityLayout, @NonNull LinearLayout priceLayout,
      @NonNull TextView priceTitle, @NonNull TextView priceValue,
      @NonNull FrameLayout productDetailsFragment, @NonNull ImageView productImage,
      @NonNull RecyclerView productImages,
      @NonNull SwipeRefreshLayout productPullToRefresh,
      @NonNull RecyclerView productRelationshipList,
      @NonNull TextView productRelationshipTitle,
      @NonNull ProgressBar progressMap, @NonNull ImageView registerAssetImg,
      @NonNull LinearLayout registerAssetLayout, @NonNull TextView registerAssetTitle,
      @NonNull RetryView retryView, @NonNull LinearLayout rewardsContainer,
      @NonNull TextView shortDescription, @NonNull TextView snLabel, @NonNull FrameLayout snRoot,
      @NonNull TextView snTitle, @NonNull LinearLayout stubDatasheet,
      @NonNull LinearLayout stubRelationship, @NonNull TextView substitutesDescription,
      @NonNull LinearLayout substitutesLayout, @NonNull LinearLayout turnOnLocationLayer,
      @NonNull LinearLayout viewGoToSettings, @NonNull TextView viewMapErrorDesc,
      @NonNull TextView whereToBuyLabel, @NonNull CardView whereToBuyRoot) {
    this.rootView = rootView;
    this.addCartImg = addCartImg;
    this.addCartLayout = addCartLayout;
    this.addCartTitle = addCartTitle;
    this.addToBasket = addToBasket;
    this.addToBasketContainer = addToBasketContainer;
    this.assetSeparator = assetSeparator;
    this.availabilityLayout = availabilityLayout;
    this.availabilityTitle = availabilityTitle;
    this.availabilityValue = availabilityValue;
    this.btnFav = btnFav;
    this.buyOnline = buyOnline;
    this.cartAssetLayout = cartAssetLayout;
    this.characteristicsImg = characteristicsImg;
    this.characteristicsRoot = characteristicsRoot;
    this.characteristicsTitle = characteristicsTitle;
    this.checkPA = checkPA;
    this.checkPAArrow = checkPAArrow;
    this.checkPALayout = checkPALayout;
    this.counterBasket = counterBasket;
    this.crosslinkTitle = crosslinkTitle;
    this.dataSheetButton = dataSheetButton;
    this.dataSheetCard = dataSheetCard;
    this.defaultDocumentsTab = defaultDocumentsTab;
    this.detailsLabel = detailsLabel;
    this.detailsLayout = detailsLayout;
    this.disclaimerPanelLayout = disclaimerPanelLayout;
    this.docImg = docImg;
    this.docRoot = docRoot;
    this.docTitle = docTitle;
    this.eanLabel = eanLabel;
    this.eanLayout = eanLayout;
    this.eanValue = eanValue;
    this.elLabel = elLabel;
    this.elLayout = elLayout;
    this.elValue = elValue;
    this.emptyView = emptyView;
    this.gotoCatalogImg = gotoCatalogImg;
    this.gotoCatalogRoot = gotoCatalogRoot;
    this.gotoCatalogTitle = gotoCatalogTitle;
    this.gotoRangeImg = gotoRangeImg;
    this.gotoRangeRoot = gotoRangeRoot;
    this.gotoRangeTitle = gotoRangeTitle;
    this.greenPremium = greenPremium;
    this.greenPremiumImg = greenPremiumImg;
    this.greenPremiumRoot = greenPremiumRoot;
    this.greenPremiumTitle = greenPremiumTitle;
    this.imageContainer = imageContainer;
    this.map = map;
    this.points = points;
    this.priceAvailabilityLayout = priceAvailabilityLayout;
    this.priceLayout = priceLayout;
    this.priceTitle = priceTitle;
    this.priceValue = priceValue;
    // Receives the same reference as rootView, because bind passes the cast root in both
    // positions.
    this.productDetailsFragment = productDetailsFragment;
    this.productImage = productImage;
    this.productImages = productImages;
    this.productPullToRefresh = productPullToRefresh;
    this.productRelationshipList = productRelationshipList;
    this.productRelationshipTitle = productRelationshipTitle;
    this.progressMap = progressMap;
    this.registerAssetImg = registerAssetImg;
    this.registerAssetLayout = registerAssetLayout;
    this.registerAssetTitle = registerAssetTitle;
    this.retryView = retryView;
    this.rewardsContainer = rewardsContainer;
    this.shortDescription = shortDescription;
    this.snLabel = snLabel;
    this.snRoot = snRoot;
    this.snTitle = snTitle;
    this.stubDatasheet = stubDatasheet;
    this.stubRelationship = stubRelationship;
    this.substitutesDescription = substitutesDescription;
    this.substitutesLayout = substitutesLayout;
    this.turnOnLocationLayer = turnOnLocationLayer;
    this.viewGoToSettings = viewGoToSettings;
    this.viewMapErrorDesc = viewMapErrorDesc;
    this.whereToBuyLabel = whereToBuyLabel;
    this.whereToBuyRoot = whereToBuyRoot;
  }

  /**
   * Satisfies ViewBinding with the return type narrowed to FrameLayout. That holds because bind
   * casts the root to FrameLayout before constructing the binding.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container. The caller must
   * add getRoot to a view hierarchy itself.
   */
  @NonNull
  public static FragmentNewProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Lets the caller supply a container for layout params and choose whether the root is added to
   * it right away.
   */
  @NonNull
  public static FragmentNewProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so LayoutInflater returns the layout's own root instead of
    // the parent. The parent, when given, is still used to build layout params that match it, so
    // the root's layout_width and layout_height attributes take effect.
    View root = inflater.inflate(R.layout.fragment_new_product_details, parent, false);
    // Attaching happens here, after inflation. parent must be non-null whenever attachToParent is
    // true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The id lookups run on the new root, so a layout lacking a required id makes this call throw
    // the NullPointerException built at the end of bind.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere, for example by a fragment. The root must be a FrameLayout
   * because it is cast for productDetailsFragment and for the constructor. Any other type throws
   * ClassCastException at the first cast, after the earlier lookups have already succeeded.
   */
  @NonNull
  public static FragmentNewProductDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A break leaves this labeled block with id still holding the id of the failed lookup. A
    // successful run returns from inside the block, so the code after it runs only when some view
    // is missing.
    missingId: {
      id = R.id.addCartImg;
      // findChildViewById returns null when no view under the root carries the id. Its generic
      // result is cast on assignment, so a view of another class under this id throws
      // ClassCastException here instead of reaching the null check.
      ImageView addCartImg = ViewBindings.findChildViewById(rootView, id);
      if (addCartImg == null) {
        break missingId;
      }

      id = R.id.addCartLayout;
      LinearLayout addCartLayout = ViewBindings.findChildViewById(rootView, id);
      if (addCartLayout == null) {
        break missingId;
      }

      id = R.id.addCartTitle;
      TextView addCartTitle = ViewBindings.findChildViewById(rootView, id);
      if (addCartTitle == null) {
        break missingId;
      }

      id = R.id.addToBasket;
      IconedButton addToBasket = ViewBindings.findChildViewById(rootView, id);
      if (addToBasket == null) {
        break missingId;
      }

      id = R.id.addToBasketContainer;
      LinearLayout addToBasketContainer = ViewBindings.findChildViewById(rootView, id);
      if (addToBasketContainer == null) {
        break missingId;
      }

      // The lookup uses the R field, whose name keeps the resource's snake_case spelling. Renaming
      // the local or the public field does not change which view is found.
      id = R.id.asset_separator;
      View assetSeparator = ViewBindings.findChildViewById(rootView, id);
      if (assetSeparator == null) {
        break missingId;
      }

      id = R.id.availabilityLayout;
      LinearLayout availabilityLayout = ViewBindings.findChildViewById(rootView, id);
      if (availabilityLayout == null) {
        break missingId;
      }

      id = R.id.availabilityTitle;
      TextView availabilityTitle = ViewBindings.findChildViewById(rootView, id);
      if (availabilityTitle == null) {
        break missingId;
      }

      id = R.id.availabilityValue;
      TextView availabilityValue = ViewBindings.findChildViewById(rootView, id);
      if (availabilityValue == null) {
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

      id = R.id.cartAssetLayout;
      LinearLayout cartAssetLayout = ViewBindings.findChildViewById(rootView, id);
      if (cartAssetLayout == null) {
        break missingId;
      }

      id = R.id.characteristicsImg;
      ImageView characteristicsImg = ViewBindings.findChildViewById(rootView, id);
      if (characteristicsImg == null) {
        break missingId;
      }

      id = R.id.characteristicsRoot;
      LinearLayout characteristicsRoot = ViewBindings.findChildViewById(rootView, id);
      if (characteristicsRoot == null) {
        break missingId;
      }

      id = R.id.characteristicsTitle;
      TextView characteristicsTitle = ViewBindings.findChildViewById(rootView, id);
      if (characteristicsTitle == null) {
        break missingId;
      }

      id = R.id.checkPA;
      TextView checkPA = ViewBindings.findChildViewById(rootView, id);
      if (checkPA == null) {
        break missingId;
      }

      id = R.id.checkPAArrow;
      ImageView checkPAArrow = ViewBindings.findChildViewById(rootView, id);
      if (checkPAArrow == null) {
        break missingId;
      }

      id = R.id.checkPALayout;
      LinearLayout checkPALayout = ViewBindings.findChildViewById(rootView, id);
      if (checkPALayout == null) {
        break missingId;
      }

      id = R.id.counterBasket;
      NumberEditText counterBasket = ViewBindings.findChildViewById(rootView, id);
      if (counterBasket == null) {
        break missingId;
      }

      id = R.id.crosslink_title;
      TextView crosslinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (crosslinkTitle == null) {
        break missingId;
      }

      id = R.id.dataSheetButton;
      DownloadItemView dataSheetButton = ViewBindings.findChildViewById(rootView, id);
      if (dataSheetButton == null) {
        break missingId;
      }

      id = R.id.dataSheetCard;
      CardView dataSheetCard = ViewBindings.findChildViewById(rootView, id);
      if (dataSheetCard == null) {
        break missingId;
      }

      id = R.id.defaultDocumentsTab;
      // Looked up as a plain View and then wrapped. The null check here guards only the include's
      // own root.
      View defaultDocumentsTab = ViewBindings.findChildViewById(rootView, id);
      if (defaultDocumentsTab == null) {
        break missingId;
      }
      // The nested bind resolves the views inside the included layout. The resulting binding
      // object, not the raw view, is what reaches the constructor and the public field.
      DefaultDocumentsTabBinding binding_defaultDocumentsTab = DefaultDocumentsTabBinding.bind(defaultDocumentsTab);

      id = R.id.details_label;
      TextView detailsLabel = ViewBindings.findChildViewById(rootView, id);
      if (detailsLabel == null) {
        break missingId;
      }

      id = R.id.detailsLayout;
      NestedScrollView detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.disclaimerPanelLayout;
      View disclaimerPanelLayout = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerPanelLayout == null) {
        break missingId;
      }
      // Wrapped the same way as the documents tab, so disclaimerPanelLayout exposes a
      // DisclaimerPanelPdpBinding instead of the included root view.
      DisclaimerPanelPdpBinding binding_disclaimerPanelLayout = DisclaimerPanelPdpBinding.bind(disclaimerPanelLayout);

      id = R.id.docImg;
      ImageView docImg = ViewBindings.findChildViewById(rootView, id);
      if (docImg == null) {
        break missingId;
      }

      id = R.id.docRoot;
      LinearLayout docRoot = ViewBindings.findChildViewById(rootView, id);
      if (docRoot == null) {
        break missingId;
      }

      id = R.id.docTitle;
      TextView docTitle = ViewBindings.findChildViewById(rootView, id);
      if (docTitle == null) {
        break missingId;
      }

      id = R.id.eanLabel;
      TextView eanLabel = ViewBindings.findChildViewById(rootView, id);
      if (eanLabel == null) {
        break missingId;
      }

      id = R.id.eanLayout;
      LinearLayout eanLayout = ViewBindings.findChildViewById(rootView, id);
      if (eanLayout == null) {
        break missingId;
      }

      id = R.id.eanValue;
      TextView eanValue = ViewBindings.findChildViewById(rootView, id);
      if (eanValue == null) {
        break missingId;
      }

      id = R.id.elLabel;
      TextView elLabel = ViewBindings.findChildViewById(rootView, id);
      if (elLabel == null) {
        break missingId;
      }

      id = R.id.elLayout;
      FrameLayout elLayout = ViewBindings.findChildViewById(rootView, id);
      if (elLayout == null) {
        break missingId;
      }

      id = R.id.elValue;
      TextView elValue = ViewBindings.findChildViewById(rootView, id);
      if (elValue == null) {
        break missingId;
      }

      id = R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.gotoCatalogImg;
      ImageView gotoCatalogImg = ViewBindings.findChildViewById(rootView, id);
      if (gotoCatalogImg == null) {
        break missingId;
      }

      id = R.id.gotoCatalogRoot;
      LinearLayout gotoCatalogRoot = ViewBindings.findChildViewById(rootView, id);
      if (gotoCatalogRoot == null) {
        break missingId;
      }

      id = R.id.gotoCatalogTitle;
      TextView gotoCatalogTitle = ViewBindings.findChildViewById(rootView, id);
      if (gotoCatalogTitle == null) {
        break missingId;
      }

      id = R.id.gotoRangeImg;
      ImageView gotoRangeImg = ViewBindings.findChildViewById(rootView, id);
      if (gotoRangeImg == null) {
        break missingId;
      }

      id = R.id.gotoRangeRoot;
      LinearLayout gotoRangeRoot = ViewBindings.findChildViewById(rootView, id);
      if (gotoRangeRoot == null) {
        break missingId;
      }

      id = R.id.gotoRangeTitle;
      TextView gotoRangeTitle = ViewBindings.findChildViewById(rootView, id);
      if (gotoRangeTitle == null) {
        break missingId;
      }

      id = R.id.greenPremium;
      ImageButton greenPremium = ViewBindings.findChildViewById(rootView, id);
      if (greenPremium == null) {
        break missingId;
      }

      id = R.id.greenPremiumImg;
      ImageView greenPremiumImg = ViewBindings.findChildViewById(rootView, id);
      if (greenPremiumImg == null) {
        break missingId;
      }

      id = R.id.greenPremiumRoot;
      LinearLayout greenPremiumRoot = ViewBindings.findChildViewById(rootView, id);
      if (greenPremiumRoot == null) {
        break missingId;
      }

      id = R.id.greenPremiumTitle;
      TextView greenPremiumTitle = ViewBindings.findChildViewById(rootView, id);
      if (greenPremiumTitle == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      RelativeLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.map;
      FrameLayout map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.points;
      TextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.price_availability_Layout;
      ConstraintLayout priceAvailabilityLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceAvailabilityLayout == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.priceTitle;
      TextView priceTitle = ViewBindings.findChildViewById(rootView, id);
      if (priceTitle == null) {
        break missingId;
      }

      id = R.id.priceValue;
      TextView priceValue = ViewBindings.findChildViewById(rootView, id);
      if (priceValue == null) {
        break missingId;
      }

      // The root itself is cast here instead of being searched for, so it needs no null check. It
      // becomes the productDetailsFragment argument as well as the first constructor argument.
      FrameLayout productDetailsFragment = (FrameLayout) rootView;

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

      id = R.id.productRelationshipList;
      RecyclerView productRelationshipList = ViewBindings.findChildViewById(rootView, id);
      if (productRelationshipList == null) {
        break missingId;
      }

      id = R.id.productRelationshipTitle;
      TextView productRelationshipTitle = ViewBindings.findChildViewById(rootView, id);
      if (productRelationshipTitle == null) {
        break missingId;
      }

      id = R.id.progressMap;
      ProgressBar progressMap = ViewBindings.findChildViewById(rootView, id);
      if (progressMap == null) {
        break missingId;
      }

      id = R.id.registerAssetImg;
      ImageView registerAssetImg = ViewBindings.findChildViewById(rootView, id);
      if (registerAssetImg == null) {
        break missingId;
      }

      id = R.id.registerAssetLayout;
      LinearLayout registerAssetLayout = ViewBindings.findChildViewById(rootView, id);
      if (registerAssetLayout == null) {
        break missingId;
      }

      id = R.id.registerAssetTitle;
      TextView registerAssetTitle = ViewBindings.findChildViewById(rootView, id);
      if (registerAssetTitle == null) {
        break missingId;
      }

      id = R.id.retryView;
      RetryView retryView = ViewBindings.findChildViewById(rootView, id);
      if (retryView == null) {
        break missingId;
      }

      id = R.id.rewardsContainer;
      LinearLayout rewardsContainer = ViewBindings.findChildViewById(rootView, id);
      if (rewardsContainer == null) {
        break missingId;
      }

      id = R.id.shortDescription;
      TextView shortDescription = ViewBindings.findChildViewById(rootView, id);
      if (shortDescription == null) {
        break missingId;
      }

      id = R.id.snLabel;
      TextView snLabel = ViewBindings.findChildViewById(rootView, id);
      if (snLabel == null) {
        break missingId;
      }

      id = R.id.snRoot;
      FrameLayout snRoot = ViewBindings.findChildViewById(rootView, id);
      if (snRoot == null) {
        break missingId;
      }

      id = R.id.snTitle;
      TextView snTitle = ViewBindings.findChildViewById(rootView, id);
      if (snTitle == null) {
        break missingId;
      }

      id = R.id.stubDatasheet;
      LinearLayout stubDatasheet = ViewBindings.findChildViewById(rootView, id);
      if (stubDatasheet == null) {
        break missingId;
      }

      id = R.id.stubRelationship;
      LinearLayout stubRelationship = ViewBindings.findChildViewById(rootView, id);
      if (stubRelationship == null) {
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

      id = R.id.turnOnLocationLayer;
      LinearLayout turnOnLocationLayer = ViewBindings.findChildViewById(rootView, id);
      if (turnOnLocationLayer == null) {
        break missingId;
      }

      id = R.id.viewGoToSettings;
      LinearLayout viewGoToSettings = ViewBindings.findChildViewById(rootView, id);
      if (viewGoToSettings == null) {
        break missingId;
      }

      id = R.id.viewMapErrorDesc;
      TextView viewMapErrorDesc = ViewBindings.findChildViewById(rootView, id);
      if (viewMapErrorDesc == null) {
        break missingId;
      }

      id = R.id.where_to_buy_label;
      TextView whereToBuyLabel = ViewBindings.findChildViewById(rootView, id);
      if (whereToBuyLabel == null) {
        break missingId;
      }

      // Reaching the return below means every lookup in this block found its view and every nested
      // binding was created.
      id = R.id.whereToBuyRoot;
      CardView whereToBuyRoot = ViewBindings.findChildViewById(rootView, id);
      if (whereToBuyRoot == null) {
        break missingId;
      }

      // The root is cast to FrameLayout a second time here. Both casts refer to the same object,
      // so they succeed or fail together.
      return new FragmentNewProductDetailsBinding((FrameLayout) rootView, addCartImg, addCartLayout,
          addCartTitle, addToBasket, addToBasketContainer, assetSeparator, availabilityLayout,
          availabilityTitle, availabilityValue, btnFav, buyOnline, cartAssetLayout,
          characteristicsImg, characteristicsRoot, characteristicsTitle, checkPA, checkPAArrow,
          checkPALayout, counterBasket, crosslinkTitle, dataSheetButton, dataSheetCard,
          binding_defaultDocumentsTab, detailsLabel, detailsLayout, binding_disclaimerPanelLayout,
          docImg, docRoot, docTitle, eanLabel, eanLayout, eanValue, elLabel, elLayout, elValue,
          emptyView, gotoCatalogImg, gotoCatalogRoot, gotoCatalogTitle, gotoRangeImg,
          gotoRangeRoot, gotoRangeTitle, greenPremium, greenPremiumImg, greenPremiumRoot,
          greenPremiumTitle, imageContainer, map, points, priceAvailabilityLayout, priceLayout,
          priceTitle, priceValue, productDetailsFragment, productImage, productImages,
          productPullToRefresh, productRelationshipList, productRelationshipTitle, progressMap,
          registerAssetImg, registerAssetLayout, registerAssetTitle, retryView, rewardsContainer,
          shortDescription, snLabel, snRoot, snTitle, stubDatasheet, stubRelationship,
          substitutesDescription, substitutesLayout, turnOnLocationLayer, viewGoToSettings,
          viewMapErrorDesc, whereToBuyLabel, whereToBuyRoot);
    }
    // getResourceName returns the full package:type/entry form. If the layout lacks docTitle, the
    // message therefore ends in id/docTitle. Only the first missing id in lookup order is
    // reported, even when several views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and of both inflate methods never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
