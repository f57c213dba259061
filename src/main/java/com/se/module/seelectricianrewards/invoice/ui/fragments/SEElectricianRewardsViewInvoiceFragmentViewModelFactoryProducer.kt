/*
 * Supplies the host activity's default ViewModelProvider factory. requireActivity throws if the
 * fragment is detached.
 */
package com.se.module.seelectricianrewards.invoice.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

private class SEElectricianRewardsViewInvoiceFragmentViewModelFactoryProducer(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
