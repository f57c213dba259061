/*
 * Hosts the module's navigation screen and publishes itself as a static instance. It starts
 * network monitoring and country-specific view setup, then either requests a token refresh or
 * stores tokens passed in through the launching intent.
 */
package com.se.module.seelectricianlearning.main.ui

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.se.module.seelectricianlearning.R
import com.se.module.seelectricianlearning.SEElectricianLearningModule
import com.se.module.seelectricianlearning.learning.network.NetworkStateMonitor
import com.se.module.seelectricianlearning.main.viewmodels.NavigationHostViewModel
import com.se.module.seelectricianlearning.utils.SEUtils
import com.se.module.seelectricianlearning.utils.setStatusBarColor

class NavigationHostActivity : SEElectricianLearningBaseActivity() {
    companion object {
        /**
         * Assigned in onCreate, so reading it before any NavigationHostActivity exists throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: NavigationHostActivity
    }

    private val navigationHostViewModel: NavigationHostViewModel by viewModels { NavigationHostViewModel.Factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        instance = this
        setContentView(R.layout.seelectricianlearning_navigation_activity)
        findViewById<View>(R.id.constraint).setStatusBarColor()

        NetworkStateMonitor(applicationContext, navigationHostViewModel).registerNetworkStateMonitorCallback()
        navigationHostViewModel.getViewsAsPerCountry()

        // With no access token extra, a refresh call is made with an empty argument. Otherwise the
        // passed tokens are saved and the session is marked as a temporary login.
        if (intent.extras?.getString("jwt_access_token") == null) {
            navigationHostViewModel.oKTARefreshTokenCall("")
        } else {
            intent.extras?.getString("jwt_access_token")?.let {
                SEUtils.putPersistentData("jwt_access_token", it)
            }
            intent.extras?.getString("jwt_refresh_token")?.let {
                SEUtils.putPersistentData("jwt_refresh_token", it)
            }

            intent.extras?.getString("userId")?.let {
                // postValue hands the value to the main thread asynchronously, so observers see it
                // only after onCreate returns.
                navigationHostViewModel.userIdLiveData.postValue(it)
            }

            navigationHostViewModel.isTemporaryLogin.postValue(true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the locale only on a real destroy lets rotation recreate the activity with the
        // same locale, while a later launch falls through to the persisted-language branches in
        // attachBaseContext.
        if (!isChangingConfigurations) {
            SEElectricianLearningModule.locale = ""
        }
    }
}
