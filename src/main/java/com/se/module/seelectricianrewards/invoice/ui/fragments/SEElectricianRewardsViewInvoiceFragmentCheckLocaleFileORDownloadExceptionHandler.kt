/*
 * A coroutine exception handler that turns any uncaught exception in a coroutine carrying it into
 * a call to the view fragment's handleServerIssue, ignoring the exception details.
 */
package com.se.module.seelectricianrewards.invoice.ui.fragments

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

private class SEElectricianRewardsViewInvoiceFragmentCheckLocaleFileORDownloadExceptionHandler(
    private val fragment: SEElectricianRewardsViewInvoiceFragment,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) = with (fragment) {handleServerIssue()}
}
