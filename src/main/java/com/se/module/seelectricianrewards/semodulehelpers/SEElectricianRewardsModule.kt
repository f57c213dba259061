/*
 * Keeps the rewards module as a process-wide singleton, plus the static launch state its screens
 * read. A host calls createInstance with a service, then activates or deactivates the module, and
 * SEElectricianRewards checks that state before it uses the service. Each launch function stores
 * the listeners and options in companion fields and then starts SEElectricianRewardsMainActivity.
 * Because these fields are shared statics, each launch overwrites whatever the previous one left.
 */
package com.se.module.seelectricianrewards.semodulehelpers

import android.content.Context
import android.content.Intent

import com.se.module.seelectricianrewards.main.ui.SEElectricianRewardsMainActivity
import com.se.module.seelectricianrewards.semodulehelpers.services.SEElectricianRewardsService
import com.se.module.semodulemanager.bus.message.log.SEBusLog
import com.se.module.semodulemanager.model.ActivationState
import com.se.module.semodulemanager.model.SEModule
import com.se.module.semodulemanager.model.mode.SEMode
import com.se.module.semodulemanager.model.mode.SEModuleMode

import okhttp3.Headers

class SEElectricianRewardsModule private constructor(context: Context, name: String) : SEModule(context, name) {
    /**
     * This is set only inside createInstance, right after construction; reading it before then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var seElectricianRewardsService: SEElectricianRewardsService
        private set

    /**
     * Activate this module.
     */
    public override fun activate() {
        this.activate(SEModuleMode.STANDARD)
    }

    /**
     * Activate this module with the defined SEMode.
     *
     * @param mode the mode to be set to activate this module
     */
    public override fun activate(mode: SEMode) {
        SEBusLog.logInfo(moduleInfo.name, "Module_activated", this)
        this.mode = mode
        activationState = ActivationState.ACTIVATED
    }

    /**
     * Deactivate this module.
     *
     * @param reason the reason for deactivation
     */
    public override fun deactivate(reason: String) {
        SEBusLog.logInfo(moduleInfo.name, "Module_deactivated", this)
        activationState = ActivationState.DEACTIVATED
    }

    /**
     * Clean all resources of this SEModule.
     */
    public override fun destroy() {
        // Only the singleton reference is cleared. The companion launch fields keep their values,
        // and the next createInstance call builds a fresh instance.
        instance = null
    }



    companion object {
        @Volatile
        private var instance: SEElectricianRewardsModule? = null
        var SEELECTRICIANREWARDS_BASEURL: String? = null
        var mHandler: StateListener? = null
        var mHandler2: AddToProjectAndSubmitListener? = null
        var tabPosition: Int = 0
        var url: String? = null
        var selectedEnvironment = ""
        var firstLaunch: Boolean = false
        var locale: String = ""
        var isLangaugeDialogVisited: Boolean = false


        /**
         * Records the name as given and picks the base URL. Any unrecognised name, including a
         * lower-case one, falls back to UAT; for example, "uat" gives the UAT URL while
         * selectedEnvironment stays "uat". LOCAL reads the backend.port system property and uses
         * its default when the property is unset.
         */
        fun getEnvironment(env: String) {
            selectedEnvironment = env
            when (env) {
                "UAT" -> SEELECTRICIANREWARDS_BASEURL = "https://uat.rewards.example"
                "PREPROD" -> SEELECTRICIANREWARDS_BASEURL = "https://preprod.rewards.example"
                "PROD" -> SEELECTRICIANREWARDS_BASEURL = "https://prod.rewards.example"
                "LOCAL" -> SEELECTRICIANREWARDS_BASEURL = "http://127.0.0.1:" + System.getProperty("backend.port", "8765")
                else -> SEELECTRICIANREWARDS_BASEURL = "https://uat.rewards.example"
            }
        }

        fun startElectricianRewardsFlow(context: Context,env: String,firstLaunch: Boolean,locale: String,handler:StateListener,handler2:AddToProjectAndSubmitListener?=null) {
            this.locale = locale
            mHandler = handler
            mHandler2 = handler2
            this.firstLaunch = firstLaunch
            // Passing any locale marks the language dialog as already visited.
            isLangaugeDialogVisited = locale.isNotEmpty()
            getEnvironment(env)
            val intent = Intent(context, SEElectricianRewardsMainActivity::class.java)
            context.startActivity(intent)
        }

        @JvmStatic
        fun createInstance(context: Context,service: SEElectricianRewardsService): SEElectricianRewardsModule {
            // Double-checked locking: the outer read skips the lock once an instance exists, and
            // the inner read stops two racing threads from each creating one. The service is
            // stored only on first creation; later calls ignore it.
            return instance ?: synchronized(this) {
                instance ?: SEElectricianRewardsModule(context,"seelectricianrewards").also {
                    instance = it
                    instance!!.seElectricianRewardsService=service
                }
            }
        }

        @JvmStatic
        fun getInstance(): SEElectricianRewardsModule? {
            return instance
        }

        fun handleRewardsModuleNotification(context: Context, env: String,url: String,locale: String,handler:StateListener,handler2:AddToProjectAndSubmitListener?=null){
            // Unlike startElectricianRewardsFlow, this forces firstLaunch to true, stores url, and
            // leaves isLangaugeDialogVisited as it was.
            firstLaunch=true
            mHandler = handler
            mHandler2 = handler2
            this.url=url
            this.locale = locale
            getEnvironment(env)
            println("URL: $url")
            val intent = Intent(context, SEElectricianRewardsMainActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * Environment and locale are not set here, so they keep the values from the last launch. A
         * missing header reaches the activity as the text "null", because toString on a null
         * String? returns that.
         */
        fun temporaryLoginStartElectricianRewardsFlow(context: Context,headers: Headers,handler:StateListener,handler2:AddToProjectAndSubmitListener?=null) {
            mHandler = handler
            mHandler2 = handler2
            val intent = Intent(context, SEElectricianRewardsMainActivity::class.java)
            intent.putExtra("jwt_access_token", headers.get("access_token").toString())
            intent.putExtra("jwt_refresh_token", headers.get("refresh_token").toString())
            context.startActivity(intent)
        }

        interface StateListener {
            fun moduleForceClose(errorMessage: String)
        }

        interface AddToProjectAndSubmitListener {
            fun onAddToProjectAndSubmit()
        }
    }

}
