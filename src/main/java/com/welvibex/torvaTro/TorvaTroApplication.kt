/*
 * Runs process-wide startup for the app and keeps app-wide state: the Room database, the Dagger
 * component with its injected user, AppsFlyer analytics, and a count of started activities.
 * onCreate does the order-sensitive setup on the main thread first: database, injection, Amplify,
 * analytics, consent, feedback, Tealium and the lifecycle callback. It then starts the remaining
 * module setups from an IO coroutine scope, and most of them hop to Main. Notification center
 * setup reads a remote config with a timeout and falls back to a fixed service list on any
 * exception. An inner lifecycle callback tracks visibility and sends an SFMC session-start event
 * after 30 minutes without a resume or pause.
 */
package com.welvibex.torvaTro

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.util.Log
import androidx.room.Room
import com.amplifyframework.AmplifyException
import com.amplifyframework.api.aws.AWSApiPlugin
import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin
import com.amplifyframework.core.Amplify
import com.amplifyframework.core.AmplifyConfiguration
import com.sydalio.android.SydalioApplication
import com.dynatrace.android.callback.Callback
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.fenmeria.UserManager
import com.welvibex.torvaTro.analytics.AppsFlyerAnalytics
import com.welvibex.torvaTro.analytics.SFMCConstants
import com.welvibex.torvaTro.analytics.SFMCUtils
import com.welvibex.torvaTro.analytics.TealiumManager
import com.welvibex.torvaTro.base.model.CountryDetails
import com.welvibex.torvaTro.base.model.SFMCConfig
import com.welvibex.torvaTro.catalog.CatalogActivity
import com.welvibex.torvaTro.feedback.FeedbackManager
import com.welvibex.torvaTro.injection.AppComponent
import com.welvibex.torvaTro.injection.DaggerAppComponent
import com.welvibex.torvaTro.injection.module.AppModule
import com.welvibex.torvaTro.kinvey.loge
import com.welvibex.torvaTro.longSession.LongSessionManager
import com.welvibex.torvaTro.persistance.TorvaTroDatabase
import com.welvibex.torvaTro.utils.PreferenceHelpers
import com.welvibex.qrcode.tocase.R
import com.se.module.senotificationcenter.SENotificationCenterModule
import com.se.module.senotificationcenter.notifications.model.SENotificationSourceService
import com.se.module.senotificationcenter.services.notificationcenter.SENotificationCenterService
import com.se.module.senotificationcenter.services.sfmc.SFMCService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

class TorvaTroApplication : SydalioApplication() {
    /**
     * Filled by component.inject(this) in initDependenciesInjection, so reading it before that
     * call throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var user: UserManager
    /**
     * Shared by the init helpers below; work launched here starts on IO threads, and each helper
     * moves to Main itself when it needs to.
     */
    private val appScope = CoroutineScope(Dispatchers.IO)
    /**
     * Null until initDependenciesInjection builds it during onCreate.
     */
    var component: AppComponent? = null
    lateinit var appsFlyerAnalytics: AppsFlyerAnalytics
    /**
     * Changed only by TorvaTroActivityLifecycleCallback on start and stop.
     */
    private var activeActivityCount = 0
    val isVisible: Boolean
        get() = activeActivityCount > 0
    init {
        // Runs at construction, before onCreate, so the companion's instance is already set when
        // onCreate passes it to the Room builder.
        instance = this
    }

    var gson = Gson()

    private val tabletLayout: Boolean by lazy {
        // Masks the size bits of screenLayout and compares them with LARGE, so large and xlarge
        // screens count as tablets. Being lazy, it is computed once on first use and keeps that
        // value after later configuration changes.
        resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK >= Configuration.SCREENLAYOUT_SIZE_LARGE
    }

    fun isTablet() = tabletLayout

