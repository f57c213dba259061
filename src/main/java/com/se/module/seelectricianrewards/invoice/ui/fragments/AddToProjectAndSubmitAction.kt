/*
 * Runs the add-to-project-and-submit step through the module's mHandler2, then finishes the
 * fragment's activity.
 */
package com.se.module.seelectricianrewards.invoice.ui.fragments

import com.se.module.seelectricianrewards.semodulehelpers.SEElectricianRewardsModule

private class AddToProjectAndSubmitAction(private val fragment: SEElectricianRewardsUploadInvoiceFragment) : () -> Unit {
        override fun invoke() {
            // This step is skipped silently when mHandler2 is unset.
            SEElectricianRewardsModule.mHandler2?.onAddToProjectAndSubmit()
            fragment.requireActivity().finish()

        }
    }
