/*
 * Provides one singleton four-argument callback over two ints, a Product and a PlusMinus whose
 * body ignores each argument, so calling it does nothing.
 */
package com.se.module.seequotev2.view.fragment

import com.se.module.seequotev2.helper.PlusMinus
import com.se.module.seequotev2.model.product.Product
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

internal object WsOnLoadLambda : Lambda<Unit>(4),
    Function4<Int, Int, Product, PlusMinus, Unit> {
    // Intentionally does nothing.
    override fun invoke(first: Int, second: Int, product: Product, plusMinus: PlusMinus) {}

}
