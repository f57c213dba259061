/*
 * Loads a quote passed as JSON in the launching intent into the view model and shows its
 * configuration screens as fragments in a single container. Child fragments move the user forward
 * by posting fragment results, and view model events drive the loader dialog, toasts, closing
 * dialogs found by tag, and a share chooser. A repeating Timer autosaves while the activity is
 * started. onStop cancels it, and onRestart starts it again with a first delay worked out from the
 * last save timestamp held by the view model. A network callback keeps a process-wide connectivity
 * flag and shows or dismisses a no-internet snackbar.
 */
package com.se.module.seequotev2.view.activity

import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.se.module.seequotev2.R
import com.se.module.seequotev2.databinding.Seequotev2ActivityProjectConfigurationBinding
import com.se.module.seequotev2.helper.UiUpdateOnApiReturn
import com.se.module.seequotev2.helper.hide
import com.se.module.seequotev2.helper.isAppInReleaseMode
import com.se.module.seequotev2.helper.setStatusBarColor
import com.se.module.seequotev2.helper.showShortToast
import com.se.module.seequotev2.helper.showSnackBarOnNoInternet
import com.se.module.seequotev2.model.quote.Quote
import com.se.module.seequotev2.view.dialog.SEEQuoteV2DocumentDialog
import com.se.module.seequotev2.view.dialog.SEEQuoteV2ModifyRoomDialog
import com.se.module.seequotev2.view.dialog.SEEQuoteV2OdaceMigrationDialog
import com.se.module.seequotev2.view.dialog.SEEQuotev2DiscountDialog
import com.se.module.seequotev2.view.dialog.SEEQuotev2LabourDialog
import com.se.module.seequotev2.view.dialog.SEEQuotev2LoaderDialog
import com.se.module.seequotev2.view.dialog.SEEQuotev2OtherDialog
import com.se.module.seequotev2.view.dialog.SEEQuotev2QuitDialog
import com.se.module.seequotev2.view.dialog.SEEQuotev2WiserDevicesCountDialog
import com.se.module.seequotev2.view.dialog.group.SEEQuoteV2AddFunctionDialog
import com.se.module.seequotev2.view.dialog.group.SEEQuoteV2ViewSelectionDialog
import com.se.module.seequotev2.view.fragment.SEEQuoteV2CustomizeFragment
import com.se.module.seequotev2.view.fragment.SEEQuoteV2ProductListFragment
import com.se.module.seequotev2.view.fragment.SEEQuoteV2ProjectFragment
import com.se.module.seequotev2.view.fragment.switches.SEEQuoteV2RoomsFragment
import com.se.module.seequotev2.viewmodel.SEEQuoteV2ProjectConfigurationViewModel
import java.util.Timer
import java.util.TimerTask

class SEEQuotev2ProjectConfigurationScreen : SEEQuoteV2BaseActivity() {
    companion object {
        const val TAG = "SEEQuotev2ProjectConfigurationScreen"
        const val LOAD_ERROR = "SEEQuotev2ProjectConfigurationScreen.load.error"
        const val QUOTE_KEY = "SEEQuotev2ProjectConfigurationScreen.quote.key"
        /**
         * 180,000 ms is three minutes. It serves both as the repeat period of the autosave timer
         * and as the cap on its first delay.
         */
        const val AUTO_SAVE_TIMER_INTERVAL = 180_000L
        /**
         * This lives in the companion, so every instance shares it. It stays false until a network
         * callback reports onAvailable.
         */
        var isInternetAvailable = false
        /**
         * This is shared by every instance of the screen for the life of the process. onCreate
         * resets it to the full interval before starting the timer.
         */
        var AUTO_SAVE_INITIAL_DELAY = AUTO_SAVE_TIMER_INTERVAL
    }

    /**
     * The view model comes from its factory and survives configuration changes. It holds the
     * loaded quote and the last autosave timestamp that onRestart reads.
     */
    private val vM: SEEQuoteV2ProjectConfigurationViewModel by viewModels {
        SEEQuoteV2ProjectConfigurationViewModel.factory
    }

    /**
     * The snackbar is created on the first network loss and then reused, so repeated losses never
     * stack several snackbars.
     */
    private var snackBar: Snackbar? = null

    /**
     * This is null whenever no autosave is scheduled. A cancelled Timer cannot be scheduled again,
     * so startTimer always builds a new one.
     */
    private var timer: Timer? = null

