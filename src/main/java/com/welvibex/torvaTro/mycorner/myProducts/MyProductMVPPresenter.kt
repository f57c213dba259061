/*
 * Presenter contract for loading favorite products and ranges, with a separate deleteFavorite
 * overload for each item kind.
 */
package com.welvibex.torvaTro.mycorner.myProducts

import com.welvibex.torvaTro.base.Presenter
import com.welvibex.torvaTro.base.model.Product
import com.welvibex.torvaTro.base.model.Range

interface MyProductMVPPresenter : Presenter<MyProductsMVPView> {
	
	fun loadFavoriteProducts()
	
	fun deleteFavorite(product: Product)
	
	fun loadFavoriteRanges()
	
	fun deleteFavorite(range: Range)
	
}
