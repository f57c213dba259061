package com.telbelia

import com.welvibex.torvaTro.base.model.RecentlyViewed
import com.welvibex.torvaTro.utils.DateTimeUtils
import java.util.Comparator

/**
 * Sorts newest updatedAt first, and both elements must be non-null.
 */
class RecentlyViewedDescendingComparator : Comparator<RecentlyViewed> {
    override fun compare(o1: RecentlyViewed?, o2: RecentlyViewed?): Int {
        // o2 is read first, which reverses the order into descending.
        val t1 = DateTimeUtils.toCurrentUtcTimeInMillis(o2!!.updatedAt)
        val t2 = DateTimeUtils.toCurrentUtcTimeInMillis(o1!!.updatedAt)
        return t1.compareTo(t2)
    }
}
