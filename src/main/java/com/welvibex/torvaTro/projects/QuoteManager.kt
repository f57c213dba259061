/*
 * Drives quote creation, editing and document output through the SEEQuotev2 module, and stores
 * each quote's finished files in a folder named after its tag or id under quotesDir. The module is
 * initialized lazily on the first call that needs it, using the country stored by initConfig.
 * PDF/XLSX generation and eDesign downloads put their tag or id into in-memory lists, and
 * callbacks or coroutines take it out again. Each change sends a local broadcast with the tag and
 * an optional error, so listeners can ask checkPDFDownloaded or checkXLSDownloaded for a state and
 * getIcon for its icon. Changing the country after init calls destroyModule, which clears all
 * state and deletes every stored file.
 */
package com.welvibex.torvaTro.projects

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log

import androidx.annotation.DrawableRes
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.telbelia.ProjectRepositoryImpl
import com.welvibex.torvaTro.Environments
import com.welvibex.torvaTro.TorvaTroApplication
import com.welvibex.torvaTro.base.model.ProjectQuote
import com.welvibex.torvaTro.kinvey.AmplifySDKImpl
import com.welvibex.torvaTro.kinvey.AsyncTasks
import com.welvibex.torvaTro.kinvey.logd
import com.welvibex.torvaTro.utils.LocaleUtils
import com.welvibex.torvaTro.utils.PreferenceHelpers
import com.welvibex.torvaTro.utils.toastDebug
import com.welvibex.qrcode.tocase.R
import com.se.module.seequotev2.helper.launcher.SEEQuoteV2EQError
import com.se.module.seequotev2.helper.launcher.SEEQuoteV2EQException
import com.se.module.seequotev2.helper.launcher.SEEQuotev2Module

import io.reactivex.disposables.CompositeDisposable

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.URL
import java.net.URLConnection

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A process-wide singleton, so the tracking lists and the cached quote are shared by every caller.
 * The lists are plain ArrayLists.
 */
object QuoteManager {

    /**
     * Set to true only at the end of init and reset by destroyModule. Every module-facing entry
     * point checks it first.
     */
    private var isInit: Boolean = false
    private var countryCode = ""
    private var eQuoteV2Enabled = false
    /**
     * Tags of PDF generations still running. A tag is added before the module call and removed by
     * the created or failed callback, and while present it reads as GENERATING.
     */
    private val generatingPDF = arrayListOf<String>()
    private val generatingXLS = arrayListOf<String>()
    private val generatingLocal = arrayListOf<String>()
    /**
     * Ids of eDesign downloads still running. addToDownload keeps the ids unique, so one remove
     * clears an id.
     */
    private val downloadQueue = arrayListOf<String>()
    private val disp = CompositeDisposable()
    /**
     * A SupervisorJob keeps one failed download from cancelling the others, and cancelChildren in
     * destroyModule stops running downloads while leaving quoteScope usable.
     */
    private val job = SupervisorJob()
    private val quoteScope = CoroutineScope(Dispatchers.Main + job)

    /**
     * The cached quote is paired with the country that was current when it was saved, so it can be
     * dropped after a country switch.
     */
    private var savedQuote: ProjectQuote? = null
    private var savedCountry: String? = null

    fun cleanSavedQuote() {
        savedQuote = null
        savedCountry = null
    }

    fun saveQuote(quote: ProjectQuote) {
        savedQuote = quote
        savedCountry = countryCode
    }

    /**
     * Example: a quote saved under "FR", then initConfig("DE"); the countries differ, so the cache
     * is cleared and null is returned.
     */
    fun getQuote(): ProjectQuote? {
        if (countryCode != savedCountry) {
            cleanSavedQuote()
        }
        return savedQuote
    }

