/*
 * Orders RecentlyViewed items newest first by comparing updatedAt values converted by
 * DateTimeUtils; both arguments must be non-null because of the !! calls.
 */
package com.telbelia

import com.welvibex.torvaTro.base.model.RecentlyViewed
import com.welvibex.torvaTro.utils.DateTimeUtils
import java.util.Comparator

class RecentlyViewedDescendingComparator : Comparator<RecentlyViewed> {
    override fun compare(o1: RecentlyViewed?, o2: RecentlyViewed?): Int {
        val o2UpdatedAt = DateTimeUtils.toCurrentUtcTimeInMillis(o2!!.updatedAt)
        val o1UpdatedAt = DateTimeUtils.toCurrentUtcTimeInMillis(o1!!.updatedAt)
        // Comparing o2 to o1 reverses the order: for 2000 and 1000, the 2000 item comes first.
        return o2UpdatedAt.compareTo(o1UpdatedAt)
    }
}
