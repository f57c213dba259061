/*
 * Shows a side-by-side comparison of the products the view model supplies, with one card and one
 * sticky header cell per product and a list of expandable characteristic categories below them.
 * Loading starts in onStart through viewModel.getProducts, and initObservers routes each
 * LoadingState to the progress view, to onProductsLoaded, or to a retry view that calls
 * getProducts again. onProductsLoaded clears and rebuilds both product rows on every Success, then
 * picks either the single-product layout with an add card or the multi-product layout backed by a
 * ConcatAdapter of one ProductCharacteristicsAdapter per category. A scroll listener fades in the
 * second toolbar and shows the scroll-up button based on the product info section's position, and
 * the screen is held in landscape while more than two products are shown.
 */
package com.welvibex.torvaTro.product.comparison

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Point
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.ImageButton
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.ConcatAdapter
import androidx.room.EmptyResultSetException
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.analytics.AnalyticsUtil
import com.welvibex.torvaTro.analytics.SFMCConstants
import com.welvibex.torvaTro.analytics.SFMCUtils
import com.welvibex.torvaTro.base.BaseActivity
import com.welvibex.torvaTro.base.model.Product
import com.welvibex.torvaTro.catalog.CatalogActivity
import com.welvibex.torvaTro.extensions.collapse
import com.welvibex.torvaTro.injection.lazyViewModel
import com.welvibex.torvaTro.product.ProductActivity
import com.welvibex.torvaTro.utils.LoadingState
import com.welvibex.torvaTro.utils.gone
import com.welvibex.torvaTro.utils.loadImage
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.utils.visible
import com.welvibex.torvaTro.widget.NavigationPoint
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.ActivityProductComparisonBinding
import com.welvibex.qrcode.tocase.databinding.ItemProductComparisonAddBinding
import com.welvibex.qrcode.tocase.databinding.ItemProductComparisonInfoBinding
import com.welvibex.qrcode.tocase.databinding.ItemProductComparisonInfoStickyBinding

class ProductComparisonActivity : BaseActivity(), AnalyticsUtil {

    companion object {
        /**
         * Intent extra keys read lazily by expandedPosition and scrollPosition; newIntent puts
         * neither, so screens launched through it fall back to the -1 defaults.
         */
        private const val KEY_EXPANDED_STATE = "expanded"
        private const val KEY_SCROLL_POSITION = "scrollPosition"

        fun newIntent(context: Context) = Intent(context, ProductComparisonActivity::class.java)

        /**
         * Finishes the calling activity after starting the catalog, so the comparison screen is
         * not left beneath it.
         */
        fun goToCatalogProducts(activity: Activity) {
            activity.startActivity(CatalogActivity.newCleanIntent(activity, NavigationPoint.CATALOG))
            activity.finish()
        }
    }

    /**
     * Lazy, so the layout is inflated on first access, which is the setContentView call in
     * onCreate.
     */
    private val binding: ActivityProductComparisonBinding by lazy {
        ActivityProductComparisonBinding.inflate(layoutInflater)
    }

    override fun keyBucket(): String = "torvaTroAppSelectOffer"

    override val screenName get() = AnalyticConstants.Page.PAGE_COMPARE_PRODUCTS

    override val screenCategory1 get() = AnalyticConstants.PageCategory1.Products

    override val screenCategory2 get() = AnalyticConstants.PageCategory2.UNDEFINED

    /**
     * -1 means no extra was given, and initCharcteristicsAdapter then expands category 0; for
     * example, an extra of 2 expands the third category instead.
     */
    private val expandedPosition: Int by lazy { intent.getIntExtra(KEY_EXPANDED_STATE, -1) }

    /**
     * Any negative value makes onProductsLoaded scroll to the top instead.
     */
    private val scrollPosition: Int by lazy { intent.getIntExtra(KEY_SCROLL_POSITION, -1) }

    /**
     * The !! throws on first use of viewModel, which is the getProductCount call in onCreate, if
     * appComponent() or the factory chain yields null.
     */
    private val viewModel by lazyViewModel {
        appComponent()?.productComparisonViewModel()?.create()!!
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back from the product or catalog screens reloads the
        // list, and each resulting Success rebuilds the views.
        viewModel.getProducts()
    }

