package com.se.module.seopportunities.utils

import com.se.module.seopportunities.model.error.SEOpportunitiesGateFailure

/**
 * Callback notified when a gate fails.
 */
public fun interface SEOpportunitiesGateFailureListener {
    /**
     * Receives the failure that describes which gate did not pass.
     */
    public fun onGateFailure(failure: SEOpportunitiesGateFailure)
}
