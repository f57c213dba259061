/*
 * Implements the service by starting MainActivity and keeping gate-failure listeners in a map
 * keyed by KClass. startOpportunities opens MainActivity with no extras. openOpportunityDetails
 * adds deep-link extras for the details route. Listeners registered through addGateFailureListener
 * are reached either all at once by notifyAllErrorGateFailure or singly by reportErrorGateFailure.
 */
package com.se.module.seopportunities.services

import android.app.Activity
import android.content.Intent
import com.se.module.seopportunities.model.apigee.ApigeeConfig
import com.se.module.seopportunities.model.error.SEOpportunitiesGateFailure
import com.se.module.seopportunities.ui.activities.MainActivity
import com.se.module.seopportunities.ui.navigation.NavigationRoute
import com.se.module.seopportunities.utils.SEOpportunitiesGateFailureListener
import kotlin.reflect.KClass

class SEPartnerOpportunitiesService(
    private val apigeeConfig: ApigeeConfig
) : SEOpportunitiesService {

    /**
     * Holds at most one listener per KClass, so adding under an existing id replaces the earlier
     * listener.
     */
    private val gateFailureListeners = mutableMapOf<KClass<*>, SEOpportunitiesGateFailureListener>()

    override fun startOpportunities(activity: Activity) {
        activity.startActivity(
            Intent(activity, MainActivity::class.java)
        )
    }

    override fun getApigeeConfig(): ApigeeConfig {
        return apigeeConfig
    }

    override fun openOpportunityDetails(activity: Activity, opportunityId: String) {
        activity.startActivity(
            Intent(activity, MainActivity::class.java).apply {
                // The extras carry the target route, the opportunity id and a true accept/reject
                // flag. Their string keys must match those read by the receiving activity.
                putExtra(
                    "DEEP_LINK_TARGET",
                    NavigationRoute.OpportunityDetails.route
                )
                putExtra("ID", opportunityId)
                putExtra("CAN_ACCEPT_REJECT", true)
            }
        )
    }

    override fun addGateFailureListener(
        id: KClass<*>,
        listener: SEOpportunitiesGateFailureListener
    ) {
        gateFailureListeners[id] = listener
    }

    override fun removeGateFailureListener(id: KClass<*>) {
        // Removing an id with no listener does nothing.
        gateFailureListeners.remove(id)
    }

    override fun notifyAllErrorGateFailure(failure: SEOpportunitiesGateFailure) {
        // Calls every registered listener in map iteration order, and a listener that throws stops
        // the remaining ones.
        gateFailureListeners.values.forEach { it.onGateFailure(failure) }
    }

    override fun reportErrorGateFailure(id: KClass<*>, failure: SEOpportunitiesGateFailure) {
        // With no listener under this id, the failure is not delivered anywhere.
        gateFailureListeners[id]?.onGateFailure(failure)
    }
}
