package com.welvibex.torvaTro.product.details.panelBuilder

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.base.model.Product
import com.welvibex.torvaTro.home.adapters.PageIndicatorDecorator
import com.welvibex.torvaTro.product.ProductActivity
import com.welvibex.torvaTro.product.gallery.GalleryPictureMixedAdapter
import com.welvibex.torvaTro.product.greenPremium.GreenPremiumActivity
import com.welvibex.torvaTro.product.partnerLocator.LocationProvider
import com.welvibex.torvaTro.utils.SnackbarBuilder
import com.welvibex.torvaTro.utils.dp
import com.welvibex.torvaTro.utils.px
import com.welvibex.torvaTro.utils.gone
import com.welvibex.torvaTro.utils.isVisible
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentPbProductDetailsBinding

class PBProductDetailsFragment : BaseToolbarFragment(), LocationProvider.LocationCallback {

    private var lastValue = 0

    private val PRODUCT = "Product"

    private lateinit var fragmentBinding: FragmentPbProductDetailsBinding

    private lateinit var picturesAdapter: GalleryPictureMixedAdapter

    private var lastFavorite: Product? = null

    private var substitutes: MutableList<Product.GroupSubstitute>? = null

    private var publicPrice: Product.PublicPrice? = null

    /* A value of -1 or 0 before the change means the counter was not changed by the user */
    private fun isUserInput(): Boolean = lastValue != -1 && lastValue != 0

    private fun initCounterBasket() {
        fragmentBinding.counterBasket.setOnValueChangedListener {
            viewModel.updateQuantity(it, productId)
            // The quantity update above runs for every value, zero included. Only a drop to zero
            // after a user decrease logs the removal, hides the counter and shows the snackbar.
            if (it == 0 && isUserInput()) {
                Analytics55.logEvent(A55Event.RemoveFromCart(productId))
                showCounterBasket(false)
                SnackbarBuilder(
                    fragmentBinding.productDetailsFragment,
                    getSydalioString(R.string.cart_you_just_removed_product_message),
                    0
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
                AnalyticConstants.Category.PRODUCTS_NUMBER,
                AnalyticConstants.Action.TAP,
                AnalyticConstants.Label.INCREASE
            )
        }

        fragmentBinding.counterBasket.setOnDecreasedListener {
            // Records the counter value on each decrease tap, so that isUserInput can tell a
            // user's decrease from a value set in code.
            lastValue = fragmentBinding.counterBasket.value
            trackEvent(
                AnalyticConstants.Category.PRODUCTS_NUMBER,
                AnalyticConstants.Action.TAP,
                AnalyticConstants.Label.DECREASE
            )
        }

    }

    private fun initPriceAndAvailability(product: Product) {
        val localeStockStatus: CharSequence? = product.commercializedProduct?.localeStockStatus


        // TextUtils.isEmpty treats null and "" alike, so a missing commercialized product also
        // hides the row.
        if (TextUtils.isEmpty(localeStockStatus)) {
            fragmentBinding.availabilityLayout.gone()
        } else {
            fragmentBinding.availabilityLayout.expand()
            fragmentBinding.availabilityValue.text = localeStockStatus
        }

        var params: String? = null
        // A reference ending in "_APC", in any letter case, uses the ITB request when the user
        // holds that right. Otherwise params stays null.
        val isITB =
            productId.endsWith("_APC", ignoreCase = true) && getUser().hasPriceAndAvailabilityForITB()
        if (isITB)
            params = "ITB"


        // The check is hidden when there is no product id. It is also hidden when the user has
        // neither the ITB right for an "_APC" reference nor the general price right. An ITB match
        // is enough on its own.
        if (productId.isEmpty() || (!isITB && !getUser().hasPriceAndAvailability())) {
            fragmentBinding.checkPALayout.gone()
            checkPriceAvailabilityVisibility()
        } else {
            // While the check button is offered, the stock status row is hidden even if it was
            // filled above.
            fragmentBinding.availabilityLayout.gone()
            fragmentBinding.checkPALayout.expand()
            fragmentBinding.checkPALayout.setOnClickListener {
                getProductActivity().onProductPriceClicked(
                    product.commercialReference,
                    product.pictureUrl,
                    params
                )
                trackPriceAvailability(productId)
            }
            checkPriceAvailabilityVisibility()
        }
    }

    private fun checkPriceAvailabilityVisibility() {
        if (!fragmentBinding.priceLayout.isVisible && !fragmentBinding.availabilityLayout.isVisible) {
            fragmentBinding.availabilityLayout.gone()
        }
    }

    private fun initFaqDocGreenCharacteristicsSection(product: Product) {
        fragmentBinding.greenPremium.isVisible = product.hasEnvironmentalDocuments
        fragmentBinding.greenPremium.setOnClickListener {
            startActivity(
                GreenPremiumActivity.newIntent(
                    requireActivity(), product
                )
            )
            trackGreenPremium(product.greenPremium, productId)
        }
    }

    private fun initImagesPager() {
        picturesAdapter = GalleryPictureMixedAdapter()
        // Snapping stops scrolling on one image at a time, and the edge glow is turned off.
        val pagerSnapHelper = PagerSnapHelper()
        pagerSnapHelper.attachToRecyclerView(fragmentBinding.productImages)
        fragmentBinding.productImages.apply {
            adapter = picturesAdapter
            layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            overScrollMode = View.OVER_SCROLL_NEVER
        }

        val decoration = PageIndicatorDecorator().apply {
            circleRadius = 4F
            circlePadding = 8F
            circleBottomOffset = 12f
            colorSelected = requireContext().getColor(R.color.grey_C4C4C4)
            colorNormal = ContextCompat.getColor(requireContext(), R.color.grey_eee)
        }

        fragmentBinding.productImages.addItemDecoration(decoration)

        picturesAdapter.setListener { items, position ->
            Analytics55.logEvent(A55Event.ImageClickPB(productId, PRODUCT, items?.get(position)?.type.toString(), position.toString()))
            asProductActivity()?.onProductGalleryClicked(productId, items, position)
        }
    }

    /**
     * Throws ClassCastException when hosted by any other activity. The gallery click above uses a
     * null-safe call instead.
     */
    private fun getProductActivity(): ProductActivity = requireActivity() as ProductActivity

    private fun toggleFavoriteIcon(isFavorite: Boolean) {
        fragmentBinding.btnFav.setImageResource(if (isFavorite) R.drawable.icon_star_yellow else R.drawable.icon_star_empty)
    }

    /* Skeleton Extensions */
    private fun populateSkeletonTitiles(min: Int, max: Int, vararg textviews: TextView) {
        textviews.forEach {
            // The width comes from randRange(min, max), so the placeholder bars vary. The text is
            // cleared so only the cream background shows.
            it.minimumWidth = (randRange(min, max)).px
            it.minimumHeight = 9.px
            it.maxHeight = 9.dp
            it.setBackgroundResource(R.color.background_cream)
            it.text = ""
        }
    }

    private fun normalizeTextView(vararg textviews: TextView) {
        textviews.forEach {
            it.background = null
            it.minimumWidth = 0
            it.minimumHeight = 0
            it.maxHeight = com.appsflyer.R.drawable.ic_mtrl_chip_close_circle
        }
    }

    private fun combineProduct(prod: Product): Product {
        // Copies substitutes into a new list so prod does not share the fragment's list. A null
        // list becomes empty. The same prod is changed and returned.
        prod.substitutes = ArrayList(substitutes ?: emptyList())
        prod.publicPrice = publicPrice
        return prod
    }

}
