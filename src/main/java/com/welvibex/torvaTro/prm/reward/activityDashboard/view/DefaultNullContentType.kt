package com.welvibex.torvaTro.prm.reward.activityDashboard.view

// Default item content type: no explicit content type for any item.
object DefaultNullContentType : Function1<Any?, Nothing?> {
    /**
     * A null result gives every item the same content type.
     */
    override fun invoke(item: Any?): Nothing? = null
}
