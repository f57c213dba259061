/*
 * Declares the opportunities module entry points: launching its screens from a host Activity,
 * exposing the Apigee configuration, and a registry of gate-failure listeners keyed by KClass.
 */
package com.se.module.seopportunities.services

import android.app.Activity
import com.se.module.seopportunities.model.apigee.ApigeeConfig
import com.se.module.seopportunities.model.error.SEOpportunitiesGateFailure
import com.se.module.seopportunities.utils.SEOpportunitiesGateFailureListener
import kotlin.reflect.KClass

interface SEOpportunitiesService {
    fun startOpportunities(activity: Activity)
    fun getApigeeConfig(): ApigeeConfig
    fun openOpportunityDetails(activity: Activity, opportunityId: String)

    fun addGateFailureListener(id: KClass<*>, listener: SEOpportunitiesGateFailureListener)
    fun removeGateFailureListener(id: KClass<*>)
    fun notifyAllErrorGateFailure(failure: SEOpportunitiesGateFailure)
    /**
     * Unlike notifyAllErrorGateFailure, this targets only the listener registered under the given
     * id.
     */
    fun reportErrorGateFailure(id: KClass<*>, failure: SEOpportunitiesGateFailure)
}
