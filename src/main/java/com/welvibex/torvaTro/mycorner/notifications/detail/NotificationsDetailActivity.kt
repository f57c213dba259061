/*
 * Opens one notification's detail from a deep link, both on launch and on each new intent. A
 * logged-in user with a country and a profile gets the country's language applied, and the link's
 * notificationId query parameter picks the detail. Anyone else is sent to the welcome screen. A
 * missing URI falls back to the catalog.
 */
package com.welvibex.torvaTro.mycorner.notifications.detail

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.sydalio.android.Sydalio
import com.fenmeria.UserManager
import com.welvibex.torvaTro.base.BaseActivity
import com.welvibex.torvaTro.catalog.CatalogActivity
import com.welvibex.torvaTro.extensions.splitQuery
import com.welvibex.torvaTro.utils.LocaleUtils
import com.welvibex.torvaTro.welcomeScreen.WelcomeActivity
import com.welvibex.qrcode.tocase.R
import javax.inject.Inject

class NotificationsDetailActivity : BaseActivity() {

    @Inject
    lateinit var user: UserManager

    override fun onNewIntent(newIntent: Intent) {
        super.onNewIntent(newIntent)
        checkDeeplink(newIntent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before checkDeeplink, which reads the lateinit user.
        appComponent()?.inject(this)
        setContentView(R.layout.activity_container)
        checkDeeplink(intent)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    private fun checkDeeplink(data: Intent) {
        // If any of the three checks fails, the welcome screen opens and this activity closes.
        if (user.isUserLoggedIn && !user.getCountryString().isNullOrEmpty() && !user.getProfileString().isNullOrEmpty()) {
            val country = user.getCountry()
            // The locale changes only for a non-empty language, and it also uses the country code.
            country?.languageAndroid
                ?.takeIf { it.isNotEmpty() }
                ?.let { language ->
                    LocaleUtils.changeLocale(this, language, country.code!!)
                }

            handleDeeplink(data.data)
        } else {
            startActivity(WelcomeActivity.newIntent(this))
            finish()
        }
    }

    private fun handleDeeplink(uri: Uri?) {
        if (uri != null) {
            // The whole URI string is split into query parameters. Without a notificationId the
            // detail still opens, with an empty string as its id.
            uri.toString().splitQuery()["notificationId"]?.let {
                showNotificationDetails(it)
            } ?: showNotificationDetails("")
        } else {
            startActivity(CatalogActivity.newIntent(this))
            finish()
        }
    }

    private fun showNotificationDetails(notificationId: String) {
        // Any fragment already in the container is removed in the same transaction before the
        // replace, so a repeated link via onNewIntent shows only the new detail.
        supportFragmentManager.beginTransaction()
            .apply {
                removePreviousFragment(this)
            }
            .replace(R.id.container, NotificationsDetailFragment.newInstance(notificationId))
            .commit()
    }

    private fun removePreviousFragment(transaction: FragmentTransaction) {
        getCurrentFragment()?.let { transaction.remove(it) }
    }

    private fun getCurrentFragment(): Fragment? {
        return supportFragmentManager.findFragmentById(R.id.container)
    }

    override fun attachBaseContext(context: Context) {
        super.attachBaseContext(Sydalio.wrap(context))
    }
}
