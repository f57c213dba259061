/*
 * Shows product relationship groups as a list, one row per group, with the group's first product
 * as the preview. The host sets the three click lambdas and the disclaimer flag, then feeds data
 * through refreshData. Each ViewHolder wires its listeners once in init and looks up the current
 * row by adapterPosition, so a click always goes to the row that is bound at that moment. bind
 * fills header, product fields, favourite star and the view-all button from one response.
 */
package com.welvibex.torvaTro.product.details

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.sydalio.android.Sydalio
import com.welvibex.torvaTro.base.model.Product
import com.welvibex.torvaTro.base.model.network.ProductRelationshipResponse
import com.welvibex.torvaTro.utils.fromHtml
import com.welvibex.torvaTro.utils.loadImage
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.ItemProductRelationshipBinding

import java.util.Hashtable

class ProductRelationshipAdapter : RecyclerView.Adapter<ProductRelationshipAdapter.ViewHolder>(){

	/**
	 * The host sets these callbacks; when a callback is null the click does nothing.
	 */
	var favoriteClick : ((Product)-> Unit)? = null
    var productClick : ((Product)-> Unit)? = null
	var viewAllClick : ((ProductRelationshipResponse)-> Unit)? = null
	val items = arrayListOf<ProductRelationshipResponse>()
    /**
     * Passed to getPrice while binding, so the host must set it before refreshData for prices to
     * use it.
     */
    var isDisclaimerAvailable = false

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
		val binding = ItemProductRelationshipBinding.inflate(LayoutInflater.from(parent.context),parent,false)
		return ViewHolder(binding)
	}

	override fun getItemCount(): Int {
		return items.size
	}

	override fun onBindViewHolder(holder: ViewHolder, position: Int) {
		holder.bind(items[position])
	}

	inner class ViewHolder(binding : ItemProductRelationshipBinding):RecyclerView.ViewHolder(binding.root){
		private val header : TextView = binding.txtRelatedHeader
		private val image : ImageView = binding.ivRelatedImage
		private val title : TextView = binding.txtRelatedTitle
		private val subtitle : TextView = binding.txtRelatedSubtitle
		private val price : TextView = binding.txtRelatedPrice
		private val btnViewAll : Button = binding.btnRelatedViewAll
		private val btnFavorite : ImageButton = binding.btnRelatedFavorite
        private val productRoot : LinearLayout = binding.productRoot

		init {
			btnFavorite.setOnClickListener {
				// The click is ignored when the position is negative, for example NO_POSITION
				// while the row is being removed.
				adapterPosition.takeIf {
					it>=0
				}?.let {
                    favoriteClick?.invoke(items[it].items.first())
					// Rebinds every row so the star shows whatever favourite state the callback
					// left on the product.
					notifyDataSetChanged()
				}
			}
            productRoot.setOnClickListener {
                adapterPosition.takeIf {
                    it>=0
                }?.let {
                    productClick?.invoke(items[it].items.first())
                }
            }
			btnViewAll.setOnClickListener {
				adapterPosition.takeIf {
					it>=0
				}?.let {
					viewAllClick?.invoke(items[it])
				}
			}
		}
		/**
		 * Every call uses items.first(), so each relation needs at least one item, and the row
		 * shows only that first product.
		 */
		fun bind(relation : ProductRelationshipResponse){
			// Without a label the header falls back to the generic related-products string.
			header.text = relation.label ?: Sydalio.getString(R.string.product_relationships_related_products, "")
			title.text = relation.items.first().commercialReference
            subtitle.text = relation.items.first().shortDescription?.fromHtml()
			price.text = relation.items.first().publicPrice?.getPrice(isDisclaimerAvailable)
			// This visibility is overwritten by the count check below, which decides what finally
			// shows.
			btnViewAll.setVisible(relation.items.size != 1)
			image.loadImage(relation.items.first().pictureUrl)
			// A true isFavorite gives the yellow star, and false gives the empty one.
			btnFavorite.setImageResource(relation.items.first().isFavorite.takeIf { it }?.let {
				R.drawable.icon_star_yellow
			}?:R.drawable.icon_star_empty)
			if(relation.count>1){
				btnViewAll.setVisible(true)
				// The groupTitle placeholder gets the label and the count, so label "Cables" with
				// count 4 becomes "Cables (4)".
				btnViewAll.text = Sydalio.getString(R.string.product_relationships_view_all, "", Hashtable<String,Any>().apply {
					put("groupTitle","${relation.label ?: Sydalio.getString(R.string.product_relationships_related_products, "")} (${relation.count})")

				})
			}else{
				btnViewAll.setVisible(false)
			}
		}
	}

	fun refreshData(items : List<ProductRelationshipResponse>){
		// The contents are copied only when the new list differs by equality, but every call
		// notifies, so the same list still forces a full rebind.
		if(this.items != items){
			this.items.clear()
			this.items.addAll(items)
		}
		notifyDataSetChanged()
	}
}
