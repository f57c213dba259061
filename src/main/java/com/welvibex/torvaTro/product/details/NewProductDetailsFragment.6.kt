package com.welvibex.torvaTro.product.details

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.OnMapReadyCallback
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.base.model.DocumentFile
import com.welvibex.torvaTro.base.model.Product
import com.welvibex.torvaTro.catalog.CatalogActivity
import com.welvibex.torvaTro.download.DownloadFileAnalytics
import com.welvibex.torvaTro.download.DownloadFileManager
import com.welvibex.torvaTro.download.DownloadFileStatusCallback
import com.welvibex.torvaTro.download.DownloadableFile
import com.welvibex.torvaTro.product.ProductActivity
import com.welvibex.torvaTro.product.partnerLocator.LocationProvider
import com.welvibex.torvaTro.utils.SnackbarBuilder
import com.welvibex.torvaTro.utils.gone
import com.welvibex.torvaTro.utils.isVisible
import com.welvibex.torvaTro.utils.visible
import com.welvibex.torvaTro.widget.NavigationPoint
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentNewProductDetailsBinding

// This file is an excerpt of the class NewProductDetailsFragment. It covers the add-to-cart
// button and counter, the expand animation, the toolbar, the retry and location handling,
// the datasheet download managers, pull-to-refresh, the catalog link and the related products list.
// Members declared in other parts of the class and used here:
//   fun getPresenter(): NewProductDetailsPresenter
//   private fun getProductId(): String
//   fun getScreenName(): AnalyticConstants.Page
//   private fun getPermission()
//   private fun initRetailorLocator()
//   private fun asProductActivity(): ProductActivity?
//   private fun trackRelatedProduct(productId: String)
//   private fun trackRelatedProductList(productId: String, category: String)
//   private fun trackPullToRefresh(productId: String)
//   private fun onSnackbarCloseClick(view: View)
class NewProductDetailsFragment : BaseToolbarFragment(), NewProductDetailsMVPView, DownloadFileStatusCallback<DownloadableFile>, OnMapReadyCallback, LocationProvider.LocationCallback {

    private lateinit var fragmentBinding: FragmentNewProductDetailsBinding

    private var downloadFileManager: DownloadFileManager<DownloadableFile>? = null
    private var datasheetDownloadFileManager: DownloadFileManager<DownloadableFile>? = null

    private var product: Product? = null
    private var publicPrice: Product.PublicPrice? = null
    private val relationsAdapter = ProductRelationshipAdapter()

