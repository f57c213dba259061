package com.welvibex.torvaTro.product.details

import androidx.core.content.ContextCompat
import com.google.android.gms.maps.OnMapReadyCallback
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.download.DownloadFileStatusCallback
import com.welvibex.torvaTro.download.DownloadableFile
import com.welvibex.torvaTro.product.partnerLocator.LocationProvider
import com.welvibex.torvaTro.utils.fromHtml
import com.welvibex.torvaTro.utils.loadImage
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.utils.visible
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentNewProductDetailsBinding

class NewProductDetailsFragment : BaseToolbarFragment(), NewProductDetailsMVPView, DownloadFileStatusCallback<DownloadableFile>, LocationProvider.LocationCallback, OnMapReadyCallback {

    private lateinit var fragmentBinding: FragmentNewProductDetailsBinding

    // Shows the loading placeholders, then fills in the description and image if they are already known.
    override fun showSkeleton() {
        fragmentBinding.productPullToRefresh.setVisible(true)
        val color = ContextCompat.getColor(requireActivity(), R.color.background_cream)
        // Drops any earlier image so a stale picture never shows under the placeholder color.
        fragmentBinding.productImage.setImageDrawable(null)
        fragmentBinding.productImage.setBackgroundColor(color)
        fragmentBinding.productImage.visible()
        populateSkeletonIcons(
            fragmentBinding.characteristicsImg,
            fragmentBinding.greenPremiumImg,
            fragmentBinding.docImg,
            fragmentBinding.registerAssetImg,
            fragmentBinding.addCartImg,
            fragmentBinding.gotoRangeImg
        )
        populateSkeletonTitiles(
            100,
            150,
            fragmentBinding.characteristicsTitle,
            fragmentBinding.greenPremiumTitle,
            fragmentBinding.docTitle,
            fragmentBinding.eanValue,
            fragmentBinding.elValue,
            fragmentBinding.shortDescription,
            fragmentBinding.snLabel,
            fragmentBinding.snTitle,
            fragmentBinding.gotoRangeTitle
        )
        // These views get the smaller pair, 50 and 100, against 100 and 150 above.
        populateSkeletonTitiles(
            50,
            100,
            fragmentBinding.registerAssetTitle,
            fragmentBinding.addCartTitle,
            fragmentBinding.eanLabel,
            fragmentBinding.elLabel,
            fragmentBinding.priceValue,
            fragmentBinding.priceTitle,
            fragmentBinding.availabilityTitle,
            fragmentBinding.availabilityValue
        )
        fragmentBinding.btnFav.setImageResource(R.drawable.icon_star_empty_loading)
        fragmentBinding.stubRelationship.visible()

        // Null and empty descriptions both keep the placeholder.
        if (getDescription().isNullOrEmpty() == false)
        {
            // shortDescription got a skeleton placeholder above, so it is normalized before the
            // real text goes in; this block must stay after populateSkeletonTitiles or the
            // placeholder would overwrite it.
            normalizeTextView(fragmentBinding.shortDescription)
            fragmentBinding.shortDescription.text = getDescription().fromHtml()
        }
        if(!getImageUrl().isNullOrEmpty())
        {
            // Clears the cream placeholder color set above so it does not show around or behind
            // the loaded image.
            fragmentBinding.productImage.background = null
            fragmentBinding.productImage.loadImage(getImageUrl())
        }

    }

}
