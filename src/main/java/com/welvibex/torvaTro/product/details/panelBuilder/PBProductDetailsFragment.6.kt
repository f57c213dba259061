package com.welvibex.torvaTro.product.details.panelBuilder

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation

import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.base.model.Product
import com.welvibex.torvaTro.extensions.setMarginTop
import com.welvibex.torvaTro.product.gallery.GalleryPictureMixedAdapter
import com.welvibex.torvaTro.product.partnerLocator.LocationProvider
import com.welvibex.torvaTro.utils.gone
import com.welvibex.torvaTro.utils.isVisible
import com.welvibex.torvaTro.utils.loadImage
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.utils.visible
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentPbProductDetailsBinding
import com.se.module.seopportunities.utils.safeGet

class PBProductDetailsFragment : BaseToolbarFragment(), LocationProvider.LocationCallback {

    private lateinit var fragmentBinding: FragmentPbProductDetailsBinding

    private lateinit var picturesAdapter: GalleryPictureMixedAdapter

    // Shows the view and animates its height from 0 up to its measured height.
    private fun View.expand() {
        // An already visible view returns here, so repeated calls never restart the animation from
        // zero height.
        if (isVisible()) return
        visible()
        measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val targetHeight = measuredHeight
        // Collapsed to 0 before the animation starts, so the first frame does not show the view at
        // full height.
        layoutParams.height = 0
        val anim = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
                // On the last frame the height goes back to WRAP_CONTENT, so later text changes
                // resize the view instead of leaving it fixed at the measured pixel height.
                layoutParams.height = if (interpolatedTime == 1f) {
                    ViewGroup.LayoutParams.WRAP_CONTENT
                } else {
                    (targetHeight * interpolatedTime).toInt()
                }
                requestLayout()
            }

