/*
 * Declares the presenter contract for loading a product by id into a substitutes view.
 */
package com.welvibex.torvaTro.product.substitution

import com.welvibex.torvaTro.base.Presenter

interface ProductSubstitutesMVPPresenter : Presenter<ProductSubstitutesMVPView> {

    fun loadProduct(entityId: String)

}
