/*
 * Predicate that matches the BOM entry whose id equals the id of the request's new entry.
 */
package com.se.module.seequotev2.viewmodel

import com.se.module.seequotev2.model.backendV2.AdditionalBomEntry
import com.se.module.seequotev2.model.backendV2.AdditionalBomReq

internal class BomEntryMatcher(private val req: AdditionalBomReq) : (AdditionalBomEntry) -> Boolean {
    override fun invoke(element: AdditionalBomEntry): Boolean {
        // If newBomEntry is null the id is compared with null, so only an entry with a null id can
        // match.
        return element.additionalBomEntryId == req.newBomEntry?.additionalBomEntryId
    }
}