            // Tells the framework that this animation changes layout bounds.
            override fun willChangeBounds(): Boolean = true
        }
        anim.duration = 300L
        startAnimation(anim)
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        // Every view inflated by this fragment gets the WhiteAccent theme over the host context.
        val themedContext = ContextThemeWrapper(requireContext(), R.style.CustomerCareTheme_WhiteAccent)
        return super.onGetLayoutInflater(savedInstanceState).cloneInContext(themedContext)
    }

    private fun initToolbar() {
        setDisplayHomeAsUpEnabled()
        // "ABC_APC" shows as "ABC"; ids without the suffix are unchanged.
        setTitle(productId.removeSuffix("_APC"))
        val context = requireContext()
        binding.baseToolBar.setTitleTextColor(context.getColor(R.color.black))
        binding.appBarLayout.context.setTheme(R.style.CustomerCareTheme_WhiteAccent)
        binding.appBarLayout.elevation = 0f
        binding.baseToolBar.setBackgroundColor(context.getColor(R.color.white))
        binding.toolbarProgressBar.setBackgroundColor(context.getColor(R.color.white))
        binding.toolbarProgressBar.indeterminateDrawable.colorFilter = PorterDuffColorFilter(
            context.getColor(R.color.cool_green), PorterDuff.Mode.MULTIPLY
        )
        binding.baseToolBar.setTitleTextAppearance(context, R.style.ToolbarTitleBold)
        binding.baseToolBar.setTitleCentered(true)
    }

    private fun initRetry(): () -> Unit {
        // A 404 shows the "product not found" appearance instead of the default error. The
        // returned handler is passed back to the caller.
        return fragmentBinding.retryView.setCustomErrorCodeHandling(404) {
            fragmentBinding.retryView.setCustomAppearance(
                R.drawable.ic_noproduct,
                R.string.product_details_not_found,
                R.string.product_details_not_found_description,
                false
            )
        }
    }


    private fun initPullToRefresh() {
        fragmentBinding.productPullToRefresh.setOnRefreshListener {
            // Pull-to-refresh reloads the data with the saved city name and also restarts the
            // retailer locator.
            viewModel.loadAllData(productId, sharedPreferences.getCityName("city_name_key").safeGet())
            initRetailerLocator()
            trackPullToRefresh(productId)
        }
        fragmentBinding.productPullToRefresh.setColorSchemeResources(R.color.cool_green)
    }

    private fun initDetails(product: Product) {
        val videos = product.pictures?.plus(product.videos?.takeWhile { it.type == "Promotional video" })
        val pictures = arrayListOf<Product.Picture>().apply {
            product.pictures?.let { addAll(it) }
            // Only "Promotional video" entries join the gallery, and they come after all pictures.
            product.videos?.let { v -> addAll(v.filter { it.type == "Promotional video" }) }
        }
        picturesAdapter.setPictures(pictures)
        // More than one item shows the gallery. Zero or one item falls back to the single image
        // from pictureUrl.
        if (picturesAdapter.itemCount > 1) {
            fragmentBinding.productImages.setMarginTop(10)
            fragmentBinding.productImages.visible()
            fragmentBinding.productImage.gone()
        } else {
            fragmentBinding.productImage.background = null
            fragmentBinding.productImage.loadImage(product.pictureUrl)
            fragmentBinding.productImage.visible()
            fragmentBinding.productImages.gone()
        }

        fragmentBinding.shortDescription.text = product.shortDescription
        fragmentBinding.shortDescription.expand()
    }

    private fun initEanElSnNumbers(product: Product) {
        // isEmpty treats null and "" alike, and either hides the row.
        if (TextUtils.isEmpty(product.eanCode)) {
            fragmentBinding.eanLayout.gone()
        } else {
            fragmentBinding.eanLayout.visible()
            fragmentBinding.eanLabel.setText(R.string.ean_number)
            fragmentBinding.eanValue.text = product.eanCode
        }

        val elCode = product.commercializedProduct?.localeDistributorCode
        if (TextUtils.isEmpty(elCode)) {
            fragmentBinding.elLayout.gone()
        } else {
            fragmentBinding.elLayout.visible()
            fragmentBinding.elLabel.setText(R.string.ei_number)
            fragmentBinding.elValue.text = elCode
        }

        // With no scan result or no serial, this is "", which hides the serial row.
        val snCode = codeScanningResults?.sn ?: ""
        fragmentBinding.snRoot.setVisible(!TextUtils.isEmpty(snCode))
        fragmentBinding.snTitle.text = snCode
        fragmentBinding.snLabel.setText(R.string.serial_no_m)
    }

    private fun initAddToProjectAndAssetRegistration(product: Product) {
        fragmentBinding.addCartLayout.setOnClickListener {
            if (user.isGuestUser) {
                forceLoginCart()
            } else productActivity.onProductAddToCart(combineProduct(product))
            // Tracked for guests as well, even when a login is forced instead.
            trackAddToProject(product.productId)
        }
        fragmentBinding.registerAssetLayout.setVisible(user.hasRegisterAsset())
        fragmentBinding.registerAssetLayout.setOnClickListener {
            if (user.isGuestUser) forceLoginProdDetailsAssets()
            else {
                openRegisterAsset(product)
            }
        }
    }

    private fun openRegisterAsset(product: Product) {
        trackEvent(AnalyticConstants.Category.REGISTER_ASSET, AnalyticConstants.Action.VIEW, product.productId)
        Analytics55.logEvent(A55Event.RegisterAssetClick(product.productId))
        // The scanned serial is passed only when it is non-empty and this product's id matches the
        // fragment's productId; otherwise null is passed.
        viewModel.onCreateAssetClicked(product, codeScanningResults?.sn?.takeIf {
            !it.isNullOrEmpty() && product.productId == productId
        })
    }

    private fun initFavorite(product: Product) {
        fragmentBinding.btnFav.setOnClickListener {
            if (user.isGuestUser) {
                forceLoginProductFavorite()
            } else {
                // Requests the opposite of the product's current favorite state.
                viewModel.onAddToFavoritesClicked(product, !product.isFavorite)
            }
        }
        toggleFavoriteIcon(product.isFavorite)
    }

}
