/*
 * Bound by the account framework, it creates an AccountAuthenticator on each bind and returns its
 * binder.
 */
package com.torvaTro.login.service

import android.app.Service
import android.content.Intent
import android.os.IBinder

class AccountAuthenticatorService : Service() {

    override fun onBind(intent: Intent): IBinder? {
        val authenticator = AccountAuthenticator(this)
        return authenticator.iBinder
    }
}
