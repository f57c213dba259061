/*
 * Routes an incoming redirect. A URI equal to the stored redirect URL, ignoring case, goes to
 * ResultManagerActivity. Any other URI, or a missing URI or credential, goes to AppAuth response
 * handling, and the activity then finishes.
 */
package com.se.module.seidms.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.se.module.seidms.storage.CredentialStorage
import net.openid.appauth.AuthorizationManagementActivity

internal class RedirectUriReceiverActivity : Activity() {

    override fun onCreate(savedInstanceBundle: Bundle?) {
        super.onCreate(savedInstanceBundle)
        if (intent.data != null && CredentialStorage.clientCredential != null) {
            if (intent.data.toString().equals(CredentialStorage.clientCredential!!.redirectUrl, ignoreCase = true)) {
                val managerIntent = Intent(this, ResultManagerActivity::class.java).apply {
                    data = intent.data
                    // CLEAR_TOP with SINGLE_TOP reuses a ResultManagerActivity already in the task
                    // and delivers the URI to its onNewIntent instead of stacking a new instance.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                }
                startActivity(managerIntent)
            } else {
                startActivity(AuthorizationManagementActivity.createResponseHandlingIntent(this, intent.data))
            }

        } else {
            startActivity(AuthorizationManagementActivity.createResponseHandlingIntent(this, intent.data))
        }
        finish()
    }
}
