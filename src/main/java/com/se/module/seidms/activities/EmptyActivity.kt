/*
 * Invisible activity that asks AuthentModule for a token refresh, reports the outcome to the
 * ResultReceiver passed in the intent extra, then finishes. A success Bundle carries the access,
 * refresh and id token strings, and a failure Bundle carries the exception under seError.
 */
package com.se.module.seidms.activities

import android.app.Activity
import android.os.Bundle
import android.os.ResultReceiver
import com.se.module.seidms.AuthentModule
import com.se.module.seidms.R
import com.se.module.seidms.helpers.SEIDMSLog

internal class EmptyActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(R.style.seidms_Theme_Transparent)

        val resultReceiver = intent.getParcelableExtra<ResultReceiver>(RESULT_RECEIVER_EXTRA)
        // If getInstance returns null, the callback does not run, so nothing is sent to the
        // receiver from here.
        AuthentModule.getInstance()?.refreshToken(this) {
            SEIDMSLog.debug("Token refreshed through bus event in activity")
            val tokenBundle: Bundle
            if (it.isSuccess) {
                val token = it.getOrNull()
                tokenBundle = Bundle().apply {
                    putString("accessToken", token?.accessToken)
                    putString("refreshToken", token?.refreshToken)
                    putString("idToken", token?.idToken)
                }
            } else {
                tokenBundle = Bundle()
                tokenBundle.putSerializable("seError", it.exceptionOrNull())
            }
            // RESULT_OK is sent on both branches, so the receiver must check for seError to tell a
            // failure from a success.
            resultReceiver?.send(Activity.RESULT_OK, tokenBundle)

            finish()
        }
    }

    companion object {
        const val RESULT_RECEIVER_EXTRA = "resultReceiverExtra"
    }
}
