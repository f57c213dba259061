/*
 * Shows one product's detail page. It is an MVP view: the fragment paints loading placeholders,
 * and the presenter then calls back methods such as showProduct, showPublicPrice, showDatasheet,
 * showDefaultDocuments and updatePartners to fill each section. The fragment keeps the shown
 * product, its public price and a list of substitutes; combineProduct merges these before a
 * product is handed to the hosting ProductActivity. Two DownloadFileManager instances handle
 * files, one for the default-documents strip and one for the datasheet button. A LocationProvider
 * and Google Map chain feeds the where-to-buy preview. onViewCreated must build the adapters and
 * managers before the presenter is attached and loading starts.
 */
package com.welvibex.torvaTro.product.details

import android.Manifest
import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.brinorio.qrcode.tocase.base.utils.observeLaterOnce
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.Status
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.snackbar.Snackbar
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentNewProductDetailsBinding
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.A55Event.AddToProjectClick
import com.welvibex.torvaTro.analytics.A55Event.AddToWishlist
import com.welvibex.torvaTro.analytics.A55Event.BuyOnlineDealerListClick
import com.welvibex.torvaTro.analytics.A55Event.CharacteristicsClick
import com.welvibex.torvaTro.analytics.A55Event.DocumentClick
import com.welvibex.torvaTro.analytics.A55Event.DocumentDownload
import com.welvibex.torvaTro.analytics.A55Event.DocumentListClick
import com.welvibex.torvaTro.analytics.A55Event.EnvironmentalInformationClick
import com.welvibex.torvaTro.analytics.A55Event.GreenPremiumClick
import com.welvibex.torvaTro.analytics.A55Event.LoginProceed
import com.welvibex.torvaTro.analytics.A55Event.MapClick
import com.welvibex.torvaTro.analytics.A55Event.PACheck
import com.welvibex.torvaTro.analytics.A55Event.ProductRefresh
import com.welvibex.torvaTro.analytics.A55Event.RelatedProductListClick
import com.welvibex.torvaTro.analytics.A55Event.RemoveFromWishlist
import com.welvibex.torvaTro.analytics.A55Event.SelectItem
import com.welvibex.torvaTro.analytics.A55Event.SubstitutionsClick
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category
import com.welvibex.torvaTro.analytics.AnalyticConstants.Label
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.analytics.SFMCConstants
import com.welvibex.torvaTro.analytics.SFMCUtils
import com.welvibex.torvaTro.assets.AssetRegisterStartupMode
import com.welvibex.torvaTro.assets.detail.AssetDetailsActivity
import com.welvibex.torvaTro.assets.register.AssetRegisterActivity
import com.welvibex.torvaTro.base.model.Asset
import com.welvibex.torvaTro.base.model.Document
import com.welvibex.torvaTro.base.model.DocumentFile
import com.welvibex.torvaTro.base.model.LiveDataState
import com.welvibex.torvaTro.base.model.Product
import com.welvibex.torvaTro.base.model.ProductReward
import com.welvibex.torvaTro.base.model.Retailer
import com.welvibex.torvaTro.base.model.RewardProfile
import com.welvibex.torvaTro.base.model.network.DatasheetResponse
import com.welvibex.torvaTro.base.model.network.DealerResponse
import com.welvibex.torvaTro.base.model.network.ProductRelationshipResponse
import com.welvibex.torvaTro.base.scanner.CodeScanningResults
import com.welvibex.torvaTro.catalog.CatalogActivity
import com.welvibex.torvaTro.download.DownloadFileAnalytics
import com.welvibex.torvaTro.download.DownloadFileManager
import com.welvibex.torvaTro.download.DownloadFileStatusCallback
import com.welvibex.torvaTro.download.DownloadableFile
import com.welvibex.torvaTro.extensions.setMarginTop
import com.welvibex.torvaTro.home.adapters.PageIndicatorDecorator
import com.welvibex.torvaTro.product.ProductActivity
import com.welvibex.torvaTro.product.commerceConnector.CommerceConnectorActivity
import com.welvibex.torvaTro.product.gallery.GalleryPictureMixedAdapter
import com.welvibex.torvaTro.product.greenPremium.GreenPremiumActivity
import com.welvibex.torvaTro.product.partnerLocator.LocationProvider
import com.welvibex.torvaTro.product.partnerLocator.PartnerLocatorActivity
import com.welvibex.torvaTro.product.substitution.ProductSubstitutesActivity
import com.welvibex.torvaTro.range.DefaultDocumentsListAdapter
import com.welvibex.torvaTro.range.RangeActivity
import com.welvibex.torvaTro.utils.ClickBus
import com.welvibex.torvaTro.utils.RewardManager
import com.welvibex.torvaTro.utils.SnackbarBuilder
import com.welvibex.torvaTro.utils.displayInfo
import com.welvibex.torvaTro.utils.fromHtml
import com.welvibex.torvaTro.utils.gone
import androidx.core.view.isVisible
import com.welvibex.torvaTro.utils.isVisible
import com.welvibex.torvaTro.utils.loadImage
import com.welvibex.torvaTro.utils.px
import com.welvibex.torvaTro.utils.setRightDrawable
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.utils.toRewardPointsString
import com.welvibex.torvaTro.utils.visible
import com.welvibex.torvaTro.widget.CountDrawable
import com.welvibex.torvaTro.widget.DefaultDocumentScrollListener
import com.welvibex.torvaTro.widget.NavigationPoint
import java.util.ArrayList
import java.util.Random
import javax.inject.Inject


/**
 * Casts its host to ProductActivity in several places, so it is expected to be hosted by that
 * activity. It also serves as the download, location and map-ready callback for the components it
 * creates.
 */
