package com.se.module.seequotev2.helper.launcher

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.se.module.seequotev2.background.SEEQuotev2DownloadFileWorker
import com.se.module.seequotev2.repository.SEEQuoteV2ProjectConfigurationRepo
import com.se.module.seequotev2.repository.SEEQuotev2DataManager
import com.se.module.seequotev2.view.activity.SEEQuotev2ProjectConfigurationScreen
import com.se.module.semodulemanager.bus.message.log.SEBusLog
import com.se.module.semodulemanager.model.ActivationState
import com.se.module.semodulemanager.model.SEModule
import com.se.module.semodulemanager.model.mode.SEMode
import com.se.module.semodulemanager.model.mode.SEModuleMode
import java.io.File

/**
 * Entry point to the EQuote Module.
 * Provides public methods to access EQuote operations.
 */

class SEEQuotev2Module private constructor(context: Context, name: String) :
    SEModule(context, name) {

    /**
     * This state is process-wide. Each public entry method overwrites the listeners, so only the
     * most recent caller receives callbacks.
     */
    companion object {
        private var isInit = false
        var country: String? = null
            private set
        var env: Environment? = null
            private set
        var resultListener: EQResultListener<String>? = null
        var resultListenerForFile: EQResultListener<File>? = null
        var errorListener: EQErrorListener? = null
            private set

        /**
         * Volatile, so a reference stored by createInstance on one thread is visible to readers of
         * instance on another.
         */
        @Volatile
        private var moduleInstance: SEEQuotev2Module? = null
        /**
         * This is null until createInstance has run.
         */
        fun getInstance(): SEEQuotev2Module? = moduleInstance
        var language: String? = null
            private set
        const val WORK_MANAGER_CLEANUP: String = "cleanup"


        /**
         * Create sDE Quote module instance.
         *
         * Use this method to initialize sDE Quote module.
         *
         * @return Valid instance of EQuoteModule
         */
        @JvmStatic
        fun createInstance(context: Context): SEEQuotev2Module {
            // The field is read once into a local. When it is already set, it is returned without
            // taking the lock.
            val instance = moduleInstance
            if (instance == null) {
                return synchronized(this) {
                    val created = moduleInstance ?: SEEQuotev2Module(context, "seequotev2")
                    moduleInstance = created
                    created
                }
            }
            return instance
        }
    }

    /**
     * This enum is used to pass the  environment from parent application
     * It decides which environment will be used by EQuote module
     * There are 3 types
     *
     */
    enum class Environment {
        DEV,
        PREPROD,
        PROD,
        /** This machine: the backend stand-in on 127.0.0.1, without pins (seequotev2.local.url or backend.port). */
        LOCAL
    }

    /**
     * Provide EQuote data interaction repository
     *
     * @return [SEEQuoteV2ProjectConfigurationRepo] object
     */
    fun getRepository(): SEEQuoteV2ProjectConfigurationRepo {
        return SEEQuotev2DataManager.repository
    }


    /**
     * Method to Initialize the module with country, language and environment
     *
     * @param country Will be provided by client
     * @param language Will be provided by client
     * @param env Pass Environment as DEV for Dev,PREPROD for Preprod or PROD for Prod
     */
    @Throws(SEEQuoteV2EQException::class)
    fun init(country: String, language: String, env: Environment) {
        try {
            // The values are stored before validation. If validation fails they keep the rejected
            // values, and isInit keeps its previous value.
            Companion.country = country
            Companion.language = language
            Companion.env = env
            // This throws when country is null or empty, or env is null. Language is never
            // checked.
            initValidator()
            isInit = true
        } catch (e: Exception) {
            SEEQuoteV2LogUtil.e("Init Exception", e)
            // Every failure, including the validator's country and environment errors, reaches the
            // caller as DB_INITIALIZE_ERRORSEEQuoteV2.
            throw SEEQuoteV2EQException(SEEQuoteV2EQError.DB_INITIALIZE_ERRORSEEQuoteV2)
        }
    }

    /**
     * Interface for status result Callback
     */
    fun interface EQResultListener<T : Any?> {
        fun onSuccess(result: T, tag: String?)
    }

    /**
     * Interface for error Callback
     */
    fun interface EQErrorListener {
        fun onError(exceptionSEEQuoteV2: SEEQuoteV2EQException, tag: String?)
    }

    /**
     * Interface for progress Callback
     */
    fun interface EQProgressListener {
        fun onProgressChanged(progress: Float)
    }

    /**
     * Start EQuote creation flow.
     *
     * Use this method to start the quote creation module.
     *
     * @param resultListener  [EQResultListener].
     * @param errorListener [EQErrorListener].
     */
    fun createQuote(
        context: Context,
        resultListener: EQResultListener<String>,
        errorListener: EQErrorListener
    ) {
        SEEQuotev2Module.resultListener = resultListener
        SEEQuotev2Module.errorListener = errorListener
        // When validation fails, the listener has already received the specific error, and no
        // screen is started.
        if (validateEQInitializer(errorListener, null)) {
            if (isInit) {
                getRepository().setQuoteTypeInPref(isNew = true, isEdit = false, isOverview = false)
                val i = Intent(context, SEEQuotev2ProjectConfigurationScreen::class.java)
                context.startActivity(i)
            } else if (!Companion.isInit) {
                throwErrorCallbackSafe(
                    errorListener,
                    SEEQuoteV2EQError.NOT_INITIALIZED_ERRORSEEQuoteV2, null
                )
            }

        }

    }

    /**
     * Start EQuote editor flow.
     *
     * Use this method to start the quote creation screen,
     * In this, user can edit the customer and project
     * level data.
     *
     * @param quote Quote ID.
     * @param resultListener  [EQResultListener].
     * @param errorListener [EQErrorListener].
     */
    fun editQuote(
        context: Context, quote: String?,
        resultListener: EQResultListener<String>,
        errorListener: EQErrorListener
    ) {
        SEEQuotev2Module.resultListener = resultListener
        SEEQuotev2Module.errorListener = errorListener
        if (validateEQInitializer(errorListener, null)) {
            if (isInit) {
                // A null quote is reported as INCORRECT_INPUT_ERRORSEEQuoteV2 and nothing is
                // launched. openQuoteOverview does not make this check.
                if (quote != null) {
                    getRepository().setQuoteTypeInPref(
                        isNew = false,
                        isEdit = true,
                        isOverview = false
                    )
                    val i = Intent(context, SEEQuotev2ProjectConfigurationScreen::class.java)
                    // openQuoteOverview passes the quote under the same extra key.
                    i.putExtra("SEEQuotev2ProjectConfigurationScreen.quote.key", quote)
                    context.startActivity(i)
                } else {
                    throwErrorCallbackSafe(
                        errorListener,
                        SEEQuoteV2EQError.INCORRECT_INPUT_ERRORSEEQuoteV2, null
                    )
                }
            } else {
                throwErrorCallbackSafe(
                    errorListener,
                    SEEQuoteV2EQError.NOT_INITIALIZED_ERRORSEEQuoteV2, null
                )
            }
        }
    }

    /**
     * Start EQuote Document Generation
     *
     * Use this method to start Document generation.
     *
     * @param quote Quote ID.
     * @param clientInfo  Optional client provided info.
     * @param tag Tag used to identify generation process.
     * @param resultListener [EQResultListener].
     * @param progressListener [EQProgressListener].
     * @param errorListener [EQErrorListener].
     */
    fun generateDocument(
        quote: String, clientInfo: String?, tag: String, type: String,
        resultListener: EQResultListener<File>, progressListener: EQProgressListener,
        errorListener: EQErrorListener
    ) {
        resultListenerForFile = resultListener
        SEEQuotev2Module.errorListener = errorListener
        if (validateEQInitializer(errorListener, null)) {
            if (isInit) {

                // The timestamp goes both into the input data and into the unique work name. For
                // example, tag "a" at 1234 ms gives "a_1234", so repeated calls with one tag
                // enqueue separate work.
                val timeStamp = System.currentTimeMillis()
                val data = Data.Builder().run {
                    putString("SEEQuotev2DownloadFileWorker.key", tag)
                    putString("SEEQuotev2DownloadFileWorker.type.key", type)
                    putString("SEEQuotev2DownloadFileWorker.time.stamp", timeStamp.toString())
                }
                // The quote ID is stored in preferences, not in the work Data. A later call
                // replaces it.
                getRepository().setQuoteInPref(quote)

                // The work waits until a network connection is available.
                val constraints =
                    Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
                val downloadWork =
                    OneTimeWorkRequest.Builder(SEEQuotev2DownloadFileWorker::class.java)
                        .setInputData(data.build())
                        .setConstraints(constraints).addTag(WORK_MANAGER_CLEANUP)
                        .build()
                // KEEP only skips an enqueue whose name is identical to pending work. With the
                // timestamp suffix, that needs the same tag within the same millisecond.
                WorkManager.getInstance(appContext.applicationContext).enqueueUniqueWork(
                    tag + "_" + timeStamp,
                    ExistingWorkPolicy.KEEP,
                    downloadWork
                )
            } else {
                throwErrorCallbackSafe(
                    errorListener,
                    SEEQuoteV2EQError.NOT_INITIALIZED_ERRORSEEQuoteV2, null
                )
            }
        }
    }

    /**
     * Start EQuote overview flow.
     *
     * Use this method to start the quote overview screen,
     * In this, user can view the quote.
     *
     * @param quote Quote ID.
     * @param resultListener  [EQResultListener].
     * @param errorListener [EQErrorListener].
     */
    fun openQuoteOverview(
        context: Context, quote: String?,
        resultListener: EQResultListener<String>,
        errorListener: EQErrorListener
    ) {
        SEEQuotev2Module.resultListener = resultListener
        SEEQuotev2Module.errorListener = errorListener
        if (validateEQInitializer(errorListener, null)) {
            if (isInit) {
                getRepository().setQuoteTypeInPref(
                    isNew = false,
                    isEdit = false,
                    isOverview = true
                )

                val i = Intent(context, SEEQuotev2ProjectConfigurationScreen::class.java)
                i.putExtra("SEEQuotev2ProjectConfigurationScreen.quote.key", quote)
                context.startActivity(i)
            } else {
                throwErrorCallbackSafe(
                    errorListener,
                    SEEQuoteV2EQError.NOT_INITIALIZED_ERRORSEEQuoteV2, null
                )
            }
        }
    }

    /* methods to validate before proceeding with functional methods */
    private fun validateEQInitializer(eqErrorListener: EQErrorListener?, string: String?): Boolean {
        // The string argument is forwarded as the tag of the error callback.
        return try {
            initValidator()
            true
        } catch (e: SEEQuoteV2EQException) {
            SEEQuoteV2LogUtil.e("Initialize Exception", e)
            throwErrorCallbackSafe(eqErrorListener, e.error, string)
            false
        }
    }

    @Throws(SEEQuoteV2EQException::class)
    private fun initValidator() {
        // The checks run in order. If both country and env are missing, only
        // COUNTRY_NOT_SET_ERRORSEEQuoteV2 is reported.
        // Companion's: SEModule's own country follows the default locale, which the quote screen changes.
        val err =
            if (TextUtils.isEmpty(Companion.country)) {
                SEEQuoteV2EQError.COUNTRY_NOT_SET_ERRORSEEQuoteV2
            } else if (env == null) {
                SEEQuoteV2EQError.ENVIRONMENT_NOT_SET_ERRORSEEQuoteV2
            } else {
                null
            }
        if (err != null) throw SEEQuoteV2EQException(err)

    }

    private fun throwErrorCallbackSafe(
        eqErrorListener: EQErrorListener?,
        error: SEEQuoteV2EQError,
        string: String?
    ) {
        // With a null listener the error is dropped without any report.
        if (null != eqErrorListener)
            eqErrorListener.onError(SEEQuoteV2EQException(error), string)

    }


    override fun activate() {
        // The no-argument form always activates in STANDARD mode.
        activate(SEModuleMode.STANDARD)
    }

    override fun activate(mode: SEMode) {
        SEBusLog.logInfo(
            moduleInfo.name,
            "Module_activated",
            this@SEEQuotev2Module
        )

        // The mode is applied before the state is set to ACTIVATED.
        this.mode = mode
        activationState = ActivationState.ACTIVATED
    }

    override fun deactivate(reason: String) {
        SEBusLog.logInfo(
            moduleInfo.name,
            "Module_deactivated",
            this@SEEQuotev2Module
        )

        activationState = ActivationState.DEACTIVATED
        // Deactivating clears the stored quote ID and cancels all download work tagged
        // WORK_MANAGER_CLEANUP, queued or running.
        getRepository().setQuoteInPref(null)
        WorkManager.getInstance(context.applicationContext).cancelAllWorkByTag(WORK_MANAGER_CLEANUP)

    }

    override fun destroy() {
        // This always throws, so callers must not invoke destroy on this module.
        throw NotImplementedError("Not Applicable")
    }
}
