/*
 * Shows one product, looked up by the commercial reference in the fragment arguments, and wires
 * every detail row to a ProductActivity screen plus an analytics event. The presenter is attached
 * in onViewCreated and returns data through populateProduct, showProductRelationship,
 * showProductCommerceConnector and getProductError. When retailer locating is enabled, a location
 * chain runs: populateProduct or the map veil starts LocationProvider, then handleNewLocation
 * stores lat and lng and calls initMap, then onMapReady asks the presenter for partners, and
 * updatePartners draws their markers. The fields product, googleMap, lat and lng carry state
 * between these callbacks. Location updates stop in onPause and restart only along the paths
 * described there.
 */
package com.welvibex.torvaTro.product.details

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.support.annotation.StringRes
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View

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
import com.welvibex.torvaTro.AppConfig
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action.FAVORITE
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action.LOGIN
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action.UNFAVORITE
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action.VIEW
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category.ADD_TO_CART
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category.BUY_ONLINE_DEALER_LIST
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category.CHARACTERISTICS
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category.DOCUMENTS
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category.ENVIRONMENTAL_INFO
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category.FAQS
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category.GREEN_PREMIUM
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category.MAP
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category.PRICE_AND_AVAILABILITY
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category.PRODUCT
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category.REGISTER_ASSET_SN
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category.RELATED_PRODUCT
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category.RELATED_PRODUCT_LIST
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category.SUBSTITUTIONS
import com.welvibex.torvaTro.analytics.AnalyticConstants.Label.CATEGORY_RELATED_PRODUCTS
import com.welvibex.torvaTro.analytics.AnalyticConstants.Page
import com.welvibex.torvaTro.analytics.AnalyticConstants.Value.SELECT
import com.welvibex.torvaTro.analytics.AnalyticConstants.Value.UNDEFINED
import com.welvibex.torvaTro.base.KClient
import com.welvibex.torvaTro.base.data.remote.FavoriteDataStore
import com.welvibex.torvaTro.base.model.Product
import com.welvibex.torvaTro.base.model.Retailer
import com.welvibex.torvaTro.base.model.network.DealerResponse
import com.welvibex.torvaTro.base.model.network.ProductRelationshipResponse
import com.welvibex.torvaTro.kinvey.TorvaTroRepository
import com.welvibex.torvaTro.product.ProductActivity
import com.welvibex.torvaTro.product.greenPremium.GreenPremiumActivity
import com.welvibex.torvaTro.product.partnerLocator.LocationProvider
import com.welvibex.torvaTro.product.partnerLocator.PartnerLocatorActivity
import com.welvibex.torvaTro.product.substitution.ProductSubstitutesActivity
import com.welvibex.torvaTro.assets.register.AssetRegisterActivity
import androidx.core.view.isVisible
import com.welvibex.torvaTro.utils.isVisible
import com.welvibex.torvaTro.utils.loadImage
import com.welvibex.torvaTro.utils.setLeftDrawable
import com.welvibex.torvaTro.utils.visible
import com.welvibex.qrcode.tocase.R

import kotlinx.android.synthetic.main.fragment_product_details.*

