/*
 * Plain holder for three integer FAQ counts: positive, rating and total.
 */
package com.welvibex.torvaTro.base.model

data class FAQRating(
        val positive: Int,
        val rating: Int,
        val total: Int

)
