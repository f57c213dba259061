/*
 * Holds an item number, ordered and shipped quantities as strings, and order references, alongside
 * optional MaterialDetails; every field defaults to null.
 */
package com.se.module.sedeliverynote.model.exportDocument

import com.se.module.sedeliverynote.data.local.db.model.MaterialDetails

data class FilteredMaterials(
    val itemNumber: String? = null,
    val orderedQuantity : String? = null,
    val shippedQuantity : String? = null,
    val orderPONumber : String? = null,
    val orderNumber : String? = null,
    val materialDetails: MaterialDetails? = null
)
