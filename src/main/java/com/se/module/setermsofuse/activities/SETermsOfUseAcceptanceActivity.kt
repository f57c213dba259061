/*
 * Shows a full-screen screen where the user accepts the terms of use; Back is disabled, and the
 * accept button is the only way this code closes it. createIntent puts the file path, key and
 * three flags into intent extras, and onCreate reads them. onCreate then builds a
 * SETermsOfUseAcceptance record and turns the HTML links in a translated label into spans: one
 * opens the raw terms screen, the other asks for a privacy notice over SEBus. Accepting rebuilds
 * the record, saves it, logs analytics, calls the service's acceptance callback with success and
 * finishes.
 */
package com.se.module.setermsofuse.activities

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity

import com.se.module.semodulemanager.bus.SEBus
import com.se.module.semodulemanager.bus.message.SEBusMessage
import com.se.module.semodulemanager.bus.message.log.SEBusLog
import com.se.module.setermsofuse.R
import com.se.module.setermsofuse.SETermsOfUseAcceptance
import com.se.module.setermsofuse.SETermsOfUseModule
import com.se.module.setermsofuse.configuration.SETermsOfUseConfiguration
import com.se.module.setermsofuse.configuration.SETermsOfUseKeys
import com.se.module.setermsofuse.databinding.SetermsofuseActivityTermsAcceptationBinding
import com.se.module.setermsofuse.exceptions.NoSETermsOfUseAvailableException
import com.se.module.setermsofuse.helpers.AnalyticsHelper
import com.se.module.setermsofuse.helpers.ShareHelper
import com.se.module.setermsofuse.helpers.TranslationsHelper
import com.se.module.setermsofuse.storage.DataStorage

import java.io.File
import java.util.Date

internal class SETermsOfUseAcceptanceActivity : AppCompatActivity() {

