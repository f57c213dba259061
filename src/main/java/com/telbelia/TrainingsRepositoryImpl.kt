/*
 * Fetches training data for the app in two ways: direct GET and POST calls on amplifySDK, and, for
 * one training's details, an async task started through asyncTasks. The three builder-content
 * requests share getUserLanguage, which rewrites userManager's builderLocale before each response
 * is mapped to SuggestedTrainingsTypes. Every method is a suspend function, so callers must run it
 * from a coroutine. The class keeps no state of its own between calls.
 */
package com.telbelia

import com.google.gson.reflect.TypeToken
import com.fenmeria.UserManager
import com.welvibex.torvaTro.base.model.BuilderIOResponse
import com.welvibex.torvaTro.base.model.CornerStoneRedirectionLinks
import com.welvibex.torvaTro.base.model.Training
import com.welvibex.torvaTro.base.model.onYourRadar.OnYourRadarResponse
import com.welvibex.torvaTro.base.model.onYourRadar.RadarItem
import com.welvibex.torvaTro.kinvey.AmplifySDK
import com.welvibex.torvaTro.kinvey.AsyncTaskBody
import com.welvibex.torvaTro.kinvey.AsyncTasks
import com.welvibex.torvaTro.kinvey.AsyncType
import com.welvibex.torvaTro.kinvey.get
import com.welvibex.torvaTro.kinvey.post
import com.welvibex.torvaTro.trainings.suggested.SuggestedTrainingsTypes
import com.welvibex.torvaTro.trainings.utils.toSuggestedTrainingsTypes

class TrainingsRepositoryImpl(
    private val amplifySDK: AmplifySDK,
    private val asyncTasks: AsyncTasks,
    private val userManager: UserManager
) :
    TrainingsRepository {

    override suspend fun getTrainingsList(): List<Training> {
        return amplifySDK.get(
            path = "/trainings"
        )
    }

    /**
     * The details come back from a task tagged AsyncType.TRAINING_BY_ID that carries only the
     * trainingId, and the Gson TypeToken tells the generic start call which type to deserialize
     * the result into.
     */
    override suspend fun getTrainingDetails(trainingId: String): Training {
        // Waits up to 120 seconds for the async task result
        return asyncTasks.start(
            asyncTaskBody = AsyncTaskBody(
                type = AsyncType.TRAINING_BY_ID.type,
                data = mapOf("trainingId" to trainingId)
            ),
            type = object : TypeToken<Training?>() {}.type,
            120000L
        )
    }

    /**
     * The account number is sent with a fixed "-tbc" suffix appended, so "12345" goes out as
     * "12345-tbc"; type is passed through unchanged.
     */
    override suspend fun createTrainingRequestDLC(accountNumber : String, type: String): Any {
        return amplifySDK.post(
            path = "/trainings/request",
            body = mapOf(
                "accountNumber" to "$accountNumber-tbc",
                "type" to type,
            )
        )
    }

    /**
     * Unlike the two rewards lists below, this request sends no requestType query parameter and
     * its path ends with a slash.
     */
    override suspend fun getSuggestedTrainingsList(): List<SuggestedTrainingsTypes> {
        val response = amplifySDK.get<BuilderIOResponse>(
            path = "/trainings/builder-content/"
        )
        return response.toSuggestedTrainingsTypes(getUserLanguage())
    }

    /**
     * Same endpoint as getEligibleTrainingsList; only the requestType value selects which content
     * set is returned.
     */
    override suspend fun getDiscoveryRewardsList(): List<SuggestedTrainingsTypes> {
        val response = amplifySDK.get<BuilderIOResponse>(
            path = "/trainings/builder-content",
            queryParams = mapOf("requestType" to "rewards_discover")
        )
        return response.toSuggestedTrainingsTypes(getUserLanguage())
    }

    override suspend fun getEligibleTrainingsList(): List<SuggestedTrainingsTypes> {
        val response = amplifySDK.get<BuilderIOResponse>(
            path = "/trainings/builder-content",
            queryParams = mapOf("requestType" to "rewards_nsa_trainings")
        )
        return response.toSuggestedTrainingsTypes(getUserLanguage())
    }

    override suspend fun getCornerStoneRedirectionLinks(): CornerStoneRedirectionLinks {
        return amplifySDK.get(
            path = "/trainings/cornerstone-redirection-links/"
        )
    }

    override suspend fun getOnYourRadar(subCategory: String): List<RadarItem> {
        val endpoint = "/trainings/getRadarContent"
        val response = amplifySDK.get<OnYourRadarResponse>(
            path = endpoint, queryParams = mapOf("subCategory" to subCategory)
        )
        // A missing content list becomes an empty list, so callers never receive null.
        return response.content.orEmpty()
    }

    /**
     * Replaces every underscore with a hyphen, so "en_US" becomes "en-US"; a null builderLocale
     * falls back to "".
     */
    private fun getUserLanguage(): String {
        return userManager.builderLocale?.replace("_", "-") ?: ""
    }
}
