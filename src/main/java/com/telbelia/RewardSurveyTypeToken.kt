/*
 * Captures List<RewardSurveyModel> with its element type, so SurveyDetailsResponseHandler can
 * parse a body into that list.
 */
package com.telbelia

import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.base.model.RewardSurveyModel

class RewardSurveyTypeToken : TypeToken<List<RewardSurveyModel>>()
