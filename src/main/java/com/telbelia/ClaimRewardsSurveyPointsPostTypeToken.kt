/*
 * Gson type token that captures SurveyClaimRewardsResponseFormat for parsing JSON responses.
 */
package com.telbelia

import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.base.model.SurveyClaimRewardsResponseFormat

class ClaimRewardsSurveyPointsPostTypeToken : TypeToken<SurveyClaimRewardsResponseFormat>() {}
