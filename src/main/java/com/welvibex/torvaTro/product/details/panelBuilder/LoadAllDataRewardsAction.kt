/*
 * Pairs the reward list with the reward profile and returns that pair unchanged.
 */
package com.welvibex.torvaTro.product.details.panelBuilder

import com.welvibex.torvaTro.base.model.ProductReward
import com.welvibex.torvaTro.base.model.RewardProfile

internal suspend fun loadAllDataRewardsAction(rewards: List<ProductReward>, profile: RewardProfile) =
    kotlin.run {
        rewards to profile
    }
