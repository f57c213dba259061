package com.welvibex.torvaTro.product.details.panelBuilder

import androidx.core.content.ContextCompat
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.analytics.SFMCConstants
import com.welvibex.torvaTro.analytics.SFMCUtils
import com.welvibex.torvaTro.base.model.OnboardingGameActivityType
import com.welvibex.torvaTro.base.model.Product
import com.welvibex.torvaTro.product.ProductActivity
import com.welvibex.torvaTro.product.partnerLocator.LocationProvider
import com.welvibex.torvaTro.utils.gone
import com.welvibex.torvaTro.utils.isVisible
import com.welvibex.torvaTro.utils.loadImage
import com.welvibex.torvaTro.utils.visible
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentPbProductDetailsBinding

class PBProductDetailsFragment : BaseToolbarFragment(), LocationProvider.LocationCallback{

    private lateinit var fragmentBinding: FragmentPbProductDetailsBinding

    private var product: Product? = null
    private var publicPrice: Product.PublicPrice? = null

    private var isPriceInitialized = false
    private var isAnalyticsWasTracked = false

    private fun showSkeleton() {
        fragmentBinding.productPullToRefresh.isVisible = true
        val imageBackgroundColor = ContextCompat.getColor(requireActivity(), R.color.background_cream)
        fragmentBinding.productImage.setImageDrawable(null)
        fragmentBinding.productImage.setBackgroundColor(imageBackgroundColor)
        fragmentBinding.productImage.visible()
        populateSkeletonTitiles(100, 150, fragmentBinding.eanValue,
            fragmentBinding.elValue,
            fragmentBinding.shortDescription,
            fragmentBinding.snLabel,
            fragmentBinding.snTitle)
        populateSkeletonTitiles(50, 100,
            fragmentBinding.eanLabel,
            fragmentBinding.elLabel,
            fragmentBinding.priceValue,
            fragmentBinding.availabilityValue)
        fragmentBinding.btnFav.setImageResource(R.drawable.icon_star_empty_loading)

        // Description and image that are already known are shown before the product loads.
        if(getDescription().isNotEmpty()){
            normalizeTextView(fragmentBinding.shortDescription)
            fragmentBinding.shortDescription.text = getDescription()
        }
        if(getImageUrl().isNotEmpty()){
            // The background is cleared so the cream placeholder does not show behind the loaded
            // image.
            fragmentBinding.productImage.background = null
            fragmentBinding.productImage.loadImage(getImageUrl())
        }

    }

    private fun showProduct(product: Product) {
        this.product = product
        Analytics55.logEvent(A55Event.ViewItem.fromProductDetail(product, isEShopBuyButtonEnabled = user.isEShopBuyButtonEnabled == true))
        trackScreen()
        initPager()
        // The price value is left out here because showPublicPrice clears its skeleton state.
        normalizeTextView(
            fragmentBinding.eanValue,
            fragmentBinding.elValue,
            fragmentBinding.shortDescription,
            fragmentBinding.snLabel,
            fragmentBinding.snTitle)
        normalizeTextView(fragmentBinding.eanLabel,
            fragmentBinding.elLabel,
            fragmentBinding.availabilityValue)

        initDetails(product)
        initEanElSnNumbers(product)
        initAddToProjectAndAssetRegistration(product)
        initFavorite(product)
        initPriceAndAvailability(product)
        initSubstitution(product)

        trackAnalyticsOnce(product)

        fragmentBinding.compareCheckBox.isChecked = product.isInComparison
        (activity as ProductActivity).checkComparison(fragmentBinding.compareCheckBox.isChecked)
        fragmentBinding.compareCheckBox.setOnCheckedChangeListener{ buttonView, isChecked ->
            // Only user presses change the comparison; the box reflects whether that succeeded
            if(buttonView.isPressed){
                // The box takes the result of the call, so a failed add leaves it unchecked and a
                // failed remove (negated) leaves it checked.
                fragmentBinding.compareCheckBox.isChecked = if(isChecked){
                    (activity as ProductActivity).addProduct(getProductId())
                } else{
                    !(activity as ProductActivity).removeProduct(getProductId())
                }
            }
        }

        // A reward is claimed only when the onboarding activity is not watching a video, rewards
        // are enabled and the screen was opened from a scan.
        if(getOnboardingActivityType() != OnboardingGameActivityType.WATCH_VIDEO.value)
        {
            if(user.features?.reward?.enabled == true) {
                if(isFromScan()) {
                    claimRewardForOnboardingActivity()
                }
            }
        }
    }
    private fun trackAnalyticsOnce(product: Product){
        // Marketing events go out once per fragment instance even if showProduct runs again, while
        // the ViewItem event above is logged on every call.
        if(!isAnalyticsWasTracked) {
            SFMCUtils.trackEvent(
                SFMCConstants.Event.VISITED_PRODUCT,
                SFMCConstants.Attribute.PRODUCT_COMMERCIAL_REFERENCE.attribute,
                product.commercialReference)
            // The scanner event is added only when the product was reached through code scanning
            // results.
            if(getCodeScanningResults() != null) {
                SFMCUtils.trackEvent(
                    SFMCConstants.Event.VISITED_PRODUCT_FROM_SCANNER,
                    SFMCConstants.Attribute.PRODUCT_COMMERCIAL_REFERENCE.attribute,
                    product.commercialReference
                )
            }
            isAnalyticsWasTracked = true
        }
    }

    private fun showPublicPrice(publicPrice: MutableList<Product.PublicPrice>) {
        normalizeTextView(
            fragmentBinding.priceValue)
        // Price and disclaimer are hidden first so that a missing or empty price leaves both
        // hidden; the disclaimer only shows together with a price.
        fragmentBinding.priceLayout.gone()
        fragmentBinding.disclaimerInclude.root.gone()
        val price = publicPrice.firstOrNull()?.getPrice(user.isDisclaimerAvailable)
        // An empty price string counts as no price.
        val currentPrice =  if(!price.isNullOrEmpty()) price else null
        currentPrice?.let {
            // Only the first entry is kept, matching the entry the shown price came from.
            this.publicPrice = publicPrice.first()
            fragmentBinding.priceLayout.expand()
            fragmentBinding.priceValue.expand()
            fragmentBinding.priceValue.text = currentPrice
            if(user.isDisclaimerAvailable) {
                fragmentBinding.disclaimerInclude.root.visible()
                fragmentBinding.disclaimerInclude.disclaimerTextPdp.text = user.disclaimer
            }
        }
        // Set even when no price was found, so price loading counts as finished either way and the
        // cart and visibility checks below still run.
        isPriceInitialized = true
        viewModel.showAddToCartButtonIfNeeded(getProductId())
        checkPriceAvailabilityVisibility()

    }

}
