/*
 * Outer list of related product categories, where each entry pairs an optional title with the
 * relationship response holding its products. Each row's holder gets the pair plus the shared
 * disclaimer flag and all callbacks, and builds its own inner product adapter from them. setData
 * replaces the contents of the constructor's list in place.
 */
package com.welvibex.torvaTro.product.details.panelBuilder.about

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welvibex.torvaTro.base.model.Product
import com.welvibex.torvaTro.base.model.network.ProductRelationshipResponse
import com.welvibex.qrcode.tocase.databinding.ItemRelatedProductCategoryBinding

class RelatedProductCategoryAdapter(
    val list: ArrayList<Pair<String?, ProductRelationshipResponse>>,
    private val isDisclaimerAvailable: Boolean,
    private val onItemClicked: (product: Product, categoryTitle: String?) -> Unit,
    private val onViewAllClicked: (response: ProductRelationshipResponse) -> Unit,
    private val onComparisonCheckBoxClicked: (Product) -> Boolean,
    private val onFavoriteClicked: (Product) -> Unit
) : RecyclerView.Adapter<RelatedProductCategoryViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RelatedProductCategoryViewHolder =
        RelatedProductCategoryViewHolder(
            ItemRelatedProductCategoryBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

    override fun onBindViewHolder(holder: RelatedProductCategoryViewHolder, position: Int) {
        // In each pair, first is the optional category title and second is the response with its
        // products and count.
        with(list[position]) {
            holder.bind(
                first,
                second,
                isDisclaimerAvailable,
                onItemClicked,
                onViewAllClicked,
                onComparisonCheckBoxClicked,
                onFavoriteClicked
            )
        }
    }

    override fun getItemCount(): Int = list.size

    /**
     * Clearing and refilling the same list keeps getItemCount and onBindViewHolder reading the
     * updated data, and every row is then redrawn.
     */
    fun setData(categories: List<Pair<String?, ProductRelationshipResponse>>) {
        list.clear()
        list.addAll(categories)
        notifyDataSetChanged()
    }
}
