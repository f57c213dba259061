/*
 * Fills one ranges search result row from a ResultCardModel: the title is rendered through
 * formatTextInHtml, the image is loaded with Coil, and the description is set only when it has
 * text. The click listener is passed straight to GenericAdapter.
 */
package com.se.module.sesearch.ui.resultPage.searchResultsTabs.ranges

import android.view.LayoutInflater
import android.view.ViewGroup
import coil.load
import com.se.module.sesearch.R
import com.se.module.sesearch.core.utils.extensions.formatTextInHtml
import com.se.module.sesearch.core.utils.extensions.toggleView
import com.se.module.sesearch.databinding.SesearchRangesSearchItemBinding
import com.se.module.sesearch.domain.services.models.ResultCardModel
import unnamed.GenericAdapter

class SearchResultRangesTabAdapter(onListItemViewClickListener: GenericAdapter.OnListItemViewClickListener<ResultCardModel>) :
    GenericAdapter<ResultCardModel, SesearchRangesSearchItemBinding>(onListItemViewClickListener) {

    override fun inflate(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToParent: Boolean
    ) = SesearchRangesSearchItemBinding.inflate(inflater, parent, attachToParent)

    override fun bindItem(
        binding: SesearchRangesSearchItemBinding,
        item: ResultCardModel,
        position: Int
    ) {

        binding.run {
            item.title.let {
                resultCardTitle.text = it.formatTextInHtml()
            }
            item.image.let {
                resultCardImage.load(it) {
                    placeholder(R.drawable.sesearch_ic_placeholder)
                    // The same drawable serves as placeholder and error image, so a failed load
                    // looks the same as one still in progress.
                    error(R.drawable.sesearch_ic_placeholder)
                }
            }


            item.description.apply {
               // count() is the number of characters, so an empty description gives false. The
               // text is assigned only inside the lambda passed to toggleView.
               resultCardDescription.toggleView(count() > 0, {
                   binding.resultCardDescription.text = item.description.formatTextInHtml()
               })
            }

        }

    }
}
