/*
 * Adapts the login flow to the Activity Result API. The optional input supplies a tab colour and
 * extra parameters for the intent that ResultManagerActivity builds. The result code then decides
 * between a token parsed from the returned intent and a cancellation failure.
 */
package com.se.module.seidms.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.se.module.seidms.exception.LoginCanceledException
import com.se.module.seidms.exception.SEAuthentModuleException
import com.se.module.seidms.model.LoginOptions
import com.se.module.seidms.model.SSOAuthStateToken
import com.se.module.seidms.storage.CredentialStorage

class LoginContract : ActivityResultContract<LoginOptions?, Result<SSOAuthStateToken>>() {
    override fun createIntent(context: Context, input: LoginOptions?): Intent {
        // Building the intent needs the stored client credential, and without one this throws
        // instead of returning an intent.
        return CredentialStorage.clientCredential?.let {
            ResultManagerActivity.createLoginIntent(
                context = context,
                clientCredential = it,
                customTabColor = input?.customTabColor,
                additionalParameters = input?.additionalParameters
            )
        } ?: run {
            throw SEAuthentModuleException("[LoginContract] null clientCredential")
        }

    }

    override fun parseResult(resultCode: Int, intent: Intent?): Result<SSOAuthStateToken> {
        // Any code other than RESULT_OK maps to LoginCanceledException.
        return if (resultCode == Activity.RESULT_OK) {
            SSOAuthStateToken.fromIntent(intent = intent)
        } else {
            Result.failure(
                LoginCanceledException()
            )
        }
    }
}