    override fun showAddToCartButton(quantity: Int) {
        // A quantity of zero or less hides the counter and shows the add-to-cart label.
        showCounterBasket(quantity > 0)
        fragmentBinding.counterBasket.setText(quantity, false)
        val container = fragmentBinding.addToBasketContainer
        expand(container)
        // The listener is replaced on each call, so only the latest product and price state is
        // used.
        fragmentBinding.addToBasket.setOnClickListener {
            // The counter's visibility decides the button's mode: visible opens the cart, hidden
            // adds the product.
            if (fragmentBinding.counterBasket.isVisible()) {
                // The event label joins product id and current quantity, e.g. "ABC_2".
                trackEvent(AnalyticConstants.Category.GO_TO_CART, AnalyticConstants.Action.VIEW, "${getProductId()}_${fragmentBinding.counterBasket.value}")
                asProductActivity()?.openBasketActivity()
            } else {
                // With no product loaded yet, the add click does nothing.
                product?.let { product ->
                    showCounterBasket(true)
                    // The first add always starts the counter at one.
                    fragmentBinding.counterBasket.setText(1, false)
                    Analytics55.logEvent(A55Event.AddToCart(product, getProductId()))

                    // The known public price is copied onto the product before it is sent to the
                    // basket; a null price leaves the product as it is.
                    publicPrice?.let { product.setPublicPrice(it) }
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
        if (isShow) {
            fragmentBinding.counterBasket.visible()
            fragmentBinding.addToBasket.text = getSydalioString(R.string.go_to_cart)
        } else {
            fragmentBinding.counterBasket.gone()
            fragmentBinding.addToBasket.text = getSydalioString(R.string.add_to_cart)
        }
    }

    private fun expand(container: View) {
        val isVisible = container.isVisible()
        // Already visible means already expanded, so repeated calls to showAddToCartButton do not
        // restart the animation.
        if (isVisible) {
            return
        }
        container.visible()
        // Measures the container while it still has its natural size, so measuredHeight is the
        // height the animation ends at.
        container.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        val targetHeight = container.measuredHeight
        // Collapses the container to zero so the animation starts from nothing rather than jumping
        // to full height.
        container.layoutParams.height = 0
        // Grows the view from zero to its measured height
        val animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
                // At the last frame the height goes back to WRAP_CONTENT so the container can
                // still resize with its content; before that it is a fraction of the measured
                // height, e.g. targetHeight 200 at interpolatedTime 0.5 gives 100.
                container.layoutParams.height = if (interpolatedTime == 1f) ViewGroup.LayoutParams.WRAP_CONTENT else (targetHeight * interpolatedTime).toInt()
                container.requestLayout()
            }

            // Tells the animation framework that layout bounds change on every frame.
            override fun willChangeBounds() = true
        }
        animation.duration = 300
        container.startAnimation(animation)
    }

    /**
     * An empty list skips the presenter call, and the function then returns null.
     */
    private fun updateRelationshipFavorites() = relationsAdapter.items.takeIf { it.isNotEmpty() }
            ?.let { presenter.updateFavorite(it) }

    // ==========================================================================================
    // CONFIGURE VIEW
    // ==========================================================================================
    private fun initToolbar() {
        setDisplayHomeAsUpEnabled()
        // Only a trailing "_APC" is dropped, e.g. "ABC_APC" becomes "ABC"; ids without it are kept
        // whole.
        setTitle(getProductId().removeSuffix("_APC"))
    }

    /**
     * Only a 404 gets the not-found appearance; other error codes keep the default retry view.
     */
    private fun initRetry() = fragmentBinding.retryView.setCustomErrorCodeHandling(404) {
        fragmentBinding.retryView.setCustomAppearance(R.drawable.ic_noproduct, R.string.product_details_not_found, R.string.product_details_not_found_description, false)
    }

    private fun initLocationLayer() {
        fragmentBinding.turnOnLocationLayer.setOnClickListener {
            getPermission()
            trackEvent(AnalyticConstants.Category.GO_TO_SETTINGS, AnalyticConstants.Action.TAP)
            Analytics55.logEvent(A55Event.GoToSettingsClick())
        }
    }

    private fun initDownloadManager() {
        // The analytics label is the parent document title, or the file name when there is none,
        // followed by the ids.
        downloadFileManager = DownloadFileManager(lifecycle, context, DownloadFileAnalytics(screenName, AnalyticConstants.Category.DATASHEET) { ((it as? DocumentFile)?.parentDocument?.title ?: it.fileName) + " - " + it.ids },
                this, this, this) { return@DownloadFileManager true }.also {
            it.callback.addCallback(this)
        }

        // Each file action maps to its own analytics action and datasheet event; the when covers
        // all four actions.
        datasheetDownloadFileManager = DownloadFileManager(lifecycle, context, DownloadFileAnalytics(screenName, AnalyticConstants.Category.DATASHEET, { fa, file ->
            when (fa) {
                DownloadFileAnalytics.FileActions.Downlod -> DownloadFileAnalytics.AnalyticsInfo(AnalyticConstants.Action.DOWNLOAD, A55Event.DatasheetDownload(file.fileName))
                DownloadFileAnalytics.FileActions.View -> DownloadFileAnalytics.AnalyticsInfo(AnalyticConstants.Action.VIEW, A55Event.DatasheetClick(file.fileName))
                DownloadFileAnalytics.FileActions.Delete -> DownloadFileAnalytics.AnalyticsInfo(AnalyticConstants.Action.DELETE, A55Event.DatasheetDelete(file.fileName))
                DownloadFileAnalytics.FileActions.Share -> DownloadFileAnalytics.AnalyticsInfo(AnalyticConstants.Action.SHARE, A55Event.DatasheetShare(file.fileName))
            }
        }) { ((it as? DocumentFile)?.parentDocument?.title ?: it.fileName) + " - " + it.ids },
                this, this, this) { return@DownloadFileManager true }

        datasheetDownloadFileManager?.callback?.addCallback(this)
    }


    private fun initPullToRefresh() {
        fragmentBinding.productPullToRefresh.setOnRefreshListener {
            // Refresh reloads both the product details and the retailer locator.
            presenter.refreshPDP(getProductId())
            initRetailorLocator()
            trackPullToRefresh(getProductId())
        }
        fragmentBinding.productPullToRefresh.setColorSchemeResources(R.color.cool_green)
    }

    private fun initGoToCatalog() {
        fragmentBinding.gotoCatalogRoot.setOnClickListener {
            // Runs only while the fragment is attached to an activity.
            activity?.let { it.startActivity(CatalogActivity.newCleanIntent(requireActivity(), NavigationPoint.CATALOG)) }
        }
    }

    private fun initRelationShip() {
        fragmentBinding.productRelationshipList.apply {
            visible()
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            // Nested scrolling is off so the list scrolls together with the page.
            isNestedScrollingEnabled = false
            adapter = relationsAdapter

            relationsAdapter.setFavoriteClick(RelationFavoriteClick(this@NewProductDetailsFragment))
            relationsAdapter.setProductClick {
                startActivity(ProductActivity.newIntentForProduct(this@apply.context, it.productId))
                trackRelatedProduct(it.productId)
            }
            relationsAdapter.setViewAllClick {
                startActivity(ProductActivity.newIntentForRelationsList(this@apply.context, getProductId(), it.category, (it.label
                        ?: getStr(R.string.product_relationships_related_products)) + " (${it.count})"))
                trackRelatedProductList(getProductId(), it.category)
            }
            relationsAdapter.setDisclaimerAvailable(getUser().isDisclaimerAvailable())
        }
    }
}
