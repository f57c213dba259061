package com.se.module.seopportunities.ui.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import com.se.module.seopportunities.SEOpportunities
import com.se.module.seopportunities.model.error.SEOpportunitiesGateFailure
import com.se.module.seopportunities.utils.SEOpportunitiesGateFailureListener
import kotlin.reflect.KClass

/**
 * Composable helper that observes gate failures for a given id.
 *
 * Registers a gate failure listener when composed and removes it on dispose.
 *
 * @param id `KClass` under which the listener is registered.
 * @param onFailure Callback executed with the resulting [SEOpportunitiesGateFailure].
 */
@Composable
fun ObserveGateFailures(
    id: KClass<*>,
    onFailure: (SEOpportunitiesGateFailure) -> Unit,
) {
    // Keyed on Unit, so the listener is registered once and keeps the id and onFailure captured in
    // the first composition.
    DisposableEffect(Unit) {
        val listener = object : SEOpportunitiesGateFailureListener {
            override fun onGateFailure(failure: SEOpportunitiesGateFailure) {
                onFailure(failure)
            }
        }
        SEOpportunities.addGateFailureListener(id, listener)
        onDispose {
            // Removal passes only the id, not the listener instance created above.
            SEOpportunities.removeGateFailureListener(id)
        }
    }
}