    companion object {
        private const val TAG = "SETOUAcceptanceActivity"

        /**
         * The extra names must match the reads in onCreate, prepareTerms and
         * onOptionsItemSelected; isUpdatedFile is stored under "isUpdatedToU". NEW_TASK is added
         * only for an Application context on API 28 and above, where starting an activity from a
         * non-activity context requires that flag.
         */
        fun createIntent(
            context: Context,
            filePath: String,
            key: String,
            isDefaultFile: Boolean,
            isUpdatedFile: Boolean,
            hasPrivacyNotice: Boolean
        ): Intent {
            return Intent(context, SETermsOfUseAcceptanceActivity::class.java).apply {
                putExtra("filePath", filePath)
                putExtra("key", key)
                putExtra("isDefaultFile", isDefaultFile)
                putExtra("isUpdatedToU", isUpdatedFile)
                putExtra("hasPrivacyNotice", hasPrivacyNotice)
                if (context is Application && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }
        }
    }

    /**
     * Assigned at the top of onCreate; every setup method below reads it, so none of them may run
     * before inflation.
     */
    internal lateinit var binding: SetermsofuseActivityTermsAcceptationBinding
    /**
     * Taken from the launching intent in onCreate, defaulting to false.
     */
    internal var hasPrivacyNotice: Boolean = false
    /**
     * Becomes true once the label HTML holds a terms href that was turned into a clickable span.
     */
    internal var touLinkClickableSuccess: Boolean = false
    /**
     * Becomes true once the label HTML holds a privacy href that was turned into a clickable span.
     */
    internal var pnLinkClickableSuccess: Boolean = false

    private var isDefaultFile: Boolean = false
    private var isUpdatedFile: Boolean = false

    /**
     * Built by prepareTerms. The terms span captures the instance that exists when the label is
     * built, so prepareTerms must run first.
     */
    internal lateinit var termsData: SETermsOfUseAcceptance

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SetermsofuseActivityTermsAcceptationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val module = SETermsOfUseModule.getInstance()
        val moduleConfig: SETermsOfUseConfiguration? = module?.config

        // With no config, onCreate stops after inflation: no back callback, label, accept listener
        // or analytics is set up.
        if (moduleConfig == null) {
            SEBusLog.logError(TAG, "Module config is null", SETermsOfUseModule.getInstance())
            return
        }

        supportActionBar?.setDisplayHomeAsUpEnabled(false)

        // This callback is always enabled and does nothing, so every Back press is consumed and
        // the screen stays open.
        onBackPressedDispatcher.addCallback(
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // TOU Acceptance back button disabled
                }
            }
        )

        // Missing extras read as false, which selects the translated, first-time label variants.
        isDefaultFile = intent.getBooleanExtra("isDefaultFile", false)
        isUpdatedFile = intent.getBooleanExtra("isUpdatedToU", false)
        hasPrivacyNotice = intent.getBooleanExtra("hasPrivacyNotice", false)

        // before calling setupLegalClickableText, we need to prepare data in order to know which terms should be associated to clickable link
        prepareTerms()

        setupBackgroundAndAppName(moduleConfig)
        setupLegalClickableText()
        setOnClickListenerOnAcceptBtn()

        setTextValues(moduleConfig.termsOfUseKeys)
        setupAcceptanceCheckbox(moduleConfig.displayAcceptanceCheckbox)

        // Let the window extend outside the screen bounds
        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )

        // Analytics
        val screenName = getAnalyticScreenName(isUpdatedFile)
        // An updated file is reported as SplashUpdate; a first acceptance is reported as Splash.
        AnalyticsHelper.screenView(this, screenName, null)
    }

    internal fun getAnalyticScreenName(update: Boolean): AnalyticsHelper.ScreenName {
        return if (update) {
            AnalyticsHelper.ScreenName.SplashUpdate
        } else {
            AnalyticsHelper.ScreenName.Splash
        }
    }

    // prepare the terms of use in order to be accessible by anyone
    internal fun prepareTerms() {
        // If either extra is missing, this throws NoSETermsOfUseAvailableException. That can
        // happen during onCreate or on the accept tap, because both call this method.
        val filePath = intent.getStringExtra("filePath")
        val key = intent.getStringExtra("key")

        if (filePath == null || key == null) {
            throw NoSETermsOfUseAvailableException("No terms of use file found for key=$key filepath=$filePath")
        }

        // Only the file name is taken from the path; the file is not opened, so its existence is
        // not checked here.
        val termsFile = File(filePath)

        // The timestamp is taken when this runs; the accept button calls this again before saving,
        // so the stored time is when the terms were accepted.
        termsData = SETermsOfUseAcceptance(
            Date().time,
            termsFile.name,
            filePath,
            key,
            null
        )
    }

    internal fun setupBackgroundAndAppName(config: SETermsOfUseConfiguration) {
        // The scale type replaces the layout's value only when the config provides one; the app
        // name is always overwritten.
        binding.acceptationBackground.setImageResource(config.backgroundImage)

        if (config.backgroundImageScaleType != null) {
            binding.acceptationBackground.scaleType = config.backgroundImageScaleType
        }

        binding.appName.text = config.applicationName

        // The logo is hidden when the config flag is false and keeps its layout visibility
        // otherwise.
        if (!config.isEcoStruxure) {
            binding.ecostruxureLogo.visibility = View.GONE
        }
    }

    private fun setupLegalClickableText() {
        val text = getTranslatedAcceptanceLabel()
        binding.termsofuseLabel.text = createSpannableStringWithLinks(text)
        // LinkMovementMethod is what lets the TextView pass taps to the ClickableSpans; without it
        // the links would not respond.
        binding.termsofuseLabel.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun getTranslatedAcceptanceLabel(): String {
        // For an updated file, the updated label is used, in English when isDefaultFile is true.
        // Otherwise the module config picks the privacy-notice variant when its flag is true, and
        // the plain one when it is false or null. For example, not updated, config flag null and
        // isDefaultFile true gives setermsofuse_label_tou_english.
        val stringId = if (isUpdatedFile) {
            if (isDefaultFile) {
                R.string.setermsofuse_label_tou_updated_english
            } else {
                R.string.setermsofuse_label_tou_updated
            }
        } else {
            when (SETermsOfUseModule.getInstance()?.config?.hasPrivacyNotice) {
                true ->
                    when (isDefaultFile) {
                        true ->
                            R.string.setermsofuse_label_tou_english_pn
                        false ->
                            R.string.setermsofuse_label_tou_pn
                    }
                else ->
                    when (isDefaultFile) {
                        true ->
                            R.string.setermsofuse_label_tou_english
                        false ->
                            R.string.setermsofuse_label_tou
                    }
            }
        }
        return TranslationsHelper.getTranslation(this, stringId)
    }

    internal fun createSpannableStringWithLinks(legalStr: String): SpannableString {

        val spanned = Html.fromHtml(legalStr, Html.FROM_HTML_MODE_COMPACT)
        val spannableString = SpannableString(spanned)

        val spans = spannableString.getSpans(0, spannableString.length, URLSpan::class.java)

        spans.forEach { urlSpan ->

            val urlSpanStart = spannableString.getSpanStart(urlSpan)
            val urlSpanEnd = spannableString.getSpanEnd(urlSpan)
            val urlSpanFlags = spannableString.getSpanFlags(urlSpan)

            // The whole href must equal one of four aliases for terms or four for privacy;
            // matching is exact and case-sensitive.
            val clickableSpanOrNull: ClickableSpan? = when (urlSpan.url) {
                "terms://",
                "termsofuse",
                "termsofuse://",
                "terms" -> {
                    touLinkClickableSuccess = true
                    TermsOfUseClickableString(this, termsData)
                }
                "privacynotice",
                "privacy://",
                "privacynotice://",
                "privacy" -> {
                    pnLinkClickableSuccess = true
                    PrivacyNoticeClickableString(termsData.key) { error ->
                        SEBusLog.logError(
                            "setermsofuse",
                            "Error while clicking the privacy notice link: $error",
                            SETermsOfUseModule.getInstance()
                        )
                        // The toast is shown on the UI thread, whichever thread delivers the bus
                        // response.
                        runOnUiThread {
                            Toast.makeText(
                                this@SETermsOfUseAcceptanceActivity,
                                getString(R.string.setermsofuse_error_occurred),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
                else -> {
                    // For an unknown href, the log entry is written and the original URLSpan stays
                    // on the text.
                    SEBusLog.logError(
                        "setermsofuse",
                        "Unknown href ${urlSpan.url}",
                        SETermsOfUseModule.getInstance()
                    )
                    null
                }
            }

            // Adding the new span and then removing the URLSpan leaves one span per matched link,
            // so a tap runs only this module's handler.
            if (clickableSpanOrNull != null) {
                spannableString.setSpan(
                    clickableSpanOrNull,
                    urlSpanStart,
                    urlSpanEnd,
                    urlSpanFlags
                )
                // We remove the previous span that was associated to the urlSpan
                spannableString.removeSpan(urlSpan)
            }
        }
        return spannableString
    }

    private class TermsOfUseClickableString(
        private val activity: Activity,
        private val termsData: SETermsOfUseAcceptance
    ) : ClickableSpan() {
        override fun onClick(v: View) {
            // Opens the raw display screen for the stored file path and marks the launch as coming
            // from the acceptance link.
            activity.startActivity(
                SETermsOfUseRawDisplayActivity.createIntent(activity, null, termsData.filePath, IntentExtraKeys.ActivityFrom.IS_FROM_APPLICATION_ACCEPTANCE_LINK)
            )
        }
    }

    private class PrivacyNoticeClickableString(
        private val key: String,
        private val errorCallback: (Exception) -> Unit
    ) : ClickableSpan() {
        override fun onClick(v: View) {
            // The terms key is sent under "countryCode" in a request on the
            // "seprivacynotice.showprivacynotice" topic.
            val data = mutableMapOf<String, Any>(
                "countryCode" to key
            )
            val busMessage = SEBusMessage(
                "seprivacynotice.showprivacynotice",
                SETermsOfUseModule.getInstance(),
                data
            )
            val clientID = SETermsOfUseModule.getInstance()!!
            // The error callback runs only when the response data holds a value under "seError". A
            // null response, null data or a missing entry ends the handler silently.
            SEBus.request(busMessage, clientID.subscriptions) { response ->
                val error = response?.data?.get("seError") as Exception? ?: return@request
                errorCallback.invoke(error)
            }
        }
    }

    private fun setOnClickListenerOnAcceptBtn() {
        binding.acceptBtn.setOnClickListener {
            // The record is rebuilt and saved first, then analytics and the success callback run,
            // and the screen closes last.
            prepareTerms()
            DataStorage.saveTerms(null, termsData)
            AnalyticsHelper.logGeneralAcceptance(isUpdatedFile)
            SETermsOfUseModule.getInstance()?.seTermsService?.acceptanceCallback?.invoke(Result.success(Unit))
            finish()
        }
    }

    private fun setTextValues(keys: SETermsOfUseKeys?) {
        keys?.setermsofuseButtonAccept?.let {
            // A null or empty configured label leaves the button text from the layout.
            if (it.isNotEmpty()) binding.acceptBtn.text = keys.setermsofuseButtonAccept
        }
    }

    private fun setupAcceptanceCheckbox(isDisplayAcceptanceCheckbox: Boolean) {
        // When the checkbox is shown, the button starts enabled only if the box is already checked
        // and then follows every change. When it is hidden, the button keeps its layout state.
        binding.acceptanceCheckbox.visibility = if (isDisplayAcceptanceCheckbox) View.VISIBLE else View.GONE
        if (isDisplayAcceptanceCheckbox) {
            binding.acceptBtn.isEnabled = binding.acceptanceCheckbox.isChecked
            binding.acceptanceCheckbox.setOnCheckedChangeListener { _, isChecked ->
                binding.acceptBtn.isEnabled = isChecked
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.setermsofuse_main_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.shareButton -> {
                // Share sends the file at the intent's filePath with ACTION_SEND; if the extra is
                // missing, nothing happens. Every item still goes to super, which supplies the
                // return value.
                intent.getStringExtra("filePath")?.let {
                    ShareHelper.shareTermsOfUseAsset(it, Intent.ACTION_SEND, this)
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
