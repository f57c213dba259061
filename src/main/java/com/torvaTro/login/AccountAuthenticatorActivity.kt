package com.torvaTro.login

import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.os.Bundle
import android.support.v7.app.AppCompatActivity

/**
 * Base for screens launched by an AbstractAccountAuthenticator: finish() sends exactly one reply
 * to the waiting request.
 */
open class AccountAuthenticatorActivity : AppCompatActivity() {
    var mAccountAuthenticatorResponse: AccountAuthenticatorResponse? = null
    var mResultBundle: Bundle? = null

    /**
     * Set the result that is to be sent as the result of the request that caused this
     * Activity to be launched. If this method is never called then the request will be canceled.
     * @param result this is returned as the result of the AbstractAccountAuthenticator request
     */

    fun setAccountAuthenticatorResult(result: Bundle) {
        mResultBundle = result
    }

    /**
     * Retrieves the AccountAuthenticatorResponse from the intent and tells it the request continues.
     * @param icicle the save instance data of this Activity, may be null
     */
    override fun onCreate(icicle: Bundle?) {
        super.onCreate(icicle)

        mAccountAuthenticatorResponse = intent.getParcelableExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE)
        mAccountAuthenticatorResponse?.onRequestContinued()
    }

    /**
     * Sends the result or an AccountManager.ERROR_CODE_CANCELED error if a result isn't present.
     */
    override fun finish() {
        // Without a response in the intent, as on a direct launch, finish() closes the screen and
        // reports nothing.
        mAccountAuthenticatorResponse?.let { response ->
            mResultBundle?.let {
                response.onResult(mResultBundle)
            } ?: response.onError(AccountManager.ERROR_CODE_CANCELED, "canceled")
        }
        // Cleared before super.finish() so a repeated finish() sends no second reply.
        mAccountAuthenticatorResponse = null
        super.finish()
    }
}
