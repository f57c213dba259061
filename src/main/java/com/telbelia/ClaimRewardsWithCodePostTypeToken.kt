/*
 * Gson type token that captures ClaimRewardResponse for parsing JSON responses.
 */
package com.telbelia

import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.base.model.ClaimRewardResponse

class ClaimRewardsWithCodePostTypeToken : TypeToken<ClaimRewardResponse>() {}
