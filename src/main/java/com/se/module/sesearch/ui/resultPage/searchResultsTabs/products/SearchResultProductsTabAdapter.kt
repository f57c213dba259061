/*
 * Binds product search results into list rows and adds a buy-online action next to the general
 * item click. onCreateViewHolder wires the buy button once per holder, and bindItem fills in the
 * title, image, product reference and the button's visibility. The buy callback receives the
 * clicked item together with its position, which is looked up when the click happens.
 */
package com.se.module.sesearch.ui.resultPage.searchResultsTabs.products

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import coil.Coil
import coil.request.ImageRequest
import com.se.module.sesearch.R
import com.se.module.sesearch.core.utils.extensions.formatTextInHtml
import com.se.module.sesearch.core.utils.extensions.toggleView
import com.se.module.sesearch.databinding.SesearchProductsSearchItemCardBinding
import com.se.module.sesearch.domain.services.models.ResultCardModel
import unnamed.GenericAdapter

class SearchResultProductsTabAdapter(
    onListItemViewClickListener: GenericAdapter.OnListItemViewClickListener<ResultCardModel>,
    private val onBuyOnlineClick: (productResultCard: ResultCardModel, position: Int) -> Unit
) : GenericAdapter<ResultCardModel, SesearchProductsSearchItemCardBinding>(
    onListItemViewClickListener
) {
    override fun inflate(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToParent: Boolean
    ): SesearchProductsSearchItemCardBinding {
        return SesearchProductsSearchItemCardBinding.inflate(inflater, parent, attachToParent)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenericAdapter.GenericViewHolder<SesearchProductsSearchItemCardBinding> {
        val holder = super.onCreateViewHolder(parent, viewType)
        // The listener is attached once per holder rather than in bindItem, so recycled rows do
        // not gather extra listeners. Because the position is read at click time, it reflects the
        // row's most recent bind.
        holder.binding.buyOnlineTv.setOnClickListener {
            // The item position is stored as the root view's tag
            val position = holder.binding.root.tag as Int
            onBuyOnlineClick(getItem(position), position)
        }
        return holder
    }

    override fun bindItem(
        binding: SesearchProductsSearchItemCardBinding,
        item: ResultCardModel,
        position: Int
    ) {
        with(binding) {
            resultCardTitle.text = item.title.formatTextInHtml()
            // setVisible uses INVISIBLE rather than GONE, so the button keeps its space and the
            // row layout stays the same whether or not the product can be bought.
            buyOnlineTv.setVisible(item.isAvailableToBuy)
            val loader = Coil.imageLoader(resultCardImage.context)
            // Unlike the FAQ tab, the image is requested for every item. Because the placeholder
            // doubles as the error drawable, a failed load leaves the placeholder shown.
            val builder = ImageRequest.Builder(resultCardImage.context)
                .data(item.image)
                .target(resultCardImage)
            builder.placeholder(R.drawable.sesearch_ic_placeholder)
            builder.error(R.drawable.sesearch_ic_placeholder)
            loader.enqueue(builder.build())
            // toggleView receives the non-empty check on productReference, together with a block
            // that sets the HTML-formatted reference.
            resultCardId.toggleView(item.productReference.isNotEmpty(), {
                binding.resultCardId.text = item.productReference.formatTextInHtml()
            })
        }
    }

    private fun View.isVisible(): Boolean = visibility == View.VISIBLE

    private fun View.setVisible(value: Boolean) {
        // INVISIBLE hides the view but keeps its measured size in the layout.
        visibility = if (value) View.VISIBLE else View.INVISIBLE
    }
}