    override fun onCreate() {
        // Comes before super.onCreate() so that this call runs ahead of the parent's onCreate.
        Callback.onCreate(this)
        super.onCreate()

        // The handler's constructor reads the current default before this call replaces it, so it
        // captures the handler that was set before.
        Thread.setDefaultUncaughtExceptionHandler(AppUnCaughtExceptionHandler())

        // Built before anything else in onCreate so that later helpers, such as
        // initPersistenceStorage, can use offlineDatabase; migrations are tried first, and a
        // schema with no matching path is rebuilt and loses its data.
        offlineDatabase = Room.databaseBuilder(instance, TorvaTroDatabase::class.java, DB_NAME)
            .allowMainThreadQueries().addMigrations(*TorvaTroDatabase.migrations)
            .fallbackToDestructiveMigration().build()

        // Must come before initFeedbackManager and initTealiumManager, which read the injected
        // user.
        initDependenciesInjection()
        initAmplify()
        appsFlyerAnalytics = AppsFlyerAnalytics(this)

        initConsent()
        initFeedbackManager()
        initTealiumManager()
        initLifecycleCallback()
        // Most of these functions only launch their own coroutine in appScope and return, so
        // awaitAll completes once those are dispatched. The real work, mostly switched to Main,
        // finishes later in no fixed order. initFirebase runs directly on an IO thread.
        appScope.launch {
            awaitAll(
                this.async { initSENotification() },
                this.async { initOpportunityModule() },
                this.async { initAuthModule() },
                this.async { initSaveDefaultSystemLocale() },
                this.async { initPersistenceStorage() },
                this.async { initFirebase() },
                this.async { initGoogleLocationPlaces() },
                this.async { initAnalytics() },
                this.async { initPrivacyNotice() },
                this.async { initLicenses() },
                this.async { initPanelDigitizerModule() },
                this.async { initUiModule() },
                this.async { initElectricianModules() },
                this.async { initAppLogger() },
            )
        }
    }

    private fun initConsent() {
        appScope.launch { consentSetup() }
    }


    /**
     * Builds the list of enabled notification sources from the fetched config and activates the
     * notification center with it on Main. Any exception, including a timeout or a null config,
     * switches to the fixed fallback list.
     */
    private fun initSENotification() {
        appScope.launch {
            try {
                // withTimeout throws after 10,000 ms, and !! throws on a null result; both
                // exceptions land in the catch below.
                val notificationConfig = withTimeout(10_000L) { fetchNotificationConfig() }!!
                val notificationServicesMapping = mapOf(
                    "Rewards" to SENotificationSourceService.REWARDS,
                    "Programs" to SENotificationSourceService.PROGRAMS,
                    "Support Cases" to SENotificationSourceService.SUPPORT_CASES,
                    "Products" to SENotificationSourceService.PRODUCTS,
                    "Opportunities" to SENotificationSourceService.OPPORTUNITIES,
                    "Orders" to SENotificationSourceService.ORDERS,
                    "Trainings" to SENotificationSourceService.TRAININGS,
                    "Service Visits" to SENotificationSourceService.SERVICE_VISITS,
                    "Contracts" to SENotificationSourceService.CONTRACTS
                )
                // Keeps enabled settings and matches each service name to the map ignoring case;
                // unknown names are dropped. Example: enabled "rewards", "Orders" and "Misc" give
                // [REWARDS, ORDERS].
                val allEnabledServices = notificationConfig.notificationsConfig
                    .filter { it.isEnabled }
                    .mapNotNull { setting ->
                        notificationServicesMapping.entries
                            .firstOrNull { it.key.equals(setting.service, ignoreCase = true) }
                            ?.value
                    }

                withContext(Dispatchers.Main) { initNotificationCenter(allEnabledServices) }

            } catch (e: Exception) {
                loge("notification_config -- Caught exception: ${e::class.simpleName ?: "UnknownException"}", e)
                handleErrorAndFallback()
            }
        }
    }

    /**
     * Used when the remote config cannot be used: it activates the notification center with
     * rewards, programs and support cases only.
     */
    private suspend fun handleErrorAndFallback() {
        val defaultServices = listOf(
            SENotificationSourceService.REWARDS,
            SENotificationSourceService.PROGRAMS,
            SENotificationSourceService.SUPPORT_CASES
        )
        withContext(Dispatchers.Main) {
            initNotificationCenter(defaultServices)
        }
    }

    private fun initOpportunityModule() {
        appScope.launch {
            withContext(Dispatchers.Main) { initOpportunityModuleOnMain() }
        }
    }

    private fun initAuthModule() {
        appScope.launch {
            withContext(Dispatchers.Main) { initAuthModuleOnMain() }
        }
    }

    private fun initSaveDefaultSystemLocale() {
        appScope.launch {
            withContext(Dispatchers.Main) { saveDefaultSystemLocaleOnMain() }
        }
    }

    private fun initPersistenceStorage() {
        // Runs a count query on a new single-thread executor and discards the count, so this query
        // stays off the calling thread.
        Executors.newSingleThreadExecutor().execute {
            offlineDatabase.businessDao().getCount()
        }
        appScope.launch {
            withContext(Dispatchers.Main) { initPersistenceStorageOnMain() }
        }
    }

    private fun initFirebase() {
        // Called synchronously, so it runs on whichever IO thread runs its async block.
        FirebaseApp.initializeApp(this)
    }

    private fun initGoogleLocationPlaces() {
        appScope.launch {
            withContext(Dispatchers.Main) { initGoogleLocationPlacesOnMain() }
        }
    }

