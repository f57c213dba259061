/*
 * Binds FAQ search results into list rows. inflate creates each row's binding, and bindItem fills
 * it for every item with an HTML-formatted title, an optional thumbnail with a play icon, and a
 * localized published date. Item clicks are handled by the listener passed straight to
 * GenericAdapter.
 */
package com.se.module.sesearch.ui.resultPage.searchResultsTabs.faqs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import coil.Coil
import coil.request.ImageRequest
import com.se.module.sesearch.R
import com.se.module.sesearch.core.utils.extensions.formatTextInHtml
import com.se.module.sesearch.core.utils.extensions.toLocalDateAndTime
import com.se.module.sesearch.core.utils.extensions.toggleView
import com.se.module.sesearch.databinding.SesearchFaqSearchItemBinding
import com.se.module.sesearch.domain.services.models.ResultCardModel
import unnamed.GenericAdapter

class SearchResultFAQsTabAdapter(
    onListItemViewClickListener: GenericAdapter.OnListItemViewClickListener<ResultCardModel>
) : GenericAdapter<ResultCardModel, SesearchFaqSearchItemBinding>(
    onListItemViewClickListener
) {

    override fun inflate(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToParent: Boolean
    ): SesearchFaqSearchItemBinding {
        return SesearchFaqSearchItemBinding.inflate(inflater, parent, attachToParent)
    }

    override fun bindItem(
        binding: SesearchFaqSearchItemBinding,
        item: ResultCardModel,
        position: Int
    ) {
        // The raw title goes through formatTextInHtml, so markup in the result title is shown as
        // formatting rather than as literal text.
        binding.resultCardTitle.text = item.title.formatTextInHtml()
        toggleVideoImg(binding, item.image)
        // Date of published FAQ
        binding.resultCardId.toggleView(item.date.isNotEmpty(), {
            // Prefix the FAQ date with the localized "published" label.
            val replacedText = binding.resultCardId.context
                .getString(R.string.sesearch_Action_faq_published_day, item.date.toLocalDateAndTime())
            binding.resultCardId.text = replacedText
        })
    }

    private fun toggleVideoImg(binding: SesearchFaqSearchItemBinding, image: String?) {
        // Both the play icon and the image are reset on every bind, because rows are reused. A
        // null image sets them to GONE, so rows without a thumbnail take up no space for it.
        binding.ivPlay.visibility = if (image != null) View.VISIBLE else View.GONE
        binding.resultCardImage.visibility = if (image != null) View.VISIBLE else View.GONE
        // This block runs only for a non-null image. Coil loads asynchronously into
        // resultCardImage after bindItem has returned.
        image?.also {
            // Load the thumbnail, falling back to the placeholder while loading and on error
            val loader = Coil.imageLoader(binding.resultCardImage.context)
            val builder = ImageRequest.Builder(binding.resultCardImage.context)
                .data(it)
                .target(binding.resultCardImage)
            builder.placeholder(R.drawable.sesearch_ic_placeholder)
            builder.error(R.drawable.sesearch_ic_placeholder)
            loader.enqueue(builder.build())
        }
    }
}