    fun initConfig(country: String, eQuoteV2Enabled: Boolean) {
        // Teardown happens only after a real init. The new country takes effect at the next lazy
        // init, because destroyModule sets isInit to false.
        if (isInit && countryCode != country) {
            destroyModule()
        }
        countryCode = country
        this.eQuoteV2Enabled = eQuoteV2Enabled
    }

    fun createQuote(
        context: Context,
        onSuccess: (QuoteInfo) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        if (!isInit) init(context)
        // If getInstance() returns null, nothing runs and neither callback fires. A null error in
        // the failure callback is dropped without calling onError.
        SEEQuotev2Module.getInstance()?.createQuote(context, { document, quoteNumber ->
            onSuccess.invoke(QuoteInfo(document, version = "v2"))
        }, { e, quoteNumber ->
            e?.let {
                onError.invoke(it)
            }
        })
    }

    fun quoteOverview(
        context: Context,
        projectQuote: ProjectQuote,
        onSuccess: (QuoteInfo) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        if (!isInit) init(context)
        // Passes the stored quote contents to the module's overview. The returned contents are
        // wrapped as a "v2" QuoteInfo.
        SEEQuotev2Module.getInstance()
            ?.openQuoteOverview(context, projectQuote.contents, { contents, s ->
                onSuccess.invoke(QuoteInfo(contents, version = "v2"))
            }, { e, s -> e?.let { onError.invoke(e) } })
    }

    fun editQuote(
        context: Context,
        projectQuote: ProjectQuote,
        onSuccess: (QuoteInfo) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        if (!isInit) init(context)
        SEEQuotev2Module.getInstance()
            ?.editQuote(context, projectQuote.contents, { contents, s ->
                onSuccess.invoke(QuoteInfo(contents, version = "v2"))
            }, { e, s -> e?.let { onError.invoke(e) } })
    }

    fun generatePDF(context: Context, projectQuote: ProjectQuote, tag: String) {
        if (!isInit) init(context)
        logd("generatePDF $tag")
        // Only "v2" quotes start generation. The broadcast below is sent either way, so listeners
        // refresh even when nothing started.
        if (projectQuote.version == "v2") {
            generatingPDF.add(tag)
            SEEQuotev2Module.getInstance()?.generateDocument(
                projectQuote.contents,
                null,
                tag,
                "pdf",
                ::onEQuoteV2FileCreated,
                ::onFileProgress,
                ::onEQuoteV2FileFailed
            )
        }
        sendFileUpdateBroadcast(tag)
    }

    fun generateXLS(context: Context, projectQuote: ProjectQuote, tag: String) {
        if (!isInit) init(context)
        logd("generateXLS $tag")
        // There is no version check here, unlike generatePDF, so the tag is always tracked.
        generatingXLS.add(tag)
        SEEQuotev2Module.getInstance()?.generateDocument(
            quote = projectQuote.contents,
            clientInfo = null,
            tag = tag,
            type = "xlsx",
            resultListener = ::onEQuoteV2FileCreated,
            progressListener = ::onFileProgress,
            errorListener = ::onEQuoteV2FileFailed
        )
        sendFileUpdateBroadcast(tag)
    }

    /**
     * The id is queued before the coroutine starts, so checks report GENERATING at once. The
     * coroutine runs on Main, and downloadFileFromEDesign switches to IO for the network and disk
     * work.
     */
    fun loadEDesignPDF(quote: ProjectQuote) {
        addToDownload(quote._id)
        quoteScope.launch {
            try {
                val repo = ProjectRepositoryImpl(AmplifySDKImpl(), AsyncTasks(AmplifySDKImpl()))
                val result = repo.getQuoteEDesignFilesPDF(quote._id)
                // Only the first file entry returned by the repository is downloaded.
                val url = result[0].url
                val headers = result[0].headers
                downloadFileFromEDesign(quote._id, quote._id.plus(".pdf"), url, headers)
                removeFromDownload(quote._id)
            } catch (e: Throwable) {
                Log.e("QuoteManager", "eDesign PDF download failed", e)
                removeFromDownload(quote._id)
                sendFileUpdateBroadcast(quote._id, e.message ?: e.javaClass.simpleName)
            }
        }
    }