    /**
     * Listed transport types are alternatives, so any internet-capable network over Wi-Fi or
     * cellular matches this request.
     */
    private val networkRequest =
        NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .build()

    private val networkCallback =
        object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                isInternetAvailable = true
                snackBar?.dismiss()
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                isInternetAvailable = false
                // The first loss builds the snackbar through the helper. Later losses show it
                // again only when it is not already on screen.
                if (snackBar == null) {
                    snackBar =
                        showSnackBarOnNoInternet(
                            findViewById<CoordinatorLayout>(R.id.coordinator)!!,
                        )
                } else if (snackBar?.isShown == false) {
                    snackBar?.show()
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = Seequotev2ActivityProjectConfigurationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setStatusBarColor(binding.root)
        // A null bundle means a fresh launch, which loads the quote and places the first fragment.
        // On recreation the fragment manager restores the fragments, so only the data is reloaded,
        // and only when the view model has no quote. A rotation keeps the view model, so it skips
        // the reload.
        if (savedInstanceState == null) {
            initialNavigation()
        } else if (vM.quote.value == null) {
            // After process death the restored fragments keep their place but the view model is new.
            retryApi()
        }

        // Each event's content is read through contentIfNotHandled, and a null result is ignored.
        // This keeps a content value from acting twice when the observer is attached again.
        vM.progressDialog.observe(this) { event ->
            event.contentIfNotHandled?.let { show ->
                if (show) {
                    showProgressDialog()
                } else {
                    hideProgressDialog()
                }
            }
        }

        vM.uiUpdate.observe(this) { event ->
            event.contentIfNotHandled?.let { uiUpdate ->
                when (uiUpdate) {
                    UiUpdateOnApiReturn.DOCUMENT_ERROR -> {
                        showShortToast(
                            getString(R.string.seequotev2_download_failed),
                            this,
                        )
                    }

                    UiUpdateOnApiReturn.DOCUMENT_ERROR_SLD -> {
                        showShortToast(
                            getString(R.string.seequotev2_download_failed_sld),
                            this,
                        )
                    }

                    // First the migration dialog, if any, is closed. Then an open document dialog
                    // is told to run oldOdaceLogic.
                    UiUpdateOnApiReturn.MIGRATE_ODACE -> {
                        supportFragmentManager
                            .findFragmentByTag("SEEQuoteV2OdaceMigrationDialog")
                            ?.let { fragment ->
                                (fragment as SEEQuoteV2OdaceMigrationDialog).dismiss()
                            }
                        supportFragmentManager
                            .findFragmentByTag("SEEQuoteV2DocumentDialog")
                            ?.let { fragment ->
                                (fragment as SEEQuoteV2DocumentDialog).oldOdaceLogic()
                            }
                    }

                    // Both save-success results show the same toast.
                    UiUpdateOnApiReturn.SWITCHBOARD_SAVE_SUCCESS,
                    UiUpdateOnApiReturn.COMMUNICATION_BOXES_SAVE_SUCCESS,
                    -> {
                        showShortToast(
                            getString(R.string.seequotev2_saved_successfully),
                            this,
                        )
                    }

                    UiUpdateOnApiReturn.CHECK_WISER_COUNT -> {
                        showWiserDevicesDialogIfDevicesGreaterThanMin()
                    }

                    UiUpdateOnApiReturn.OTHER_DIALOG -> {
                        supportFragmentManager
                            .findFragmentByTag("SEEQuotev2OthersDialog")
                            ?.let { fragment ->
                                (fragment as SEEQuotev2OtherDialog).dismiss()
                            }
                    }

                    UiUpdateOnApiReturn.LABOUR_DIALOG -> {
                        supportFragmentManager
                            .findFragmentByTag("SEEQuotev2LabourDialog")
                            ?.let { fragment ->
                                (fragment as SEEQuotev2LabourDialog).dismiss()
                            }
                    }

                    UiUpdateOnApiReturn.DISCOUNT_DIALOG -> {
                        supportFragmentManager
                            .findFragmentByTag("SEEQuotev2DiscountDialog")
                            ?.let { fragment ->
                                (fragment as SEEQuotev2DiscountDialog).dismiss()
                            }
                    }

                    UiUpdateOnApiReturn.ADD_ROOM -> {
                        showShortToast(
                            vM.addRoomSuccessLocale,
                            this,
                        )
                    }

                    UiUpdateOnApiReturn.RENAME_ROOM -> {
                        showShortToast(
                            vM.roomRenameSuccessLocale,
                            this,
                        )
                        // Each dialog is looked up by the tag string it was shown under. If no
                        // fragment has that tag, the let body is skipped.
                        supportFragmentManager
                            .findFragmentByTag("SEEQuoteV2ModifyRoomDialog")
                            ?.let { dialog ->
                                (dialog as SEEQuoteV2ModifyRoomDialog).dismiss()
                            }
                    }

                    // The tag looked up here must match the tag used when the add-function dialog
                    // was shown. Otherwise nothing is dismissed.
                    UiUpdateOnApiReturn.ADD_FUNCTION_TO_ROOM -> {
                        supportFragmentManager
                            .findFragmentByTag("SEEQuoteV2AddFunctionFragment")
                            ?.let { dialog ->
                                (dialog as SEEQuoteV2AddFunctionDialog).dismiss()
                            }
                        supportFragmentManager
                            .findFragmentByTag("SEEQuoteV2ViewSelectionDialog")
                            ?.let { dialog ->
                                (dialog as SEEQuoteV2ViewSelectionDialog).dismiss()
                            }
                    }

                    else -> Unit
                }
            }
        }

        // The share intent from the view model is wrapped in a system chooser with no title.
        vM.viewShare.observe(this) { event ->
            event.contentIfNotHandled?.let { intent ->
                startActivity(
                    Intent.createChooser(
                        intent,
                        null,
                    ),
                )
            }
        }

        // Any fragment that posts a LOAD_ERROR result makes the quote reload from the intent,
        // without changing the fragments.
        supportFragmentManager.setFragmentResultListener(
            LOAD_ERROR,
            this,
        ) { _, _ ->
            retryApi()
        }

        // Each result key names the fragment to open next. The sender's bundle becomes the new
        // fragment's arguments, and the replace is added to the back stack so that back returns to
        // the previous screen.
        supportFragmentManager.setFragmentResultListener(
            "SEEQuoteV2ProjectFragment",
            this,
        ) { _, bundle ->
            supportFragmentManager
                .beginTransaction()
                .replace(binding.fragmentContainer.id, SEEQuoteV2CustomizeFragment().apply { arguments = bundle })
                .addToBackStack(null)
                .commit()
        }

        supportFragmentManager.setFragmentResultListener(
            "SEEQuoteV2ProductListFragment",
            this,
        ) { _, _ ->
            supportFragmentManager
                .beginTransaction()
                .replace(binding.fragmentContainer.id, SEEQuoteV2ProductListFragment())
                .addToBackStack(null)
                .commit()
        }

        supportFragmentManager.setFragmentResultListener(
            "SEEQuoteV2RoomsFragment",
            this,
        ) { _, bundle ->
            supportFragmentManager
                .beginTransaction()
                .replace(binding.fragmentContainer.id, SEEQuoteV2RoomsFragment().apply { arguments = bundle })
                .addToBackStack(null)
                .commit()
        }

        // The callback is registered here and unregistered in onDestroy.
        val connectivityManager = getSystemService(ConnectivityManager::class.java)
        connectivityManager?.requestNetwork(networkRequest, networkCallback)
        // The saved timestamp is cleared and the shared delay reset. Without this, an earlier
        // instance's values could shorten this session's first autosave.
        vM.saveTimeStampOnQuoteSave(null)
        AUTO_SAVE_INITIAL_DELAY = AUTO_SAVE_TIMER_INTERVAL
        startTimer()
    }

