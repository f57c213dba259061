/*
 * Presenter contract whose one call, getExtendedCatalog, loads the catalog for the attached view.
 */
package com.welvibex.torvaTro.assets.extendedCatalog.business

import com.welvibex.torvaTro.base.Presenter

interface ExtendedCatalogBusinessMVPPresenter : Presenter<ExtendedCatalogBusinessMVPView> {

    fun getExtendedCatalog()

}