    private fun initAnalytics() {
        appScope.launch {
            withContext(Dispatchers.Main) { initAnalyticsOnMain() }
        }
    }

    private fun initPrivacyNotice() {
        appScope.launch {
            withContext(Dispatchers.Main) { initPrivacyNoticeOnMain() }
        }
    }

    private fun initLicenses() {
        appScope.launch {
            withContext(Dispatchers.Main) { initLicensesOnMain() }
        }
    }

    private fun initDependenciesInjection() {
        component = DaggerAppComponent.builder()
            .appModule(AppModule(this))
            .build()
        // Fills the @Inject fields of this application, which include user.
        component!!.inject(this)
    }

    private fun initNotificationCenter(allEnabledServices: List<SENotificationSourceService>) {
        // Reads the SFMCConfig stored under "sfmc_config" in the configuration for the selected
        // environment, using the typed getter on API 33 and later and the cast on older versions.
        // If the entry is neither a Bundle nor an Intent, or holds no SFMCConfig, the final cast
        // throws.
        val sfmcConfig = (when (val currentEnv: Any = Environments.configurations[PreferenceHelpers.getSelectedEnv(applicationContext)]) {
            is Bundle ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    currentEnv.getSerializable("sfmc_config", SFMCConfig::class.java)
                else
                    @Suppress("DEPRECATION")
                    currentEnv.getSerializable("sfmc_config") as? SFMCConfig

            is Intent ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    currentEnv.getSerializableExtra("sfmc_config", SFMCConfig::class.java)
                else
                    @Suppress("DEPRECATION")
                    currentEnv.getSerializableExtra("sfmc_config") as? SFMCConfig
            else -> null
        }) as SFMCConfig

        val deepLinkPrefix = "com.welvibex.qrcode.tocase"
        // Feeds the in-app notification list with pages of 10 items, limited to the given
        // services.
        val centerSource =
            SENotificationCenterService(
                context = this,
                businessAppName = deepLinkPrefix,
                pageSize = 10,
                services = allEnabledServices
            )
        // Pushes SFMC messages and limits opened links to the schemes and hosts that
        // CatalogActivity lists.
        val sfmcService = SFMCService(
            context = this,
            sfmcApplicationId = sfmcConfig.applicationId,
            sfmcAccessToken = sfmcConfig.accessToken,
            senderId = sfmcConfig.senderId,
            marketingCloudServerUrl = sfmcConfig.marketingCloudServerUrl,
            messageId = sfmcConfig.messageId,
            allowedUrlSchemes = CatalogActivity.allDeeplinkSchemas,
            allowedUrlHosts = CatalogActivity.allDeeplinkHosts,
            enableAnalytics = true,
            notificationIcon = R.drawable.ic_app_notification
        )

        // Both services go to a single module instance, which is activated at once.
        SENotificationCenterModule.createInstance(
            context = this,
            services = listOf(
                centerSource,
                sfmcService
            )
        ).activate()
    }

    private fun initPanelDigitizerModule() {
        appScope.launch {
            withContext(Dispatchers.Main) { initPanelDigitizerModuleOnMain() }
        }
    }

    private fun initFeedbackManager() {
        FeedbackManager.init(this, user)
        // LongSessionManager is set up only for panel-builder users.
        if (user.isPanelBuilder) {
            LongSessionManager.init(user)
        }
        startAppSessionTracking()
    }

    private fun initTealiumManager() {
        TealiumManager.init(this, user)
    }

    private fun initAmplify() {
        try {
            // Amplify plugins must be added before Amplify.configure; the "api" client gets
            // 60-second connect, read and write timeouts.
            Amplify.addPlugin(
                AWSApiPlugin.builder().configureClient("api") {
                    it.connectTimeout(60, TimeUnit.SECONDS)
                        .readTimeout(60, TimeUnit.SECONDS)
                        .writeTimeout(60, TimeUnit.SECONDS)
                }.build()
            )
            Amplify.addPlugin(AWSCognitoAuthPlugin())
            // The config file resource id comes from the "amplify_config_file" int of the selected
            // environment's configuration.
            val config = AmplifyConfiguration.fromConfigFile(
                applicationContext,
                Environments.configurations[PreferenceHelpers.getSelectedEnv(applicationContext)].getInt(
                    "amplify_config_file"
                )
            )
            Amplify.configure(config, applicationContext)
            Log.i("MyAmplifyApp", "Initialized Amplify.")
        } catch (error: AmplifyException) {
            Log.e("MyAmplifyApp", "Could not initialize Amplify.", error)
        }
    }

