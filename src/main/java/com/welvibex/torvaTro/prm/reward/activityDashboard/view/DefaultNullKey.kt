package com.welvibex.torvaTro.prm.reward.activityDashboard.view

// Default item key: no explicit key for any item.
object DefaultNullKey : Function1<Any?, Nothing?> {
    /**
     * A null key leaves the list to key each item by its position.
     */
    override fun invoke(item: Any?): Nothing? = null
}
