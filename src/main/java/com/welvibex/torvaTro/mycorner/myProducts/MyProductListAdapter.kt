/*
 * Shows products and ranges together in one RecyclerView list. setProducts and setRanges replace
 * two source lists, and updateItems merges them into itemList according to type; itemList is the
 * only list the RecyclerView reads. Removals update both the source list and itemList and use
 * item-level notifications. The empty state goes out through emptyCallback: right after each
 * rebuild, and after the item animator finishes for removals. Each holder's click listeners map
 * its current position back to an item.
 */
package com.welvibex.torvaTro.mycorner.myProducts

import android.content.res.ColorStateList
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenmeria.UserManager
import com.welvibex.torvaTro.base.model.Product
import com.welvibex.torvaTro.base.model.Range
import com.welvibex.torvaTro.utils.fromHtml
import com.welvibex.torvaTro.utils.getSydalioString
import com.welvibex.torvaTro.utils.displayInfo
import com.welvibex.torvaTro.utils.dp
import com.welvibex.torvaTro.utils.gone
import com.welvibex.torvaTro.utils.loadImage
import com.welvibex.torvaTro.utils.visible
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.ItemFavoriteProductBinding

class MyProductListAdapter(private val userManager: UserManager) :
	RecyclerView.Adapter<MyProductListAdapter.MyProductListViewHolder>() {
	
	
	/**
	 * Receives true when itemList is empty and false otherwise, after each rebuild and after each
	 * removal.
	 */
	var emptyCallback: ((Boolean) -> Unit)? = null
	var favClickListener: ((MyProductListItem) -> Unit)? = null
	
	/**
	 * Read only inside updateItems, so a new value takes effect only once updateItems is called.
	 */
	var type = Type.ALL
	/**
	 * Removals report the empty state only through this animator; when it is null, the post in
	 * remove reports nothing.
	 */
	var itemAnimator: RecyclerView.ItemAnimator? = null
	
	private val productList = ArrayList<Product>()
	private val rangeList = ArrayList<Range>()
	private val itemList = ArrayList<MyProductListItem>()
	/**
	 * The no-argument constructor binds to the looper of the thread that creates the adapter.
	 */
	private val handler = Handler()
	
	var itemClickListener: ((MyProductListItem) -> Unit)? = null
	
	fun setProducts(products: List<Product>) {
		productList.clear()
		productList.addAll(products)
		updateItems()
	}
	
	fun setRanges(ranges: List<Range>) {
		rangeList.clear()
		rangeList.addAll(ranges)
		updateItems()
	}
	
	/**
	 * Rebuilds itemList from both source lists and sorts it by lastModifiedDate in ascending
	 * string order, with null dates first; the sort is stable, so in ALL mode products keep their
	 * place before ranges that have an equal date.
	 */
	fun updateItems() {
		itemList.clear()
		when (type) {
			Type.ALL -> {
				itemList.addAll(productList)
				itemList.addAll(rangeList)
			}
			Type.PRODUCTS -> itemList.addAll(productList)
			Type.OFFERS -> itemList.addAll(rangeList)
		}
		if (itemList.size > 1) {
			itemList.sortBy { it.lastModifiedDate }
		}
		emptyCallback?.invoke(itemList.isEmpty())
		notifyDataSetChanged()
	}
	
	override fun getItemCount(): Int {
		return itemList.size
	}
	
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyProductListViewHolder {
		val layoutInflater = LayoutInflater.from(parent.context)
		val binding = ItemFavoriteProductBinding.inflate(layoutInflater, parent, false)
		val viewHolder = MyProductListViewHolder(binding)
		
		// adapterPosition is read at click time, so a recycled holder reports its current item; it
		// is -1 while the holder is being removed, and notifyListener drops that case.
		viewHolder.favoriteIcon.setOnClickListener { notifyListener(favClickListener, viewHolder.adapterPosition) }
		viewHolder.binding.root.setOnClickListener { notifyListener(itemClickListener, viewHolder.adapterPosition) }
		
		return viewHolder
	}
	
	override fun onBindViewHolder(holder: MyProductListViewHolder, position: Int) {
		holder.bind(itemList[position], userManager.hasPriceAndAvailability())
	}
	
	private fun notifyListener(listener: ((MyProductListItem) -> Unit)?, position: Int) {
		if (position >= 0 && position < itemList.size) {
			listener?.invoke(itemList[position])
		}
	}
	
	fun removeProduct(product: Product) {
		productList.remove(product)
		// The predicate finds the row's position by commercialReference, while itemList.remove
		// matches the passed object by equality.
		remove(product) { it.isProduct && (it as Product).commercialReference == product.commercialReference }
	}
	
	fun removeRange(range: Range) {
		rangeList.remove(range)
		remove(range) { !it.isProduct && (it as Range).rangeId == range.rangeId }
	}
	
	/**
	 * The position is looked up before the item is removed from itemList; notifyItemRangeChanged
	 * then rebinds the rows that shifted up.
	 */
	private fun remove(item: MyProductListItem, predicate: (MyProductListItem) -> Boolean) {
		val position = itemList.indexOfFirst(predicate)
		itemList.remove(item)
		notifyItemRemoved(position)
		notifyItemRangeChanged(position, itemList.size)
		
		// Report the empty state once the removal animation has finished
		handler.post {
			
			// The check is posted so that the removal animation has started. The listener runs at
			// once if nothing is animating, otherwise when all animations finish.
			itemAnimator?.isRunning {
				emptyCallback?.invoke(itemList.isEmpty())
			}
			
		}
	}
	
	//VIEWHOLDER-----------------------------------------------------------------------------------------------
	class MyProductListViewHolder(val binding: ItemFavoriteProductBinding) : RecyclerView.ViewHolder(binding.root) {
		
		val cardView: CardView = binding.cardViewProduct
		val favoriteIcon: ImageView = binding.favoriteButton
		
		private val productImage: ImageView = binding.imageProductList
		private val textTitle: TextView = binding.textTitle
		private val description: TextView = binding.textDescription
		private val offer: TextView = binding.offerLayout.offer
		private val substitutionLabel: TextView = binding.substitutionLabel
		private val substitutionPin: ImageView = binding.substitutionLabelPin
		

		/**
		 * Both branches set title color, padding and line count, because a holder can be recycled
		 * between a product and a range.
		 */
		fun bind(item: MyProductListItem, hasPriceAndAvailability: Boolean) {

			textTitle.text = item.title
			description.text = item.description?.fromHtml()
			
			productImage.loadImage(item.picture)
			
			if (item.isProduct) {
				textTitle.setTextColor(ContextCompat.getColor(binding.root.context, R.color.black))
				textTitle.setPadding(0, 0, 0, 6.dp)
				textTitle.minLines = 1
				textTitle.maxLines = 1

				// Offer
				offer.visibility = View.INVISIBLE // offer is visible if is a range only
			} else {
				textTitle.setTextColor(ContextCompat.getColor(binding.root.context, R.color.cool_green))
				textTitle.setPadding(0, 0, 0, 10.dp)
				textTitle.minLines = 2
				textTitle.maxLines = 2

				// Offer
				offer.visibility = View.VISIBLE // offer is visible if is a range only
			}
			
			// The label shows only for a Product whose status code maps to a known ProductStatus;
			// for a Range, a null code or an unknown code it is hidden.
			val globalStatusCode = item.globalStatusCode
			val substitutionData =
				if (globalStatusCode == null || item !is Product) null
				else Product.ProductStatus.from(globalStatusCode)?.displayInfo
			
			if (substitutionData != null) {
				// One color fills the label background and also tints the pin, so the two match.
				val zambesi =
					ContextCompat.getColor(binding.root.context, substitutionData.hintBackcground)
				
				substitutionLabel.visible()
				substitutionLabel.text = getSydalioString(substitutionData.description)
				substitutionLabel.setBackgroundColor(zambesi)
				
				substitutionPin.visible()
				substitutionPin.imageTintList = ColorStateList.valueOf(zambesi)
			}
			else {
				substitutionLabel.gone()
				substitutionPin.gone()
			}
			
			// Set unconditionally, so every row shows the same star.
			favoriteIcon.setImageResource(R.drawable.icon_star_yellow)
		}
		
	}
	
	enum class Type {
		
		ALL, OFFERS, PRODUCTS
		
	}
	
}
