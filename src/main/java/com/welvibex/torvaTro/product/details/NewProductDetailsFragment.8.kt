package com.welvibex.torvaTro.product.details

import android.Manifest
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.material.snackbar.Snackbar
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category
import com.welvibex.torvaTro.analytics.AnalyticConstants.Label
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.base.model.DocumentFile
import com.welvibex.torvaTro.base.model.Product
import com.welvibex.torvaTro.download.DownloadFileStatusCallback
import com.welvibex.torvaTro.download.DownloadableFile
import com.welvibex.torvaTro.product.greenPremium.GreenPremiumActivity
import com.welvibex.torvaTro.product.partnerLocator.LocationProvider
import com.welvibex.torvaTro.range.DefaultDocumentsListAdapter
import com.welvibex.torvaTro.utils.SnackbarBuilder
import com.welvibex.torvaTro.utils.gone
import com.welvibex.torvaTro.utils.isVisible
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentNewProductDetailsBinding

class NewProductDetailsFragment : BaseToolbarFragment(), NewProductDetailsMVPView, DownloadFileStatusCallback<DownloadableFile>, LocationProvider.LocationCallback, OnMapReadyCallback {

    private lateinit var adapter: DefaultDocumentsListAdapter
    private lateinit var fragmentBinding: FragmentNewProductDetailsBinding
    private var lastValue: Int = 0

    private fun initRetailorLocator() {
        user.let {
            if (it.hasRetailorLocator()) {
                fragmentBinding.whereToBuyRoot.visibility = View.VISIBLE

                // When offline, this returns before the permission check, so no location
                // connection is attempted.
                if (!hasInternetConnection()) {
                    showMapErrorMessage(
                        R.string.distributors_not_available_offline
                    )
                    return
                }

                // A permission value of zero or less, or disabled location services, shows the
                // error with the second flag set instead of connecting.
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

    /**
     * True only once a decrease tap has stored a counter value other than 0 or -1; lastValue
     * starts at 0, so a zero reached without any decrease tap does not count as user input.
     */
    private fun isUserInput(): Boolean {
        return lastValue != -1 && lastValue != 0
    }

    private fun initCounterBasket() {
        fragmentBinding.counterBasket.setOnValueChangedListener {
            presenter.updateQuantity(it.toInt(), productId)
            // The quantity update above is sent for every change, zero included; the removal event
            // and snackbar need both a zero value and a preceding decrease tap.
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
            // Only decrease taps update lastValue, and isUserInput() reads it when the value
            // reaches zero.
            lastValue = fragmentBinding.counterBasket.value
            trackEvent(
                Category.PRODUCTS_NUMBER,
                Action.TAP,
                Label.DECREASE
            )
        }
    }

    private fun initPriceAndAvailability(product: Product) {
        val availabilityStatus = product.commercializedProduct?.localeStockStatus
        // TextUtils.isEmpty is true for both null and "", so a missing commercialized product also
        // hides availability.
        if (TextUtils.isEmpty(availabilityStatus)) {
            fragmentBinding.availabilityLayout.gone()
        } else {
            fragmentBinding.availabilityLayout.expand()
            fragmentBinding.availabilityTitle.setText(R.string.availability)
            fragmentBinding.availabilityValue.text = availabilityStatus
        }

        // Stays null unless the ITB branch sets it; it is passed as-is to the price screen.
        var dzReference: String? = null
        if (productId.isEmpty()) {
            fragmentBinding.checkPALayout.gone()
        } else {
            // The match on "_APC" ignores case. With the ITB permission, this branch runs before
            // the general price-and-availability check, so such products show the check layout
            // even when the user lacks general access.
            if (productId.endsWith("_APC", true) && user.hasPriceAndAvailabilityForITB()) {
                dzReference = "ITB"
            } else if (!user.hasPriceAndAvailability()) {
                fragmentBinding.checkPALayout.gone()
                checkPriceAvailabilityVisibility()
                return
            }

            fragmentBinding.priceAvailabilityLayout.gone()
            fragmentBinding.checkPALayout.expand()
            fragmentBinding.checkPALayout.setOnClickListener {
                productActivity
                    .onProductPriceClicked(product.commercialReference, product.pictureUrl, dzReference)
                trackPriceAvailability(productId)
            }
        }
        checkPriceAvailabilityVisibility()
    }

    private fun checkPriceAvailabilityVisibility() {
        // This only hides the parent, never shows it, and only when neither the price nor the
        // availability child is visible.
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

        fragmentBinding.greenPremiumRoot.setOnClickListener {
            startActivity(GreenPremiumActivity.newIntent(requireActivity(), product))
            trackGreenPremium(product.greenPremium, productId)
        }
        // Both green-premium views open the same screen and log the same event.
        fragmentBinding.greenPremium.setOnClickListener {
            startActivity(GreenPremiumActivity.newIntent(requireActivity(), product))
            trackGreenPremium(product.greenPremium, productId)
        }
        fragmentBinding.characteristicsRoot.setOnClickListener {
            productActivity.onProductDescriptionClicked(product)
            trackCharacteristics(productId)
        }
        fragmentBinding.docRoot.setOnClickListener {
            productActivity
                .onProductDocumentsClicked(
                    product.commercialReference,
                    product.shortDescription,
                    product.picture
                )
            trackDOCs(productId)
        }
    }

    private fun onDocumentClicked(document: DocumentFile) {
        // The adapter's download flag decides which of the two analytics events is logged.
        if (adapter.isDownloaded) {
            trackDocument(document.id)
        }
        else trackDocumentDownload(document.id, document.fileName, document.documentType)
    }

}
