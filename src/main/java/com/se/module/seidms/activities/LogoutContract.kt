/*
 * Launches the logout flow through ResultManagerActivity with an optional tab colour, and needs
 * the stored client credential. The contract yields Unit, so the caller learns only that the
 * launched activity returned.
 */
package com.se.module.seidms.activities

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.se.module.seidms.exception.SEAuthentModuleException
import com.se.module.seidms.model.LogoutOptions
import com.se.module.seidms.storage.CredentialStorage

class LogoutContract: ActivityResultContract<LogoutOptions?, Unit>() {
    override fun createIntent(context: Context, input: LogoutOptions?): Intent {
        return CredentialStorage.clientCredential?.let {
            ResultManagerActivity.createLogoutIntent(
                context = context,
                clientCredential = it,
                customTabColor = input?.customTabColor
            )
        } ?: run {
            throw SEAuthentModuleException("[LogoutContract] null clientCredential")
        }
    }

    /**
     * The result code and intent are ignored, so success and cancellation look the same to the
     * caller.
     */
    override fun parseResult(resultCode: Int, intent: Intent?) {
    }
}
