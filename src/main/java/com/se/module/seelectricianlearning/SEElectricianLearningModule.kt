/*
 * Keeps one process-wide module instance plus shared companion state, and starts
 * NavigationHostActivity for a normal start, a deep-link notification or a header-based login.
 * createInstance must run before getInstance returns non-null; it also stores the service that
 * activation-gated callers use. The start and notification paths set locale, listener and
 * first-launch flags, then turn the environment name into BASE_URL before starting the activity.
 * activate and deactivate only log and switch activationState, while destroy clears the instance
 * so a later createInstance builds a new one.
 */
package com.se.module.seelectricianlearning

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log

import com.se.module.seelectricianlearning.main.repositorymanager.VideosRepository
import com.se.module.seelectricianlearning.main.ui.NavigationHostActivity
import com.se.module.seelectricianlearning.services.SEElectricianLearningService
import com.se.module.semodulemanager.bus.message.log.SEBusLog
import com.se.module.semodulemanager.model.ActivationState
import com.se.module.semodulemanager.model.SEModule
import com.se.module.semodulemanager.model.mode.SEMode
import com.se.module.semodulemanager.model.mode.SEModuleMode

class SEElectricianLearningModule private constructor(context: Context, name: String) :
    SEModule(context, name) {

    companion object {
        /**
         * startLearningFlow copies this from its caller; the notification path always sets it to
         * true.
         */
        var firstLaunch: Boolean = false
        /**
         * True whenever startLearningFlow was given a non-empty locale, for example "fr"; an empty
         * locale gives false.
         */
        var isLanguageDialogVisited: Boolean = false
        /**
         * Each launch method overwrites this, so only the most recent caller's listener is kept.
         */
        var mStateListener: StateListener? = null
        /**
         * Volatile lets the unlocked first check in createInstance see an instance written by
         * another thread.
         */
        @Volatile
        private var INSTANCE: SEElectricianLearningModule? = null

        /**
         *  shared instance of the repository
         */
        var videosRepository = VideosRepository.getInstance()

        /**
         * Returns whatever videosRepository holds at call time; because the property is a var, it
         * can differ from the instance created at class load.
         */
        fun getRepositoryInstance() =
            videosRepository

        /**
         * Uses double-checked locking, so once an instance exists, later calls return it and
         * ignore their context and service arguments.
         */
        @JvmStatic
        fun createInstance(
            context: Context,
            service: SEElectricianLearningService
        ) = INSTANCE ?: synchronized(this) {
            INSTANCE ?: SEElectricianLearningModule(
                context,
                "seelectricianlearning"
            ).apply {
                INSTANCE = this
                // The setter is private, so this is the only place the lateinit service gets a
                // value.
                INSTANCE!!.seElectricianLearningService = service
            }
        }

        /**
         * Returns null before createInstance has run or after destroy.
         */
        @JvmStatic
        fun getInstance() = INSTANCE

        /**
         * Stays null until getEnvironment runs; the login path does not call it.
         */
        var BASE_URL: String? = null
        var selectedEnvironment = ""
        var locale = ""
        fun startLearningFlow(context: Context, env: String, moduleFirstLaunch: Boolean, locale: String, stateListener: StateListener) {
            this.locale = locale
            this.mStateListener = stateListener
            this.firstLaunch = moduleFirstLaunch
            this.isLanguageDialogVisited = locale.isNotEmpty()
            getEnvironment(env)
            val mainIntent = Intent(context, NavigationHostActivity::class.java)
            context.startActivity(mainIntent)
        }

        fun handleLearningModuleNotification(
            context: Context,
            env: String,
            url: String,
            locale: String,
            stateListener: StateListener
        ) {
            Log.d(SEElectricianLearningModule::class.qualifiedName, "Url: $url")
            this.locale = locale
            this.mStateListener = stateListener
            // Notification launches are always treated as a first launch, whatever happened
            // before.
            this.firstLaunch = true
            getEnvironment(env)
            val mainIntent = Intent(context, NavigationHostActivity::class.java)
            val bundle = Bundle()
            // The activity receives the notification URL under the "deepLink" extra.
            bundle.putString("deepLink", url)
            mainIntent.putExtras(bundle)
            context.startActivity(mainIntent)
        }


        /**
         * Matches the name exactly. "PROD" picks the production host, "LOCAL" builds a loopback
         * URL whose port comes from the backend.port system property (8765 when unset), and any
         * other value, such as "QA", falls back to the same host as "UAT".
         */
        fun getEnvironment(env: String) {
            selectedEnvironment = env
            BASE_URL = when (env) {
                "UAT" -> {
                    "https://dev.training.example"
                }
                "PREPROD" -> {
                    "https://preprod.training.example"

                }
                "PROD" -> {
                    "https://www.training.example"

                }
                // This machine's backend stand-in.
                "LOCAL" -> {
                    "http://127.0.0.1:" + System.getProperty("backend.port", "8765")
                }
                else -> {
                    "https://dev.training.example"

                }
            }
        }

        /**
         * Sets only the listener and token extras; locale, firstLaunch and BASE_URL keep whatever
         * earlier calls left.
         */
        fun temporaryLoginStartElectricianLearningFlow(
            context: Context,
            headers: Map<String, List<String>>,
            stateListener: StateListener
        ) {
            mStateListener = stateListener
            val mainIntent = Intent(context, NavigationHostActivity::class.java)
            // Takes the first value of each header; a missing key becomes an empty string extra.
            val accessToken = headers["access_token"]?.get(0) ?: ""
            val refreshToken = headers["refresh_token"]?.get(0) ?: ""
            val userId = headers["userId"]?.get(0) ?: ""
            mainIntent.putExtra("jwt_access_token", accessToken)
            mainIntent.putExtra("jwt_refresh_token", refreshToken)
            mainIntent.putExtra("userId", userId)
            context.startActivity(mainIntent)
        }

        /**
         * A fun interface, so callers can pass a lambda as the listener.
         */
        fun interface StateListener {
            fun moduleForceClose(reason: String)
        }
    }

    override fun activate() {
        // The no-argument form always uses the STANDARD mode.
        activate(SEModuleMode.STANDARD)
    }

    override fun activate(mode: SEMode) {
        SEBusLog.logInfo(
            moduleInfo.name,
            "Module_activated",
            this as SEModule
        )
        this.mode = mode
        // This state is the one SEElectricianLearning.exampleAction checks before calling the
        // service.
        activationState = ActivationState.ACTIVATED
    }

    override fun deactivate(reason: String) {
        SEBusLog.logInfo(
            moduleInfo.name,
            "Module_deactivated",
            this as SEModule
        )
        // Leaves mode as it was; only the activation state changes.
        activationState = ActivationState.DEACTIVATED
    }

    override fun destroy() {
        // Clears only the instance; companion fields such as the listener, locale and BASE_URL
        // survive.
        INSTANCE = null
    }


    /**
     * Reading this before createInstance has assigned it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var seElectricianLearningService: SEElectricianLearningService
        private set
}
