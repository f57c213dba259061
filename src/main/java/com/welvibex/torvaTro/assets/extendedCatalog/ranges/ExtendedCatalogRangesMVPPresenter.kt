/*
 * Presenter contract for the ranges screen: loads the components under a parent id.
 */
package com.welvibex.torvaTro.assets.extendedCatalog.ranges

import com.welvibex.torvaTro.base.Presenter

interface ExtendedCatalogRangesMVPPresenter : Presenter<ExtendedCatalogRangesMVPView> {

    fun getComponentsForParent(parentId: String)
}
