/*
 * Receives a consent result delivered through Android's ResultReceiver and hands it to the
 * callback supplied at construction.
 */
package com.se.module.seconsent.receiver

import android.os.Bundle
import android.os.ResultReceiver
import com.se.module.seconsent.models.Purpose

class SEConsentResultReceiver(private var callback: (Result<ArrayList<Purpose>>) -> Unit): ResultReceiver(null) {

    override fun onReceiveResult(resultCode: Int, bundle: Bundle?) {
        // The result code is ignored, and the non-null cast throws if the bundle is null or has no
        // entry under EXTRA_USER_CONSENT_RESULT.
        val result = bundle?.getSerializable(EXTRA_USER_CONSENT_RESULT) as Result<ArrayList<Purpose>>
        callback(result)
    }

    companion object {
        const val EXTRA_CALLBACK = "EXTRA_CALLBACK"
        const val EXTRA_USER_CONSENT_RESULT = "EXTRA_USER_CONSENT_RESULT"
    }
}
