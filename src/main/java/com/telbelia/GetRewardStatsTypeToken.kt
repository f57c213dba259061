package com.telbelia

import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.base.model.RewardModel

/**
 * Supplies the RewardModel Type that GetRewardStatsConsumer passes to Gson.
 */
class GetRewardStatsTypeToken: TypeToken<RewardModel>()
