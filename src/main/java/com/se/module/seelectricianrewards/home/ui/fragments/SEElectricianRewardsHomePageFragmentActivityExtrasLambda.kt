/*
 * Supplies CreationExtras for an activity-scoped view model. The optional producer's result wins,
 * and when the producer is absent or returns null, the host activity's defaults are used.
 */
package com.se.module.seelectricianrewards.home.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class SEElectricianRewardsHomePageFragmentActivityExtrasLambda(
    private val extrasProducer: (Function0<CreationExtras>)?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    public override fun invoke(): CreationExtras {
        val creationExtras: CreationExtras? = extrasProducer?.invoke()
        if (creationExtras != null) {
            return creationExtras
        } else {
            // requireActivity throws if the fragment is not attached at this point.
            return fragment.requireActivity().defaultViewModelCreationExtras
        }
    }
}
