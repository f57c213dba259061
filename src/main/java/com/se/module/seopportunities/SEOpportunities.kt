package com.se.module.seopportunities

import android.app.Activity
import com.se.module.semodulemanager.model.ActivationState
import com.se.module.seopportunities.helpers.SEOpportunitiesLog
import com.se.module.seopportunities.model.error.SEOpportunitiesGateFailure
import com.se.module.seopportunities.utils.SEOpportunitiesGateFailureListener
import kotlin.reflect.KClass

object SEOpportunities {

    fun startOpportunities(activity: Activity) {
        // The !! relies on callIfModuleActivatedElseLog having just seen a non-null, activated
        // instance.
        callIfModuleActivatedElseLog { SEOpportunitiesModule.getInstance()!!.seOpportunitiesService.startOpportunities(activity) }
    }

    fun openOpportunityDetails(activity: Activity, opportunityId: String) {
        callIfModuleActivatedElseLog { SEOpportunitiesModule.getInstance()!!.seOpportunitiesService.openOpportunityDetails(activity, opportunityId) }
    }

    fun addGateFailureListener(id: KClass<*>, listener: SEOpportunitiesGateFailureListener) {
        callIfModuleActivatedElseLog { SEOpportunitiesModule.getInstance()!!.seOpportunitiesService.addGateFailureListener(id, listener) }
    }

    fun removeGateFailureListener(id: KClass<*>) {
        callIfModuleActivatedElseLog { SEOpportunitiesModule.getInstance()!!.seOpportunitiesService.removeGateFailureListener(id) }
    }


    fun notifyAllErrorGateFailure(failure: SEOpportunitiesGateFailure) {
        callIfModuleActivatedElseLog { SEOpportunitiesModule.getInstance()!!.seOpportunitiesService.notifyAllErrorGateFailure(failure) }
    }
    fun reportErrorGateFailure(id: KClass<*>, failure: SEOpportunitiesGateFailure) {
        callIfModuleActivatedElseLog { SEOpportunitiesModule.getInstance()!!.seOpportunitiesService.reportErrorGateFailure(id, failure) }
    }

    /**
     * Every public entry point goes through here. When the module is missing or not ACTIVATED, the
     * call is dropped with only a warning: nothing is thrown and nothing is queued.
     */
    private fun callIfModuleActivatedElseLog(function: () -> Unit) {

        val seOpportunitiesModule = SEOpportunitiesModule.getInstance()
        // The safe call makes a null instance compare unequal, so a missing module takes the
        // warning branch.
        if (seOpportunitiesModule?.activationState === ActivationState.ACTIVATED) {
            function()
        }
        else
            SEOpportunitiesLog.warn("DEACTIVATED")
    }
}
