/*
 * Supplies the host activity's ViewModelStore, so view models obtained through it are shared with
 * the activity and outlive the fragment.
 */
package com.se.module.seelectricianrewards.invoice.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

private class SEElectricianRewardsViewInvoiceFragmentViewModelStoreProducer(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
