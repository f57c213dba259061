/*
 * View contract that receives the child components of a category so it can display them.
 */
package com.welvibex.torvaTro.assets.extendedCatalog.ranges

import com.welvibex.torvaTro.base.MvpView
import com.welvibex.torvaTro.base.model.ExtendedCatalogComponent

interface ExtendedCatalogRangesMVPView : MvpView {

    fun showCategories(catalogList: List<ExtendedCatalogComponent>)
}
