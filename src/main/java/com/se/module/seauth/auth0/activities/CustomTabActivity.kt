/*
 * Shows a web profile URL in a Chrome Custom Tab and reports the outcome to
 * SEOktaService.webRedirectCallback. onCreate opens the tab and registers a local receiver for the
 * redirect action. When that broadcast arrives, the activity relaunches itself with
 * REFRESH_ACTION, and onNewIntent then broadcasts DESTROY_ACTION and finishes. A close intent that
 * carries a Result also arrives in onNewIntent. If the user comes back without either intent,
 * onResume catches it through shouldCloseCustomTab. All three paths finish through
 * unregisterAndSendResultAndFinish.
 */
package com.se.module.seauth.auth0.activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.se.module.seauth.auth0.services.SEOktaService
import com.se.module.seauth.core.SEAuthModule
import com.se.module.seauth.core.exceptions.SEAuthException
import com.se.module.seauth.core.helpers.SEAuthLog

class CustomTabActivity : AppCompatActivity() {
    companion object {
        val REFRESH_ACTION = "CustomTabActivity.action_refresh"
        const val EXTRA_PROFILE_URL = "extraProfileUrl"
        fun createStartIntent(
            context: Context,
            url: String
        ): Intent {
            val intent = Intent(context, CustomTabActivity::class.java)
            intent.putExtra(EXTRA_PROFILE_URL, url)
            return intent
        }

        /**
         * CLEAR_TOP with SINGLE_TOP sends the intent to the running instance's onNewIntent instead
         * of creating a new activity. The Result goes in the "extraProfileRedirectResult" extra,
         * which unregisterAndSendResultAndFinish reads.
         */
        fun createCloseIntent(
            context: Context,
            result: Result<Boolean>
        ): Intent {
            val intent = Intent(context, CustomTabActivity::class.java)
            intent.action = ProfileRedirectActivity.CUSTOM_TAB_REDIRECT_ACTION
            intent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP
                    or Intent.FLAG_ACTIVITY_SINGLE_TOP
            )
            intent.putExtra("extraProfileRedirectResult", result)
            return intent
        }

        /**
         * This intent has no result extra, so the refresh path reports Result.success(false).
         */
        private fun createRefreshActionIntent(context: Context): Intent {
            val intent = Intent(context, CustomTabActivity::class.java)
            intent.action = REFRESH_ACTION
            intent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP
                    or Intent.FLAG_ACTIVITY_SINGLE_TOP
            )
            return intent
        }
    }

    private lateinit var redirectReceiver: BroadcastReceiver
    /**
     * When `true`, the next `onResume` finishes the activity, e.g. once the user comes back
     * from the custom tab.
     */
    private var shouldCloseCustomTab: Boolean = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // started directly with the redirect action: nothing to open, just return RESULT_CANCELED
        if (ProfileRedirectActivity.CUSTOM_TAB_REDIRECT_ACTION == intent.action) {
            setResult(RESULT_CANCELED)
            finish()
            return
        }
        // The receiver starts the refresh intent on this activity, so the broadcast is handled in
        // onNewIntent instead of inside onReceive.
        redirectReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                startActivity(createRefreshActionIntent(this@CustomTabActivity))
            }
        }
        LocalBroadcastManager
            .getInstance(this)
            .registerReceiver(
                redirectReceiver, IntentFilter(ProfileRedirectActivity.CUSTOM_TAB_REDIRECT_ACTION)
            )
        // On recreation the tab is not opened again and shouldCloseCustomTab stays true, so the
        // next onResume finishes the activity.
        if (savedInstanceState != null) return
        // onResume runs right after the tab launches. Setting this to false keeps that first
        // resume from finishing; onResume then sets it to true, so the resume after the user
        // returns from the tab finishes.
        shouldCloseCustomTab = false
        val url =
            intent.getStringExtra(EXTRA_PROFILE_URL) ?: throw SEAuthException("Missing URL in intent extras")
        val uri =
            Uri.parse(url) ?: throw SEAuthException("Missing URL in intent extras")
        SEAuthLog.debug("[CustomTabActivity] Opening web profile custom tab with URL: $uri")
        val customTabsIntent = CustomTabsIntent.Builder().build()
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        customTabsIntent.launchUrl(this, uri)

    }

    override fun onNewIntent(newIntent: Intent) {
        super.onNewIntent(newIntent)
        // DESTROY_ACTION is broadcast first, then the activity finishes with the refresh intent,
        // which reports success(false).
        if (REFRESH_ACTION == newIntent.action) {
            LocalBroadcastManager
                .getInstance(this)
                .sendBroadcast(Intent(ProfileRedirectActivity.DESTROY_ACTION))
            unregisterAndSendResultAndFinish(newIntent)
        } else if (ProfileRedirectActivity.CUSTOM_TAB_REDIRECT_ACTION == newIntent.action) {
            unregisterAndSendResultAndFinish(newIntent)
        }
    }

    override fun onResume() {
        super.onResume()
        // Trace: onCreate sets the flag to false, so the first resume skips this and sets it to
        // true. When the user closes the tab, the next resume finishes with the start intent. That
        // intent has no result extra, so it reports success(false).
        if (shouldCloseCustomTab) {
            unregisterAndSendResultAndFinish(intent)
        }
        shouldCloseCustomTab = true
    }

    override fun onDestroy() {
        // onCreate returns before assigning the receiver when it is started with the redirect
        // action, so this guard avoids touching an uninitialized lateinit.
        if (::redirectReceiver.isInitialized) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(redirectReceiver)
        }
        super.onDestroy()
    }

    private fun unregisterAndSendResultAndFinish(currentIntent: Intent) {
        LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(redirectReceiver)
        @Suppress("UNCHECKED_CAST")
        val result = (currentIntent.getSerializableExtra(
            "extraProfileRedirectResult"
        ) as? Result<Boolean>) ?: Result.success(false)
        val oktaService = SEAuthModule.instance?.seAuthService as? SEOktaService
        val callback = oktaService?.webRedirectCallback
        // With no Okta service the callback is skipped and the result is RESULT_CANCELED. The
        // other paths call no setResult.
        if (oktaService == null) {
            SEAuthLog.error("[CustomTabActivity] Okta service not found")
            setResult(RESULT_CANCELED)
            finish()
            return
        }
        // A missing callback is only logged, and the activity still finishes.
        if (callback != null) {
            callback.let { it(result) }
        } else {
            SEAuthLog.error("[CustomTabActivity] No callback found for profile redirect")
        }

        finish()
    }
}
