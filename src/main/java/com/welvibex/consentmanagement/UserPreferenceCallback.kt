/*
 * Mirrors PreferenceCenterCallback for the user's saved preferences. On success it stores the body
 * in userPreference. On failure it reports once through the handler while isNoErrors is still
 * true, then clears that flag. The latch is decremented on both paths, so a waiter is never left
 * blocked by a failed fetch.
 */
package com.welvibex.consentmanagement

import com.welvibex.consentmanagement.models.response.PreferenceCenterPurposesByIdentifier
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

internal class UserPreferenceCallback(
  private val task: CheckConsentTask,
  private val userPreference: Ref.ObjectRef<PreferenceCenterPurposesByIdentifier>,
  private val isNoErrors: Ref.BooleanRef,
  private val latch: CountDownLatch,
) :
  (Result<PreferenceCenterPurposesByIdentifier>) -> Unit {

  override fun invoke(result: Result<PreferenceCenterPurposesByIdentifier>) {
    result.onSuccess {
      userPreference.element = it
      latch.countDown()
    }
    result.onFailure { ex ->
      if (isNoErrors.element) {
        task.handler.post {
          task.callback(Result.failure(ex))
        }
        isNoErrors.element = false
      }
      latch.countDown()
    }
  }
}
