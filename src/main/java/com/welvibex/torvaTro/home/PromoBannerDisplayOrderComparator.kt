/*
 * Comparator that sorts promo banners by ascending displayOrder, counting a missing value as 0.
 */
package com.welvibex.torvaTro.home

import com.welvibex.torvaTro.base.model.CMSPromoBannerResponse

class PromoBannerDisplayOrderComparator : Comparator<CMSPromoBannerResponse.PromoBannerItem> {
    override fun compare(
        o1: CMSPromoBannerResponse.PromoBannerItem,
        o2: CMSPromoBannerResponse.PromoBannerItem
    ): Int {
        // For example, orders null, 2 and -1 sort as -1, null, 2.
        return compareValues(o1.displayOrder ?: 0, o2.displayOrder ?: 0)
    }
}