    private fun initUiModule() {
        appScope.launch {
            withContext(Dispatchers.Main) { initUiModuleOnMain() }
        }
    }

    private fun initElectricianModules() {
        appScope.launch {
            withContext(Dispatchers.Main) { initElectricianModulesOnMain() }
        }
    }

    private fun initLifecycleCallback() {
        TorvaTroActivityLifecycleCallback().let { registerActivityLifecycleCallbacks(it) }
    }

    private fun initAppLogger() {
        appScope.launch { }
    }

    private fun startAppSessionTracking() {
        FeedbackManager.incrementSessionStarted(this)
    }

    /**
     * An inner class, so it can change the outer activeActivityCount that backs isVisible.
     */
    inner class TorvaTroActivityLifecycleCallback : Application.ActivityLifecycleCallbacks {
        /**
         * Counts resumed activities, unlike activeActivityCount, which counts started ones.
         */
        private var activeWindowCount = 0
        /**
         * Time of the last resume or pause. Its starting value of 0 makes the first resume always
         * pass the timeout check.
         */
        private var sessionActionTimestamp = 0L

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

        /**
         * isVisible is true while this count is above zero. The count rises on start and falls on
         * stop.
         */
        override fun onActivityStarted(activity: Activity) {
            activeActivityCount++
        }

        override fun onActivityResumed(activity: Activity) {
            // A session starts only when no activity is resumed and the last resume or pause is
            // more than SESSION_TIMEOUT old. Example: pause at T, then resume at T plus 31 minutes
            // sends SESSION_START; a resume at T plus 5 minutes does not. Switching between
            // activities pauses one and resumes the next within a moment, so it sends nothing.
            if (activeWindowCount == 0 && System.currentTimeMillis() - sessionActionTimestamp > SESSION_TIMEOUT) {
                SFMCUtils.trackEvent(SFMCConstants.Event.SESSION_START)
            }
            sessionActionTimestamp = System.currentTimeMillis()
            activeWindowCount ++
        }

        override fun onActivityPaused(activity: Activity) {
            // Clamped so that a pause with no counted resume cannot push the count below zero.
            activeWindowCount = max(0, activeWindowCount - 1)
            // Pausing also resets the timer, so the 30 minutes count from when the app last left
            // the foreground.
            sessionActionTimestamp = System.currentTimeMillis()
        }

        override fun onActivityStopped(activity: Activity) {
            activeActivityCount--
        }

        override fun onActivityDestroyed(activity: Activity) = Unit

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    }

    class AppUnCaughtExceptionHandler : Thread.UncaughtExceptionHandler {
        private val previousHandler = Thread.getDefaultUncaughtExceptionHandler()

        /**
         * Logs the error and records it in Crashlytics. It then passes the exception to the
         * previous default handler, or kills the process when there was none.
         */
        override fun uncaughtException(t: Thread, e: Throwable) {
            Log.e("AppExceptionHandler", "Uncaught exception in thread ${t.name}", e)
            FirebaseCrashlytics.getInstance().recordException(e)
            previousHandler?.uncaughtException(t, e) ?: Process.killProcess(Process.myPid())
        }
    }

    companion object {

        /**
         * The running application instance.
         */
        lateinit var instance: TorvaTroApplication

        /**
         * Module for persistence storage in this application
         */
        lateinit var offlineDatabase: TorvaTroDatabase

        /**
         * JvmName gives this function a JVM name other than getInstance, which would clash with
         * the getter the lateinit property generates.
         */
        @JvmName("instanceOfApp")
        fun getInstance(): TorvaTroApplication = instance

        /**
         * Same reason as above: avoids a clash with the getter of offlineDatabase.
         */
        @JvmName("offlineDatabaseOfApp")
        fun getOfflineDatabase(): TorvaTroDatabase = offlineDatabase

        private const val DB_NAME = "offdb"

        const val FONT_NUNITO_BOLD = "font/nunito_bold.ttf"
        const val CONSENT_CONFIG_LOGIN = "cfg_login"
        const val CONSENT_CONFIG_GUEST = "cfg_guest"
        const val FONT_NUNITO_REGULAR = "font/nunito_regular.ttf"

        /**
         * 30 × 60 × 1000 = 1,800,000 ms, which is 30 minutes.
         */
        private const val SESSION_TIMEOUT = 30 * 60 * 1000L

        @Deprecated("")
        fun setCountryBeanValues(countryModel: CountryDetails) {
            countryModel.code?.let { ApiConst.ISO_COUNTRY = it }
            countryModel.languageAndroid?.let { ApiConst.ISO_LANGUAGE = it }
        }
    }
}
