/*
 * Receives the preference-center result for CheckConsentTask and stores it in a shared Ref. It
 * counts down the latch on both outcomes so a waiting thread is released. Only the first failure
 * among callbacks that share isNoErrors is posted to the handler.
 */
package com.welvibex.consentmanagement

import com.welvibex.consentmanagement.models.response.PreferenceCenter
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

internal class PreferenceCenterCallback(
  private val task: CheckConsentTask,
  private val preferenceCenter: Ref.ObjectRef<PreferenceCenter>,
  private val isNoErrors: Ref.BooleanRef,
  private val latch: CountDownLatch,
) :
  (Result<PreferenceCenter>) -> Unit {

  override fun invoke(result: Result<PreferenceCenter>) {
    result.onSuccess {
      preferenceCenter.element = it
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
