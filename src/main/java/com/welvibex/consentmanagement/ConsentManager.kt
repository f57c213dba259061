/*
 * Builds and keeps in sync a user's consent state. It compares locally stored ConsentData with a
 * remote preference-center definition and with the user's saved preferences, and it sends the
 * user's choices back to the server. checkConsent hands the work to a CheckConsentTask on a new
 * thread, together with the Handler the task uses to post results. handleResponse turns the two
 * remote responses into ConsentData, and mergeConsents reconciles that data with the saved copy.
 * The two silent send methods save ConsentData with isNeedSend set to true before they issue their
 * request, and their callback objects receive the same instance.
 */
package com.welvibex.consentmanagement

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.util.Log
import com.google.gson.Gson
import com.welvibex.consentmanagement.activity.LoginConsentManagerActivity
import com.welvibex.consentmanagement.activity.SettingsConsentManagerActivity
import com.welvibex.consentmanagement.lollipopconnection.HttpClientHelper
import com.welvibex.consentmanagement.models.ConsentData
import com.welvibex.consentmanagement.models.ConsentStatus
import com.welvibex.consentmanagement.models.CorePurpose
import com.welvibex.consentmanagement.models.request.Consentreceipt
import com.welvibex.consentmanagement.models.request.PreferenceForSubjectRequest
import com.welvibex.consentmanagement.models.request.PurposeId
import com.welvibex.consentmanagement.models.response.PreferenceCenter
import com.welvibex.consentmanagement.models.response.PreferenceCenterPurposesByIdentifier
import com.welvibex.consentmanagement.models.response.PurposesByIdentifier
import com.welvibex.consentmanagement.models.response.PurposesWithLanguages
import kotlin.concurrent.thread
import okhttp3.Headers
import okhttp3.Response

/**
 * Every ConsentData that this class builds or compares is tied to userId, so one instance serves
 * one user only.
 */
class ConsentManager(private val config: ConsentConfig, private val userId: String) {

  /**
   * Lets Java callers use an interface, which the first checkConsent overload adapts to the Result
   * lambda.
   */
  interface ConsentCallback {
    fun onSuccess(userConsent: ConsentStatus)
    fun onFailure(ex: Throwable)
  }

  /**
   * Returns true only when stored consent exists and belongs to this userId, so consent saved for
   * another user counts as absent.
   */
  fun isConsentAvailable(context: Context): Boolean {
    val consentData = DataStorage(context).getConsent()

    return consentData != null && consentData.userId == userId
  }

  /**
   * Unpacks the Result and forwards the status or the throwable unchanged to the matching
   * interface method.
   */
  fun checkConsent(context: Context, handler: Handler, callback: ConsentCallback) {
    checkConsent(context, handler) { result ->
      result.onSuccess { callback.onSuccess(it) }
      result.onFailure { throwable ->
        callback.onFailure(throwable)
      }
    }
  }

  /**
   * Loads the user's consent on a background thread and delivers the result to [callback].
   */
  fun checkConsent(context: Context, handler: Handler, callback: (Result<ConsentStatus>) -> Unit) {
    // The callback is never invoked on the calling thread from here; the task and its helpers post
    // results through handler, as PreferenceCenterCallback shows.
    thread(start = true, block = CheckConsentTask(this, handler, callback, context))
  }

  /**
   * Picks one of four outcomes: identical (no send, no prompt); remote has purposes unknown to the
   * saved copy (prompt, no send); saved copy still needed a prompt (send and prompt); otherwise
   * send without a prompt.
   */
  internal fun mergeConsents(
    savedConsent: ConsentData,
    remoteConsent: ConsentData
  ): ConsentData {
    // When the remote purposes equal the saved ones, nothing is pending on either side.
    if (remoteConsent.isAllPurposesEquals(savedConsent.purposes)) {
      return remoteConsent.copy(
        isNeedSend = false,
        isNeedToShowConsent = false,
      )
    }
    // This runs on remoteConsent itself before any copy is taken, so every later return is built
    // from whatever this call leaves in it.
    remoteConsent.changePurposesSelectionTo(savedConsent.purposes)

    // Example: the saved copy holds A and B, and the remote holds A, B and C. The user must see C,
    // so the prompt is shown and nothing is sent yet.
    if (!savedConsent.isContainsAllPurposes(remoteConsent.purposes)) {
      return remoteConsent.copy(
        isNeedSend = false,
        isNeedToShowConsent = true
      )
    }

    if (savedConsent.isNeedToShowConsent) {
      return remoteConsent.copy(
        isNeedSend = true,
        isNeedToShowConsent = true
      )
    }

    return remoteConsent.copy(
      isNeedSend = true,
      isNeedToShowConsent = false
    )
  }


