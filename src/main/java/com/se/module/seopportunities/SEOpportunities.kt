/*
 * Static entry points to the opportunities service that callers use without checking module state.
 * Each call runs against the registered module's service only while that module is activated.
 * Otherwise it logs a "DEACTIVATED" warning and does nothing. Every method routes through the same
 * guard, so listener changes and failure reports are dropped while the module is inactive.
 */
package com.se.module.seopportunities

import android.app.Activity
import com.se.module.semodulemanager.model.ActivationState
import com.se.module.seopportunities.helpers.SEOpportunitiesLog
import com.se.module.seopportunities.model.error.SEOpportunitiesGateFailure
import com.se.module.seopportunities.utils.SEOpportunitiesGateFailureListener
import kotlin.reflect.KClass

object SEOpportunities {

    fun startOpportunities(activity: Activity) {
        callIfModuleActivatedElseLog { SEOpportunitiesModule.instance!!.seOpportunitiesService.startOpportunities(activity) }
    }

    fun openOpportunityDetails(activity: Activity, opportunityId: String) {
        callIfModuleActivatedElseLog { SEOpportunitiesModule.instance!!.seOpportunitiesService.openOpportunityDetails(activity, opportunityId) }
    }

    fun addGateFailureListener(id: KClass<*>, listener: SEOpportunitiesGateFailureListener) {
        callIfModuleActivatedElseLog { SEOpportunitiesModule.instance!!.seOpportunitiesService.addGateFailureListener(id, listener) }
    }

    fun removeGateFailureListener(id: KClass<*>) {
        callIfModuleActivatedElseLog { SEOpportunitiesModule.instance!!.seOpportunitiesService.removeGateFailureListener(id) }
    }


    fun notifyAllErrorGateFailure(failure: SEOpportunitiesGateFailure) {
        callIfModuleActivatedElseLog { SEOpportunitiesModule.instance!!.seOpportunitiesService.notifyAllErrorGateFailure(failure) }
    }
    fun reportErrorGateFailure(id: KClass<*>, failure: SEOpportunitiesGateFailure) {
        callIfModuleActivatedElseLog { SEOpportunitiesModule.instance!!.seOpportunitiesService.reportErrorGateFailure(id, failure) }
    }

    /**
     * Reads the instance once for the check, and a null instance fails the identity comparison and
     * falls to the warning. The lambdas read the instance again with !!, so they expect it to
     * still be set when the function runs.
     */
    private fun callIfModuleActivatedElseLog(function: () -> Unit) {

        val seOpportunitiesModule = SEOpportunitiesModule.instance
        if (seOpportunitiesModule?.activationState === ActivationState.ACTIVATED) {
            function()
        }
        else
            SEOpportunitiesLog.warn("DEACTIVATED")
    }
}