    fun loadEDesignXLS(quote: ProjectQuote) {
        addToDownload(quote._id)
        quoteScope.launch {
            try {
                val repo = ProjectRepositoryImpl(AmplifySDKImpl(), AsyncTasks(AmplifySDKImpl()))
                val result = repo.getQuoteEDesignFilesXLS(quote._id)
                val url = result[0].url
                val headers = result[0].headers
                // The file is always saved with an .xls extension. checkXLSDownloaded and
                // getXLSFile accept both xls and xlsx.
                downloadFileFromEDesign(quote._id, quote._id.plus(".xls"), url, headers)
                removeFromDownload(quote._id)
            } catch (e: Throwable) {
                Log.e("QuoteManager", "eDesign XLS download failed", e)
                removeFromDownload(quote._id)
                sendFileUpdateBroadcast(quote._id, e.message ?: e.javaClass.simpleName)
            }
        }
    }

    /**
     * Broadcasts even when the id was already queued.
     */
    private fun addToDownload(id: String) {
        if (!downloadQueue.contains(id)) {
            downloadQueue.add(id)
        }
        sendFileUpdateBroadcast(id)
    }

    internal fun removeFromDownload(id: String) {
        downloadQueue.remove(id)
        sendFileUpdateBroadcast(id)
    }

    /**
     * Clears every tracking list and deletes the whole quotesDir tree. It then cancels running
     * downloads and deactivates the module. The next module call runs init again.
     */
    fun destroyModule() {
        countryCode = ""
        generatingPDF.clear()
        generatingXLS.clear()
        generatingLocal.clear()
        downloadQueue.clear()
        dropAllFiles()
        isInit = false
        disp.clear()
        job.cancelChildren()
        SEEQuotev2Module.getInstance()?.deactivate("Destroy Module")
    }

    fun checkPDFDownloaded(quoteId: String): QuoteFileState {
        // Work in progress takes priority over files on disk. Example: a tag still in
        // generatingPDF while an older PDF sits in its folder yields GENERATING, not DONE.
        return if (!generatingPDF.contains(quoteId) && !downloadQueue.contains(quoteId)) {
            val folder = File(quotesDir, quoteId)
            if (folder.exists()) {
                val pdfFiles = folder.listFiles {
                        file -> file.extension == "pdf"
                }
                if (pdfFiles?.isNotEmpty() == true) {
                    QuoteFileState.DONE
                } else {
                    QuoteFileState.NOT_GENERATED
                }
            } else {
                QuoteFileState.NOT_GENERATED
            }
        } else {
            QuoteFileState.GENERATING
        }
    }

    fun checkXLSDownloaded(quoteId: String): QuoteFileState {
        // Same decision as checkPDFDownloaded with the condition inverted, except that both xls
        // and xlsx files count as DONE.
        return if (generatingXLS.contains(quoteId) || downloadQueue.contains(quoteId)) {
            QuoteFileState.GENERATING
        } else {
            val folder = File(quotesDir, quoteId)
            if (folder.exists()) {
                val xlsFiles = folder.listFiles {
                        file -> file.extension == "xls" || file.extension == "xlsx"
                }
                if (xlsFiles?.isNotEmpty() == true) {
                    QuoteFileState.DONE
                } else {
                    QuoteFileState.NOT_GENERATED
                }
            } else {
                QuoteFileState.NOT_GENERATED
            }
        }
    }

    @DrawableRes
    fun getIcon(state: QuoteFileState): Int =
        when (state) {
            QuoteFileState.NOT_GENERATED -> R.drawable.ic_document_status_ready_to_download
            QuoteFileState.GENERATING -> R.drawable.ic_document_status_downloading
            QuoteFileState.DONE -> R.drawable.ic_document_status_downloaded
        }

