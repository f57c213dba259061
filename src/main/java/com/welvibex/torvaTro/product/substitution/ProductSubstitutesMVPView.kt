/*
 * Declares the view callbacks the substitutes presenter calls for progress, a loaded product and
 * errors.
 */
package com.welvibex.torvaTro.product.substitution

import com.welvibex.torvaTro.base.MvpView
import com.welvibex.torvaTro.base.model.Product

interface ProductSubstitutesMVPView : MvpView {

    fun setProgressVisible(visible: Boolean)

    fun onProductLoaded(product: Product)

    fun onError(error: Throwable)

}
