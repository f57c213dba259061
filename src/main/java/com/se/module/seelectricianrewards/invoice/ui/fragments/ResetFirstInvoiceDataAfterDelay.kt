/*
 * Sets the first-invoice data on the fragment's mainActivityViewModel to false 500 ms after the
 * call, suspending the caller meanwhile.
 */
package com.se.module.seelectricianrewards.invoice.ui.fragments

import kotlinx.coroutines.delay

private class ResetFirstInvoiceDataAfterDelay(private val fragment: SEElectricianRewardsUploadInvoiceFragment) {

        suspend fun resetFirstInvoiceData() {
            delay(500L)
            fragment.mainActivityViewModel.setFirstInvoiceData(false)
        }

    }
