/*
 * Names SurveyApiResponseFormat as the Gson target for survey-submission responses.
 */
package com.telbelia

import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.base.model.SurveyApiResponseFormat

class SubmitRewardsSurveyTypeToken: TypeToken<SurveyApiResponseFormat>()
