/*
 * Turns a list of slides into banner cards, each showing a title, a tagline, an image and up to
 * two call-to-action buttons. onCreateViewHolder inflates a card and gives it the link listener,
 * and onBindViewHolder passes the slide and its position to bind. When a button is tapped,
 * getAnalyticsData builds the click data from the button URL, the 1-based position and the section
 * name and total count given to the constructor.
 */
package com.welvibex.torvaTro.trainings.suggested

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvibex.torvaTro.base.model.ExternalClickData
import com.welvibex.torvaTro.base.model.Slides
import com.welvibex.torvaTro.utils.fromHtml
import com.welvibex.torvaTro.utils.gone
import com.welvibex.torvaTro.utils.loadImage
import com.welvibex.torvaTro.utils.toggleVisible
import com.welvibex.torvaTro.utils.visible
import com.welvibex.qrcode.tocase.databinding.ItemTrainingBannerViewBinding

class BannerAdapter(
    private val banners: List<Slides>,
    private val linkListener: (ExternalClickData) -> Unit,
    private val sectionName: String?,
    private val totalCount: Int?
) :
    RecyclerView.Adapter<BannerAdapter.BannerViewHolder>() {

    inner class BannerViewHolder(
        val binding: ItemTrainingBannerViewBinding,
        private val linkListener: (ExternalClickData) -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Every view is set again on each bind, including clearing the image, because a recycled
         * holder still shows the previous slide's content.
         */
        fun bind(position: Int, banner: Slides) = binding.run {
            bannerTitleTxt.text =
                if (banner.title == null) null else banner.title!!.fromHtml()
            bannerTaglineTxt.text =
                if (banner.description == null) null else banner.description!!.fromHtml()
            val image = banner.image
            if (image != null && !image.url.isNullOrEmpty()) {
                bannerImage.loadImage(image.url.toString())
            } else {
                bannerImage.setImageDrawable(null)
            }
            bannerTaglineTxt.toggleVisible(!banner.description.isNullOrEmpty())
            // Distribute the available lines depending on which texts and buttons are shown
            if (banner.description.isNullOrEmpty() && banner.callToAction?.getOrNull(0) == null) {
                // With no tagline and no first button, the title gets all three lines.
                bannerTitleTxt.maxLines = 3
            } else if (!banner.description.isNullOrEmpty() && banner.callToAction?.getOrNull(0) == null) {
                // With a tagline but no first button, the title and the tagline get two lines
                // each.
                bannerTitleTxt.maxLines = 2
                bannerTaglineTxt.maxLines = 2
            } else if (banner.description.isNullOrEmpty() && banner.callToAction?.getOrNull(0) != null) {
                // With a first button but no tagline, the title gets two lines.
                bannerTitleTxt.maxLines = 2
            } else {
                // With both a tagline and a first button, the title and the tagline get one line
                // each.
                bannerTitleTxt.maxLines = 1
                bannerTaglineTxt.maxLines = 1
            }

            // The first button is shown only when callToAction has an element at index 0; a null
            // list or an empty list hides it.
            banner.callToAction?.getOrNull(0)?.let { btn ->
                bannerFirstBtn.visible()
                bannerFirstBtn.text = if (btn.text == null) null else btn.text!!.fromHtml()
                bannerFirstBtn.setOnClickListener {
                    // A tap does nothing when the button has no external URL. The position
                    // reported is 1-based, so the slide at position 0 reports "1".
                    if (btn.externalUrl != null) linkListener(
                        getAnalyticsData(
                            btn.externalUrl!!, (position + 1).toString()
                        )
                    )
                }
            } ?: bannerFirstBtn.gone()

            // The second button works like the first but reads index 1, so a list with one entry
            // hides it.
            banner.callToAction?.getOrNull(1)?.let { btn ->
                bannerSecondBtn.visible()
                bannerSecondBtn.text = if (btn.text == null) null else btn.text!!.fromHtml()
                bannerSecondBtn.setOnClickListener {
                    if (btn.externalUrl != null) linkListener(
                        getAnalyticsData(
                            btn.externalUrl!!, (position + 1).toString()
                        )
                    )
                }
            } ?: bannerSecondBtn.gone()
        }
    }

    override fun getItemCount(): Int = banners.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemTrainingBannerViewBinding.inflate(
            inflater,
            parent,
            false
        )
        return BannerViewHolder(binding, linkListener)
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        holder.bind(position, banners[position])
    }

    /**
     * The total is turned into a string as given, so a null totalCount is sent as the text "null".
     */
    private fun getAnalyticsData(link: String, position: String) = ExternalClickData(
        url = link,
        itemPosition = position,
        totalItemsSize = totalCount.toString(),
        sectionName = sectionName
    )
}
