package com.telbelia

import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.prm.reward.activityDashboard.model.RedemptionDetails

/**
 * Gives GetRewardRedemptionsConsumer the RedemptionDetails Type that Gson deserializes into.
 */
class GetRewardRedemptionsTypeToken : TypeToken<RedemptionDetails>()
