package com.welvibex.torvaTro.product.details

import android.Manifest
import android.text.TextUtils
import com.google.android.gms.maps.OnMapReadyCallback
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.analytics.SFMCConstants
import com.welvibex.torvaTro.analytics.SFMCUtils
import com.welvibex.torvaTro.base.model.Product
import com.welvibex.torvaTro.download.DownloadFileStatusCallback
import com.welvibex.torvaTro.download.DownloadableFile
import com.welvibex.torvaTro.extensions.setMarginTop
import com.welvibex.torvaTro.product.gallery.GalleryPictureMixedAdapter
import com.welvibex.torvaTro.product.partnerLocator.LocationProvider
import com.welvibex.torvaTro.utils.fromHtml
import com.welvibex.torvaTro.utils.gone
import com.welvibex.torvaTro.utils.loadImage
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.utils.visible
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentNewProductDetailsBinding

class NewProductDetailsFragment : BaseToolbarFragment(), NewProductDetailsMVPView, DownloadFileStatusCallback<DownloadableFile>, LocationProvider.LocationCallback, OnMapReadyCallback {

    private lateinit var fragmentBinding: FragmentNewProductDetailsBinding

    private var lastFavorite: Product? = null

    private lateinit var picturesAdapter: GalleryPictureMixedAdapter

    private fun getPermission() {

        val perms = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

        checkPermissions(false, perms) {

            // A positive result goes on to the location checks; zero or less only shows the
            // allow-GPS message.
            if (it.value > 0) {

                if (LocationProvider.isLocationEnabled(context)) {
                    // Without a connection the location lookup is skipped and the distributors
                    // open directly.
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

        picturesAdapter.setPictures(product.pictures)

        // Two or more pictures use the gallery, with no bottom padding and a 10 top margin. One
        // picture or none falls back to the single image loaded from pictureUrl.
        if (picturesAdapter.itemCount > 1) {
            fragmentBinding.imageContainer.setPadding(fragmentBinding.imageContainer.paddingLeft, fragmentBinding.imageContainer.paddingTop, fragmentBinding.imageContainer.paddingRight, 0)

            fragmentBinding.productImages.setMarginTop(10)

            fragmentBinding.productImages.visible()
            fragmentBinding.productImage.gone()
        } else {
            // The background is cleared so the placeholder does not show behind the loaded
            // picture.
            fragmentBinding.productImage.background = null
            fragmentBinding.productImage.loadImage(product.pictureUrl)
            fragmentBinding.productImage.visible()
            fragmentBinding.productImages.gone()
        }

        fragmentBinding.shortDescription.text = product.shortDescription?.fromHtml()

        fragmentBinding.shortDescription.expand()

    }

    private fun initEanElSnNumbers(product: Product) {

        // TextUtils.isEmpty is true for both null and "", so either value hides the EAN row.
        if (TextUtils.isEmpty(product.eanCode)) {
            fragmentBinding.eanLayout.gone()
        } else {
            fragmentBinding.eanLayout.visible()
            fragmentBinding.eanLabel.setText(R.string.ean_number)
            fragmentBinding.eanValue.text = product.eanCode
        }

        // A null commercializedProduct also hides the EL row.
        if (TextUtils.isEmpty(product.commercializedProduct?.localeDistributorCode)) {
            fragmentBinding.elLayout.gone()
        } else {
            fragmentBinding.elLayout.visible()
            fragmentBinding.elLabel.setText(R.string.ei_number)
            fragmentBinding.elValue.text = product.commercializedProduct?.localeDistributorCode
        }

        // A missing scan result or serial becomes "", which hides the serial row.
        val sn = codeScanningResults?.sn ?: ""
        fragmentBinding.snRoot.setVisible(!TextUtils.isEmpty(sn))
        fragmentBinding.snTitle.text = sn
        fragmentBinding.snLabel.setText(R.string.serial_no_m)

    }

    private fun initAddToProjectAndAssetRegistration(product: Product) {

        fragmentBinding.addCartImg.setImageDrawable(tintDrawable(R.drawable.icon_add_project, R.color.dark_sky_blue))
        fragmentBinding.registerAssetImg.setImageDrawable(tintDrawable(R.drawable.icon_register_asset, R.color.dark_sky_blue))

        fragmentBinding.addCartTitle.setText(R.string.add_to_project)

        fragmentBinding.addCartLayout.setOnClickListener {

            // Guests are sent to login instead of adding to a project.
            if (user.isGuestUser) {
                forceLoginCart()
            } else {
                productActivity.onProductAddToCart(combineProduct(product))
            }
            // Add-to-project is tracked for guests too, not only after a real add.
            trackAddToProject(product.productId)
        }

        fragmentBinding.registerAssetTitle.setText(R.string.register)

        // Hidden unless the user has register-asset access; guests who can still see it are sent
        // to login.
        fragmentBinding.registerAssetLayout.setVisible(user.hasRegisterAsset())

        fragmentBinding.registerAssetLayout.setOnClickListener {
            if (user.isGuestUser) {
                forceLoginProdDetailsAssets()
            } else {
                openRegisterAsset(product)
            }
        }
    }

    private fun openRegisterAsset(product: Product) {

        trackEvent(AnalyticConstants.Category.REGISTER_ASSET, AnalyticConstants.Action.VIEW, product.productId)

        Analytics55.logEvent(A55Event.RegisterAssetClick(product.productId))

        // The scanned serial number is passed only when it belongs to the shown product
        presenter.onCreateAssetClicked(
            product = product,
            scannedSerialNo = codeScanningResults?.sn?.let { sn ->
                if (!TextUtils.isEmpty(sn) && product.productId == productId) sn else null
            }
        )
    }

    private fun initFavorite(product: Product) {

        fragmentBinding.btnFav.setOnClickListener {
            canFavorite(
                canFavoriteAction = {
                    product.isFavorite = !product.isFavorite
                    presenter.toggleFavorite(combineProduct(product))
                    trackFavoriteAction(product)
                    toggleFavoriteIcon(product.isFavorite)

                    if (product.isFavorite) {
                        // Only the most recently favorited product is kept; unfavoriting does not
                        // clear it.
                        lastFavorite = product

                        SFMCUtils.trackEvent(SFMCConstants.Event.FAVED_PRODUCT,
                            SFMCConstants.Attribute.PRODUCT_COMMERCIAL_REFERENCE.attribute, product.commercialReference)
                    }

                },
                exception = {
                    trackEvent(AnalyticConstants.Category.PRODUCT, AnalyticConstants.Action.LOGIN)
                    Analytics55.logEvent(A55Event.LoginProceed.Product())
                })
        }
        // Sets the icon to the current state before any click.
        toggleFavoriteIcon(product.isFavorite)
    }


}
