/*
 * Wraps delivery of merged consent, converted by toConsentStatus, as a success to the task
 * callback, in Runnable form for posting.
 */
package com.welvibex.consentmanagement

import com.welvibex.consentmanagement.models.ConsentData

internal class MergedConsentRunnable(
  private val task: CheckConsentTask,
  private val mergedConsent: ConsentData
) : Runnable {

  override fun run() {
    task.callback(Result.success(mergedConsent.toConsentStatus()))
  }
}
