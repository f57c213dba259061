/*
 * Callbacks the catalog presenter uses to push the top-level list, the progress state and server
 * errors to the screen.
 */
package com.welvibex.torvaTro.assets.extendedCatalog.business

import com.welvibex.torvaTro.base.MvpView
import com.welvibex.torvaTro.base.model.ExtendedCatalogComponent

interface ExtendedCatalogBusinessMVPView : MvpView {

    fun showL1List(catalogList: List<ExtendedCatalogComponent>)

    fun showProgress(isShow: Boolean)

    fun showServerError(throwable: Throwable)
}
