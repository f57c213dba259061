/*
 * Quote observer that asks the product-list fragment to rebuild its UI from the binding while the
 * relative view is hidden.
 */
package com.se.module.seequotev2.view.fragment

import android.view.View
import com.se.module.seequotev2.databinding.Seequotev2FragmentProductListBinding
import com.se.module.seequotev2.model.quote.Quote
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class SetObserversLambda1(
    private val binding: Seequotev2FragmentProductListBinding,
    private val fragment: SEEQuoteV2ProductListFragment
) : Lambda<Unit>(1), Function1<Quote?, Unit> {
    override fun invoke(quote: Quote?) {
        // A refresh runs when a non-null quote arrives while relative is INVISIBLE, or whenever
        // relative is GONE, including for a null quote.
        if (quote != null && binding.relative.visibility == View.INVISIBLE || binding.relative.visibility == View.GONE) {
            fragment.refreshUIOnQuoteObjectChange(binding)
        }
    }
}
