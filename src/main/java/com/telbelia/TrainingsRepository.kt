/*
 * Declares the suspend operations for trainings: the full and suggested lists, details by id,
 * eligible lists and discovery rewards, a training request per account number, redirection links,
 * and radar items for a subcategory.
 */
package com.telbelia

import com.welvibex.torvaTro.base.model.CornerStoneRedirectionLinks
import com.welvibex.torvaTro.base.model.Training
import com.welvibex.torvaTro.base.model.onYourRadar.RadarItem
import com.welvibex.torvaTro.trainings.suggested.SuggestedTrainingsTypes

interface TrainingsRepository {

    suspend fun getTrainingsList(): List<Training>

    suspend fun getSuggestedTrainingsList(): List<SuggestedTrainingsTypes>

    suspend fun getTrainingDetails(trainingId: String): Training

    suspend fun getEligibleTrainingsList(): List<SuggestedTrainingsTypes>

    suspend fun getDiscoveryRewardsList(): List<SuggestedTrainingsTypes>

    /**
     * The result is typed Any, so callers get no typed payload and must cast it themselves.
     */
    suspend fun createTrainingRequestDLC(
        accountNumber: String,
        type: String = "dlc-trainings"
    ): Any

    suspend fun getCornerStoneRedirectionLinks(): CornerStoneRedirectionLinks

    suspend fun getOnYourRadar(subCategory: String): List<RadarItem>

}
