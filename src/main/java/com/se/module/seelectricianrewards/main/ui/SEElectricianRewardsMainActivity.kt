/*
 * Hosts the rewards module's main screen. On creation it saves any JWT access and refresh tokens
 * from the intent extras with Helpers.putPersistentData. If the device is online, it hands off to
 * the view model, which either runs a refresh-token call or a temporary login. If offline, it
 * shows a no-internet layout whose retry button runs the same check again. A static instance
 * points at the live activity until it is destroyed.
 */
package com.se.module.seelectricianrewards.main.ui

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsActivityMainBinding
import com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel
import com.se.module.seelectricianrewards.main.viewModelFactory.SEElectricianRewardsMainActivityViewModelFactory
import com.se.module.seelectricianrewards.utils.Helpers
import com.se.module.seelectricianrewards.utils.setStatusBarColor

class SEElectricianRewardsMainActivity : SEElectricianRewardsBaseActivity() {
    private lateinit var binding: SeelectricianrewardsActivityMainBinding

    /**
     * The view model is created lazily through the module's factory, so the first access is
     * setDynamicUI in onCreate, after the binding exists.
     */
    private val mainActivityViewModel: SEElectricianRewardsMainActivityViewModel by viewModels {
        SEElectricianRewardsMainActivityViewModelFactory.factory
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SeelectricianrewardsActivityMainBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        binding.root.setStatusBarColor()

        // The reference is set on every creation. onDestroy clears it only if it still points at
        // this object.
        instance = this

        mainActivityViewModel.setDynamicUI()

        // Each token is saved only when its own extra is present and non-null, so one can be
        // stored without the other.
        if (intent.extras != null) {
            val strPrivateJwtToken = intent.extras?.getString("jwt_access_token")
            if (strPrivateJwtToken != null)
                Helpers.putPersistentData("jwt_access_token", strPrivateJwtToken)
        }

        if (intent.extras != null) {
            val strPrivateJwtTokenRefresh = intent.extras?.getString("jwt_refresh_token")
            if (strPrivateJwtTokenRefresh != null)
                Helpers.putPersistentData("jwt_refresh_token", strPrivateJwtTokenRefresh)
        }

        oKTARefreshTokenCall()

        binding.noInternetLayout.tvRetry.setOnClickListener {
            oKTARefreshTokenCall()
        }

        binding.layoutHeader.tvBack.setOnClickListener {
            finish()
        }

    }

    private fun oKTARefreshTokenCall() {
        if (Helpers.isInternetAvailable(this)) {
            binding.seelectricianrewardsFragmentContainerView.visibility = View.VISIBLE
            binding.noInternetLayout.root.visibility = View.GONE

            binding.layoutHeader.root.visibility = View.GONE

            // The choice uses the intent extra, not the persisted copy. A token saved on an
            // earlier launch still leads to oKTARefreshTokenCall, which receives an empty string.
            if (intent.extras?.getString("jwt_access_token") == null)
                mainActivityViewModel.oKTARefreshTokenCall("")
            else
                mainActivityViewModel.setTempLogin()
        } else {
            // This offline branch shows the header so the back button, which finishes the
            // activity, can be reached.
            binding.layoutHeader.root.visibility = View.VISIBLE
            binding.noInternetLayout.root.visibility = View.VISIBLE
            binding.noInternetLayout.constraintBlankScreen.visibility = View.VISIBLE
            binding.noInternetLayout.constraintNoInternetLayout.visibility = View.VISIBLE
        }
    }

    companion object {
        var instance: SEElectricianRewardsMainActivity? = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // The identity check keeps a newer activity's reference if it was set before this one's
        // onDestroy.
        if (instance === this) instance = null
        // The module's url is nulled here, but locale is reset to an empty string rather than
        // null. A configuration change keeps both for the recreated activity.
        if (!isChangingConfigurations) {
            com.se.module.seelectricianrewards.semodulehelpers.SEElectricianRewardsModule.url = null
            com.se.module.seelectricianrewards.semodulehelpers.SEElectricianRewardsModule.locale = ""
        }
    }

}
