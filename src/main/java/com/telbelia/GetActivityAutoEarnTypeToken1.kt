/*
 * Gson type token that captures AutoEarnDetails for parsing JSON responses.
 */
package com.telbelia

import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.prm.reward.activityDashboard.model.AutoEarnDetails

class GetActivityAutoEarnTypeToken1 : TypeToken<AutoEarnDetails>() {}