class NewProductDetailsFragment : BaseToolbarFragment(), NewProductDetailsMVPView,
    DownloadFileStatusCallback<DownloadableFile>, LocationProvider.LocationCallback,
    OnMapReadyCallback {
    /**
     * Inflated in onViewCreated into the base toolbar fragment's content container, so no view can
     * be touched before that point.
     */
    private lateinit var fragmentBinding: FragmentNewProductDetailsBinding

    @Inject
    lateinit var presenter: NewProductDetailsPresenter

    /**
     * Set once the presenter has delivered a public price. onStart then re-checks the add-to-cart
     * button, but only after this point.
     */
    private var isPriceInitialized = false

    /**
     * Keeps trackAnalyticsOnce from sending the visit events again when the product is shown a
     * second time, for example after pull to refresh.
     */
    private var isAnalyticsWasTracked = false

    /**
     * Null until the options menu is created; updateBadgeBasket returns early while it is null.
     */
    private var basketMenuItem: MenuItem? = null

    /**
     * Assigned in onMapReady; every map call goes through the safe-call operator, so calls made
     * before the map exists do nothing.
     */
    private var googleMap: GoogleMap? = null

    /**
     * Last product passed to showProduct. showError uses it to tell a first-load failure from a
     * failed refresh.
     */
    private var product: Product? = null

    private var snackBar: Snackbar? = null

    /**
     * Last known device position, written by handleNewLocation. onMapReady reads it to ask the
     * presenter for nearby partners.
     */
    private var lat = 0.0

    private var lng = 0.0

    /**
     * An empty string when the argument is missing. With an empty id, initPriceAndAvailability
     * hides the price-check entry.
     */
    private val productId by lazy {
        arguments?.getString("productId") ?: ""
    }

    override val screenName: AnalyticConstants.Page
        get() = AnalyticConstants.Page.PAGE_PRODUCT_DETAILS

    override val screenCategory1: AnalyticConstants.PageCategory1
        get() = AnalyticConstants.PageCategory1.Products

    override val screenCategory2: AnalyticConstants.PageCategory2
        get() = AnalyticConstants.PageCategory2.UNDEFINED

    override fun keyBucket(): String {
        return "torvaTroAppSelectOffer"
    }

    /**
     * setHasOptionsMenu is called before super so that the menu is requested. Injection follows
     * super and must finish before onViewCreated uses presenter or rewardManager.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setHasOptionsMenu(true)
        super.onCreate(savedInstanceState)
        appComponent()?.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaches the inflated layout to the base class's content view rather than returning it
        // as the fragment root.
        fragmentBinding = FragmentNewProductDetailsBinding.inflate(
            layoutInflater, binding.content as ViewGroup, true)
        (activity as ProductActivity).checkComparison(false)
        initToolbar()
        initRelationShip()
        // Must run before initDefaultDocumentList, which force-unwraps downloadFileManager to
        // build the documents adapter.
        initDownloadManager()
        initPullToRefresh()
        initRetry()
        initLocationLayer()
        initGoToCatalog()
        initDefaultDocumentList()
        // Creates picturesAdapter before the presenter starts loading, so initDetails finds an
        // adapter when the product arrives.
        initImagesPager()
        // The view is attached before initPDP and loadDefaultDocuments, so their callbacks reach
        // this fragment.
        presenter.attachView(this)
        presenter.initPDP(productId)
        // The first page of default documents starts at offset 0. Later pages are requested by the
        // scroll listener with the current count as the offset.
        presenter.loadDefaultDocuments(productId, 0)
        initRetailorLocator()
        initCounterBasket()
    }

    private var lastFavorite: Product? = null

    override fun onStart() {
        super.onStart()
        // Re-reads the favorite state of related products in case it changed on another screen;
        // does nothing when the list is empty.
        updateRelationshipFavorites()
        // refreshStates is skipped while a page of default documents is still loading, so the list
        // is not rebuilt halfway through a fetch.
        if (!adapter.isLoading) {
            adapter.refreshStates()
        }
        // Registered here and removed in onStop, so the listener only runs while the fragment is
        // started.
        parentFragmentManager.addOnBackStackChangedListener(listener)
        presenter.updateBadgeBasket()

        // MISE A JOUR BOUTON ADD TO CART
        if (isPriceInitialized) {
            // Before the first price arrives, showPublicPrice makes this same call itself, so the
            // flag avoids an early duplicate.
            presenter.showAddToCartButtonIfNeeded(productId)
        }
    }

    override fun onPause() {
        // Stops location updates whenever the fragment pauses. They restart only through
        // initRetailorLocator, getPermission or the settings result.
        LocationProvider.disconnect()
        super.onPause()
    }

    override fun onStop() {
        // Dismisses the download snackbar so it does not stay on screen after leaving this page.
        snackBar?.dismiss()
        parentFragmentManager.removeOnBackStackChangedListener(listener)
        super.onStop()
    }

    override fun onDestroyView() {
        // Detaches the presenter first, so no view callback arrives after the binding's views are
        // gone.
        presenter.detachView()
        rewardManager.needRefreshIdentity.removeObservers(viewLifecycleOwner)
        super.onDestroyView()
    }

    /**
     * Created in initDefaultDocumentList during onViewCreated. onStart, the download callbacks and
     * refresh all assume it is already set.
     */
    private lateinit var adapter: DefaultDocumentsListAdapter

    /**
     * Created with the fragment and wired to the relationship list in initRelationShip; its items
     * feed updateRelationshipFavorites.
     */
    private val relationsAdapter = ProductRelationshipAdapter()

    private var picturesAdapter: GalleryPictureMixedAdapter? = null

    /**
     * The first public-price entry that gave a non-empty price. It is copied onto products sent to
     * the basket, to the host activity and to dealer entries.
     */
    private var publicPrice: Product.PublicPrice? = null

    /**
     * combineProduct copies this into the product, using an empty list when it is null.
     */
    private var substitutes: List<Product.GroupSubstitute>? = null

    @Inject
    lateinit var rewardManager: RewardManager

    /**
     * Handles the default-documents strip. initDefaultDocumentList builds the documents adapter
     * from it, and onDownloadCompleted uses it to open a finished file.
     */
    private var downloadFileManager: DownloadFileManager<DownloadableFile>? = null

    /**
     * A separate manager with its own analytics mapping, bound to the datasheet button only.
     */
    private var datasheetDownloadFileManager: DownloadFileManager<DownloadableFile>? = null

    /**
     * When the back stack changes, finds the fragment now in R.id.container. If it is a product
     * details page, that fragment's document states are refreshed; the instance may be a different
     * one from this.
     */
    private val listener = FragmentManager.OnBackStackChangedListener {
        val fragment = parentFragmentManager.findFragmentById(R.id.container)
        if (fragment is NewProductDetailsFragment) {
            fragment.refresh()
        }
    }

    /**
     * Starts at -1, meaning no decrease has been tapped yet. The decrease listener stores the
     * counter value, and isUserInput reads it.
     */
    private var lastValue = -1

    /**
     * Seeded with the current time, so skeleton placeholder widths differ between launches.
     */
    private val rand = Random(System.currentTimeMillis())

    private val description by lazy {
        arguments?.getString("details") ?: ""
    }

    private val imageUrl by lazy {
        arguments?.getString("imageUrl") ?: ""
    }

    private val clickBus by lazy { ClickBus() }

    /**
     * On API 33 and higher it uses the typed getParcelable overload. Older versions read the
     * untyped value and cast it safely, so a wrong type gives null instead of a crash.
     */
    private val codeScanningResults: CodeScanningResults? by lazy {
        arguments?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable("EXTRA_CODE_SCANNING_RESULTS", CodeScanningResults::class.java)
            } else {
                getParcelable<Parcelable>("EXTRA_CODE_SCANNING_RESULTS") as? CodeScanningResults
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The basket menu item is kept so updateBadgeBasket can later change its icon and
        // visibility.
        inflater.inflate(com.welvibex.qrcode.tocase.R.menu.menu_basket, menu)
        basketMenuItem = menu.findItem(com.welvibex.qrcode.tocase.R.id.actionBasketScreen)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // MENU BASKET
        if (item.itemId == com.welvibex.qrcode.tocase.R.id.actionBasketScreen) {
            // Returns true even when the host is not a ProductActivity, so the click is consumed
            // either way.
            asProductActivity()?.openBasketIfPossible(screenName)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    // Shows the loading placeholders, then fills in the description and image if they are already known.
    override fun showSkeleton() {
        // Each placeholder below is undone by normalizeTextView once real content arrives in
        // showProduct, showPublicPrice or showGotoRange.
        fragmentBinding.productPullToRefresh.setVisible(true)
        val color = ContextCompat.getColor(requireActivity(), R.color.background_cream)
        fragmentBinding.productImage.setImageDrawable(null)
        fragmentBinding.productImage.setBackgroundColor(color)
        fragmentBinding.productImage.visible()
        populateSkeletonIcons(
            fragmentBinding.characteristicsImg,
            fragmentBinding.greenPremiumImg,
            fragmentBinding.docImg,
            fragmentBinding.registerAssetImg,
            fragmentBinding.addCartImg,
            fragmentBinding.gotoRangeImg
        )
        // Each text view gets a random minimum width between 100 and 149 and a fixed 9-unit
        // height, so the placeholders look like text lines of differing length.
        populateSkeletonTitiles(
            100,
            150,
            fragmentBinding.characteristicsTitle,
            fragmentBinding.greenPremiumTitle,
            fragmentBinding.docTitle,
            fragmentBinding.eanValue,
            fragmentBinding.elValue,
            fragmentBinding.shortDescription,
            fragmentBinding.snLabel,
            fragmentBinding.snTitle,
            fragmentBinding.gotoRangeTitle
        )
        // Shorter placeholders, between 50 and 99 wide, for labels and values.
        populateSkeletonTitiles(
            50,
            100,
            fragmentBinding.registerAssetTitle,
            fragmentBinding.addCartTitle,
            fragmentBinding.eanLabel,
            fragmentBinding.elLabel,
            fragmentBinding.priceValue,
            fragmentBinding.priceTitle,
            fragmentBinding.availabilityTitle,
            fragmentBinding.availabilityValue
        )
        fragmentBinding.btnFav.setImageResource(R.drawable.icon_star_empty_loading)
        fragmentBinding.stubRelationship.visible()

        // The short description passed in the arguments is shown at once as HTML, ahead of the
        // network result; initDetails overwrites it later.
        if (description.isNullOrEmpty() == false)
        {
            normalizeTextView(fragmentBinding.shortDescription)
            fragmentBinding.shortDescription.text = description.fromHtml()
        }
        if(!imageUrl.isNullOrEmpty())
        {
            // The cream placeholder background is cleared before the argument image loads, so it
            // does not show around the picture.
            fragmentBinding.productImage.background = null
            fragmentBinding.productImage.loadImage(imageUrl)
        }

    }

    /**
     * Sends the visited-product event once per fragment instance. A second event marks a visit
     * from the scanner, sent only when the arguments carried scanning results.
     */
    private fun trackAnalyticsOnce(product: Product) {
        if (!isAnalyticsWasTracked) {
            SFMCUtils.trackEvent(
                SFMCConstants.Event.VISITED_PRODUCT,
                SFMCConstants.Attribute.PRODUCT_COMMERCIAL_REFERENCE.attribute,
                product.commercialReference
            )
            if (codeScanningResults != null)
                SFMCUtils.trackEvent(
                    SFMCConstants.Event.VISITED_PRODUCT_FROM_SCANNER,
                    SFMCConstants.Attribute.PRODUCT_COMMERCIAL_REFERENCE.attribute,
                    product.commercialReference
                )
            isAnalyticsWasTracked = true
        }
    }

    /**
     * Main presenter callback. It stores the product and then fills every product-dependent
     * section in turn, so each init method assumes the skeleton styling has already been removed.
     */
    override fun showProduct(product: Product) {
        this.product = product
        (activity as ProductActivity).checkComparison(false)
        // Removes the skeleton background and size limits from text views that will now show real
        // text.
        normalizeTextView(
            fragmentBinding.characteristicsTitle,
            fragmentBinding.greenPremiumTitle,
            fragmentBinding.docTitle,
            fragmentBinding.eanValue,
            fragmentBinding.elValue,
            fragmentBinding.shortDescription,
            fragmentBinding.snLabel,
            fragmentBinding.snTitle,

            )
        normalizeTextView(
            fragmentBinding.registerAssetTitle,
            fragmentBinding.addCartTitle,
            fragmentBinding.eanLabel,
            fragmentBinding.elLabel,
            fragmentBinding.availabilityTitle,
            fragmentBinding.availabilityValue,
        )
        initDetails(product)
        initEanElSnNumbers(product)
        initAddToProjectAndAssetRegistration(product)
        initFavorite(product)
        initFaqDocGreenCharacteristicsSection(product)
        initPriceAndAvailability(product)
        initSubstitution(product)
        // A missing parent range id is passed as an empty string and a missing network flag as
        // false; the presenter then chooses showGotoRange or hideGotoRange.
        presenter.loadRange(product.parentRangeId ?: "", product.isFromNetwork ?: false)
        trackAnalyticsOnce(product)
    }

    override fun showGotoRange(rangeId: String, rangeName: String) {
        fragmentBinding.gotoRangeRoot.visible()
        normalizeTextView(fragmentBinding.gotoRangeTitle)
        fragmentBinding.gotoRangeImg.setImageResource(R.drawable.icon_up)
        fragmentBinding.gotoRangeTitle.maxLines = 1
        fragmentBinding.gotoRangeTitle.ellipsize = TextUtils.TruncateAt.END
        // Shown on one line, cut with an ellipsis at the end, so a long range name cannot push the
        // row taller.
        fragmentBinding.gotoRangeTitle.text =
            getSydalioString(R.string.dpb_product_details_goto_range, "range", rangeName)
        fragmentBinding.gotoRangeRoot.setOnClickListener {
            activity?.startActivity(
                RangeActivity.onNewIntentToRangeDetails(
                    requireActivity(),
                    rangeId,
                    rangeName
                )
            )
        }
    }

    override fun hideGotoRange() {
        fragmentBinding.gotoRangeRoot.gone()
    }

    /**
     * Hides the price row and disclaimer first, then shows them again only when there is a usable
     * price.
     */
    override fun showPublicPrice(publicPrice: List<Product.PublicPrice>) {
        normalizeTextView(fragmentBinding.priceValue, fragmentBinding.priceTitle)
        fragmentBinding.priceLayout.gone()
        fragmentBinding.disclaimerPanelLayout.disclaimerLayoutPdp.gone()
        // Uses only the first price entry. An empty string from getPrice counts as no price, so
        // the row stays hidden.
        val price = publicPrice.firstOrNull()?.getPrice(user.isDisclaimerAvailable)
            ?.takeUnless { TextUtils.isEmpty(it) }
        if (price != null) {
            this.publicPrice = publicPrice.first()
            // expand only animates when the view is hidden, and the view was hidden just above, so
            // a later price always animates in again.
            expand(fragmentBinding.priceLayout)
            fragmentBinding.priceTitle.setText(R.string.price_tv)
            fragmentBinding.priceValue.text = price
            if (user.isDisclaimerAvailable) {
                fragmentBinding.disclaimerPanelLayout.disclaimerLayoutPdp.visible()
                fragmentBinding.disclaimerPanelLayout.disclaimerTextPdp.text =
                    user.disclaimer
            }
        }
        // Set even when there is no price, because the add-to-cart check that follows needs to run
        // either way.
        isPriceInitialized = true
        presenter.showAddToCartButtonIfNeeded(productId)
        checkPriceAvailabilityVisibility()
    }

    override fun hidePublicPrice() {
        fragmentBinding.priceLayout.gone()
        checkPriceAvailabilityVisibility()
    }

    private fun initSubstitution(product: Product) {
        // A product with no global status, or a status that ProductStatus.from maps to no display
        // info, gets no substitution banner.
        val displayInfo =
            product.globalStatus?.let { Product.ProductStatus.from(it) }?.let { it.displayInfo }
        if (displayInfo != null) {
            fragmentBinding.substitutesDescription.text = getSydalioString(displayInfo.description)
            // Background and text both come from the status's display info, so each status can
            // look different.
            fragmentBinding.substitutesLayout.setBackgroundResource(displayInfo.detailsBackcground)
            expand(fragmentBinding.substitutesLayout)
            fragmentBinding.substitutesLayout.setOnClickListener {
                startActivity(ProductSubstitutesActivity.newIntent(requireActivity(), productId))
                trackSubstitutions(productId)
            }
        } else {
            fragmentBinding.substitutesLayout.gone()
        }
    }

    override fun showProductRelationship(productRelationship: List<ProductRelationshipResponse>) {
        fragmentBinding.stubRelationship.gone()
        fragmentBinding.productRelationshipTitle.setVisible(true)
        // Groups with no items are dropped before they reach the adapter, so empty sections never
        // show a header.
        relationsAdapter.refreshData(
            productRelationship.filter { response -> response.items.isNotEmpty() }
        )
    }

    override fun hideDatasheet() {
        fragmentBinding.dataSheetCard.gone()
    }

    override fun hideRelationship() {
        fragmentBinding.productRelationshipTitle.gone()
        fragmentBinding.stubRelationship.gone()
    }

    override fun showProductCommerceConnector(dealers: List<DealerResponse>) {
        expand(fragmentBinding.buyOnline)
        // Dealer prices are filled in at click time. A public price that arrives after
        // showProductCommerceConnector still reaches the dealer list.
        fragmentBinding.buyOnline.setOnClickListener {
            trackCommerceConnector(productId)
            val priceList = publicPrice?.priceCurrencyList
            if (priceList != null) {
                for (productResponse in dealers) {
                    // Joins value and currency as plain text; for example "12.50" and "EUR" become
                    // "12.50EUR". The same dealer objects are overwritten on every click.
                    val productPrice = priceList.priceValue + priceList.priceCurrency
                    productResponse.product.price = productPrice
                }
            }

            startActivityAnimated(
                CommerceConnectorActivity.newIntent(requireContext(), ArrayList(dealers))
            )
        }
    }

    /**
     * Presenter callback for a product with no registered asset yet; the scanned serial number,
     * when given, is passed on to registration.
     */
    override fun createAsset(product: Product, sn: String?) {
        AssetRegisterActivity.startSerialNumber(requireActivity(), product, sn)
    }

    override fun viewAsset(asset: Asset) {
        AssetDetailsActivity.start(requireActivity(), asset, AssetRegisterStartupMode.ASSET_EDIT)
    }

    override fun showEligibleProduct(productReward: ProductReward, rewardsProfile: RewardProfile) {
        fragmentBinding.rewardsContainer.setVisible(true)
        fragmentBinding.points.setRightDrawable(R.drawable.ic_currency)
        fragmentBinding.points.compoundDrawablePadding = 2.px
        fragmentBinding.points.text =
            productReward.points.toRewardPointsString()
        fragmentBinding.rewardsContainer.setOnClickListener {
            // The click goes through clickBus rather than opening rewards directly.
            clickBus.proposeClick { openRewards(rewardsProfile) }
        }
    }

    override fun showDatasheet(datasheet: DatasheetResponse) {
        fragmentBinding.stubDatasheet.gone()
        fragmentBinding.dataSheetCard.visible()
        fragmentBinding.dataSheetButton.visible()
        // The button is given the datasheet manager before bind, so its state reflects downloads
        // tracked by that manager.
        fragmentBinding.dataSheetButton.downloadFileManager = datasheetDownloadFileManager
        fragmentBinding.dataSheetButton.bind(datasheet)
    }

    override fun currentDownloadingFilesChanged() {
        // Only the datasheet button is refreshed here; the documents list refreshes through its
        // own adapter calls.
        fragmentBinding.dataSheetButton.updateViewState()
    }

    override fun onFileStatusChanged(documentFile: DownloadableFile) {
        // Any file the documents adapter does not own is taken to be the datasheet and is bound to
        // its button.
        if (!adapter.isDefaultFile(documentFile)) {
            fragmentBinding.dataSheetButton.bind(documentFile)
        }
    }

    override fun onDownloadCompleted(documentFile: DownloadableFile) {
        // A finished default document only ends that item's loading state. Other downloads show a
        // snackbar offering to open the file.
        if (adapter.isDefaultFile(documentFile)) {
            adapter.completeLoading(documentFile)
            return
        }
        // An older download snackbar is dismissed first, so only one is shown at a time.
        snackBar?.dismiss()
        snackBar =
            Snackbar.make(
                requireActivity().findViewById(android.R.id.content),
                getSydalioString(R.string.download_success),
                Snackbar.LENGTH_LONG
            )
        snackBar?.setAction(getSydalioString(R.string.open_file)) {
            downloadFileManager?.openFile(documentFile)
        }
        snackBar?.show()
    }


    override fun handleNewLocation(location: Location) {

        // A location fix means permission and settings are fine, so the map replaces both the
        // progress spinner and the turn-on-location layer.
        fragmentBinding.map.setVisible(true)
        fragmentBinding.progressMap.setVisible(false)
        if (fragmentBinding.turnOnLocationLayer.isVisible()) {
            fragmentBinding.turnOnLocationLayer.setVisible(false)
        }

        lat = location.latitude
        lng = location.longitude
        // The position is shared with the partner locator screen before the map is built.
        PartnerLocatorActivity.updateLocation(lat, lng)
        initMap()
    }

    @Throws(IntentSender.SendIntentException::class)
    override fun handleLocationSettings(status: Status) {
        // Opens the system's location-settings resolution, tagged with GPS_SETTINGS_REQUEST_CODE,
        // the code onActivityResult matches on.
        status.startResolutionForResult(
                requireActivity(), GPS_SETTINGS_REQUEST_CODE)
    }

    override fun handleConnectionFailed(connectionResult: ConnectionResult) {
        toast("Cannot obtain current location")
    }

    override fun onLocationChanged(location: Location) {
        // Later updates only refresh the partner locator's position; the map preview and partner
        // markers stay as first loaded.
        PartnerLocatorActivity.updateLocation(location.latitude, location.longitude)
    }

    private fun initMap() {
        // Reuses a map fragment that already exists in the container, for example after a second
        // location fix, so no second map is added.
        var mapFragment: SupportMapFragment? = childFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment
        if (mapFragment == null) {
            mapFragment = SupportMapFragment.newInstance()
            childFragmentManager.beginTransaction()
                    .replace(R.id.map, mapFragment as Fragment)
                    .commitAllowingStateLoss()
        }
        // getMapAsync calls onMapReady on this fragment once the map is ready.
        mapFragment!!.getMapAsync(this)
    }

    override fun onMapReady(map: GoogleMap) {
        this.googleMap = map
        map.setOnMapClickListener {
            openDistributors()
            trackPartnerLocator(productId)
        }
        // Partners are requested for the coordinates stored by handleNewLocation, starting at page
        // 0; the results come back through updatePartners.
        presenter.getPartners(lat, lng, 100,
                page = 0, isEmail = false)
        googleMap?.isMyLocationEnabled = true
        // Scroll and zoom gestures are turned off, so the map acts as a fixed preview and taps
        // only open the partner locator.
        googleMap?.uiSettings?.isScrollGesturesEnabled = false
        googleMap?.uiSettings?.isMyLocationButtonEnabled = false
        googleMap?.uiSettings?.isZoomGesturesEnabled = false
    }

    /**
     * Hides the map and shows the turn-on-location layer with the given message. The settings
     * button shows only when the issue can be fixed in settings.
     */
    private fun showMapErrorMessage(strId: Int, isGoToSettingVisible: Boolean = false) {
        fragmentBinding.map.setVisible(false)
        fragmentBinding.turnOnLocationLayer.setVisible(true)
        fragmentBinding.viewMapErrorDesc.setText(strId)
        fragmentBinding.viewGoToSettings.setVisible(isGoToSettingVisible)
    }

    override fun updatePartners(retailers: List<Retailer>) {
        val builder = LatLngBounds.builder()
        var hasPoints = false
        // At most the first 10 retailers are drawn. For example, with 15 retailers where 3 of the
        // first 10 sit at (0,0), 7 markers are added.
        val limit = if (retailers.size >= 10) 10 else retailers.size
        (0 until limit).forEach {
            val pos = LatLng(retailers[it].latitude, retailers[it].longitude)
            // Positions at exactly (0,0) are skipped and do not widen the camera bounds.
            if (LatLng(0.0, 0.0) != pos) {
                builder.include(pos)
                hasPoints = true
                googleMap?.addMarker(MarkerOptions()
                        .position(pos)
                        .snippet(it.toString())
                        .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)))
            }
        }
        googleMap?.setOnMarkerClickListener {
            openDistributors()
            trackPartnerLocator(productId)
            // Returning true consumes the marker click, so the map's default marker behavior does
            // not run.
            true
        }
        // With no usable position the camera stays where it is, because building empty bounds is
        // not attempted.
        if (!hasPoints) return
        val bounds = builder.build()
        // The bounds are fitted with 50 pixels of padding. The same update is applied first with
        // moveCamera and then with animateCamera.
        val cu = CameraUpdateFactory.newLatLngBounds(bounds, 50)
        googleMap?.moveCamera(cu)
        googleMap?.animateCamera(cu)
    }

    private fun openDistributors() {
        val intent = PartnerLocatorActivity.newIntent(requireContext())
        startActivity(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // Handles the result of the settings resolution started in handleLocationSettings.
            GPS_SETTINGS_REQUEST_CODE -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {

                        // A positive value from hasPermissions is treated as granted.
                        val hasPermission: Boolean = hasPermissions(
                                ACCESS_FINE_LOCATION,
                                ACCESS_COARSE_LOCATION).value > 0

                        when (hasPermission &&
                                LocationProvider.isLocationEnabled(context)) {
                            true -> {
                                // Settings and permission are now fine, so location is requested
                                // and the spinner stays up until handleNewLocation hides it.
                                LocationProvider.connectWithActivity(requireActivity(), this)
                                fragmentBinding.turnOnLocationLayer.setVisible(false)
                                fragmentBinding.map.setVisible(true)
                                fragmentBinding.progressMap.setVisible(true)
                            }
                            false -> {
                                showMapErrorMessage(R.string.turn_on_location_product_details, true)
                            }
                        }
                    }
                    else -> {
                        // The user declined the settings change. Location stops, and the message
                        // depends on connectivity: offline gives the no-distributors text without
                        // a settings button.
                        LocationProvider.disconnect()
                        when (hasInternetConnection()) {
                            true -> {
                                showMapErrorMessage(R.string.turn_on_location_product_details, true)
                            }
                            else -> showMapErrorMessage(R.string.distributors_not_available_offline)
                        }
                    }
                }
            }
        }
    }

    override fun showDefaultDocuments(documents: List<Document>) {
        // Clears the loading flag that onStart checks, then appends this page to the ones already
        // loaded.
        adapter.isLoading = false
        adapter.addDocuments(documents)
        // The tab stays hidden until at least one document has arrived, so a product without
        // default documents shows nothing.
        if (adapter.getDocumentCount() > 0) {
            fragmentBinding.defaultDocumentsTab.root.visible()
        }
    }

    override fun onDownloadStarted(documentFile: DownloadableFile) {
        // Marks the item as loading; onDownloadCompleted clears it for default files.
        adapter.startLoading(documentFile)
    }

    /**
     * Refreshes the states of the listed documents
     */
    fun refresh() {
        adapter.refreshStates()
    }

    override fun showProgress(visibile: Boolean) {
        // While the full-screen progress shows, pull to refresh is turned off so a second load
        // cannot start on top of it.
        when (visibile) {
            true -> {
                showProgressBar()
                fragmentBinding.productPullToRefresh.isEnabled = false
            }
            else -> {
                hideProgressBar()
                fragmentBinding.productPullToRefresh.isEnabled = true
            }
        }
    }

    override fun showPullProgress(visibile: Boolean) {
        // Drives only the refresh spinner; the presenter chooses this or showProgress depending on
        // how loading started.
        fragmentBinding.productPullToRefresh.isRefreshing = visibile
    }

    override fun showEmptyView() {
        fragmentBinding.emptyView.setVisible(true)
    }

    override fun showError(throwable: Throwable?) {
        // Errors are shown only when nothing has been displayed yet. After a product is on screen,
        // a failed refresh keeps the current content.
        if (product == null) {
            hideProgressBar()
            fragmentBinding.productPullToRefresh.setVisible(false)
            fragmentBinding.retryView.setError(throwable) {
                fragmentBinding.retryView.setVisible(false)
                // The retry button hides the error view and runs the first full load again, not a
                // refresh.
                presenter.initPDP(productId)
            }
        }
    }

    override fun updateBadgeBasket(count: Int) {
        // Returns when the menu has not been created yet; the badge is updated again from onStart.
        val basketMenuItem = basketMenuItem ?: return
        basketMenuItem.isVisible = true
        var drawable = VectorDrawableCompat.create(
                resources, R.drawable.icon_basket, null)?.mutate()
        // A count of 0 shows the plain basket. Any other count stacks a CountDrawable on top of
        // the basket icon.
        if (count != 0) {
            drawable = LayerDrawable(arrayOf<Drawable?>(drawable, CountDrawable(requireContext())
                    .setCount(count)))
        }
        basketMenuItem.icon = drawable
    }

    override fun showAddToCartButton(quantity: Int) {
        // A quantity already in the basket shows the counter and turns the button into go to cart.
        showCounterBasket(quantity > 0)
        fragmentBinding.counterBasket.setText(quantity, false)
        val container = fragmentBinding.addToBasketContainer
        expand(container)
        fragmentBinding.addToBasket.setOnClickListener {
            // A visible counter means the product is in the basket, so the button opens the
            // basket. The tracking label joins id and quantity, for example "ABC_3".
            if (fragmentBinding.counterBasket.isVisible()) {
                trackEvent(AnalyticConstants.Category.GO_TO_CART, AnalyticConstants.Action.VIEW, "${productId}_${fragmentBinding.counterBasket.getValue()}")
                asProductActivity()?.openBasketActivity()
            } else {
                // Nothing happens while no product has been shown yet.
                product?.let { product ->
                    showCounterBasket(true)
                    fragmentBinding.counterBasket.setText(1, false)
                    Analytics55.logEvent(A55Event.AddToCart(product, productId))

                    // The stored public price is copied onto the product before it is added, so
                    // the basket entry carries the shown price.
                    publicPrice?.let { product.publicPrice = it }
                    presenter.addProductToBasket(product)
                    SnackbarBuilder(fragmentBinding.productDetailsFragment,
                            getSydalioString(R.string.cart_you_just_added_product_message), 0)
                            .setAction(getSydalioString(R.string.close)) {
                                onSnackbarCloseClick(it)
                            }
                            .setTextColor(android.R.color.white)
                            .setActionTextColor(Color.WHITE)
                            .setBackgroundColor(R.color.cool_green)
                            .setCustomDuration(5000).show()
                }
            }
        }
    }

    override fun showCounterBasket(isShow: Boolean) {
        // The counter's visibility and the button label change together; the add-to-cart click
        // handler reads that visibility to choose its branch.
        if (isShow) {
            fragmentBinding.counterBasket.visible()
            fragmentBinding.addToBasket.setText(getSydalioString(R.string.go_to_cart))
        } else {
            fragmentBinding.counterBasket.gone()
            fragmentBinding.addToBasket.setText(getSydalioString(R.string.add_to_cart))
        }
    }

    /**
     * Does nothing for a view that is already visible, so calling it again on a shown section does
     * not replay the animation.
     */
    private fun expand(container: View) {
        val isVisible = container.isVisible()
        if (isVisible) {
            return
        }
        container.visible()
        // Measured at the parent's exact width with unbounded height, to find how tall the content
        // wants to be before it is shown.
        container.measure(
            View.MeasureSpec.makeMeasureSpec((container.parent as View).width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )

        val targetHeight = container.measuredHeight
        // Collapsed to zero height first, so the first animation frame starts from nothing.
        container.layoutParams.height = 0
        // Grows the view from zero to its measured height
        val animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
                // Height grows in step with the animation; for a 200-pixel target it is 100 at the
                // halfway point. On the last frame it switches to WRAP_CONTENT, so later content
                // changes can still resize the view.
                container.layoutParams.height = if (interpolatedTime == 1f) ViewGroup.LayoutParams.WRAP_CONTENT else (targetHeight * interpolatedTime).toInt()
                container.requestLayout()
            }

            override fun willChangeBounds() = true
        }
        animation.duration = 300
        container.startAnimation(animation)
    }

    /**
     * Gives null without calling the presenter when the relationship list is still empty.
     */
    private fun updateRelationshipFavorites() = relationsAdapter.items.takeIf { it.isNotEmpty() }

            ?.let { presenter.updateFavorite(it) }

    // ==========================================================================================
    // CONFIGURE VIEW
    // ==========================================================================================
    private fun initToolbar() {
        setDisplayHomeAsUpEnabled()
        // The "_APC" suffix is dropped from the title only; for example "ABC123_APC" shows as
        // "ABC123", while productId itself keeps the suffix.
        setTitle(productId.removeSuffix("_APC"))
    }

    /**
     * A 404 from the product request shows the product-not-found image and texts instead of the
     * generic error.
     */
    private fun initRetry() = fragmentBinding.retryView.setCustomErrorCodeHandling(404) {
        fragmentBinding.retryView.setCustomAppearance(R.drawable.ic_noproduct, R.string.product_details_not_found, R.string.product_details_not_found_description, false)
    }

    private fun initLocationLayer() {
        fragmentBinding.turnOnLocationLayer.setOnClickListener {
            // The layer click asks for permissions; getPermission's callback decides whether to
            // connect, open the locator or show a toast.
            getPermission()
            trackEvent(AnalyticConstants.Category.GO_TO_SETTINGS, AnalyticConstants.Action.TAP)
            Analytics55.logEvent(A55Event.GoToSettingsClick())
        }
    }

    private fun initDownloadManager() {
        // Manager for default documents. Its analytics label is the parent document's title when
        // the file is a DocumentFile, otherwise the file name, then " - " and the ids.
        downloadFileManager = DownloadFileManager(lifecycle, context, DownloadFileAnalytics(screenName, AnalyticConstants.Category.DATASHEET) { ((it as? DocumentFile)?.parentDocument?.title ?: it.fileName) + " - " + it.ids },
                this, this, this) { return@DownloadFileManager true }.also {
            // Registers the fragment for download status callbacks, which route to the adapter or
            // the datasheet button by file.
            it.callback.addCallback(this)
        }

        // Datasheet manager. Each file action is mapped to its own analytics action and datasheet
        // event carrying the file name.
        datasheetDownloadFileManager = DownloadFileManager(lifecycle, context, DownloadFileAnalytics(screenName, AnalyticConstants.Category.DATASHEET, { fileAction, file ->
            when (fileAction) {
                DownloadFileAnalytics.FileActions.Downlod -> DownloadFileAnalytics.AnalyticsInfo(AnalyticConstants.Action.DOWNLOAD, A55Event.DatasheetDownload(file.fileName))
                DownloadFileAnalytics.FileActions.View -> DownloadFileAnalytics.AnalyticsInfo(AnalyticConstants.Action.VIEW, A55Event.DatasheetClick(file.fileName))
                DownloadFileAnalytics.FileActions.Delete -> DownloadFileAnalytics.AnalyticsInfo(AnalyticConstants.Action.DELETE, A55Event.DatasheetDelete(file.fileName))
                DownloadFileAnalytics.FileActions.Share -> DownloadFileAnalytics.AnalyticsInfo(AnalyticConstants.Action.SHARE, A55Event.DatasheetShare(file.fileName))
            }
        }) { ((it as? DocumentFile)?.parentDocument?.title ?: it.fileName) + " - " + it.ids },
                this, this, this) { return@DownloadFileManager true }

        // Both managers report to this fragment, so onFileStatusChanged and onDownloadCompleted
        // must tell the files apart with isDefaultFile.
        datasheetDownloadFileManager?.callback?.addCallback(this)
    }

    private fun initPullToRefresh() {
        fragmentBinding.productPullToRefresh.setOnRefreshListener {
            // Pull to refresh reloads the product and also re-runs the location check, so a map
            // shown as offline can recover.
            presenter.refreshPDP(productId)
            initRetailorLocator()
            trackPullToRefresh(productId)
        }
        fragmentBinding.productPullToRefresh.setColorSchemeResources(R.color.cool_green)
    }

    private fun initGoToCatalog() {
        fragmentBinding.gotoCatalogRoot.setOnClickListener {
            // Opens the catalog with a clean intent at the catalog navigation point.
            activity?.let { it.startActivity(CatalogActivity.newCleanIntent(requireActivity(), NavigationPoint.CATALOG)) }
        }
    }

    private fun initRelationShip() {
        fragmentBinding.productRelationshipList.apply {
            visible()
            // Nested scrolling is off, so the list scrolls with the page around it instead of on
            // its own.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            isNestedScrollingEnabled = false
            adapter = relationsAdapter

            relationsAdapter.favoriteClick = FavoriteToggleListener(this@NewProductDetailsFragment)
            relationsAdapter.productClick = {
                startActivity(ProductActivity.newIntentForProduct(this@apply.context, it.productId))
                trackRelatedProduct(it.productId)
            }
            // The list title joins the group label, or the generic related-products text when the
            // label is null, with the item count, for example "Accessories (12)".
            relationsAdapter.viewAllClick = {
                startActivity(ProductActivity.newIntentForRelationsList(this@apply.context, productId, it.category, (it.label
                        ?: getStr(R.string.product_relationships_related_products)) + " (${it.count})"))
                trackRelatedProductList(productId, it.category)
            }
            // The disclaimer setting is read once, when the list is set up.
            relationsAdapter.isDisclaimerAvailable = user.isDisclaimerAvailable
        }
    }

    private fun getPermission() {

        val perms = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

        // The callback receives the permission result; a positive value counts as granted.
        checkPermissions(false, perms) {

            if (it.value > 0) {

                // Connects only when location is on and the device is online. Offline, it opens
                // the partner locator screen directly instead of the map preview.
                if (LocationProvider.isLocationEnabled(context)) {
                    if (hasInternetConnection()) {
                        LocationProvider.connectWithActivity(requireActivity(), this)
                    } else {
                        openDistributors()
                    }
                } else {
                    toast(R.string.turn_on_location_product_details)
                }
            } else {
                toast(R.string.allow_gps_info_msg)
            }
        }
    }

    private fun initDetails(product: Product) {

        // Does nothing if the pager adapter was not created; itemCount then reads as 0 and the
        // single-image branch runs.
        picturesAdapter?.setPictures(product.pictures)

        // More than one picture shows the swipeable pager with the bottom padding removed; one or
        // no picture shows the single image view.
        if ((picturesAdapter?.itemCount ?: 0) > 1) {
            fragmentBinding.imageContainer.setPadding(fragmentBinding.imageContainer.paddingLeft, fragmentBinding.imageContainer.paddingTop, fragmentBinding.imageContainer.paddingRight, 0)

            fragmentBinding.productImages.setMarginTop(10)

            fragmentBinding.productImages.visible()
            fragmentBinding.productImage.gone()
        } else {
            fragmentBinding.productImage.background = null
            fragmentBinding.productImage.loadImage(product.pictureUrl)
            fragmentBinding.productImage.visible()
            fragmentBinding.productImages.gone()
        }

        fragmentBinding.shortDescription.text = product.shortDescription?.fromHtml()

        // Animates the description in only when it is still hidden; the skeleton already made it
        // visible, so normally nothing animates.
        expand(fragmentBinding.shortDescription)

    }

    private fun initEanElSnNumbers(product: Product) {

        // Empty or null EAN and distributor codes hide their rows instead of showing an empty
        // value.
        if (TextUtils.isEmpty(product.eanCode)) {
            fragmentBinding.eanLayout.gone()
        } else {
            fragmentBinding.eanLayout.visible()
            fragmentBinding.eanLabel.setText(R.string.ean_number)
            fragmentBinding.eanValue.text = product.eanCode
        }

        if (TextUtils.isEmpty(product.commercializedProduct?.localeDistributorCode)) {
            fragmentBinding.elLayout.gone()
        } else {
            fragmentBinding.elLayout.visible()
            fragmentBinding.elLabel.setText(R.string.ei_number)
            fragmentBinding.elValue.text = product.commercializedProduct?.localeDistributorCode
        }

        // The serial number comes only from scanning results in the arguments; without them the
        // serial-number row is hidden.
        val sn = codeScanningResults?.sn ?: ""
        fragmentBinding.snRoot.setVisible(!TextUtils.isEmpty(sn))
        fragmentBinding.snTitle.text = sn
        fragmentBinding.snLabel.setText(R.string.serial_no_m)

    }

    private fun initAddToProjectAndAssetRegistration(product: Product) {

        // Both action icons are tinted with the same color so they match the rest of the page.
        fragmentBinding.addCartImg.setImageDrawable(tintDrawable(R.drawable.icon_add_project, R.color.dark_sky_blue))
        fragmentBinding.registerAssetImg.setImageDrawable(tintDrawable(R.drawable.icon_register_asset, R.color.dark_sky_blue))

        fragmentBinding.addCartTitle.setText(R.string.add_to_project)

        fragmentBinding.addCartLayout.setOnClickListener {

            // Guest users are sent to login; signed-in users pass the merged product to the host.
            // The add-to-project event is tracked in both cases.
            if (user.isGuestUser) {
                forceLoginCart()
            } else {
                productActivity.onProductAddToCart(combineProduct(product))
            }
            trackAddToProject(product.productId)
        }

        fragmentBinding.registerAssetTitle.setText(R.string.register)

        // The register row is shown only when the user has the register-asset feature.
        fragmentBinding.registerAssetLayout.setVisible(user.hasRegisterAsset())

        fragmentBinding.registerAssetLayout.setOnClickListener {
            if (user.isGuestUser) {
                forceLoginProdDetailsAssets()
            } else {
                openRegisterAsset(product)
            }
        }
    }

    /**
     * Tracks the register action, then lets the presenter choose between createAsset and
     * viewAsset.
     */
    private fun openRegisterAsset(product: Product) {

        trackEvent(AnalyticConstants.Category.REGISTER_ASSET, AnalyticConstants.Action.VIEW, product.productId)

        Analytics55.logEvent(A55Event.RegisterAssetClick(product.productId))

        // The scanned serial number is passed only when it belongs to the shown product
        presenter.onCreateAssetClicked(
            product = product,
            serialNumber = codeScanningResults?.sn?.let { sn ->
                if (!TextUtils.isEmpty(sn) && product.productId == productId) sn else null
            }
        )
    }

    private fun initFavorite(product: Product) {

        fragmentBinding.btnFav.setOnClickListener {
            // The toggle runs only through canFavorite. The flag is flipped first, so
            // trackFavoriteAction and the icon both read the new state.
            canFavorite(
                callback = {
                    product.isFavorite = !product.isFavorite
                    presenter.toggleFavorite(combineProduct(product))
                    trackFavoriteAction(product)
                    toggleFavoriteIcon(product.isFavorite)

                    if (product.isFavorite) {
                        lastFavorite = product

                        // The faved-product event is sent only when the product becomes a
                        // favorite, not when it is removed.
                        SFMCUtils.trackEvent(SFMCConstants.Event.FAVED_PRODUCT,
                            SFMCConstants.Attribute.PRODUCT_COMMERCIAL_REFERENCE.attribute, product.commercialReference)
                    }

                },
                loginClickListener = {
                    trackEvent(AnalyticConstants.Category.PRODUCT, AnalyticConstants.Action.LOGIN)
                    Analytics55.logEvent(A55Event.LoginProceed.Product())
                })
        }
        // Sets the initial star from the product's stored state, without waiting for a click.
        toggleFavoriteIcon(product.isFavorite)
    }

    private fun initRetailorLocator() {
        user.let {
            // Users without the retailer-locator feature never see the where-to-buy section.
            if (it.hasRetailorLocator()) {
                fragmentBinding.whereToBuyRoot.visibility = View.VISIBLE

                // Offline returns early with a message and no settings button, because settings
                // cannot help.
                if (!hasInternetConnection()) {
                    showMapErrorMessage(
                        R.string.distributors_not_available_offline
                    )
                    return
                }

                // Missing permission or location turned off shows the turn-on message with a
                // settings button; otherwise location is requested.
                if (hasPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).value <= 0 || !LocationProvider.isLocationEnabled(context)) {
                    showMapErrorMessage(
                        R.string.turn_on_location_product_details,
                        true
                    )
                } else {
                    LocationProvider.connectWithActivity(requireActivity(), this)
                }
            } else {
                fragmentBinding.whereToBuyRoot.visibility = View.GONE
            }
        }
    }

    private fun isUserInput(): Boolean {
        // False before any decrease has been tapped (-1) and when the decrease listener last
        // stored 0.
        return lastValue != -1 && lastValue != 0
    }

    private fun initCounterBasket() {
        fragmentBinding.counterBasket.setOnValueChangedListener {
            // Every value change, including ones made in code with setText, is sent to the
            // presenter as the new quantity.
            presenter.updateQuantity(it.toInt(), productId)
            // The removal event and snackbar fire only when the value reaches 0 after a decrease
            // tap stored a non-zero value.
            if (it.toInt() == 0 && isUserInput()) {
                Analytics55.logEvent(A55Event.RemoveFromCart(productId))
                showCounterBasket(false)
                SnackbarBuilder(
                    fragmentBinding.productDetailsFragment,
                    getSydalioString(R.string.cart_you_just_removed_product_message),
                    Snackbar.LENGTH_LONG
                )
                    .setAction(getSydalioString(R.string.close)) {
                    }
                    .setTextColor(android.R.color.black)
                    .setActionTextColor(Color.BLACK)
                    .setBackgroundColor(R.color.sunflower_yellow)
                    .setCustomDuration(5000)
                    .show()
            }
        }
        fragmentBinding.counterBasket.setOnIncreasedListener {
            trackEvent(
                Category.PRODUCTS_NUMBER,
                Action.TAP,
                Label.INCREASE
            )
        }
        fragmentBinding.counterBasket.setOnDecreasedListener {
            // Stores the counter value when the decrease arrow is tapped, so the value-changed
            // listener can treat a following 0 as a user removal.
            lastValue = fragmentBinding.counterBasket.getValue()
            trackEvent(
                Category.PRODUCTS_NUMBER,
                Action.TAP,
                Label.DECREASE
            )
        }
    }

    private fun initPriceAndAvailability(product: Product) {
        val availabilityStatus = product.commercializedProduct?.localeStockStatus
        // An empty stock status hides the availability row; otherwise the row animates in with the
        // value.
        if (TextUtils.isEmpty(availabilityStatus)) {
            fragmentBinding.availabilityLayout.gone()
        } else {
            expand(fragmentBinding.availabilityLayout)
            fragmentBinding.availabilityTitle.setText(R.string.availability)
            fragmentBinding.availabilityValue.text = availabilityStatus
        }

        var dzReference: String? = null
        if (productId.isEmpty()) {
            fragmentBinding.checkPALayout.gone()
        } else {
            // Ids ending in "_APC", checked without regard to case, use the "ITB" reference when
            // the user has that feature. Other ids, and "_APC" ids without it, fall back to the
            // general price-and-availability check.
            if (productId.endsWith("_APC", true) && user.hasPriceAndAvailabilityForITB()) {
                dzReference = "ITB"
            } else if (!user.hasPriceAndAvailability()) {
                // Without the feature the check entry is hidden and the method returns, after
                // collapsing the price block if it is now empty.
                fragmentBinding.checkPALayout.gone()
                checkPriceAvailabilityVisibility()
                return
            }

            // While the check entry is offered, the inline price block is hidden and the host
            // activity handles the price request.
            fragmentBinding.priceAvailabilityLayout.gone()
            expand(fragmentBinding.checkPALayout)
            fragmentBinding.checkPALayout.setOnClickListener {
                productActivity
                    .onProductPriceClicked(product.commercialReference, product.pictureUrl, dzReference)
                trackPriceAvailability(productId)
            }
        }
        checkPriceAvailabilityVisibility()
    }

    private fun checkPriceAvailabilityVisibility() {
        // Only ever hides the container, and only when neither the price nor the availability row
        // is visible; it never shows it again.
        if (!fragmentBinding.priceLayout.isVisible() && !fragmentBinding.availabilityLayout.isVisible()) {
            fragmentBinding.priceAvailabilityLayout.gone()
        }
    }

    private fun initFaqDocGreenCharacteristicsSection(product: Product) {
        fragmentBinding.characteristicsImg.setImageResource(R.drawable.icon_overview)
        fragmentBinding.docImg.setImageResource(R.drawable.icon_docs)
        fragmentBinding.characteristicsRoot.setVisible(product.hasCharacteristics())
        fragmentBinding.characteristicsTitle.setText(R.string.characteristics)
        fragmentBinding.docTitle.setText(R.string.title_DOCS)
        // The environmental row appears only when the product has environmental documents; the
        // green-premium flag picks the icon, the title and the analytics category.
        fragmentBinding.greenPremiumRoot.setVisible(product.hasEnvironmentalDocuments)
        fragmentBinding.greenPremiumImg.setImageResource(
            if (product.greenPremium)
                R.drawable.icon_small_green_premium
            else R.drawable.icon_env
        )
        fragmentBinding.greenPremiumTitle.setText(
            if (product.greenPremium)
                R.string.green_premium_information
            else R.string.env_info_title
        )

        // The row and the green-premium view open the same screen and send the same event.
        fragmentBinding.greenPremiumRoot.setOnClickListener {
            startActivity(GreenPremiumActivity.newIntent(requireActivity(), product))
            trackGreenPremium(product.greenPremium, productId)
        }
        fragmentBinding.greenPremium.setOnClickListener {
            startActivity(GreenPremiumActivity.newIntent(requireActivity(), product))
            trackGreenPremium(product.greenPremium, productId)
        }
        fragmentBinding.characteristicsRoot.setOnClickListener {
            productActivity.onProductDescriptionClicked(product)
            trackCharacteristics(productId)
        }
        fragmentBinding.docRoot.setOnClickListener {
            // Hands the documents request to the host activity with the commercial reference, the
            // short description and the picture.
            productActivity
                .onProductDocumentsClicked(
                    product.commercialReference,
                    product.shortDescription,
                    product.picture
                )
            trackDOCs(productId)
        }
    }

    internal fun onDocumentClicked(document: DocumentFile) {
        // Uses the adapter-wide downloaded flag to choose between a view event and a download
        // event.
        if (adapter.isDownloaded) {
            trackDocument(document.id)
        }
        else trackDocumentDownload(document.id, document.fileName, document.documentType)
    }

    private fun initDefaultDocumentList()
    {
        // Force-unwraps the manager, so initDownloadManager must have run first.
        adapter = DefaultDocumentsListAdapter(downloadFileManager!!)
        fragmentBinding.defaultDocumentsTab.defaultDocumentsTitle.text = getSydalioString(R.string.product_default_documents_title)
        val recyclerView = fragmentBinding.defaultDocumentsTab.defaultDocuments
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.adapter = adapter
        // Loads the next page when the listener asks for it, using the current count as the
        // offset; with 20 loaded, the next request starts at 20.
        recyclerView.addOnScrollListener(DefaultDocumentScrollListener(adapter) {
            presenter.loadDefaultDocuments(productId, adapter.getDocumentCount())
        })
        // Document clicks go through DocumentClickListener, which holds this fragment.
        adapter.documentClickListener = DocumentClickListener(this)
    }

    private fun initImagesPager()
    {
        picturesAdapter = GalleryPictureMixedAdapter()
        // Snaps the horizontal picture list to one page at a time.
        val pagerSnapHelper = PagerSnapHelper()
        pagerSnapHelper.attachToRecyclerView(fragmentBinding.productImages)
        fragmentBinding.productImages.adapter = picturesAdapter
        fragmentBinding.productImages.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        fragmentBinding.productImages.overScrollMode = View.OVER_SCROLL_NEVER
        // Draws the page dots over the pictures, 12 units above the bottom edge.
        val indicatorDecorator = PageIndicatorDecorator()
        indicatorDecorator.circleRadius = 4f
        indicatorDecorator.circlePadding = 8f
        indicatorDecorator.circleBottomOffset = 12f
        indicatorDecorator.colorNormal = ContextCompat.getColor(requireContext(), R.color.white_50_percent)
        fragmentBinding.productImages.addItemDecoration(indicatorDecorator)
        // A tapped picture opens the gallery at that index, through the host when it is a
        // ProductActivity.
        picturesAdapter?.listener = { image, index ->
            asProductActivity()?.onProductGalleryClicked(productId, image, index)
        }
    }

    /**
     * Throws if the host is not a ProductActivity or the fragment is detached; asProductActivity
     * is the null-returning form.
     */
    private val productActivity: ProductActivity
        get() = requireActivity() as ProductActivity

    private fun toggleFavoriteIcon(favorite: Boolean)
    {
        fragmentBinding.btnFav.setImageResource(if (favorite) R.drawable.icon_star_yellow else R.drawable.icon_star_empty)
    }

    /**
     * Used for products other than the one on this page. Unlike the main star button, it sends the
     * product without combineProduct and leaves the page's star icon unchanged.
     */
    fun toggleFav(product: Product)
    {
        canFavorite(
            {
                product.isFavorite = !product.isFavorite
                presenter.toggleFavorite(product)
                trackFavoriteAction(product)
                if (product.isFavorite)
                {
                    lastFavorite = product
                    SFMCUtils.trackEvent(SFMCConstants.Event.FAVED_PRODUCT, SFMCConstants.Attribute.PRODUCT_COMMERCIAL_REFERENCE.attribute, product.commercialReference)
                }
            },
            {
                trackEvent(Category.PRODUCT, Action.LOGIN)
                Analytics55.logEvent(LoginProceed.Product())
            })

    }

    private fun populateSkeletonIcons(vararg images: ImageView)
    {
        for (image in images)
            image.setImageResource(R.drawable.icon_circle_gray)
    }

    private fun populateSkeletonTitiles(minWidth: Int, maxWidth: Int, vararg textViews: TextView)
    {
        for (textView in textViews)
        {
            // The width is random within the given range so that placeholder lines differ; the
            // height is fixed by setting both minimum and maximum to 9.px.
            textView.minimumWidth = (randRange(minWidth, maxWidth)).px
            textView.minimumHeight = 9.px
            textView.maxHeight = 9.px
            textView.setBackgroundResource(R.color.background_cream)
            // Clears the text so only the placeholder background shows.
            textView.text = ""
        }
    }

    private fun normalizeTextView(vararg textViews: TextView)
    {
        for (textView in textViews)
        {
            // Removes the skeleton background and resets the minimum sizes so the view sizes to
            // its real text.
            textView.background = null
            textView.minimumWidth = 0
            textView.minimumHeight = 0
            textView.maxHeight = com.appsflyer.R.drawable.ic_mtrl_chip_close_circle
        }
    }

    private fun combineProduct(prod: Product): Product
    {
        // Mutates and returns the same product, with a copy of the stored substitutes (empty when
        // none) and the stored public price.
        prod.substitutes = ArrayList(if (substitutes == null) emptyList() else substitutes!!)
        prod.publicPrice = publicPrice
        return prod
    }

    private fun openRewards(reward: RewardProfile?)
    {
        trackEvent(Category.REWARDS, Action.VIEW)
        // Opens the rewards flow, then waits through observeLaterOnce for the manager to say
        // whether the user identity needs a refresh.
        rewardManager.openRewards(baseActivity, reward)

        rewardManager.needRefreshIdentity.observeLaterOnce(this@NewProductDetailsFragment) { refresh ->
            if (refresh) presenter.refreshUserIdentity { stateLoading ->
                when (stateLoading)
                {
                    is LiveDataState.Error -> hideProgressBar()
                    is LiveDataState.Loading -> showProgressBar()
                    is LiveDataState.Success ->
                    {
                        // The refresh flag is reset only on success, so an error leaves it set.
                        rewardManager.resetRefreshIdentity()
                        hideProgressBar()
                    }
                }
            }
        }
    }

    private fun asProductActivity(): ProductActivity?
    {
        // Returns null when the host is another activity or the fragment is detached, so callers
        // can skip the action.
        return if (activity is ProductActivity)
            activity as ProductActivity?
        else
            null
    }

    private fun randRange(min: Int, max: Int): Int
    {
        // Gives a value from min up to max - 1; for example 100 and 150 give 100 to 149. max must
        // exceed min.
        return rand.nextInt(max - min) + min
    }

    private fun trackFavoriteAction(product: Product)
    {
        // Reads the flag after it was flipped, so a product that just became a favorite logs the
        // favorite action and the add-to-wishlist event.
        trackEvent(Category.PRODUCT, if (!product.isFavorite) Action.UNFAVORITE else Action.FAVORITE, product.productId)
        Analytics55.logEvent(if (product.isFavorite) AddToWishlist(product) else RemoveFromWishlist(product))
    }

    private fun trackRelatedProduct(value: String)
    {
        trackEvent(Category.RELATED_PRODUCT, Action.VIEW, value)
        Analytics55.logEvent(SelectItem(value))
    }

    private fun trackRelatedProductList(id: String, name: String?)
    {
        // The label joins the product id and the relation category, for example "ABC -
        // accessories"; a null category appears as "null".
        trackEvent(Category.RELATED_PRODUCT_LIST, Action.VIEW, "$id - $name")
        Analytics55.logEvent(RelatedProductListClick())
    }

    private fun trackCommerceConnector(productId: String)
    {
        trackEvent(Category.BUY_ONLINE_DEALER_LIST, Action.VIEW, productId)
        Analytics55.logEvent(BuyOnlineDealerListClick(productId))
    }

    private fun trackAddToProject(productId: String)
    {
        trackEvent(Category.ADD_TO_PROJECT, Action.VIEW, productId)
        Analytics55.logEvent(AddToProjectClick(productId))
    }

    private fun trackDocument(documentId: String)
    {
        trackEvent(Category.DOCUMENT, Action.VIEW, documentId)
        Analytics55.logEvent(DocumentClick(documentId))
    }

    private fun trackDocumentDownload(documentId: String, documentName: String, documentType: String)
    {
        trackEvent(Category.DOCUMENT, Action.DOWNLOAD, documentId)
        Analytics55.logEvent(DocumentDownload(documentId, documentName, documentType))
    }

    private fun trackGreenPremium(isGreenPremium: Boolean, productId: String)
    {
        // The green-premium flag picks both the category and the event, matching the title chosen
        // in initFaqDocGreenCharacteristicsSection.
        trackEvent(if (isGreenPremium) Category.GREEN_PREMIUM else Category.ENVIRONMENTAL_INFORMATION, Action.VIEW, productId)
        Analytics55.logEvent(
            if (isGreenPremium)
                GreenPremiumClick(productId)
            else
                EnvironmentalInformationClick(productId)
        )
    }

    private fun trackCharacteristics(productId: String)
    {
        trackEvent(Category.CHARACTERISTICS, Action.VIEW, productId)
        Analytics55.logEvent(CharacteristicsClick(productId))
    }

    private fun trackDOCs(productId: String)
    {
        trackEvent(Category.DOCUMENTS, Action.VIEW, productId)
        Analytics55.logEvent(DocumentListClick(productId))
    }

    private fun trackSubstitutions(productId: String)
    {
        trackEvent(Category.SUBSTITUTIONS, Action.VIEW, productId)
        Analytics55.logEvent(SubstitutionsClick(productId))
    }

    private fun trackPullToRefresh(productId: String)
    {
        trackEvent(Category.PRODUCT, Action.PULL_TO_REFRESH, productId)
        Analytics55.logEvent(ProductRefresh(productId))
    }

    private fun trackPriceAvailability(productId: String)
    {
        trackEvent(Category.PRICE_AND_AVAILABILITY, Action.VIEW, productId)
        Analytics55.logEvent(PACheck(productId))
    }

    private fun trackPartnerLocator(productId: String)
    {
        trackEvent(Category.MAP, Action.VIEW, productId)
        Analytics55.logEvent(MapClick(productId))
    }

    /**
     * The base fragment inflates this layout; onViewCreated then inflates the product details
     * binding into its content view.
     */
    override fun getContentViewId() = R.layout.fragment_new_product_details

    /** The snackbar's close action: the snackbar hides itself, nothing else to undo. */
    private fun onSnackbarCloseClick(view: View) = Unit

    companion object
    {
        // The request code for the location-settings resolution; onActivityResult acts only on
        // this code.
        private const val GPS_SETTINGS_REQUEST_CODE = 100
        // The argument keys must match the ones the lazy properties read. Empty description and
        // image defaults skip the early fill in showSkeleton.
        fun newInstance(
                productId: String,
                description: String = "",
                imageUrl: String = "",
                codeScanningResults: CodeScanningResults? = null): NewProductDetailsFragment
        {
            val fragment = NewProductDetailsFragment()
            val args = Bundle()
            args.putString("productId", productId)
            args.putString("details", description)
            args.putString("imageUrl", imageUrl)
            // A null scanning result is stored as null, so codeScanningResults reads null and the
            // scanner-only parts stay hidden.
            args.putParcelable("EXTRA_CODE_SCANNING_RESULTS", codeScanningResults)
            fragment.arguments = args
            return fragment
        }
    }
}
