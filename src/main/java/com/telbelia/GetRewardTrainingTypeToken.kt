package com.telbelia

import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.base.model.RewardsTraining

/**
 * Captures List<RewardsTraining> with its element type, for Gson list deserialization.
 */
class GetRewardTrainingTypeToken: TypeToken<List<RewardsTraining>>()