    private fun showWiserDevicesDialogIfDevicesGreaterThanMin() {
        // The view model returns text to display. An empty string means the device count needs no
        // warning, so no dialog opens.
        val wiserDevicesGreaterThanX = vM.isWiserDevicesGreaterThanX()
        if (wiserDevicesGreaterThanX.isEmpty()) {
            return
        }
        val dialog = SEEQuotev2WiserDevicesCountDialog()
        val bundle = Bundle()
        bundle.putString("SEEQuotev2WiserDevicesCountDialog.locale", wiserDevicesGreaterThanX)
        dialog.arguments = bundle
        dialog.show(
            supportFragmentManager,
            "SEEQuotev2WiserDevicesCountDialog",
        )
    }

    /**
     * initApiCall receives the parsed quote before isQuoteOverviewCategory is checked. Overview
     * quotes open on the product list, and all others open on the project fragment. These commits
     * are not added to the back stack, so back from the first screen goes to handleBackPress.
     */
    private fun initialNavigation() {
        val gson = Gson()
        val quoteJson = intent?.extras?.getString(QUOTE_KEY)
        val quote = gson.fromJson(quoteJson, Quote::class.java)
        vM.initApiCall(quote)
        if (vM.isQuoteOverviewCategory()) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.fragment_container, SEEQuoteV2ProductListFragment())
                .commit()
        } else {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.fragment_container, SEEQuoteV2ProjectFragment())
                .commit()
        }
    }

    /**
     * This parses the same intent extra as initialNavigation but leaves the fragments as they are.
     */
    private fun retryApi() {
        val gson = Gson()
        val quoteJson = intent?.extras?.getString(QUOTE_KEY)
        val quote = gson.fromJson(quoteJson, Quote::class.java)
        vM.initApiCall(quote)
    }

    private fun showQuitDialog() {
        SEEQuotev2QuitDialog().show(
            supportFragmentManager,
            "SEEQuotev2QuitDialog",
        )
    }

    /**
     * The loader is a single instance from getInstance. The check prevents showing a fragment that
     * is already added.
     */
    private fun showProgressDialog() {
        val dialog = SEEQuotev2LoaderDialog.getInstance()
        if (!dialog.isAdded && !dialog.isVisible) {
            dialog.show(supportFragmentManager, "SEEQuotev2LoaderDialog")
        }
    }

    private fun hideProgressDialog() {
        val dialog = SEEQuotev2LoaderDialog.getInstance()
        // Hiding is attempted only when the loader is added or visible, so a hide event without a
        // matching show does nothing.
        if (dialog.isAdded || dialog.isVisible) {
            dialog.hide()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow follows the same path as the system back button.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // Pushed fragments are popped one at a time. Quit handling runs only once the back stack
        // is empty.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            handleBackPress()
        }
    }

    private fun handleBackPress() {
        // The view model decides whether to ask before quitting. Otherwise the autosaved quote is
        // passed on with the "configure" key and the activity closes.
        if (vM.isShowQuitDialog()) {
            showQuitDialog()
        } else {
            vM.passAutoSavedQuote("configure")
            finish()
        }
    }

    /**
     * Autosave never starts for quotes that contain an old odace.
     */
    private fun startTimer() {
        // Disable auto save for old odace quote
        if (vM.isOldOdacePresentInQuote()) {
            return
        }
        timer = Timer()
        timer?.schedule(
            object : TimerTask() {
                // This runs on the Timer's own thread. The timestamp is stored before saving so
                // that onRestart can measure time since the last save. Only the toast is posted to
                // the main looper.
                override fun run() {
                    vM.saveTimeStampOnQuoteSave(System.currentTimeMillis())
                    vM.saveQuoteOnTimer()
                    Handler(Looper.getMainLooper()).post {
                        applicationContext?.let {
                            showShortToast(
                                vM.projectUpdatedMessage,
                                it,
                            )
                        }
                    }
                }
            },
            AUTO_SAVE_INITIAL_DELAY,
            AUTO_SAVE_TIMER_INTERVAL,
        )
    }

    private fun stopTimer() {
        // cancel drops any future runs. Setting the field to null lets startTimer create a new
        // Timer.
        timer?.cancel()
        timer = null
    }

    override fun onStart() {
        super.onStart()
        // In release builds FLAG_SECURE blocks screenshots and the recent-apps preview while the
        // screen is started. onStop clears it.
        if (isAppInReleaseMode()) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE,
            )
        }
    }

    override fun onRestart() {
        super.onRestart()
        // For example, a save 60,000 ms ago gives a first delay of 120,000 ms, while one 200,000
        // ms ago gives 0, so saving runs at once. With no timestamp the delay keeps its last
        // value.
        val lastSaveTime = vM.getTimeStampOnQuoteSave()
        if (lastSaveTime != null) {
            val timeDiff = System.currentTimeMillis() - lastSaveTime
            AUTO_SAVE_INITIAL_DELAY = if (timeDiff >= AUTO_SAVE_TIMER_INTERVAL) 0L else (AUTO_SAVE_TIMER_INTERVAL - timeDiff)
        }
        startTimer()
    }

    override fun onStop() {
        super.onStop()
        if (isAppInReleaseMode()) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        // Stopping here means no autosave runs while the activity is in the background.
        stopTimer()
    }

    override fun onDestroy() {
        // The callback is unregistered before super.onDestroy, matching the requestNetwork call in
        // onCreate.
        getSystemService(ConnectivityManager::class.java)?.unregisterNetworkCallback(networkCallback)
        super.onDestroy()
    }
}
