/*
 * Base activity that reads mode, language and country from the module instance, falling back to
 * standard mode and the device locale when it is absent. It applies that locale to the context
 * before the activity is set up. It also gives subclasses screen-view logging and a repository
 * helper built on the module's REST client.
 */
package com.se.module.seopportunities.ui.activities

import android.content.Context
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.navigation.NavDestination
import com.se.module.semodulemanager.model.mode.SEMode
import com.se.module.semodulemanager.model.mode.SEModuleMode
import com.se.module.seopportunities.SEOpportunitiesModule
import com.se.module.seopportunities.helpers.AnalyticsHelper
import com.se.module.seopportunities.helpers.RepositoryHelper
import com.se.module.seopportunities.helpers.SEOpportunitiesLog
import com.se.module.seopportunities.network.SEOpportunitiesRestClient
import com.se.module.seopportunities.utils.LocaleHelper
import java.util.Locale

internal open class SEOpportunitiesBaseActivity : ComponentActivity() {

    /**
     * Lazy, so it is read on first use and not at construction.
     */
    private val mode: SEMode by lazy {
        SEOpportunitiesModule.instance?.mode ?: SEModuleMode.STANDARD
    }
    private val language by lazy {
        SEOpportunitiesModule.instance?.language ?: Locale.getDefault().language
    }
    private val country by lazy {
        SEOpportunitiesModule.instance?.country ?: Locale.getDefault().country
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * This runs before onCreate, so the language and country lazies are first evaluated here, and
     * all later resource lookups see the applied locale.
     */
    override fun attachBaseContext(newBase: Context) {
        val updatedContext = LocaleHelper.applyLocale(context = newBase, languageCode = language, countryCode = country)
        super.attachBaseContext(updatedContext)
    }

    fun logScreenView(destination: NavDestination) {
        // A destination without a route is logged as "Unknown Screen".
        val route = destination.route ?: "Unknown Screen"
        SEOpportunitiesLog.debug("AnalyticsHelper", route)
        AnalyticsHelper.screenView(activity = this, screenName = route)
    }

    /**
     * Unlike the fields above, there is no fallback here: if the module instance is null, the !!
     * throws NullPointerException.
     */
    private fun seOpportunitiesRestClient(): SEOpportunitiesRestClient =
        SEOpportunitiesRestClient.getInstance(applicationContext, SEOpportunitiesModule.instance!!.seOpportunitiesService.getApigeeConfig())

    /**
     * Each call builds a new RepositoryHelper around the client returned by getInstance.
     */
    fun seRepositoryHelper() = RepositoryHelper(mode, seOpportunitiesRestClient().seOpportunitiesApi)
}