  /**
   * Only a status of exactly 200 on the user response counts as having a stored record. Any other
   * status falls through to the branch where every purpose takes its default.
   */
  internal fun handleResponse(
    preference: PreferenceCenter,
    userPreference: PreferenceCenterPurposesByIdentifier,
  ): ConsentData {
    if (userPreference.status == 200) {
      // Example: the center defines A, B and C, and the user record has A and B. The check fails,
      // so the prompt is required even though A and B keep their stored state.
      if (isAllPurposesWasViewed(preference, userPreference)) {
        val purposes = preference.purposes.map { purpose ->
          return@map mergePurposes(purpose, userPreference.purposes)
        }

        return ConsentData(
          userId,
          isNeedSend = false,
          isNeedToShowConsent = false,
          purposes = purposes
        )
      } else {
        val purposes = preference.purposes.map { purpose ->
          return@map mergePurposes(purpose, userPreference.purposes)
        }

        return ConsentData(
          userId,
          isNeedSend = false,
          isNeedToShowConsent = true,
          purposes = purposes
        )
      }
    } else {
      // With no usable user record, every purpose gets DEFAULT_PURPOSE_ACTIVE_STATE and the
      // consent screen is required.
      val purposes = preference.purposes.map { purpose ->
        return@map mergePurposes(purpose)
      }

      return ConsentData(
        userId,
        isNeedSend = false,
        isNeedToShowConsent = true,
        purposes = purposes
      )
    }
  }

  /**
   * Copies the definition fields into CorePurpose. checked is true only when the user list holds
   * the same id with transactionStatus "ACTIVE". A null list means no record, so checked falls
   * back to the default.
   */
  private fun mergePurposes(
    purpose: PurposesWithLanguages,
    userPurposes: List<PurposesByIdentifier>? = null,
  ): CorePurpose {
    if (userPurposes != null) {
      val purposeIsActive = userPurposes.find { userPurposes ->
        userPurposes.transactionStatus == "ACTIVE" && userPurposes.id == purpose.id
      }

      return CorePurpose(
        id = purpose.id,
        label = purpose.label,
        description = purpose.description,
        status = purpose.status,
        purposeType = purpose.purposeType,
        defaultConsentStatus = purpose.defaultConsentStatus,
        languages = purpose.languages,
        checked = purposeIsActive != null
      )
    } else {
      return CorePurpose(
        id = purpose.id,
        label = purpose.label,
        description = purpose.description,
        status = purpose.status,
        purposeType = purpose.purposeType,
        defaultConsentStatus = purpose.defaultConsentStatus,
        languages = purpose.languages,
        checked = DEFAULT_PURPOSE_ACTIVE_STATE
      )
    }
  }

  /**
   * Compares ids only. A purpose present in the user record with any transaction status counts as
   * viewed.
   */
  private fun isAllPurposesWasViewed(
    preferenceCenter: PreferenceCenter,
    preferenceCenterPurposesByIdentifier: PreferenceCenterPurposesByIdentifier
  ): Boolean {
    return preferenceCenter.purposes.all { purpose ->
      purpose.id in preferenceCenterPurposesByIdentifier.purposes.map { it.id }
    }
  }

  /**
   * Fetches the preference-center definition. An exception thrown while the request is built or
   * issued reaches callback as a failure, and HTTP replies go through GetPreferenceCallback.
   */
  internal fun getPreference(
    userid: String,
    preferenceId: String,
    callback: (Result<PreferenceCenter>) -> Unit
  ) {
    try {
      OkHttpRequest(
        HttpClientHelper.getDefaultOkHttpClient(),
        Headers.Builder()
          .add("apikey", config.apikey)
          .add("identifier", userid)
          .build()
      ).GET(
        "https://${config.onetrustHost}/api/consentmanager/v1/preferencecenters/$preferenceId/preferences",
        GetPreferenceCallback(this, callback)
      )
    } catch (ex: Exception) {
      callback(Result.failure(ex))
    }
  }

