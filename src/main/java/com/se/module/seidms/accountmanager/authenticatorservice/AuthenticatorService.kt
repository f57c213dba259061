/*
 * Creates one Authenticator in onCreate and returns its iBinder from every onBind call, so binding
 * depends on onCreate having run first.
 */
package com.se.module.seidms.accountmanager.authenticatorservice

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.se.module.seidms.accountmanager.Authenticator

open class AuthenticatorService : Service() {
    private var mAuthenticator : Authenticator? = null

    override fun onCreate() {
        mAuthenticator = Authenticator(this)
    }

    override fun onBind(intent: Intent): IBinder? {
        return mAuthenticator!!.iBinder
    }
}
