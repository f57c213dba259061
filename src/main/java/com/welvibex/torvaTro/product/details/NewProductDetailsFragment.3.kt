package com.welvibex.torvaTro.product.details

import android.text.TextUtils
import com.google.android.gms.maps.OnMapReadyCallback
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.analytics.SFMCConstants
import com.welvibex.torvaTro.analytics.SFMCUtils
import com.welvibex.torvaTro.base.model.Product
import com.welvibex.torvaTro.download.DownloadFileStatusCallback
import com.welvibex.torvaTro.download.DownloadableFile
import com.welvibex.torvaTro.product.ProductActivity
import com.welvibex.torvaTro.product.partnerLocator.LocationProvider
import com.welvibex.torvaTro.range.RangeActivity
import com.welvibex.torvaTro.utils.gone
import com.welvibex.torvaTro.utils.visible
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentNewProductDetailsBinding

class NewProductDetailsFragment : BaseToolbarFragment(), NewProductDetailsMVPView, DownloadFileStatusCallback<DownloadableFile>,
    LocationProvider.LocationCallback, OnMapReadyCallback {

    private lateinit var fragmentBinding: FragmentNewProductDetailsBinding

    private var isAnalyticsWasTracked: Boolean = false
    private var isPriceInitialized: Boolean = false
    private lateinit var product: Product
    private var publicPrice: Product.PublicPrice? = null

    /**
     * Guards against duplicate analytics, since showProduct can run more than once for the same
     * fragment. VISITED_PRODUCT is sent once, plus VISITED_PRODUCT_FROM_SCANNER when
     * codeScanningResults is non-null.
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
            // Set only after both events, so later calls send nothing.
            isAnalyticsWasTracked = true
        }
    }

    override fun showProduct(product: Product) {
        // Stored before the init steps and the range request so later callbacks see this product.
        this.product = product
        (activity as ProductActivity).checkComparison(false)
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
        // A null parentRangeId is passed as an empty string, and a null isFromNetwork counts as
        // false.
        presenter.loadRange(product.parentRangeId ?: "", product.isFromNetwork ?: false)
        trackAnalyticsOnce(product)
    }

    override fun showGotoRange(rangeId: String, rangeName: String) {
        fragmentBinding.gotoRangeRoot.visible()
        normalizeTextView(fragmentBinding.gotoRangeTitle)
        fragmentBinding.gotoRangeImg.setImageResource(R.drawable.icon_up)
        // Keeps long range names to one line, ending with an ellipsis.
        fragmentBinding.gotoRangeTitle.maxLines = 1
        fragmentBinding.gotoRangeTitle.ellipsize = TextUtils.TruncateAt.END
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

    override fun showPublicPrice(publicPrice: List<Product.PublicPrice>) {
        normalizeTextView(fragmentBinding.priceValue, fragmentBinding.priceTitle)
        // Both the price layout and the disclaimer are hidden first, so a result with no usable
        // price leaves neither showing from an earlier call.
        fragmentBinding.priceLayout.gone()
        fragmentBinding.disclaimerPanelLayout.disclaimerLayoutPdp.gone()
        // Only the first entry is used. An empty list, a null price or an empty string all give
        // null, and the price stays hidden.
        val price = publicPrice.firstOrNull()?.getPrice(getUser().isDisclaimerAvailable)
            ?.takeUnless { TextUtils.isEmpty(it) }
        if (price != null) {
            // The first entry is kept only when it yields a displayable price.
            this.publicPrice = publicPrice.first()
            fragmentBinding.priceLayout.expand()
            fragmentBinding.priceTitle.setText(R.string.price_tv)
            fragmentBinding.priceValue.text = price
            if (user.isDisclaimerAvailable) {
                fragmentBinding.disclaimerPanelLayout.disclaimerLayoutPdp.visible()
                fragmentBinding.disclaimerPanelLayout.disclaimerTextPdp.text =
                    getUser().disclaimer
            }
        }
        // Set even when no price is shown, so the add-to-cart and visibility checks run in both
        // cases.
        isPriceInitialized = true
        presenter.showAddToCartButtonIfNeeded(productId)
        checkPriceAvailabilityVisibility()
    }

    override fun hidePublicPrice() {
        fragmentBinding.priceLayout.gone()
        checkPriceAvailabilityVisibility()
    }

}
