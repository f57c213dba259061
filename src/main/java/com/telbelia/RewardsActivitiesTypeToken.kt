/*
 * Captures List<RewardsActivity> with its element type for RewardsActivitiesResponseHandler.
 */
package com.telbelia

import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.prm.reward.activityDashboard.model.RewardsActivity

class RewardsActivitiesTypeToken : TypeToken<List<RewardsActivity>>()