    /**
     * Resolved once, on first use. From Android Q on it is the app-specific external directory,
     * and !! throws if that is unavailable. Below Q it is a folder on shared external storage.
     * Only the per-quote subfolders are created, by moveFile and downloadFileFromEDesign.
     */
    internal val quotesDir: File by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            TorvaTroApplication
                .getInstance()
                .getExternalFilesDir("torvaTroQuotes")!!
        } else {
            File(Environment.getExternalStorageDirectory().toString() + "/torvaTroQuotes/")
        }
    }

    fun getPDFFile(quoteId: String): File? {
        val folder = File(quotesDir, quoteId)
        return if (!folder.exists()) {
            null
        } else {
            // listFiles gives no ordering guarantee, so when several PDFs exist, any one of them
            // may be returned.
            folder.listFiles {
                    file -> file.extension == "pdf"
            }?.firstOrNull()
        }
    }

    fun getXLSFile(quoteId: String): File? {
        val folder = File(quotesDir, quoteId)
        return if (!folder.exists()) {
            null
        } else {
            folder.listFiles {
                    file -> file.extension == "xls" || file.extension == "xlsx"
            }?.firstOrNull()
        }
    }

    /**
     * Returns every file in the quote folder, whatever its extension.
     */
    fun getLocalFiles(quoteId: String): List<File>{
        val folder = File(quotesDir, quoteId)
        return if (!folder.exists()) {
            emptyList()
        } else {
            folder.listFiles()?.toList() ?: emptyList()
        }
    }

    /**
     * Deletes only the files on disk. The in-memory tracking lists are left unchanged.
     */
    suspend fun removeQuoteFiles(quoteId: String) {
        withContext(Dispatchers.IO) {
            File(quotesDir, quoteId).deleteRecursively()
        }
    }

    internal suspend fun downloadFileFromEDesign(
        id: String,
        filename: String,
        url: String,
        headers: HashMap<String, String>
    ) {
        withContext(Dispatchers.IO) {
            // Each header is added with addRequestProperty, which can add repeated keys. For an
            // HTTP URL, getInputStream sends the request and throws on connection or error
            // responses before any file is created.
            val urlConnection: URLConnection = URL(url).openConnection()
            headers.keys.forEach {
                urlConnection.addRequestProperty(it, headers[it])
            }
            val location = File(quotesDir, id)
            if (!location.exists()) location.mkdirs()
            val file = File(location, filename)
            val inputStream: InputStream = urlConnection.getInputStream()
            try {
                inputStream.use { input -> FileOutputStream(file).use { input.copyTo(it) } }
            } catch (e: Throwable) {
                // Deleting a partly written file keeps the check functions from reporting DONE for
                // a truncated download.
                file.delete()
                throw e
            }
        }
    }

    enum class QuoteFileState {
        NOT_GENERATED,
        GENERATING,
        DONE
    }

    /**
     * The sum of all four lists. A quote generating both PDF and XLS at once counts twice.
     */
    val amountInProgress get() =
        generatingPDF.size + generatingXLS.size + generatingLocal.size + downloadQueue.size

    private fun onFileProgress(progress: Float) {
        Log.d("eQuoteV2", "File progress: $progress")
    }

    /**
     * A null tag leaves the file where the module wrote it and clears nothing. Any extension other
     * than pdf is treated as the XLS case.
     */
    private fun onEQuoteV2FileCreated(file: File, tag: String?) {
        logd("onEQuoteV2FileCreated $tag\nfile: ${file.name}")
        if (tag != null) {
            moveFile(tag, file)
            if (file.extension.equals("pdf", ignoreCase = true))
                generatingPDF.remove(tag)
            else
                generatingXLS.remove(tag)
            sendFileUpdateBroadcast(tag)
        }
    }

    private fun onEQuoteV2FileFailed(error: Throwable?, tag: String?) {
        logd("onEQuoteV2FileFailed $tag")
        // Only SEEQuoteV2EQException is handled. For other or null errors, the tag stays in its
        // list and keeps reading as GENERATING. Both lists are searched because the callback does
        // not say which format failed.
        if (error is SEEQuoteV2EQException) {
            Log.i("FPS", error.error.name)
            generatingXLS.firstOrNull { it == tag }?.let {
                sendFileUpdateBroadcast(it, error.error.name, isNotInitialized(error))
                generatingXLS.remove(it)
            }
            generatingPDF.firstOrNull { it == tag }?.let {
                sendFileUpdateBroadcast(it, error.error.name, isNotInitialized(error))
                generatingPDF.remove(it)
            }
        }
    }


    /**
     * The environment name comes from the selected configuration Bundle. A missing or unknown name
     * falls back to PROD. The module instance is created and activated before init receives the
     * country and the current locale language, and isInit is set only after that.
     */
    private fun init(context: Context) {
        getCurrentEnv(context).apply {
            val env = getString("evn_name", "")
            Log.i(
                "FPS",
                "Module init  with country: $countryCode / lang:${LocaleUtils.getCurrentLocale().language} on prod"
            )
            context.toastDebug("FPS : Module init with country: $countryCode / lang:${LocaleUtils.getCurrentLocale().language} on prod")
            SEEQuotev2Module.createInstance(context).activate()
            SEEQuotev2Module.getInstance()?.init(
                countryCode,
                LocaleUtils.getCurrentLocale().language,
                SEEQuotev2Module.Environment.values().firstOrNull { it.name == env } ?: SEEQuotev2Module.Environment.PROD
            )
            isInit = true
        }
    }

    private fun getCurrentEnv(context: Context): Bundle {
        // !! throws if the selected environment key has no configuration.
        return Environments.configurations[PreferenceHelpers.getSelectedEnv(context)]!!
    }

    /**
     * Copies with overwrite and then deletes the source, so a file of the same name already in the
     * folder is replaced. Copying works even where a rename across storage locations would not.
     */
    private fun moveFile(id: String, file: File) {
        val location = File(quotesDir, id)
        if (!location.exists()) location.mkdirs()
        val newFile = File(location, file.name)
        file.copyTo(newFile, true)
        file.delete()
    }

    /**
     * The tag is always included. The error and not-initialized extras are added only when
     * present, so receivers must treat them as optional.
     */
    private fun sendFileUpdateBroadcast(tag: String, error: String? = null, isNotInit: Boolean = false) {
        val intent = Intent(ACTION_QUOTE_FILE_UPDATE)
        intent.putExtra(EXTRA_QUOTE_TAG, tag)
        if (isNotInit) intent.putExtra(EXTRA_MODULE_NOT_INIT, true)
        error?.let { intent.putExtra(EXTRA_QUOTE_ERROR, it) }
        LocalBroadcastManager.getInstance(
            TorvaTroApplication.getInstance()
        ).sendBroadcast(intent)
    }

    /**
     * Removes the root folder, which holds the files of every quote.
     */
    private fun dropAllFiles() {
        quotesDir.deleteRecursively()
    }

    /**
     * True only for the module error saying its master data is missing and init must be called.
     */
    private fun isNotInitialized(e: SEEQuoteV2EQException) =
        e.error == SEEQuoteV2EQError.MASTER_DATA_NOT_AVAILABLE_CALL_INIT

    /**
     * Action and extra keys for the local broadcast. Receivers should use these constants, because
     * matching is done by the string values.
     */
    const val ACTION_QUOTE_FILE_UPDATE = "quote file updage"
    const val EXTRA_QUOTE_TAG = "quote tag"
    const val EXTRA_QUOTE_ERROR = "error"
    const val EXTRA_MODULE_NOT_INIT = "EQ inititalization"
}