    @Suppress("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Keep landscape when more than 2 products are compared
        requestedOrientation = if (viewModel.getProductCount() > 2) {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR
        }
        setContentView(binding.root)

        binding.addProductBtn.setOnClickListener { goToCatalogProducts(this) }
        binding.toolbarDialog.setNavigationOnClickListener { onBackPressed() }

        // The animator is never started; its fraction is set by hand from the scroll offset, so
        // alpha follows scrolling: with a section bottom of 400 px and scrollY 200, the fraction
        // is 0.5 and the toolbar is half opaque.
        val secondToolbarAnimation = ObjectAnimator.ofFloat(binding.secondToolbar, "alpha", 0.0f, 1.0f)
        binding.containerProductComparison.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
            val scroll = Rect()
            binding.containerProductComparison.getHitRect(scroll)
            val productsInfoFraction = scrollY.toFloat() / binding.productsInfoSection.bottom
            secondToolbarAnimation.setCurrentFraction(productsInfoFraction)
            // The button appears only once scrolling passes the bottom of the product info
            // section, while the second toolbar appears earlier, once scrolling passes the app
            // bar's bottom.
            binding.scrollUpFab.setVisible(scrollY > binding.productsInfoSection.bottom)
            binding.secondToolbar.setVisible(scrollY > binding.appBarLayoutProductComparison.bottom)
        })

        binding.scrollUpFab.setOnClickListener {
            binding.containerProductComparison.smoothScrollTo(0, 0)
        }

        initObservers()
    }

    override fun onResume() {
        super.onResume()
        trackScreen()
    }

    private fun initObservers() {
        with(viewModel) {
            comparedProducts.observe(this@ProductComparisonActivity) { state ->
                binding.progress.setVisible(state is LoadingState.Loading)
                when (state) {
                    is LoadingState.Loading -> {
                        binding.progress.visible()
                        binding.secondToolbar.gone()
                        binding.retryViewProductComparisonActivity.gone()
                        binding.containerProductComparison.gone()
                    }
                    is LoadingState.Success -> {
                        onProductsLoaded(state)
                    }
                    is LoadingState.Error -> {
                        // An EmptyResultSetException with a null or empty message is treated as
                        // nothing to compare and closes the screen; any other error shows the
                        // retry view, whose action calls getProducts again.
                        if (state.throwable is EmptyResultSetException && state.throwable.message.isNullOrEmpty()) onBackPressed() else {
                            binding.retryViewProductComparisonActivity.setError(state.throwable) {
                                viewModel.getProducts()
                            }
                            binding.retryViewProductComparisonActivity.visible()
                        }
                    }
                }
            }
        }
    }

    private fun onProductsLoaded(result: LoadingState.Success<ComparedProduct>) {
        val comparedProduct = result.result
        binding.progress.gone()
        binding.containerProductComparison.visible()
        // Both rows are cleared first because Success can arrive many times, and without this each
        // reload would append a second set of cards.
        binding.productsInfoSection.removeAllViews()
        binding.productsInfoSectionSticky.removeAllViews()

        if (comparedProduct.products.isEmpty()) {
            onBackPressed()
        }

        // Handle orientation state
        requestedOrientation = if (comparedProduct.products.size > 2) {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
        }
        binding.progress.gone()
        initProductsInfo(comparedProduct)

        // If there is only 1 product to compare, hide the "un-necessary" elements &
        // Show the "Add 1 product" card
        if (comparedProduct.products.size == 1) {
            binding.addProductBtn.gone()
            binding.similarities.gone()
            binding.bannerView.visible()
            binding.characteristicRecycler.gone()
            binding.scrollUpFab.gone()
            // Add the add product to compare card
            binding.productsInfoSection.addView(
                ItemProductComparisonAddBinding.inflate(layoutInflater).apply {
                    root.setOnClickListener { goToCatalogProducts(this@ProductComparisonActivity) }
                    addProductBtnComparison.setOnClickListener { goToCatalogProducts(this@ProductComparisonActivity) }
                }.root,
                LinearLayoutCompat.LayoutParams(
                    LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                    1f
                )
            )
        } else {
            // If there is 2 or more products to compare, show the common characteristic section & enable
            // the add product button or disable it when 4 products are compared
            binding.bannerView.collapse(false)
            // The add button is disabled at exactly four products and stays enabled for any other
            // count.
            binding.addProductBtn.isEnabled = comparedProduct.products.size != 4
            binding.addProductBtn.visible()
            binding.similarities.visible()
            binding.characteristicRecycler.visible()
            // With view types not isolated, the category adapters are assumed to share view type
            // ids, so their view holders can be pooled across categories.
            val config = ConcatAdapter.Config.Builder()
                .setIsolateViewTypes(false)
                .build()
            val adapters = initCharcteristicsAdapter(comparedProduct)
            binding.characteristicRecycler.adapter = ConcatAdapter(config, adapters)
            // Removing the animator makes expand, collapse and hide-similar changes appear at
            // once.
            binding.characteristicRecycler.itemAnimator = null
            // Restores the offset passed in the extras, or scrolls to the top when none was given.
            binding.containerProductComparison.smoothScrollTo(0, if (scrollPosition >= 0) scrollPosition else 0)
        }
    }

    /**
     * Builds one adapter per category in category order; each adapter's link callback ignores null
     * or empty URLs and otherwise tracks the click and opens the URL with ACTION_VIEW.
     */
    private fun initCharcteristicsAdapter(comparedProduct: ComparedProduct): List<ProductCharacteristicsAdapter> {
        val adapters = comparedProduct.categories.mapTo(mutableListOf()) { category ->
            ProductCharacteristicsAdapter(category) { url ->
                url?.let { data ->
                    if (data.isNotEmpty()) {
                        trackEvent(
                            AnalyticConstants.Page.UNDEFINED,
                            AnalyticConstants.Category.CHARACTERISTICS,
                            AnalyticConstants.Action.VIEW,
                            data
                        )
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(data)))
                    }
                }
            }
        }
        if (adapters.isNotEmpty()) {
            // Exactly one category starts expanded: the one at expandedPosition, or the first when
            // no position was given.
            adapters[if (expandedPosition >= 0) expandedPosition else 0].isExpanded = true
        }
        // Clicking any header applies the same rule to every adapter, so the listeners share the
        // one adapters list.
        adapters.forEach { adapter ->
            adapter.onHeaderClickListener = { title, childCount, itemHeight ->
                adapters.forEach { item ->
                    item.isExpanded = item.category.title == title && item.isExpanded
                    if (item.isExpanded) {
                        val widthPosition = Point()
                        getOffset(
                            binding.containerProductComparison,
                            binding.characteristicRecycler.parent,
                            binding.characteristicRecycler,
                            widthPosition
                        )
                        // For example, a recycler offset of 300 with 3 children of height 100
                        // scrolls to 600, and 0 children scrolls to 300 - 100 = 200; the scroll is
                        // posted so it runs after the pending layout change.
                        val scrollYPosition = widthPosition.y + ((if (childCount == 0) -1 else childCount) * itemHeight)
                        binding.containerProductComparison.post {
                            binding.containerProductComparison.smoothScrollTo(0, scrollYPosition)
                        }
                    }
                    // Reapplies the switch state after the expansion change so a newly opened
                    // category also honors hide-similar.
                    item.shouldHideSimilar = binding.similarities.isChecked
                }
            }
        }

        // Toggling the switch pushes the new value to every category adapter at once.
        binding.similarities.setOnCheckedChangeListener { _, isChecked ->
            adapters.forEach { adapter ->
                adapter.shouldHideSimilar = isChecked
            }
        }
        return adapters
    }

    // Sums the top offsets of the child and its ancestors up to mainParent
    private fun getOffset(mainParent: ViewGroup, parent: ViewParent, child: View, accumulatedOffset: Point) {
        (parent as ViewGroup).apply {
            // Recursion adds each view's top, which is relative to its parent, walking up until
            // the parent is mainParent; for example, a recycler top of 50 inside a layout whose
            // top is 250 in the scroll container gives y = 300. Every ancestor up to mainParent
            // must be a ViewGroup.
            accumulatedOffset.y += child.top
            if (parent == mainParent) return
            getOffset(
                mainParent,
                this.parent,
                this,
                accumulatedOffset
            )
        }
    }

    private fun initProductsInfo(comparedProduct: ComparedProduct) {
        // Adds one card and one sticky cell per product to two parallel rows, each with weight 1,
        // so products share the width equally and the sticky cells line up with the cards.
        comparedProduct.products.forEach { product ->

            // Init comparison item
            binding.productsInfoSection.addView(
                ItemProductComparisonInfoBinding.inflate(layoutInflater).apply {
                    root.setOnClickListener {
                        // Only the main card logs ViewItemId; the sticky cell below opens the same
                        // product screen without logging it.
                        Analytics55.logEvent(A55Event.ViewItemId(product.id))
                        startActivity(
                            ProductActivity.newIntentForProduct(
                                this@ProductComparisonActivity,
                                product.id,
                                product.description,
                                product.imageUrl
                            )
                        )
                    }
                    productImage.loadImage(product.imageUrl)
                    commercialReference.text = product.id
                    favoriteButton.toggleFavoriteIcon(product.isFavorite)
                    // The favorite button is hidden for guest users.
                    favoriteButton.setVisible(!userManager.isGuestUser)
                    favoriteButton.setOnClickListener {
                        // The local flag is flipped before tracking, so trackFavoriteAction sees
                        // the new state, and the SFMC FAVED_PRODUCT event is sent whether the
                        // product was added to or removed from favorites.
                        product.isFavorite = !product.isFavorite
                        viewModel.updateFavorite(product.id)
                        trackFavoriteAction(product)
                        favoriteButton.toggleFavoriteIcon(product.isFavorite)
                        SFMCUtils.trackEvent(
                            SFMCConstants.Event.FAVED_PRODUCT,
                            SFMCConstants.Attribute.PRODUCT_COMMERCIAL_REFERENCE.attribute,
                            product.id
                        )
                    }
                    productDescription.text = product.description
                    // Removal is passed to the view model, and this handler does not remove the
                    // card itself.
                    removeButton.setOnClickListener { viewModel.removeProduct(product.id) }
                }.root, LinearLayoutCompat.LayoutParams(
                    LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                    1f
                )
            )

            // Add sticky header item
            binding.productsInfoSectionSticky.addView(
                ItemProductComparisonInfoStickyBinding.inflate(layoutInflater).apply {
                    commercialReference.text = product.id
                    root.setOnClickListener {
                        startActivity(
                            ProductActivity.newIntentForProduct(
                                this@ProductComparisonActivity,
                                product.id,
                                product.description,
                                product.imageUrl
                            )
                        )
                    }
                }.root, LinearLayoutCompat.LayoutParams(
                    LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                    1f
                )
            )

        }
    }

    /**
     * Yellow star when isFavorite is true, empty star otherwise.
     */
    private fun ImageButton.toggleFavoriteIcon(isFavorite: Boolean) =
        setImageResource(if (isFavorite) R.drawable.icon_star_yellow else R.drawable.icon_star_empty)

    /**
     * Expects isFavorite to already hold the new value: true logs FAVORITE and AddToWishlistPB,
     * while false logs UNFAVORITE and RemoveFromWishlist.
     */
    private fun trackFavoriteAction(product: ComparedProductInfo) {
        trackEvent(
            AnalyticConstants.Page.UNDEFINED,
            AnalyticConstants.Category.PRODUCT,
            if (!product.isFavorite) AnalyticConstants.Action.UNFAVORITE else AnalyticConstants.Action.FAVORITE,
            product.id
        )
        // Only id, public price and commercial reference are copied into the Product sent with the
        // wishlist event.
        val wishlistProduct = Product(
            productId = product.id,
            publicPrice = product.publicPrice,
            commercialReference = product.commercialReference
        )
        Analytics55.logEvent(
            if (product.isFavorite) A55Event.AddToWishlistPB(wishlistProduct)
            else A55Event.RemoveFromWishlist(wishlistProduct)
        )
    }
}
