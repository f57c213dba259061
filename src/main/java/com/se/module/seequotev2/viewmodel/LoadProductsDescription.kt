/*
 * Fetches descriptions for products that lack one and posts them wrapped in an SEEQuoteV2Event,
 * skipping the repository call when no product of another view type needs a description.
 */
package com.se.module.seequotev2.viewmodel

import com.se.module.seequotev2.helper.SEEQuoteV2Event
import com.se.module.seequotev2.model.group.description.FunctionGroupDescriptionReq
import com.se.module.seequotev2.model.product.Product

internal suspend fun SEEQuoteV2ProjectConfigurationViewModel.loadProductsDescription(list: List<Product>) {
    // Products of view type 1 or 2 alone never trigger the fetch, however empty their descriptions
    // are.
    if (list.none { product ->  (product.viewType != 1 && product.viewType != 2 && product.description.isNullOrEmpty()) }){
        return
    }

        // Once the fetch is triggered, this filter keeps products of every view type, including 1
        // and 2, that have a reference but no description.
        val filteredList = list.filter { it.description.isNullOrEmpty() && !it.reference.isNullOrEmpty() }
        // The filter above leaves only non-null references, so the empty-string fallback only
        // satisfies the type.
        val functionGroupDescriptionReq = FunctionGroupDescriptionReq(filteredList.map { it.reference ?: "" })

        // This runs in the caller's coroutine, and any exception it throws propagates to the
        // caller.
        val productsDescription = repository.getFunctionGroupDescription(languageCode,countryCode,functionGroupDescriptionReq)
        _productsDescriptionHub.postValue(
            SEEQuoteV2Event(productsDescription)
        )

}
