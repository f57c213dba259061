/*
 * Sync payload that pairs favorite FAQs with the identifiers of deleted ones.
 */
package com.telbelia

import com.welvibex.torvaTro.base.data.remote.FavoriteFAQ

data class FavoriteFaqRequest(
    val items: List<FavoriteFAQ>,
    val deletedIds: List<String>
)
