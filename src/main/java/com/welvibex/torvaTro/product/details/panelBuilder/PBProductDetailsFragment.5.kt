package com.welvibex.torvaTro.product.details.panelBuilder

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.view.MenuItem
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.assets.AssetRegisterStartupMode
import com.welvibex.torvaTro.assets.detail.AssetDetailsActivity
import com.welvibex.torvaTro.assets.register.AssetRegisterActivity
import com.welvibex.torvaTro.base.model.Asset
import com.welvibex.torvaTro.base.model.Product
import com.welvibex.torvaTro.base.model.ProductReward
import com.welvibex.torvaTro.base.model.RewardProfile
import com.welvibex.torvaTro.base.model.network.DealerResponse
import com.welvibex.torvaTro.product.commerceConnector.CommerceConnectorActivity
import com.welvibex.torvaTro.product.partnerLocator.LocationProvider
import com.welvibex.torvaTro.product.substitution.ProductSubstitutesActivity
import com.welvibex.torvaTro.utils.px
import com.welvibex.torvaTro.utils.gone
import com.welvibex.torvaTro.utils.isVisible
import com.welvibex.torvaTro.utils.setRightDrawable
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.utils.toRewardPointsString
import com.welvibex.torvaTro.utils.SnackbarBuilder
import com.welvibex.torvaTro.utils.displayInfo
import com.welvibex.torvaTro.widget.CountDrawable
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentPbProductDetailsBinding
import com.se.module.seopportunities.utils.safeGet

class PBProductDetailsFragment : BaseToolbarFragment(), LocationProvider.LocationCallback {

    private lateinit var fragmentBinding: FragmentPbProductDetailsBinding
    private var basketMenuItem: MenuItem? = null

    private var product: Product? = null
    private var publicPrice: Product.PublicPrice? = null

    private fun hidePublicPrice() {
        fragmentBinding.priceLayout.gone()
        // Price visibility changed, so the availability message is re-evaluated.
        checkPriceAvailabilityVisibility()
    }

    private fun initSubstitution(it: Product) {
        val infoType = it.globalStatus?.let { status ->
            Product.ProductStatus.from(status)?.let { productStatus -> productStatus.displayInfo }
        }
        // Null when the product has no global status or the status is not recognised; the
        // substitutes banner is then hidden.
        if (infoType != null) {
            fragmentBinding.substitutesInclude.substitutesDescription.text =
                getSydalioString(infoType.description)
            fragmentBinding.substitutesInclude.root.setBackgroundResource(infoType.detailsBackcground)
            expand(fragmentBinding.substitutesInclude.root)

            fragmentBinding.substitutesInclude.root.setOnClickListener {
                startActivity(
                    ProductSubstitutesActivity.newIntent(
                        requireActivity(),
                        productId
                    )
                )
                trackSubstitutions(productId)
            }
        } else {
            fragmentBinding.substitutesInclude.root.gone()
        }
    }

    private fun showProductCommerceConnector(dealers: List<DealerResponse>) {
        expand(fragmentBinding.buyOnline)
        fragmentBinding.buyOnline.setOnClickListener {
            trackCommerceConnector(productId)
            // Runs on every tap and overwrites each dealer's price. The value is joined to the
            // currency with no separator, so "120.00" and "EUR" give "120.00EUR". With no public
            // price the dealer prices are left unchanged.
            publicPrice?.priceCurrencyList?.let {
                dealers.forEach { dealerResponse ->
                    dealerResponse.product.price = "${it.priceValue}${it.priceCurrency}"

                }
            }

            startActivityAnimated(CommerceConnectorActivity.newIntent(requireContext(), ArrayList(dealers)))
        }
    }

    fun createAsset(product: Product, sn: String?) {
        AssetRegisterActivity.startSerialNumber(requireActivity(), product, sn)
    }


    private fun viewAsset(asset: Asset) {
        asset.let { AssetDetailsActivity.start(requireActivity(), it, AssetRegisterStartupMode.ASSET_EDIT) }
    }


    private fun showEligibleProduct(
        productReward: ProductReward,
        rewardsProfile: RewardProfile,
    ) {
        fragmentBinding.rewardsContainer.setVisible(true)
        fragmentBinding.points.setRightDrawable(R.drawable.ic_currency)
        fragmentBinding.points.compoundDrawablePadding = 2.px
        fragmentBinding.points.text = productReward.points.toRewardPointsString()
        fragmentBinding.points.setOnClickListener {
            clickBus.proposeClick {
                openRewards(rewardsProfile)
            }
        }
    }