  /**
   * Fetches this subject's stored preferences. The identifier header selects the subject, and the
   * reply is handled by GetPreferencesForUserCallback.
   */
  internal fun getPreferencesForUser(
    userid: String,
    preferenceId: String,
    callback: (Result<PreferenceCenterPurposesByIdentifier>) -> Unit
  ) {
    try {
      OkHttpRequest(
        HttpClientHelper.getDefaultOkHttpClient(),
        Headers.Builder()
          .add("apikey", config.apikey)
          .add("identifier", userid)
          .build()
      ).GET(
        "https://${config.onetrustHost}/api/consentmanager/v1/preferencecenters/$preferenceId/datasubjects/preferences",
        GetPreferencesForUserCallback(this, callback)
      )
    } catch (ex: Exception) {
      callback(Result.failure(ex))
    }
  }

  /**
   * Status 400 or above fails with the code and message. Anything lower, including redirects,
   * succeeds with a placeholder value.
   */
  fun validateResponse(response: Response, callback: (Result<Any>) -> Unit) {
    if (response.code() >= 400) {
      callback(Result.failure(Throwable("Error: ${response.code()} ${response.message()}")))
    } else {
      callback(Result.success(Any()))
    }
  }

  @JvmOverloads
  fun showConsentScreen(
    activity: Activity, requestCode: Int, language: String? = null
  ) {
    activity.startActivityForResult(
      LoginConsentManagerActivity.createIntent(activity, config, userId, language), requestCode
    )
  }

  @JvmOverloads
  fun showConsentFromSettings(
    activity: Activity, requestCode: Int, language: String? = null
  ) {
    activity.startActivityForResult(
      SettingsConsentManagerActivity.createIntent(activity, config, userId, language), requestCode
    )
  }

  /**
   * Saves the choices with both flags set to true, then POSTs a receipt to config.receiptUrl. This
   * request sends only the apikey header, and the subject is named in the JSON body. Exceptions
   * are logged, not rethrown, so the caller gets no failure signal.
   */
  fun sendReceiptSilent(purposes: List<CorePurpose>, context: Context) {
    try {
      val savedConsentData = ConsentData(
        userId = this.userId,
        purposes = purposes,
        isNeedToShowConsent = true,
        isNeedSend = true
      )
      DataStorage(context).saveConsent(savedConsentData)
      val okHttpRequest = OkHttpRequest(
        HttpClientHelper.getDefaultOkHttpClient(),
        Headers.Builder()
          .add("apikey", config.apikey)
          .build()
      )

      // Unchecked purposes are dropped; if none is checked, an empty purpose list is sent.
      val purposeIds = purposes
        .filter { it.checked }
        .map { PurposeId(it.id) }

      val requestBody = Consentreceipt(
        identifier = userId,
        apiToken = config.apiToken,
        purposes = purposeIds
      )
      val request = Gson().toJson(requestBody)
      okHttpRequest.POST(
        url = config.receiptUrl,
        request = request,
        callback = SendReceiptCallback(this, context, savedConsentData)
      )
    } catch (e: Exception) {
      Log.e(LOG_TAG, "Create receipt general error. $e")
    }
  }

  /**
   * Like sendReceiptSilent, but the saved copy clears isNeedToShowConsent, and the selection is
   * written with a PUT to the subject's preferences.
   */
  fun updateUserPurposesSilent(purposes: List<CorePurpose>, context: Context) {
    try {
      val savedConsentData = ConsentData(
        userId = this.userId,
        purposes = purposes,
        isNeedToShowConsent = false,
        isNeedSend = true
      )
      DataStorage(context).saveConsent(savedConsentData)
      val okHttpRequest = OkHttpRequest(
        HttpClientHelper.getDefaultOkHttpClient(),
        Headers.Builder()
          .add("apikey", config.apikey)
          .add("identifier", userId)
          .build()
      )
      // Takes the preference id from config, whereas getPreference and getPreferencesForUser
      // receive it as a parameter.
      val url =
        "https://${config.onetrustHost}/api/consentmanager/v1/preferencecenters/${config.preferenceId}/datasubjects/preferences"

      val activePurposes = purposes
        .filter { it.checked }
        .map { PurposeId(it.id) }

      val requestBody = PreferenceForSubjectRequest(activePurposes)
      val request = Gson().toJson(requestBody)
      okHttpRequest.PUT(
        url = url, request = request,
        callback = UpdatePurposesCallback(this, context, savedConsentData)
      )
    } catch (e: Exception) {
      Log.e(LOG_TAG, "Update purposes general error. $e")
    }
  }

  companion object {
    const val LOG_TAG = "ConsentManager"

    const val EXTRA_USER_CONSENT = "EXTRA_USER_CONSENT"
    /**
     * The checked state given to purposes when the user has no stored record (non-200 response).
     */
    const val DEFAULT_PURPOSE_ACTIVE_STATE = false
  }
}
