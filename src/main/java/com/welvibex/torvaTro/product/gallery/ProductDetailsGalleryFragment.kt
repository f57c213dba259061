/*
 * Shows a product's media gallery as a horizontal strip of thumbnails above one large display area
 * for the chosen entry. The arguments built by newInstance carry the title, the pictures and the
 * starting index. onViewCreated reads them, fills the strip and hands the chosen picture to the
 * presenter. The presenter calls showImage, showWebView or showYoutube depending on the picture's
 * type, and each of these goes through showImageContainer to choose which of the web view, image
 * view, play icon and rotate hint are visible. A thumbnail tap repeats that path, so the presenter
 * must be attached before the first call and detached when the view is destroyed.
 */
package com.welvibex.torvaTro.product.gallery

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.base.model.Product.Picture
import androidx.core.view.isVisible
import com.welvibex.torvaTro.utils.isVisible
import com.welvibex.torvaTro.utils.loadImage
import com.welvibex.torvaTro.videoPlayer.YoutubeVideoPlayerActivity
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentProductGalleryBinding

class ProductDetailsGalleryFragment : BaseToolbarFragment(), ProductDetailsGalleryMVPView {

    private val presenter = ProductDetailsGalleryPresenter()

    override val screenName get() = AnalyticConstants.Page.PAGE_WELCOME_SCREEN
    override val screenCategory1 get() = AnalyticConstants.PageCategory1.UNDEFINED
    override val screenCategory2 get() = AnalyticConstants.PageCategory2.UNDEFINED

    private lateinit var fragmentBinding: FragmentProductGalleryBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The gallery layout is inflated into the content container supplied by the base fragment
        // and attached to it straight away.
        fragmentBinding = FragmentProductGalleryBinding.inflate(layoutInflater, binding.content, true)
        setDisplayHomeAsUpEnabled()
        // The product id is used as the toolbar title; with no arguments the title is empty.
        setTitle(arguments?.getString(KEY_PRODUCT_ID) ?: "")
        // Attaching must come before the first showProductPicture call below, because the
        // presenter ignores calls while no view is attached.
        presenter.attachView(this)
        with(fragmentBinding) {
            pictureGalleryContainer.setOnClickListener { }
            initViewView()
            // Read back from a parcel (after the process was killed) the array is a Parcelable[],
            // so each entry is cast rather than the array.
            val pictures = arguments?.getParcelableArray(KEY_IMAGES)?.map { it as Picture }?.toTypedArray()
            // This throws if the fragment has no arguments, but newInstance always sets them; a
            // missing key falls back to the first entry.
            val selected = arguments!!.getInt(KEY_SELECTED, 0)
            // The indicator appears only when there are two or more pictures. A missing array
            // counts as one picture, and the screen then shows no picture.
            pagerIndicator.isVisible = ((pictures?.size ?: 1) > 1)
            val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            pagerIndicator.layoutManager = linearLayoutManager
            pagerIndicator.adapter = GalleryPagerAdapter(pictures ?: emptyArray(), selected).also {
                it.selectedItemPosition = selected
                // A thumbnail tap takes the same presenter path as the initial selection, so the
                // large display switches to the tapped entry.
                it.pictureClickListener = { presenter.showProductPicture(it) }
            }
            linearLayoutManager.scrollToPosition(selected)
            // Expects selected to be within the array's bounds; with no array the presenter
            // receives null.
            presenter.showProductPicture(pictures?.get(selected))
        }

    }

    override fun onDestroyView() {
        // Clearing the presenter's reference first means any later presenter call is ignored
        // rather than reaching this fragment after its views are gone.
        presenter.detachView()
        super.onDestroyView()
    }

    override fun showImage(image: String?, isYoutube: Boolean) {
        // For YouTube entries, showYoutube sets the container visibility itself, including the
        // play icon, and the click listener, so neither is overwritten here. A plain picture drops
        // the listener an earlier video left.
        if (!isYoutube) {
            showImageContainer(false, image.isNullOrEmpty(), false)
            fragmentBinding.imageContainer.setOnClickListener(null)
        }
        fragmentBinding.imageContainer.loadImage(image)
    }

    override fun showWebView(url: String?) {
        showImageContainer(true, url.isNullOrEmpty(), false)
        url?.let { fragmentBinding.webContainer.loadUrl(it) }
    }

    override fun showYoutube(picture: Picture?) {
        picture?.let {
            showImage(it.fetchYoutubeThumbnail(), true)
            showImageContainer(false, it.fetchYoutubeThumbnail().isNullOrEmpty(), true)
            fragmentBinding.imageContainer.setOnClickListener {
                // The listener captures this picture's youtubeId, so it keeps opening that video
                // until a later showImage clears it.
                startActivity(YoutubeVideoPlayerActivity.newIntent(requireContext(), picture.youtubeId))
            }
        }
    }

    /**
     * JavaScript is turned on for pages loaded by showWebView, and pinch zoom works without
     * on-screen zoom buttons; both scrollbars are hidden.
     */
    private fun initViewView() {
        fragmentBinding.webContainer.settings.javaScriptEnabled = true
        fragmentBinding.webContainer.settings.builtInZoomControls = true
        fragmentBinding.webContainer.settings.displayZoomControls = false
        fragmentBinding.webContainer.isHorizontalScrollBarEnabled = false
        fragmentBinding.webContainer.isVerticalScrollBarEnabled = false
    }

    /**
     * For any input, exactly one of the web view and the image view is visible. For example, a 360
     * entry with a URL shows the web view and the rotate hint. The same entry with an empty URL
     * falls back to the image view with no hint. A video shows the image view with the play icon.
     */
    private fun showImageContainer(
            isWebLink: Boolean,
            isEmptyLink: Boolean,
            isYoutube: Boolean = false
    ) {
        with(fragmentBinding) {
            webContainer.isVisible = isWebLink && !isEmptyLink && !isYoutube
            imageContainer.isVisible = !isWebLink || isEmptyLink || isYoutube
            playIconProductGallery.isVisible = isYoutube
            pullToRotateContainer.isVisible = (isWebLink && !isEmptyLink)
        }
    }

    override fun keyBucket() = null

    override fun getContentViewId() = R.layout.fragment_product_gallery

    companion object {

        private const val KEY_PRODUCT_ID = "PRODUCT_ID"

        private const val KEY_IMAGES = "ARG_LINKS"

        private const val KEY_SELECTED = "ARG_SELECTED"

        fun newInstance(
                productId: String,
                images: List<Picture>?,
                selectedPosition: Int
        ): ProductDetailsGalleryFragment =
                ProductDetailsGalleryFragment().apply {
                    arguments = Bundle().apply {
                        putString(KEY_PRODUCT_ID, productId)
                        // A null list stores no array, and onViewCreated reads that back as null,
                        // giving no indicator and an empty main image.
                        images?.let { putParcelableArray(KEY_IMAGES, it.toTypedArray()) }
                        putInt(KEY_SELECTED, selectedPosition)
                    }
                }

        /**
         * The presenter compares these exactly against Picture.type, with case and spaces
         * included; any other value is shown as a preview image.
         */
        const val TYPE_3D = "3d"
        const val TYPE_360 = "360"
        const val TYPE_PICTURE = "picture"
        const val TYPE_PROMOTIONAL_VIDEO = "Promotional video"
    }
}