    fun showProgress(visibile: Boolean) {
        if (visibile) {
            showProgressBar()
            // Pull-to-refresh is off while the full progress bar shows, so the two loads can't
            // overlap.
            fragmentBinding.productPullToRefresh.isEnabled = false
        } else {
            hideProgressBar()
            fragmentBinding.productPullToRefresh.isEnabled = true
        }
    }

    private fun showPullProgress(visibile: Boolean) {
        fragmentBinding.productPullToRefresh.isRefreshing = visibile
    }

    fun showError(throwable: Throwable) {
        // The full-screen retry view replaces content only when no product has loaded yet; after
        // that, errors leave the shown product in place.
        if (product == null) {
            hideProgressBar()

            fragmentBinding.productPullToRefresh.setVisible(false)
            fragmentBinding.retryView.setError(throwable) {
                fragmentBinding.retryView.setVisible(false)
                // Retry reloads everything for the same product and the stored city, then shows
                // the skeleton while loading.
                viewModel.loadAllData(
                    productId,
                    safeGet(sharedPreferences.getCityName("city_name_key"))
                )
                showSkeleton()
            }
        }
    }

    fun updateBadgeBasket(count: Int) {
        // Does nothing until the basket menu item has been set.
        basketMenuItem?.apply {
            isVisible = true

            // mutate() keeps changes to this icon from reaching other users of the same drawable
            // resource.
            val drawable = VectorDrawableCompat.create(
                resources,
                R.drawable.icon_basket,
                null
            )?.mutate()

            // A count of 0 shows the plain basket icon with no badge layer.
            val badgeDrawable = if (count != 0) {
                LayerDrawable(
                    arrayOf<Drawable?>(
                        drawable,
                        CountDrawable(requireContext()).setCount(count)
                    )
                )
            } else {
                drawable
            }

            setIcon(badgeDrawable)
        }
    }

    private fun showAddToCartButton(qty: Int) {
        // The counter appears only for a positive quantity.
        showCounterBasket(qty > 0)
        fragmentBinding.counterBasket.setText(qty, false)

        expand(fragmentBinding.addToBasketContainer)
        fragmentBinding.addToBasket.setOnClickListener {
            // The same button does two things. While the counter is visible it opens the basket,
            // otherwise it adds the product.
            if (fragmentBinding.counterBasket.isVisible()) {
                trackEvent(
                    AnalyticConstants.Category.GO_TO_CART,
                    AnalyticConstants.Action.VIEW,
                    productId + "_" + fragmentBinding.counterBasket.value.toString()
                )

                asProductActivity()?.openBasketActivity()
            } else {
                // Add path: the counter is shown at 1 right away, before the view model adds the
                // item, so the button reads "go to cart" on the next tap.
                product?.let {
                    showCounterBasket(true)
                    fragmentBinding.counterBasket.setText(1, false)
                    Analytics55.logEvent(A55Event.AddToCart(it, description))

                    // Copies the separately loaded public price onto the product so the basket
                    // entry carries it; without a loaded price the product's own value is kept.
                    publicPrice?.let { price ->
                        it.publicPrice = price
                    }
                    viewModel.addProductToBasket(it)
                    // Duration 0 is replaced by the 5000 ms custom duration set below.
                    SnackbarBuilder(
                        fragmentBinding.productDetailsFragment,
                        getSydalioString(R.string.cart_you_just_added_product_message),
                        0
                    ).setAction(
                        getSydalioString(R.string.close),
                        { }
                    )
                        .setTextColor(android.R.color.white)
                        .setActionTextColor(Color.WHITE)
                        .setBackgroundColor(R.color.cool_green)
                        .setCustomDuration(5000)
                        .show()
                }
            }
        }
    }

    /**
     * Keeps the button label in step with counter visibility, which the click handler uses to pick
     * its action.
     */
    private fun showCounterBasket(isShow: Boolean) {
        fragmentBinding.counterBasket.setVisible(isShow)
        if (isShow) {
            fragmentBinding.addToBasket.text =
                getSydalioString(R.string.go_to_cart)
        } else {
            fragmentBinding.addToBasket.text =
                getSydalioString(R.string.add_to_cart)
        }
    }

}
