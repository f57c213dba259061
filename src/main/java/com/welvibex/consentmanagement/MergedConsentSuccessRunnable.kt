/*
 * Delivers the merged purposes as a success but always sets isNeedToShowConsent to false, unlike
 * MergedConsentRunnable, which takes the flag from toConsentStatus.
 */
package com.welvibex.consentmanagement

import com.welvibex.consentmanagement.models.ConsentData
import com.welvibex.consentmanagement.models.ConsentStatus

internal class MergedConsentSuccessRunnable(
  private val task: CheckConsentTask,
  private val mergedConsent: ConsentData
) : Runnable {

  override fun run() {
    task.callback(Result.success(
      ConsentStatus(
      purposes = mergedConsent.consentStatusPurposes,
      isNeedToShowConsent = false,
    )))
  }
}
