/*
 * Bundles a reward list with its reward profile into one Pair so both travel as a single value.
 */
package com.welvibex.torvaTro.product.details

import com.welvibex.torvaTro.base.model.ProductReward
import com.welvibex.torvaTro.base.model.RewardProfile

private fun pairRewardsWithProfile(
    list: List<ProductReward>,
    profile: RewardProfile
): Pair<List<ProductReward>, RewardProfile> {
    return Pair(list, profile)
}
