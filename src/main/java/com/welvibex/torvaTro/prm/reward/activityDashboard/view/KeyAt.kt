package com.welvibex.torvaTro.prm.reward.activityDashboard.view

import com.welvibex.torvaTro.prm.reward.activityDashboard.model.RewardsActivity

/**
 * Maps a lazy list index to the key of the item at that index.
 */
internal class KeyAt(
    private val key: (rewardsActivity: RewardsActivity) -> Any,
    private val items: List<RewardsActivity>,
) : (Int) -> Any {
    /**
     * Index must lie within items, and keys returned must be unique across them.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
