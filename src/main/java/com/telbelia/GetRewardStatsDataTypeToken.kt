package com.telbelia

import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.prm.reward.rewardsGiftShop.RewardsStatsModel

/**
 * Supplies RewardsStatsModel as the Gson target type for GetRewardStatsDataConsumer.
 */
class GetRewardStatsDataTypeToken: TypeToken<RewardsStatsModel>()
