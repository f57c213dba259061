package com.welvibex.torvaTro.prm.reward.activityDashboard.view

import com.welvibex.torvaTro.prm.reward.activityDashboard.model.RewardsActivity

/**
 * Maps a lazy list index to the content type of the item at that index.
 */
internal class ContentTypeAt(
    private val contentType: (rewardsActivity: RewardsActivity) -> Any?,
    private val items: List<RewardsActivity>,
) : (Int) -> Any? {
    /**
     * An out-of-range index throws, so items must match the lazy list's item count.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