class ProductDetailsFragment : BaseToolbarFragment(), ProductDetailsMvp, OnMapReadyCallback,
    AppConfig.Favoritable, AppConfig.AssetsCreatable, LocationProvider.LocationCallback {

    companion object {
        /**
         * Puts the reference under ProductActivity.ARG_PRODUCT_COM_REF, the key onCreate reads
         * back. A fragment created without these arguments leaves the lateinit commercialReference
         * unset, and onViewCreated would then throw on first access.
         */
        fun newInstance(mCommercialReference: String): ProductDetailsFragment {
            val fragment = ProductDetailsFragment()
            fragment.arguments = Bundle().apply {
                putString(ProductActivity.ARG_PRODUCT_COM_REF, mCommercialReference)
            }
            return fragment
        }
    }

    // Filled in onCreate. It serves as the toolbar title, the key for every presenter lookup and
    // the label of most analytics events.
    private lateinit var commercialReference: String
    override val contentViewId = R.layout.fragment_product_details
    // Assigned only in onMapReady and null until then, so updatePartners reaches it through safe
    // calls.
    private var googleMap: GoogleMap? = null
    // The last product given to populateProduct. showProductCommerceConnector reads its
    // description and picture, which stay null if no product has been populated yet.
    private var product: Product? = null

    override
    val screenName = Page.PAGE_PRODUCT_DETAILS

    // Built together with the fragment. It is attached in onViewCreated and detached in
    // onDestroyView, so its lifetime follows the view.
    val presenter =
        ProductDetailsPresenter(TorvaTroRepository(), FavoriteDataStore())

    // Coordinates from the latest handleNewLocation. onMapReady unwraps them with !!, which holds
    // because initMap, the only caller of getMapAsync, runs after they are set.
    private var lat: Double? = 0.0
    private var lng: Double? = 0.0
    // Set when a product arrives while the fragment is not resumed. onResume clears it and
    // connects location once.
    private var connectLocationOnResume = false

    // One adapter shared across refreshes, so onStart can recheck the favourites of the items it
    // already holds.
    private val relationsAdapter =
        ProductRelationshipAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With null arguments, commercialReference is left unset.
        arguments?.let {
            commercialReference = it.getString(ProductActivity.ARG_PRODUCT_COM_REF)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Left icons for the section rows. Only the add-to-cart and register-asset icons are
        // tinted dark sky blue.
        mCharacteristicsTextView.setLeftDrawable(R.drawable.icon_overview)
        mDocumentsTextView.setLeftDrawable(R.drawable.icon_docs)
        mFAQsTextView.setLeftDrawable(R.drawable.icon_faq)
        mAddCartTextView.setLeftDrawable(
            tintDrawable(
                R.drawable.icon_add_project,
                R.color.dark_sky_blue
            )
        )
        mRegisterAssetTextView.setLeftDrawable(
            tintDrawable(
                R.drawable.icon_register_asset,
                R.color.dark_sky_blue
            )
        )

        envInfo.setLeftDrawable(R.drawable.icon_envy)
        greenPremiumItem.setLeftDrawable(R.drawable.icon_small_green_premium)

        // attachView runs before the first findProduct so the lookup has a view to report to.
        presenter.attachView(this)
        presenter.findProduct(commercialReference)
        setDisplayHomeAsUpEnabled()
        title = commercialReference
        // Tapping the veil over the map leads to the location permission request in getPermission.
        mMapVail.setOnClickListener { getPermission() }
        // Refresh uses the default findProduct call, while the retry view passes true, and
        // showProgress picks its indicator from that flag.
        productPullToRefresh.setOnRefreshListener {
            presenter.findProduct(
                commercialReference
            )
        }
        productPullToRefresh.setColorSchemeResources(R.color.cool_green)

    }

    override fun onPause() {
        super.onPause()
        // Location updates stop on every pause. They restart only when a product is populated (on
        // resume if it arrived while paused), the settings result returns OK, or the veil is tapped
        // and the permission is granted.
        LocationProvider.disconnect()
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before connecting, so a later resume does not reconnect unless a new
        // product sets it again.
        if (connectLocationOnResume) {
            connectLocationOnResume = false
            LocationProvider.connect(this@ProductDetailsFragment)
        }
    }

    override fun onStart() {
        super.onStart()
        // Sends the current related items to presenter.updateFavorite. Nothing is sent while the
        // list is null or empty, for example before the first populate.
        relationsAdapter.items?.let {
            if (!it.isEmpty()) {
                presenter.updateFavorite(it)
            }
        }
    }

    override fun onDestroyView() {
        // The view is detached before super tears the views down.
        presenter.detachView()
        super.onDestroyView()
    }

    override fun showProgress(show: Boolean, isRetry: Boolean) {
        // A retry shows the standalone progressBar. Any other load drives the swipe-refresh
        // spinner.
        if (isRetry) {
            progressBar.visible = show
        } else {
            productPullToRefresh.isRefreshing = show
        }
    }

    override fun showDetailsLayout(show: Boolean) {
        detailsLayout.visible = show
    }

    override fun showEmptyView() {
        emptyView.visible = true
    }


    // Hides the map and shows the veil with the given message. The settings link appears only when
    // isGoToSettingVisible is true, and the offline message relies on the false default.
    private fun showMapErrorMessage(@StringRes strId: Int, isGoToSettingVisible: Boolean = false) {
        mMap.visible = false
        mMapVail.visible = true
        viewMapErrorDesc.setText(strId)
        viewGoToSettings.visible = isGoToSettingVisible
    }

    // Star handler for related products. It flips the flag before the presenter persists it, so
    // trackFavoriteAction reports the new state. Unlike the main star, it neither updates an icon
    // here nor logs a login event.
    private fun toggleFav(product: Product) {
        canFavorite(this, {
            product.isFavorite = !product.isFavorite
            presenter.toggleFavorite(product)
            trackFavoriteAction(product)
        })
    }

    // Runs on every successful lookup, including refreshes. It rebinds every listener and
    // recomputes every section's visibility from this product, so nothing from the previous
    // product lingers.
    override fun populateProduct(product: Product) {
        retryView.visible = false
        productPullToRefresh.visible = true
        this.product = product

        // The list setup is applied again on each populate. Nested scrolling is off so the list
        // scrolls with the surrounding layout.
        productRelationshipList.run {
            visible = true
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            isNestedScrollingEnabled = false
            adapter = relationsAdapter
        }

        relationsAdapter.run {
            setFavoriteClick { toggleFav(it) }

            // Opens a new product screen for the tapped related item and logs its reference.
            setProductClick {
                startActivity(
                    ProductActivity.newIntentForProduct(
                        productRelationshipList.context,
                        it.commercialReference
                    )
                )
                trackRelatedProduct(it.commercialReference)
            }

            // Title example: label "Accessories" and count 5 give "Accessories (5)". A null label
            // falls back to the related-products string. A null category is logged as
            // CATEGORY_RELATED_PRODUCTS.label.
            setViewAllClick {
                startActivity(
                    ProductActivity.newIntentForRelationsList(
                        productRelationshipList.context,
                        product.productId,
                        it.category,
                        (it.label ?: getString(R.string.product_relationships_related_products)) + " (${it.count})"
                    )
                )
                trackRelatedProductList(
                    it.category ?: CATEGORY_RELATED_PRODUCTS.label)
            }
        }

        // The substitutes row and its listener exist only when the product reports substitutes,
        // and the row is hidden otherwise.
        if (product.hasSubstitutes()) {
            substitutes_layout.setVisibility(View.VISIBLE)
            substitutes_layout.setOnClickListener {
                startActivity(
                    ProductSubstitutesActivity.newIntent(
                        activity!!,
                        product
                    )
                )
                trackAction(
                    SUBSTITUTIONS,
                    product.commercialReference
                )
            }
        } else {
            substitutes_layout.setVisibility(View.GONE)
        }

        // Without a retailer locator the whole where-to-buy block is hidden. With one: offline
        // shows the offline message without a settings link, granted permission connects location
        // now or on resume, and otherwise the turn-on-location message shows with the settings
        // link.
        if (KClient.hasRetailorLocator()) {
            whereToBuyRoot.visibility = View.VISIBLE

            if (!hasInternetConnection()) {
                showMapErrorMessage(R.string.distributors_not_available_offline)
            } else if (hasPermission(ACCESS_FINE_LOCATION)) {
                // Connecting only while resumed matches onPause, which always disconnects; a
                // connection made while paused is deferred through connectLocationOnResume.
                if (isResumed) {
                    LocationProvider.connect(this@ProductDetailsFragment)
                } else {
                    connectLocationOnResume = true
                }
            } else {
                showMapErrorMessage(R.string.turn_on_location_product_details, true)
            }
        } else {
            whereToBuyRoot.visibility = View.GONE
        }

        productImage.loadImage(product.pictureUrl)
        shortDescription.text = product.shortDescription

        // TextUtils.isEmpty treats null and "" alike, so a missing public price or a blank one
        // both hide the price row.
        val price = product.publicPrice?.price
        if (TextUtils.isEmpty(price)) {
            priceLayout.visibility = View.GONE
        } else {
            priceLayout.visibility = View.VISIBLE
            productPrice.text = price
        }

        val stockStatus = product.commercializedProduct?.localeStockStatus
        if (TextUtils.isEmpty(stockStatus)) {
            availabilityLayout.visibility = View.GONE
        } else {
            availabilityLayout.visibility = View.VISIBLE

            availabilityTextView.text = stockStatus
        }

        // The combined price and availability header shows when either value exists. It may still
        // be hidden below if the price-and-availability button applies.
        price_availability_Layout.visible = !TextUtils.isEmpty(price) || !TextUtils.isEmpty(stockStatus)

        val eanCode = product.eanCode
        if (TextUtils.isEmpty(eanCode)) {
            ean_Layout.visibility = View.GONE
        } else {
            ean_Layout.visibility = View.VISIBLE
            mEANTextView.text = eanCode
        }
        // When a distributor code exists, ean_Layout is made visible too, even if it was hidden
        // above because the EAN code was missing.
        val distributorCode = product.commercializedProduct?.localeDistributorCode
        if (TextUtils.isEmpty(distributorCode)) {
            elLabelContainer.visibility = View.GONE
        } else {
            ean_Layout.visibility = View.VISIBLE
            elLabelContainer.visibility = View.VISIBLE

            mELTextView.text = distributorCode
        }
        // The cast throws ClassCastException if the hosting activity is not a ProductActivity.
        val productActivity = activity as ProductActivity

        mCharacteristicsTextView.setOnClickListener {
            productActivity.onProductDescriptionClicked(product)
            trackAction(CHARACTERISTICS, product.commercialReference)

        }
        mFAQsTextView.setOnClickListener {
            productActivity.onProductFAQClicked(product.commercialReference, product.shortDescription)
            trackAction(FAQS, product.commercialReference)
        }
        mDocumentsTextView.setOnClickListener {
            productActivity.onProductDocumentsClicked(product.commercialReference, product.shortDescription)
            trackAction(DOCUMENTS, product.commercialReference)
        }
        // The ADD_TO_CART event is logged on every tap, even when canAddToCart does not run the
        // block.
        mAddCartTextView.setOnClickListener {
            AppConfig.ProductDetailsFragment.canAddToCart(this, {
                productActivity.onProductAddToCart(product)
            })
            trackAction(ADD_TO_CART, product.commercialReference)
        }

        // Visible only when the asset flag is exactly true. Missing details, profile or asset hide
        // the row.
        assetLayout.visible = KClient.getDetails()?.profile?.asset?.isEnabled == true
        // The REGISTER_ASSET_SN event is sent before canCreateAsset decides, so denied attempts
        // are counted too.
        mRegisterAssetTextView.setOnClickListener {
            trackEvent(
                REGISTER_ASSET_SN,
                VIEW,
                product.commercialReference
            )
            canCreateAsset(this, {
                AssetRegisterActivity.startSerialNumber(
                    activity!!,
                    product.commercialReference, product.shortDescription, product.pictureUrl
                )
            })
        }
        // APC products are priced under the ITB business unit
        var businessUnit: String? = null
        // An empty productId gives false. Otherwise, an id ending in "_APC" in any letter case,
        // such as "X1_apc", while ITB pricing is enabled, gives true and sets businessUnit to
        // "ITB". Every other id follows the general hasPriceAndAvailability flag with businessUnit
        // left null.
        val hasPriceAvailability =
            if (product.productId.isNotEmpty()) if (product.productId.endsWith(
                    "_APC",
                    true
                ) && KClient.hasPriceAndAvailabilityForITB()
            ) {
                businessUnit = "ITB"
                true
            } else {
                KClient.hasPriceAndAvailability()
            } else false

        // The check-price button replaces the plain price and availability header set above. The
        // chosen businessUnit, possibly null, is handed to the price screen.
        if (hasPriceAvailability) {
            price_availability_Layout.visible = false
            check_PA_layout.visible = true
            check_PA_layout.setOnClickListener {
                productActivity.onProductPriceClicked(
                    product.commercialReference,
                    product.pictureUrl,
                    businessUnit
                )
                trackAction(
                    PRICE_AND_AVAILABILITY,
                    product.commercialReference
                )
            }
        } else {
            check_PA_layout.visible = false
        }

        // Green premium products share one handler between the badge and the list row. Other
        // products show the environmental-info row instead, which opens the same
        // GreenPremiumActivity but logs ENVIRONMENTAL_INFO.
        if (product.greenPremium) {
            greenPremium.visibility = View.VISIBLE
            greenPremiumItem.visibility = View.VISIBLE
            envInfo.visibility = View.GONE

            val onClickGreenPremium = {
                startActivity(GreenPremiumActivity.newIntent(activity!!, product))
                trackAction(GREEN_PREMIUM, product.commercialReference)
            }
            greenPremium.setOnClickListener { onClickGreenPremium() }
            greenPremiumItem.setOnClickListener { onClickGreenPremium() }
        } else {
            greenPremium.visibility = View.GONE
            greenPremiumItem.visibility = View.GONE
            envInfo.visibility = View.VISIBLE
            envInfo.setOnClickListener {
                startActivity(GreenPremiumActivity.newIntent(activity!!, product))
                trackAction(ENVIRONMENTAL_INFO, product.commercialReference)
            }
        }

        button_favorite.setOnClickListener {
            // The first block flips, persists, logs and redraws the star. The second block, passed
            // to canFavorite as well, sends a PRODUCT/LOGIN event.
            canFavorite(this, {
                product.isFavorite = !product.isFavorite
                presenter.toggleFavorite(product)
                trackFavoriteAction(product)
                toggleFavoriteIcon(product.isFavorite)
            },
                {
                    trackEvent(
                        PRODUCT,
                        LOGIN
                    )
                })


        }
        // Draws the star from the current flag on every populate, not only after a tap.
        toggleFavoriteIcon(product.isFavorite)
    }

    private fun toggleFavoriteIcon(isFavorite: Boolean) {
        button_favorite.setImageResource(if (isFavorite) R.drawable.icon_star_yellow else R.drawable.icon_star_empty)
    }

    // Hides the content and shows the retry view. A retry hides that view again and repeats the
    // lookup with the retry flag true.
    override fun getProductError(throwable: Throwable?) {
        productPullToRefresh.visible = false

        retryView.setError(throwable) {
            retryView.visible = false
            presenter.findProduct(commercialReference, true)
        }
    }

    private fun initMap() {
        // Reuses a map fragment already in the mMap container, such as one from an earlier
        // location fix, and adds one only if none exists. commitAllowingStateLoss lets the commit
        // go through after the state has been saved.
        var mapFragment = childFragmentManager.findFragmentById(R.id.mMap) as? SupportMapFragment
        if (mapFragment == null) {
            mapFragment = SupportMapFragment.newInstance()
            childFragmentManager.beginTransaction().replace(
                R.id.mMap,
                mapFragment
            )
                .commitAllowingStateLoss()
        }
        // Every location fix reaches this point, so onMapReady and the partner request run again
        // for each new position.
        mapFragment?.getMapAsync(this)
    }

    // Shows the map and hides its spinner and veil once a position exists.
    override fun handleNewLocation(location: Location) {
        mMap.visible = true
        progressMap.visible = false
        if (mMapVail.isVisible()) {
            mMapVail.visible = false
        }

        lat = location.latitude
        lng = location.longitude

        // The PartnerLocatorActivity fields receive the same position, and openDistributors passes
        // no location of its own.
        PartnerLocatorActivity.lat = lat!!
        PartnerLocatorActivity.lng = lng!!
        initMap()
    }

    // isMyLocationEnabled needs the location permission. This callback follows only location
    // fixes, which are started after a permission check or grant.
    @SuppressLint("MissingPermission")
    override fun onMapReady(googleMap: GoogleMap?) {


        // A tap anywhere on the map opens the partner locator and logs a MAP event.
        googleMap?.setOnMapClickListener {
            openDistributors()
            trackAction(MAP, commercialReference)
        }
        this.googleMap = googleMap
        // Requests partners around the stored coordinates, with the results arriving in
        // updatePartners.
        presenter.getPartners(lat!!, lng!!, 100, 0, false)

        googleMap?.isMyLocationEnabled = true
        // Scrolling and zooming are off, so the map works as a fixed preview and taps go to the
        // click listener.
        googleMap?.uiSettings?.isScrollGesturesEnabled = false
        googleMap?.uiSettings?.isMyLocationButtonEnabled = false
        googleMap?.uiSettings?.isZoomGesturesEnabled = false

    }

    override fun updatePartners(retailers: List<Retailer>) {

        val builder = LatLngBounds.Builder()
        var hasMarkers = false
        // At most the first 11 retailers are considered, indexes 0 to 10. Points at exactly (0.0,
        // 0.0) are skipped. For example, 15 retailers with two zero points among the first 11 give
        // 9 markers, each with its index as snippet.
        for (i in 0 until minOf(11, retailers.size)) {

            val lat = LatLng(retailers[i].latitude, retailers[i].longitude)
            if (lat != LatLng(0.0, 0.0)) {
                builder.include(lat)
                hasMarkers = true
                googleMap?.addMarker(
                    MarkerOptions()
                        .position(lat)
                        .snippet(i.toString())
                        .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED))
                )
            }
        }
        // Returning true consumes the marker click, so the map's default centring and info window
        // do not run and the partner locator opens instead.
        googleMap?.setOnMarkerClickListener {
            openDistributors()
            trackAction(MAP, commercialReference)
            true
        }
        // bounds cannot be built without any included point
        if (!hasMarkers) return
        // Fits all included markers with 50 pixels of padding. The camera jumps first, then the
        // same update is animated.
        val update = CameraUpdateFactory.newLatLngBounds(builder.build(), 50)
        googleMap?.moveCamera(update)
        googleMap?.animateCamera(update)
    }

    override fun getPartnersError(throwable: Throwable) {

    }

    override fun showProductCommerceConnector(dealers: List<DealerResponse>) {
        // Shown only when the presenter reports dealers. The list is copied into an ArrayList for
        // the commerce-connector page.
        buyOnline.visible = true
        buyOnline.setOnClickListener {
            (activity as ProductActivity).openCommerceConnectorPage(
                commercialReference, product?.shortDescription, product?.pictureUrl,
                ArrayList(
                    dealers
                )
            )
            trackCommerceConnector()
        }
    }

    override fun showProductRelationship(productRelationship: List<ProductRelationshipResponse>) {
        // The title appears once relations arrive, and the shared adapter replaces its data.
        productRelationshipTitle.visible = true
        relationsAdapter.refreshData(productRelationship)
    }

    override fun handleConnectionFailder(connectionResult: ConnectionResult) {
    }

    override fun handleLocationSettings(status: Status) {
        // The request code 100 is the one onActivityResult checks for this settings dialog.
        status.startResolutionForResult(
            activity,
            100
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // On OK with the permission held, location connects and the map shows its spinner until
        // handleNewLocation hides it. OK without the permission changes nothing. Any other result
        // stops location and shows the offline message or the turn-on-location message with its
        // settings link.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                if (hasPermission(ACCESS_FINE_LOCATION)) {
                    LocationProvider.connect(this@ProductDetailsFragment)
                    mMapVail.visible = false
                    mMap.visible = true
                    progressMap.visible = true
                }
            } else {
                LocationProvider.disconnect()
                if (!hasInternetConnection()) {
                    showMapErrorMessage(R.string.distributors_not_available_offline)
                } else {
                    showMapErrorMessage(R.string.turn_on_location_product_details, true)
                }
            }
        }
    }

    private fun openDistributors() {
        // The partner locator starts from the position stored on its companion fields by
        // handleNewLocation.
        startActivity(PartnerLocatorActivity.newIntent(context!!, null, false))
    }

    // Granted while online starts location. Granted while offline opens the partner locator
    // directly. Denied leaves the veil as it is.
    private fun getPermission() {
        checkPermission(ACCESS_FINE_LOCATION,
            {
                if (it) {
                    if (hasInternetConnection()) {
                        LocationProvider.connect(this@ProductDetailsFragment)
                    } else {
                        openDistributors()
                    }
                }
            })
    }

    // Called after the flag is flipped, so FAVORITE means the product is now a favourite.
    fun trackFavoriteAction(product: Product) {
        trackEvent(
            PRODUCT,
            if (product.isFavorite) FAVORITE else UNFAVORITE,
            product.commercialReference,
            SELECT
        )
    }

    // Logs the reference of a tapped related product as a VIEW with an undefined value.
    fun trackRelatedProduct(comref: String) {
        trackEvent(
            RELATED_PRODUCT,
            VIEW,
            comref,
            UNDEFINED
        )
    }

    // Receives the category or, when the category is null, the related-products label fallback
    // from the view-all handler.
    fun trackRelatedProductList(category: String) {
        trackEvent(
            RELATED_PRODUCT_LIST,
            VIEW,
            category,
            UNDEFINED
        )
    }

    // Sent on each buy-online tap, after the commerce-connector page has been requested.
    private fun trackCommerceConnector() {
        trackEvent(
            BUY_ONLINE_DEALER_LIST,
            VIEW
        )
    }

    // Shared by the detail rows: every call is a VIEW event labelled with the product reference
    // and an undefined value.
    fun trackAction(category: Category, comref: String) {
        trackEvent(
            category,
            VIEW,
            comref,
            UNDEFINED
        )
    }

}
