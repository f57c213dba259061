package com.se.module.seconsent.models.request

import com.se.module.seconsent.services.onetrust.DataElements

/**
 * dsDataElements is a map, so each DataElements key appears at most once.
 */
data class ConsentReceipt(
    val identifier: String,
    val requestInformation: String,
    val purposes: List<PurposeStatus>,
    val dsDataElements: Map<DataElements, String>
)
