/*
 * Shared helpers for the rewards module, held in one singleton object: date, number and URL
 * formatting, reads and writes to the module's preference file through SEPersistentData, network
 * and file utilities, Glide request builders, and many AlertDialog builders. The Glide builders
 * take their auth header from the stored access token and their country and locale headers from
 * SEElectricianRewardsModule.locale. Each dialog builder inflates a layout, fills its texts, wires
 * its buttons to the caller's lambdas or to the fun interfaces at the end, and then shows it. The
 * button callbacks usually run before the dialog is dismissed. The only mutable state is snackBar,
 * which showSnackBar sets and its dismiss callback clears. The language picker relies on
 * getLanguage and getFullLanguage to convert between display names and codes.
 */
package com.se.module.seelectricianrewards.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.Base64
import android.util.Log
import android.util.Patterns
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.URLUtil
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.se.module.seelectricianrewards.R
import com.se.module.seelectricianrewards.invoice.ui.adapters.StateSpinnerAdapter
import com.se.module.seelectricianrewards.main.models.CountryJSON
import com.se.module.seelectricianrewards.semodulehelpers.SEElectricianRewardsModule
import com.se.module.semodulemanager.storage.SEPersistentData
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.math.BigDecimal
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern
import kotlin.jvm.JvmStatic

/**
 * Apart from snackBar, every member works only on its arguments, the module singleton and
 * persisted data. The extension members must be imported from this object to be used on View,
 * DialogFragment or NavController receivers.
 */
object Helpers {

    /**
     * Holds the one snackbar that may be on screen. showSnackBar treats a non-null value as busy,
     * and the dismiss callback sets it back to null.
     */
    internal var snackBar: Snackbar? = null

    /**
     * Reads a timestamp shaped yyyy-MM-dd'T'HH:mm:ss.SSS'Z' and returns only its day part as
     * dd-MM-yyyy. The Z is a quoted literal and both formats use the device zone, so the day
     * digits are copied from the input without any zone shift. Null or unparseable input is
     * caught, printed and turned into null.
     */
    @Suppress("SameParameterValue")
    fun convertToDisplayDate(inClientDate: String?): String? {
        return try {
            val desiredFormat = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
            val scrapFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
            val mDate = scrapFormat.parse(inClientDate)
            desiredFormat.format(mDate!!).toString()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Maps a two-letter country code to the three-letter code sent in the country header. Any
     * other value, null included, falls to the else branch and returns "MY".
     */
    fun getCountryIsoCode(country: String?): String {
        return when (country) {
            "MY" -> "MYS" // Malaysia
            "ID" -> "IDN" // Indonesia
            "VN" -> "VNM" // Vietnam
            "TH" -> "THA" // Thailand
            "PH" -> "PHL" // Philippines
            "IN" -> "IND" // India
            "SA" -> "SAU" // Saudi Arabia
            "EG" -> "EGY" // Egypt
            "MA" -> "MAR" // Morocco
            "DZ" -> "DZA" // Algeria
            "NG" -> "NGA" //Nigeria
            "CL" -> "CHL" //Chile
            else -> "MY" // Malaysia
        }
    }

    /**
     * Joins language and country with a hyphen, so ("en", "MY") gives "en-MY". A null country is
     * written into the result as the text null.
     */
    fun getLocale(country: String?, language: String): String {
        return "$language-$country"
    }

    /**
     * JvmStatic lets Java callers use Helpers.isInternetAvailable without going through INSTANCE.
     */
    @JvmStatic
    fun isInternetAvailable(context: Context?): Boolean {
        // Returns true only when the active network reports a cellular, Wi-Fi or Ethernet
        // transport. A null context, no active network or missing capabilities all return false.
        // Only the capabilities of the active network are read.
        context?.let {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = connectivityManager.activeNetwork
            val actNw = connectivityManager.getNetworkCapabilities(network)
            actNw?.run {
                return when {
                    hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                    hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                    hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                    else -> false
                }
            } ?: return false
        } ?: kotlin.run {
            return false
        }
    }

    /**
     * Reads a string from the module's preference file. An empty string comes back both when the
     * key is absent and when the module instance or its app context is null, so callers cannot
     * tell these cases apart.
     */
    fun getPersistentData(key: String): String {
        return SEElectricianRewardsModule.getInstance()?.appContext?.let {
            SEPersistentData.getString(it, "SEELECTRICIANREWARDS_PREF_FILE", key, "")
        } ?: ""
    }

    /**
     * Writes to the same preference file that getPersistentData reads. When the module instance or
     * its app context is null, the write is skipped without any signal to the caller.
     */
    fun putPersistentData(key: String, value: String) {
        SEElectricianRewardsModule.getInstance()?.appContext?.let {
            SEPersistentData.putString(
                it,
                "SEELECTRICIANREWARDS_PREF_FILE", key, value,
                "SEELECTRICIANREWARDS_LOCKER", true
            )
        }
    }

    /**
     * This extension compiles to a JVM method with the same signature as showSnackBar(View,
     * String) below, so JvmName gives it a different name to avoid the clash.
     */
    @JvmName("showSnackBarOnView")
    fun View.showSnackBar(message: String) = showSnackBar(this, message)

    /**
     * Shows a long snackbar on layout unless one is already showing. While snackBar is non-null,
     * later messages are dropped, not queued.
     */
    fun showSnackBar(layout: View, message: String) {
        if (snackBar == null) {
            snackBar = Snackbar.make(layout, message, Snackbar.LENGTH_LONG)

            // Inset the snackbar from the screen edges
            val layoutParams = snackBar?.view?.layoutParams as ViewGroup.MarginLayoutParams
            // Margins are raw pixels, not dp: 100 px on each side and 200 px from the bottom, so
            // the visible inset changes with screen density.
            layoutParams.setMargins(100, 0, 100, 200)
            snackBar?.view?.layoutParams = layoutParams

            // Allow a new snackbar once the current one is gone
            snackBar?.addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
                // Clearing the field here is what lets showSnackBar show again; without it no
                // further snackbar would appear after the first.
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    super.onDismissed(transientBottomBar, event)
                    snackBar = null
                }
            })
            snackBar?.show()
        }
    }

    /**
     * Java-callable form of the extension below. JvmName avoids a signature clash, because both
     * compile to setWidthPercent(DialogFragment, Int).
     */
    @JvmName("setWidthPercentOf")
    fun setWidthPercent(dialogFragment: DialogFragment, percentage: Int) = dialogFragment.setWidthPercent(percentage)

    /**
     * Sizes the dialog window to a share of the full display width, with wrap-content height.
     * Example: percentage 90 on a 1080 px wide display gives 0.9 × 1080 = 972 px. Nothing happens
     * while dialog or its window is null, so the call has effect only once the dialog exists, for
     * instance from onStart.
     */
    fun DialogFragment.setWidthPercent(percentage: Int) {
        val percent = percentage.toFloat() / 100
        val dm = Resources.getSystem().displayMetrics
        val rect = dm.run { Rect(0, 0, widthPixels, heightPixels) }
        val percentWidth = rect.width() * percent
        dialog?.window?.setLayout(percentWidth.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Returns the text after watch?v=, /videos/ or embed/, up to the next #, & or ?. A lookbehind
     * keeps the prefix out of the match. Example: a URL containing watch?v=abc123&t=10 yields
     * abc123. With no prefix present the result is null, and a prefix followed directly by a
     * delimiter yields an empty string.
     */
    fun extractVideoIdFromUrl(url: String): String? {
        val pattern = "(?<=watch\\?v=|/videos/|embed/)[^#&?]*"
        val compiledPattern = Pattern.compile(pattern)
        val matcher = compiledPattern.matcher(url)
        if (matcher.find()) {
            return matcher.group()
        }
        return null
    }

    /**
     * Navigates only when the current destination defines an action with direction's id. Otherwise
     * the call is silently ignored, for example after a repeated tap once navigation has already
     * moved on. A null current destination is also ignored.
     */
    fun NavController.safeNavigate(direction: NavDirections) {
        currentDestination?.getAction(direction.actionId)?.run { navigate(direction) }
    }

    /**
     * Java-callable twin of the extension above. It is renamed because both compile to
     * safeNavigate(NavController, NavDirections).
     */
    @JvmName("safeNavigateWith")
    fun safeNavigate(navController: NavController, direction: NavDirections) = navController.safeNavigate(direction)

    /**
     * Colours every case-insensitive occurrence of mask inside text. When either string is empty,
     * the TextView is left untouched.
     */
    fun highlightMask(textView: TextView, text: String, mask: String, color: Int) {
        if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(mask)) {
            highlightAllMatches(textView, text, mask, color)
        }
    }

    /**
     * Lowercases both strings with the default locale to find matches, then sets spans on the
     * original text at those indices. Each search restarts one character after the last match
     * start, so overlapping matches are all coloured: "aaa" with mask "aa" gets spans [0,2) and
     * [1,3). For "Cable tie cable" and mask "CABLE", the spans are [0,5) and [10,15). When nothing
     * matches, the plain text is set instead.
     */
    private fun highlightAllMatches(textView: TextView, text: String, mask: String, color: Int) {
        var highlight = false
        if (text.lowercase(java.util.Locale.getDefault())
                .contains(mask.lowercase(java.util.Locale.getDefault()))
        ) {
            var startIndex = text.lowercase(java.util.Locale.getDefault())
                .indexOf(mask.lowercase(java.util.Locale.getDefault()), 0)
            val spa: Spannable = SpannableString(text)
            var i = 0
            // Each pass searches from i, so the loop stops when indexOf finds no further match or
            // i passes the end of the text.
            while (i < text.lowercase(java.util.Locale.getDefault()).length && startIndex != -1) {
                startIndex = text.lowercase(java.util.Locale.getDefault())
                    .indexOf(mask.lowercase(java.util.Locale.getDefault()), i)
                if (startIndex == -1) break
                spa.setSpan(
                    ForegroundColorSpan(color),
                    startIndex,
                    startIndex + mask.lowercase(java.util.Locale.getDefault()).length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The same spannable is set again after each match, so the final call leaves the
                // TextView showing every span.
                textView.setText(spa, TextView.BufferType.SPANNABLE)
                highlight = true
                i = startIndex + 1
            }
        }
        if (!highlight) {
            textView.text = text
        }
    }

    /**
     * Shows a non-cancelable form that asks for a retailer name and mobile number. The
     * country-code label shows the stored MobileNumberCode. Typing in or focusing a field restores
     * its blue background and hides its error row. Add validates the input and, on success, passes
     * both trimmed values to handler and closes the dialog. Cancel only closes it.
     */
    @SuppressLint("InflateParams", "SetTextI18n")
    fun showRetailerInfoDialog(
        context: Context,
        handler: (HandlerRetailer)
    ) {
        val inflater = LayoutInflater.from(context)
        val dialogView: View = inflater
            .inflate(R.layout.seelectricianrewards_alert_dialog_retailer_details, null)
        val editTextRetailer = dialogView.findViewById(R.id.et_retailer_name) as EditText
        val editTextMobile = dialogView.findViewById(R.id.et_mobile_number) as AppCompatEditText
        val constraintLayoutMobile =
            dialogView.findViewById(R.id.constraint_mobile) as ConstraintLayout
        val textCountryCode = dialogView.findViewById(R.id.et_country_code) as TextView
        textCountryCode.text = getPersistentData("MobileNumberCode")
        val constraintRetailerError =
            dialogView.findViewById(R.id.constraint_retailer_error) as ConstraintLayout
        val constraintMobileNumberError =
            dialogView.findViewById(R.id.constraint_mobile_error) as ConstraintLayout
        val btnCancel = dialogView.findViewById(R.id.btn_cancel) as AppCompatTextView
        val builder = AlertDialog.Builder(
            context,
            R.style.SEElectricianRewardsTheme_Style_Dialog_Rounded_Corner
        )
        // LengthFilter caps both typed and pasted input at the value held in a string resource.
        // toInt throws NumberFormatException if that resource is not a whole number.
        editTextMobile.filters =
            arrayOf<InputFilter>(
                InputFilter.LengthFilter(
                    context
                        .getString(R.string.seelectricianrewards_mobile_number_max_length).toInt()
                )
            )
        builder.setView(dialogView)
        builder.setCancelable(false)
        val alertDialog: AlertDialog = builder.create()
        alertDialog.show()

        // Gaining focus on the name field clears both error rows. Losing focus sets the plain
        // background again, even if a red error background was showing.
        editTextRetailer.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                showRetailerInfoDialogRetailerNameFocusChangeListener(
                    hasFocus,
                    context, editTextRetailer, constraintMobileNumberError, constraintRetailerError
                )
            }
        // Any edit to the name marks the field active and hides its error, so the red state lasts
        // only until the user types.
        editTextRetailer.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                editTextRetailer.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.seelectricianrewards_blue_background
                )
                constraintRetailerError.visibility = View.GONE
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // Same reset as for the name field, applied to the mobile number's container rather than
        // the EditText.
        editTextMobile.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                constraintLayoutMobile.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.seelectricianrewards_blue_background
                )
                constraintMobileNumberError.visibility = View.GONE
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        editTextMobile.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                showRetailerInfoDialogMobileNumberFocusChangeListener(
                    hasFocus,
                    context,
                    constraintLayoutMobile, constraintMobileNumberError, constraintRetailerError
                )
            }
        val btnSubmit = dialogView.findViewById(R.id.btn_add) as AppCompatTextView
        btnSubmit.setOnClickListener {
            showRetailerInfoDialogPositiveBtnClickListener(
                alertDialog, constraintLayoutMobile, constraintMobileNumberError,
                constraintRetailerError, editTextRetailer, editTextMobile, handler
            )
        }
        // Cancel closes the dialog without calling handler, so callers get no signal when the user
        // cancels.
        btnCancel.setOnClickListener { v: View? ->
            if (alertDialog.isShowing) {
                alertDialog.dismiss()
            }
        }
    }

    /**
     * On gaining focus, the name field turns blue and both error rows are hidden, including the
     * mobile one. On losing focus, only the field background returns to the plain drawable; the
     * error rows keep their current visibility.
     */
    private fun showRetailerInfoDialogRetailerNameFocusChangeListener(
        hasFocus: Boolean,
        context: Context,
        etRetailerName: EditText,
        constraintMobileErrorLayout: ConstraintLayout,
        constraintRetailerErrorLayout: ConstraintLayout
    ) {
        if (hasFocus) {
            val drawable = ContextCompat.getDrawable(
                context,
                R.drawable.seelectricianrewards_blue_background
            )
            etRetailerName.setBackground(drawable)
            constraintRetailerErrorLayout.setVisibility(View.GONE)
            constraintMobileErrorLayout.setVisibility(View.GONE)
        } else {
            val drawable = ContextCompat.getDrawable(
                context,
                R.drawable.seelectricianrewards_background
            )
            etRetailerName.setBackground(drawable)
        }
    }

    /**
     * Mirrors the name-field handler, but the background change applies to the mobile number's
     * container layout.
     */
    private fun showRetailerInfoDialogMobileNumberFocusChangeListener(
        hasFocus: Boolean,
        context: Context,
        constraintMobileLayout: ConstraintLayout,
        constraintMobileErrorLayout: ConstraintLayout,
        constraintRetailerErrorLayout: ConstraintLayout
    ) {
        if (hasFocus) {
            val drawable = ContextCompat.getDrawable(
                context,
                R.drawable.seelectricianrewards_blue_background
            )
            constraintMobileLayout.setBackground(drawable)
            constraintMobileErrorLayout.setVisibility(View.GONE)
            constraintRetailerErrorLayout.setVisibility(View.GONE)
        } else {
            val drawable = ContextCompat.getDrawable(
                context,
                R.drawable.seelectricianrewards_background
            )
            constraintMobileLayout.setBackground(drawable)
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure: empty name, then empty mobile,
     * then isValidMobile. Only the first failing field turns red, so a form with both fields blank
     * shows just the name error. On success, handler receives the trimmed values and the dialog is
     * dismissed; any failed check leaves it open. The isShowing guard ignores clicks that arrive
     * after dismissal.
     */
    private fun showRetailerInfoDialogPositiveBtnClickListener(
        alertDialog: AlertDialog,
        constraintMobileLayout: ConstraintLayout,
        constraintMobileErrorLayout: ConstraintLayout,
        constraintRetailerErrorLayout: ConstraintLayout,
        etRetailerName: EditText,
        mobileNumber: AppCompatEditText,
        handler: (HandlerRetailer)
    ) {
        if (alertDialog.isShowing) {
            if (etRetailerName.text.toString().trim().isEmpty()) {
                etRetailerName.background = ContextCompat.getDrawable(
                    alertDialog.context,
                    R.drawable.seelectricianrewards_red_background
                )
                constraintRetailerErrorLayout.visibility = View.VISIBLE
            } else if (mobileNumber.text.toString().trim().isEmpty()) {
                constraintMobileLayout.background = ContextCompat.getDrawable(
                    alertDialog.context,
                    R.drawable.seelectricianrewards_red_background
                )
                constraintMobileErrorLayout.visibility = View.VISIBLE
            } else if (!isValidMobile(mobileNumber.text.toString().trim())) {
                constraintMobileLayout.background = ContextCompat.getDrawable(
                    alertDialog.context,
                    R.drawable.seelectricianrewards_red_background
                )
                constraintMobileErrorLayout.visibility = View.VISIBLE
            } else {
                handler.onClick(etRetailerName.text.toString().trim(), mobileNumber.text.toString().trim())
                alertDialog.dismiss()
            }
        }
    }

    /**
     * Asks for a code and checks that its trimmed length is between 7 and 14 characters inclusive.
     * Example: "12345" has 5 characters and sends the minimum-length message to failureBlock. A
     * 15-character value sends the maximum-length message, and 7 to 14 characters go to block. The
     * dialog closes after every tap on Yes, pass or fail, so the caller must reopen it to retry.
     * No, back and outside taps close it without any callback.
     */
    fun alertDialogLatestConfirmationSecretCode(
        activity: Activity, block: (String) -> Unit,
        failureBlock: (String) -> Unit
    ) {
        val dialogBuilder =
            AlertDialog.Builder(
                activity,
                R.style.SEElectricianRewardsTheme_Style_Dialog_Rounded_Corner
            )
        val inflater = activity.layoutInflater
        @SuppressLint("InflateParams") val dialogView =
            inflater.inflate(R.layout.seelectricianrewards_secret_code_dialog, null)
        dialogBuilder.setView(dialogView)
        dialogBuilder.setCancelable(true)

        val alertDialog = dialogBuilder.create()
        val etNumber = dialogView.findViewById(R.id.etxt_number) as EditText

        val tvYes = dialogView.findViewById(R.id.tv_yes) as AppCompatTextView
        tvYes.setOnClickListener {
            val number = etNumber.text.toString().trim()
            when {
                number.isEmpty() -> {
                    val message = activity.getString(R.string.seelectricianrewards_field_required)
                    failureBlock(message)
                }
                number.length < 7 -> {
                    val message = activity.getString(R.string.seelectricianrewards_secret_code_min)
                    failureBlock(message)
                }
                number.length > 14 -> {
                    val message = activity.getString(R.string.seelectricianrewards_secret_code_max)
                    failureBlock(message)
                }
                else -> {
                    block(etNumber.text.toString().trim())
                }
            }
            alertDialog.dismiss()
        }
        val tvNo = dialogView.findViewById(R.id.tv_no) as AppCompatTextView
        tvNo.setOnClickListener {
            alertDialog.dismiss()
        }
        alertDialog.show()
    }


    /**
     * Hides the soft keyboard tied to the view's window token. It is used when the mobile number
     * field in alertDialogUserMobileNumber loses focus.
     */
    private fun hideKeyboard(view: View) {
        val inputMethodManager = view.context
            ?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Accepts any non-empty string that is not made solely of ASCII letters, because
     * Pattern.matches tests the whole string. Examples: "" and "abc" give false, while "0123",
     * "12ab" and "+60 12" give true. No length or digit-only check is done here.
     */
    fun isValidMobile(phone: String): Boolean {
        if (phone.isEmpty()) return false
        return !Pattern.matches("[a-zA-Z]+", phone)
    }

    /**
     * Rewrites yyyy-MM-dd as dd MMM yyyy; the month abbreviation follows the device locale. Input
     * that does not parse throws ParseException to the caller.
     */
    fun convertDateFormat(dateString: String): String {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val outputFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
        val date = inputFormat.parse(dateString)
        return outputFormat.format(date)
    }

    /**
     * Uses the same parse as convertDateFormat but outputs dd-MM-yyyy, so only the field order and
     * separator change. ParseException also reaches the caller.
     */
    fun convertDateFormatForDisplay(dateString: String): String {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val outputFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        val date = inputFormat.parse(dateString)
        return outputFormat.format(date)
    }

    /**
     * Parses the full timestamp, with Z as a literal, in the device zone and prints dd/MM/yyyy.
     * The day is therefore taken as written, with no UTC shift, unlike
     * getFormattedDateWithTimeDDMMYY, which converts zones.
     */
    fun convertDateFormatForDisplayInECodeScreen(dateString: String): String {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        val outputFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        val date = inputFormat.parse(dateString)
        return outputFormat.format(date)
    }

    /**
     * Drops everything up to and including the first comma, which removes a data-URI prefix ending
     * in base64,. With no comma, indexOf gives -1 and the whole string is decoded. Base64.decode
     * throws IllegalArgumentException on malformed input.
     */
    fun base64ImageFromString(base64String: String): Bitmap {
        val base64Image = base64String.substring(base64String.indexOf(",") + 1)
        val decodedBytes = Base64.decode(base64Image, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
    }

    /**
     * Shows a non-cancelable dialog. Yes always appears with buttonYes and reports true. No
     * appears only when buttonNo is non-empty and reports false. Because back and outside taps are
     * disabled, a dialog with an empty buttonNo can only be closed with Yes. handler runs before
     * dismiss in both cases.
     */
    fun alertDialog(
        context: Activity, title: String, message: String, buttonYes: String,
        buttonNo: String, handler: Handler
    ) {
        val dialogBuilder =
            AlertDialog.Builder(
                context,
                R.style.SEElectricianRewardsTheme_Style_Dialog_Rounded_Corner
            )
        val inflater = context.layoutInflater
        val dialogView =
            inflater.inflate(R.layout.seelectricianrewards_common_alert_dialog, null)
        dialogBuilder.setView(dialogView)
        dialogBuilder.setCancelable(false)

        val tvTitle = dialogView.findViewById(R.id.tv_screen_title) as TextView
        tvTitle.text = title
        val tvMessage = dialogView.findViewById(R.id.tv_msg) as TextView
        tvMessage.text = message

        val alertDialog = dialogBuilder.create()

        if (buttonNo.isNotEmpty()) {
            val tvNo = dialogView.findViewById(R.id.tv_no) as TextView
            tvNo.visibility = View.VISIBLE
            tvNo.text = buttonNo
            tvNo.setOnClickListener {
                handler.onClick(false)
                alertDialog.dismiss()
            }
        }
        val tvYes = dialogView.findViewById(R.id.tv_yes) as AppCompatTextView
        tvYes.text = buttonYes
        tvYes.setOnClickListener {
            handler.onClick(true)
            alertDialog.dismiss()
        }
        alertDialog.show()
    }

    /**
     * Copies in to file in 1024-byte chunks until read returns -1 at the end of the stream, then
     * closes both streams in finally. Any failure, a null file included, is printed and swallowed,
     * so the caller gets no sign that the copy stopped early. The input stream is closed here even
     * though the caller opened it.
     */
    fun copyInputStreamToFile(`in`: InputStream, file: File?) {
        var out: OutputStream? = null
        try {
            out = FileOutputStream(file)
            val buf = ByteArray(1024)
            var len: Int
            // also stores read's result in len, so the same count is both tested and written.
            while (`in`.read(buf).also { len = it } > 0) {
                out.write(buf, 0, len)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Ensure that the streams are closed even if there's an exception.
            try {
                out?.close()
                `in`.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * check the file
     * @param fileSize indicate the size of the file
     * @param sizeAcceptableInMB indicate acceptable size in MB
     */
    fun isFileOKToUpload(fileSize: Long, sizeAcceptableInMB: Int): Boolean {
        // Integer division truncates to whole megabytes before the comparison. Example: 6,186,598
        // bytes / 1024 = 6041, and 6041 / 1024 = 5, so with a 5 MB limit this file of about 5.9 MB
        // passes. In general, anything below limit + 1 MB passes.
        val sizeInMb: Long = fileSize / 1024 / 1024
        return sizeInMb <= sizeAcceptableInMB
    }

    /**
     * Shows a cancelable message dialog with one close button, which reports true to handler
     * before dismissing. The key listener returns true for every key, so all key events are
     * consumed. Back acts only on ACTION_UP: it reports true and dismisses, so Back behaves like
     * the close button rather than a silent cancel.
     */
    fun alertDialogLatest(
        context: Activity, imageText: String, message: String,
        buttonClose: String, handler: Handler
    ) {
        val dialogBuilder =
            AlertDialog.Builder(
                context,
                R.style.SEElectricianRewardsTheme_Style_Dialog_Rounded_Corner
            )
        val inflater = context.layoutInflater
        val dialogView =
            inflater.inflate(R.layout.seelectricianrewards_latest_alert_dialog, null)

        dialogBuilder.setView(dialogView)
        dialogBuilder.setCancelable(true)
        val tvMessage = dialogView.findViewById(R.id.tv_msg) as TextView
        tvMessage.text = message

        val alertDialog = dialogBuilder.create()
        val tvYes = dialogView.findViewById(R.id.tvClose) as AppCompatTextView
        tvYes.text = buttonClose
        tvYes.setOnClickListener {
            handler.onClick(true)
            alertDialog.dismiss()
        }
        alertDialog.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                handler.onClick(true)
                dialog.dismiss()
            }
            true
        }
        alertDialog.show()
    }

    /**
     * Image, title and message are each applied and made visible only when non-null; otherwise
     * those views keep the visibility set in the layout. The close button runs block and then
     * dismisses. When isCancelable allows it, back or outside taps close the dialog without
     * running block.
     */
    fun alertDialogLatestWithTitle(
        activity: Activity, imageDrawable: Int?, title: String?,
        message: String?,
        buttonClose: String,
        isCancelable: Boolean,
        block: () -> Unit
    ) {
        val dialogBuilder =
            AlertDialog.Builder(
                activity,
                R.style.SEElectricianRewardsTheme_Style_Dialog_Rounded_Corner
            )
        val inflater = activity.layoutInflater
        @SuppressLint("InflateParams") val dialogView =
            inflater.inflate(R.layout.seelectricianrewards_latest_alert_with_title_dialog, null)
        dialogBuilder.setView(dialogView)
        dialogBuilder.setCancelable(isCancelable)
        if (imageDrawable != null) {
            val imageView = dialogView.findViewById(R.id.image) as ImageView
            val drawable = ContextCompat.getDrawable(activity, imageDrawable)
            imageView.setImageDrawable(drawable)
            imageView.visibility = View.VISIBLE
        }
        if (title != null) {
            val titleTxtView = dialogView.findViewById(R.id.txt_title) as TextView
            titleTxtView.text = title
            titleTxtView.visibility = View.VISIBLE

        }
        if (message != null) {
            val tvMessage = dialogView.findViewById(R.id.tv_msg) as TextView
            tvMessage.text = message
            tvMessage.visibility = View.VISIBLE

        }
        val alertDialog = dialogBuilder.create()
        val tvYes = dialogView.findViewById(R.id.tvClose) as AppCompatTextView
        tvYes.text = buttonClose
        tvYes.setOnClickListener {
            block.invoke()
            alertDialog.dismiss()
        }
        alertDialog.show()
    }

    /**
     * Two-button confirmation. The positive button runs block and then dismisses; the negative
     * button only dismisses. When isCancelable is true, back or outside taps also close the dialog
     * without calling block.
     */
    fun alertDialogLatestWithTitleCancel(
        activity: Activity,
        isCancelable: Boolean,
        title: String,
        description: String,
        btnPositive: String,
        btnNegative: String,
        block: () -> Unit
    ) {
        val dialogBuilder =
            AlertDialog.Builder(
                activity,
                R.style.SEElectricianRewardsTheme_Style_Dialog_Rounded_Corner
            )
        val inflater = activity.layoutInflater
        @SuppressLint("InflateParams") val dialogView =
            inflater.inflate(
                R.layout.seelectricianrewards_latest_alert_with_title_cancel_dialog,
                null
            )
        dialogBuilder.setView(dialogView)
        dialogBuilder.setCancelable(isCancelable)
        val alertDialog = dialogBuilder.create()
        val titleTxtView = dialogView.findViewById(R.id.txt_title) as AppCompatTextView
        titleTxtView.text = title
        val tvMessage = dialogView.findViewById(R.id.tv_msg) as AppCompatTextView
        tvMessage.text = description
        val yesBtn = dialogView.findViewById(R.id.tv_yes) as AppCompatTextView
        yesBtn.text = btnPositive
        val noBtn = dialogView.findViewById(R.id.tv_no) as AppCompatTextView
        noBtn.text = btnNegative
        noBtn.setOnClickListener {
            alertDialog.dismiss()
        }
        yesBtn.setOnClickListener {
            block()
            alertDialog.dismiss()
        }
        alertDialog.show()
    }

    /**
     * Same two-button shape as alertDialogLatestWithTitleCancel, but all texts come from the
     * layout itself; only the yes button calls block.
     */
    fun alertDialogLatestAdditionalInfo(
        activity: Activity,
        isCancelable: Boolean,
        block: () -> Unit
    ) {
        val dialogBuilder =
            AlertDialog.Builder(
                activity,
                R.style.SEElectricianRewardsTheme_Style_Dialog_Rounded_Corner
            )
        val inflater = activity.layoutInflater
        @SuppressLint("InflateParams") val dialogView =
            inflater.inflate(R.layout.seelectricianrewards_latest_alert_addtional_info, null)
        dialogBuilder.setView(dialogView)
        dialogBuilder.setCancelable(isCancelable)
        val alertDialog = dialogBuilder.create()
        val noBtn = dialogView.findViewById(R.id.tv_no) as AppCompatTextView
        val yesBtn = dialogView.findViewById(R.id.tv_yes) as AppCompatTextView
        noBtn.setOnClickListener {
            alertDialog.dismiss()
        }
        yesBtn.setOnClickListener {
            block()
            alertDialog.dismiss()
        }
        alertDialog.show()
    }

    /**
     * Informational dialog that only closes. No callback is offered, so the caller is not told
     * when it goes away.
     */
    fun alertDialogLatestConfirmationOk(
        activity: Activity, title: String, message: String
    ) {
        val dialogBuilder =
            AlertDialog.Builder(
                activity,
                R.style.SEElectricianRewardsTheme_Style_Dialog_Rounded_Corner
            )
        val inflater = activity.layoutInflater
        @SuppressLint("InflateParams") val dialogView =
            inflater
                .inflate(R.layout.seelectricianrewards_gv_confirmation_ok, null)
        dialogBuilder.setView(dialogView)
        dialogBuilder.setCancelable(true)
        val alertDialog = dialogBuilder.create()
        val tvTitle = dialogView.findViewById(R.id.tv_screen_title) as AppCompatTextView
        tvTitle.text = title
        val tvMessage = dialogView.findViewById(R.id.tv_msg) as AppCompatTextView
        tvMessage.text = message
        val txt = dialogView.findViewById(R.id.txt) as AppCompatTextView
        txt.setOnClickListener {
            alertDialog.dismiss()
        }
        alertDialog.show()
    }


    /**
     * Yes runs block and then dismisses; No, back and outside taps only dismiss. Only the Yes
     * label is set here; the No label comes from the layout.
     */
    fun alertDialogLatestConfirmationCancel(
        activity: Activity,
        title: String,
        message: String,
        positiveBtnText: String,
        block: () -> Unit
    ) {
        val dialogBuilder =
            AlertDialog.Builder(
                activity,
                R.style.SEElectricianRewardsTheme_Style_Dialog_Rounded_Corner
            )
        val inflater = activity.layoutInflater
        @SuppressLint("InflateParams") val dialogView =
            inflater
                .inflate(R.layout.seelectricianrewards_gv_confirmation_yes_no, null)
        dialogBuilder.setView(dialogView)
        dialogBuilder.setCancelable(true)
        val alertDialog = dialogBuilder.create()
        val tvTitle = dialogView.findViewById(R.id.tv_screen_title) as AppCompatTextView
        tvTitle.text = title
        val tvMessage = dialogView.findViewById(R.id.tv_msg) as TextView
        tvMessage.text = message
        val yesBtnTv = dialogView.findViewById(R.id.tv_yes) as AppCompatTextView
        yesBtnTv.text = positiveBtnText
        val noBtnTv = dialogView.findViewById(R.id.tv_no) as AppCompatTextView
        yesBtnTv.setOnClickListener {
            block.invoke()
            alertDialog.dismiss()
        }
        noBtnTv.setOnClickListener {
            alertDialog.dismiss()
        }
        alertDialog.show()
    }

    /**
     * The address row and its edit link appear only when address is non-null. Edit runs
     * addressBlock and Yes runs positiveBlock, and each then dismisses. No and cancel only
     * dismiss.
     */
    fun alertDialogGVAddress(
        activity: Activity,
        title: String,
        message: String,
        address: String?,
        positiveBtnText: String,
        positiveBlock: () -> Unit,
        addressBlock: () -> Unit
    ) {
        val dialogBuilder =
            AlertDialog.Builder(
                activity,
                R.style.SEElectricianRewardsTheme_Style_Dialog_Rounded_Corner
            )
        val inflater = activity.layoutInflater
        @SuppressLint("InflateParams") val dialogView =
            inflater
                .inflate(R.layout.seelectricianrewards_gv_address, null)
        dialogBuilder.setView(dialogView)
        dialogBuilder.setCancelable(true)
        val alertDialog = dialogBuilder.create()
        val tvTitle = dialogView.findViewById(R.id.tv_screen_title) as AppCompatTextView
        tvTitle.text = title
        val tvMessage = dialogView.findViewById(R.id.tv_msg) as TextView
        tvMessage.text = message
        if (address != null) {
            val addressTv = dialogView.findViewById(R.id.tv_address) as TextView
            addressTv.text = address
            addressTv.visibility = View.VISIBLE
            val editTv = dialogView.findViewById(R.id.tv_edit) as TextView
            editTv.visibility = View.VISIBLE
            editTv.setOnClickListener {
                addressBlock.invoke()
                alertDialog.dismiss()
            }

        }
        val yesBtnTv = dialogView.findViewById(R.id.tv_yes) as AppCompatTextView
        yesBtnTv.text = positiveBtnText
        val noBtnTv = dialogView.findViewById(R.id.tv_no) as AppCompatTextView
        yesBtnTv.setOnClickListener {
            positiveBlock.invoke()
            alertDialog.dismiss()
        }
        noBtnTv.setOnClickListener {
            alertDialog.dismiss()
        }
        alertDialog.show()
    }

    /**
     * Pre-fills the field with mobileNumber and lets the user edit it. Yes with an empty field
     * does nothing and keeps the dialog open; otherwise block receives the untrimmed text and the
     * dialog closes.
     */
    fun alertDialogLatestConfirmationMobile(
        activity: Activity,
        mobileNumber: String,
        block: (String) -> Unit
    ) {
        val dialogBuilder =
            AlertDialog.Builder(
                activity,
                R.style.SEElectricianRewardsTheme_Style_Dialog_Rounded_Corner
            )
        val inflater = activity.layoutInflater
        @SuppressLint("InflateParams") val dialogView =
            inflater
                .inflate(R.layout.seelectricianrewards_gv_confirmation_wallet_dialog, null)
        dialogBuilder.setView(dialogView)
        dialogBuilder.setCancelable(true)
        val alertDialog = dialogBuilder.create()
        val eTxtNumber = dialogView.findViewById(R.id.etxt_number) as EditText
        eTxtNumber.setText(mobileNumber)
        val yesBtn = dialogView.findViewById(R.id.tv_yes) as AppCompatTextView
        yesBtn.setOnClickListener {
            if (eTxtNumber.text.isNotEmpty()) {
                block(eTxtNumber.text.toString())
                alertDialog.dismiss()
            }
        }
        val noBtn = dialogView.findViewById(R.id.tv_no) as AppCompatTextView
        noBtn.setOnClickListener {
            alertDialog.dismiss()
        }
        alertDialog.show()
    }

    /**
     * Cancelable dialog with a title, a message and a close button, and no callback.
     */
    fun alertDialogLatestClose(
        activity: Activity,
        title: String,
        msg: String
    ) {
        val dialogBuilder =
            AlertDialog.Builder(
                activity, R.style.SEElectricianRewardsTheme_Style_Dialog_Rounded_Corner
            )
        val inflater = activity.layoutInflater
        @SuppressLint("InflateParams") val dialogView =
            inflater
                .inflate(R.layout.seelectricianrewards_claims_target_close_dialog, null)
        dialogBuilder.setView(dialogView)
        dialogBuilder.setCancelable(true)
        val alertDialog = dialogBuilder.create()
        val txtTitle = dialogView.findViewById(R.id.tv_screen_title) as AppCompatTextView
        txtTitle.text = title
        val message = dialogView.findViewById(R.id.tv_msg) as AppCompatTextView
        message.text = msg
        val tvClose = dialogView.findViewById(R.id.tv_close) as AppCompatTextView
        tvClose.setOnClickListener {
            alertDialog.dismiss()
        }
        alertDialog.show()
    }

    /**
     * The dialog is non-cancelable, so the close button is the only exit; it reports true to
     * handler before dismissing.
     */
    fun utilizedAlertDialog(
        activity: Activity, title: String, msg: String, handler: Handler
    ) {
        val dialogBuilder =
            AlertDialog.Builder(activity, R.style.SEElectricianRewardsTheme_Style_Dialog_Rounded_Corner)
        val inflater = activity.layoutInflater
        @SuppressLint("InflateParams") val dialogView =
            inflater.inflate(R.layout.seelectricianrewards_scratch_specialevent_utilized_dialog, null)

        dialogBuilder.setView(dialogView)
        dialogBuilder.setCancelable(false)
        val alertDialog = dialogBuilder.create()
        val txtTitle = dialogView.findViewById(R.id.tv_screen_title) as AppCompatTextView
        txtTitle.text = title
        val message = dialogView.findViewById(R.id.tv_msg) as AppCompatTextView
        message.text = msg
        val tvClose = dialogView.findViewById(R.id.tv_close) as AppCompatTextView
        tvClose.setOnClickListener {
            handler.onClick(true)
            alertDialog.dismiss()
        }
        alertDialog.show()
    }

    /**
     * Decodes the image at a quarter of its width and height, one sixteenth of the pixels, so 4000
     * × 3000 becomes 1000 × 750. It then writes the image back as JPEG at quality 80 to the same
     * path and returns that path. A file that cannot be decoded throws IOException before anything
     * is written.
     */
    fun compressImageToFile(imagePath: String): String {
        val bitmap = BitmapFactory.decodeFile(
            imagePath,
            BitmapFactory.Options().apply {
                inSampleSize = 4
            }
        ) ?: throw IOException("Unable to decode $imagePath")

        // The JPEG is written to a temporary file beside the source, which replaces imagePath
        // only when compression succeeds.
        val tempFile = File("$imagePath.tmp")
        // use closes the stream before the rename, so all bytes are in tempFile by then. compress
        // returns false if encoding fails.
        val isCompressed = FileOutputStream(tempFile).use {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it)
        }
        // Renaming over imagePath swaps in the compressed file. If compression failed, the temp
        // file is deleted and the original is left as it was.
        if (isCompressed) tempFile.renameTo(File(imagePath)) else tempFile.delete()
        // The bitmap is recycled only after writing, because compress still needs its pixels.
        bitmap.recycle()

        return imagePath
    }

    /**
     * Returns a builder, not a dialog. The caller must create and show it and keep the result in
     * order to dismiss it, because the user cannot cancel it. The horizontal bar is indeterminate
     * and tinted with the seui default colour, and its padding is in raw pixels.
     */
    fun getDialogProgressBar(
        context: Context,
        title: String
    ): AlertDialog.Builder {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(title)
        builder.setCancelable(false)

        val progressBar =
            ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
        progressBar.isIndeterminate = true
        val color = ColorStateList.valueOf(
            ContextCompat.getColor(
                context,
                com.se.module.seui.R.color.seui_default_color
            )
        )
        progressBar.indeterminateTintList = color
        progressBar.layoutParams =
            LinearLayoutCompat.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        progressBar.setPadding(100, 50, 100, 80)
        builder.setView(progressBar)
        return builder
    }

    fun isValidURL(input: CharSequence): Boolean {
        if (TextUtils.isEmpty(input)) return false
        var isValid = Patterns.WEB_URL.matcher(input).matches()
        if (!isValid) {
            val httpString = "$input"
            if (URLUtil.isNetworkUrl(httpString)) {
                try {
                    @Suppress("UNUSED_VARIABLE")
                    val url: URL = URL(httpString)
                    isValid = true
                } catch (_: Exception) {
                }
            }
        }
        return isValid
    }

    /**
     * Rounds half-up to two decimals, then drops trailing zeros and avoids exponent notation.
     * Examples: "12.345" gives "12.35" and "10.50" gives "10.5". "100" becomes 100.00, then 1E+2,
     * and toPlainString prints "100". Non-numeric input throws NumberFormatException.
     */
    fun numberFormatter(num: String): String {
        @Suppress("DEPRECATION")
        return BigDecimal(num).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString()
    }

    /**
     * Takes the part after the last hyphen of the module locale, so "en-MY" gives "MY". With no
     * hyphen the whole string comes back, so "en" yields "en", and an empty locale gives "". split
     * never returns an empty list, so lastOrNull is never null here.
     */
    private fun getCountryFromLocale(): String {
        return SEElectricianRewardsModule.locale.let {
            if (it.isNotEmpty())
                it.split("-").lastOrNull().toString()
            else
                ""
        }
    }

    /**
     * Takes the part before the first hyphen, so "en-MY" gives "en"; an empty locale gives "".
     */
    private fun getLanguageFromLocale(): String {
        return SEElectricianRewardsModule.locale.let {
            if (it.isNotEmpty())
                it.split("-").firstOrNull().toString()
            else
                ""
        }
    }

    /**
     * Builds a Glide request for a file under the API's files path. It sends the stored access
     * token as Authorization, plus country, locale, device and client headers. Header values are
     * read when this method runs, so a token saved later needs a new GlideUrl. Example: module
     * locale "en-MY" sends country MYS and loc en-MY. The endpoint is appended as given, without
     * encoding.
     */
    fun getGlideUrl(endpoint: String): GlideUrl {
        val glideUrl =
            GlideUrl(
                "${SEElectricianRewardsModule.SEELECTRICIANREWARDS_BASEURL}/api/v1/convergence/files/$endpoint",
                LazyHeaders.Builder()
                    .addHeader("Authorization", getPersistentData("jwt_access_token"))
                    .addHeader("country", getCountryIsoCode(getCountryFromLocale()))
                    .addHeader("loc", getLocale(country = getCountryFromLocale(), language = getLanguageFromLocale()))
                    .addHeader("device", "android")
                    .addHeader("client", "electrician")
                    .build()
            )

        return glideUrl
    }

    /**
     * Sends the same headers as getGlideUrl, but the path points at voucher images instead of API
     * files.
     */
    fun getGiftVoucherGlideUrl(endpoint: String): GlideUrl {
        val glideUrl =
            GlideUrl(
                "${SEElectricianRewardsModule.SEELECTRICIANREWARDS_BASEURL}/images/vouchers/$endpoint",
                LazyHeaders.Builder()
                    .addHeader("Authorization", getPersistentData("jwt_access_token"))
                    .addHeader("country", getCountryIsoCode(getCountryFromLocale()))
                    .addHeader("loc", getLocale(country = getCountryFromLocale(), language = getLanguageFromLocale()))
                    .addHeader("device", "android")
                    .addHeader("client", "electrician")
                    .build()
            )

        return glideUrl
    }


    /**
     * Creates a pdf folder in the app cache if it is missing and returns its path even when mkdir
     * fails; the mkdir outcome goes only to the log. One level is enough because cacheDir already
     * exists.
     */
    fun getTempPDFStorageFilePath(ctx: Context): String {
        val file = File(ctx.cacheDir.toString() + "/pdf")
        if (!file.exists()) {
            val isDirectoryCreated = file.mkdir()
            if (isDirectoryCreated)
                Log.d("Helpers", "file directory created")
            else
                Log.d("Helpers", "file directory not created")
        }
        return ctx.cacheDir.toString() + "/pdf"
    }

    /**
     * Deletes the pdf cache folder and everything inside it. A missing folder is skipped, and a
     * failed delete is only logged.
     */
    fun deleteTempPDFStorage(ctx: Context) {
        val file = File(ctx.cacheDir.toString() + "/pdf")
        if (file.exists()) {
            val isDeleted = file.deleteRecursively()
            if (isDeleted)
                Log.d("Helpers", "file directory deleted")
            else
                Log.d("Helpers", "file directory not deleted")
        }
    }

    /**
     * Builds an event image URL and replaces every space with %20 so that names with spaces still
     * load; other characters are left as they are.
     */
    fun createEventImageUrl(endPoint: String): String =
        "${SEElectricianRewardsModule.SEELECTRICIANREWARDS_BASEURL}/images/events/$endPoint".replace(Regex(" "), "%20")


    /**
     * Parses the timestamp as UTC: the Z is only a quoted literal, so the zone is set explicitly.
     * It then prints the time in the device zone as dd/MM/yyyy, two spaces, and a 12-hour time
     * with AM/PM. Example: a time part T14:30:00.000Z on a device at UTC+8 shows 10:30 PM, and the
     * date moves to the next day when the shift passes midnight. Input that does not match throws
     * ParseException.
     */
    @SuppressLint("SimpleDateFormat")
    fun getFormattedDateWithTimeDDMMYY(
        date: String
    ): String {

        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
        val cal = Calendar.getInstance()
        inputFormat.timeZone = TimeZone.getTimeZone("UTC")
        cal.time = inputFormat.parse(date)

        val localtimeFormat = SimpleDateFormat("dd/MM/yyyy  hh:mm a", Locale.ENGLISH)
        localtimeFormat.timeZone = TimeZone.getDefault()
        return localtimeFormat.format(cal.time)
    }

    /**
     * Sets the process default locale, then the given configuration's locale and layout direction,
     * so Arabic or Urdu switch the layout to right-to-left. The passed configuration object is
     * changed in place before it is pushed into ctx's resources. Only ctx's resources are updated
     * by this call.
     */
    fun setLocale(locale: Locale, configuration: Configuration, ctx: Context) {
        Locale.setDefault(locale)
        configuration.run {
            setLocale(locale)
            setLayoutDirection(locale)
        }
        ctx.resources.updateConfiguration(configuration, ctx.resources.displayMetrics)
    }

    /**
     * Behaves like alertDialog: same layout, non-cancelable, No shown only for a non-empty label
     * and reporting false, Yes reporting true.
     */
    fun alertDialogForAdditionInfoScreen(
        context: Activity, title: String, message: String, buttonYes: String,
        buttonNo: String, handler: Handler
    ) {
        val dialogBuilder =
            AlertDialog.Builder(
                context,
                R.style.SEElectricianRewardsTheme_Style_Dialog_Rounded_Corner
            )
        val inflater = context.layoutInflater
        val dialogView =
            inflater.inflate(R.layout.seelectricianrewards_common_alert_dialog, null)
        dialogBuilder.setView(dialogView)
        dialogBuilder.setCancelable(false)

        val tvTitle = dialogView.findViewById(R.id.tv_screen_title) as TextView
        tvTitle.text = title
        val tvMessage = dialogView.findViewById(R.id.tv_msg) as TextView
        tvMessage.text = message

        val alertDialog = dialogBuilder.create()

        if (buttonNo.isNotEmpty()) {
            val tvNo = dialogView.findViewById(R.id.tv_no) as TextView
            tvNo.visibility = View.VISIBLE
            tvNo.text = buttonNo
            tvNo.setOnClickListener {
                handler.onClick(false)
                alertDialog.dismiss()
            }
        }
        val tvYes = dialogView.findViewById(R.id.tv_yes) as AppCompatTextView
        tvYes.text = buttonYes
        tvYes.setOnClickListener {
            handler.onClick(true)
            alertDialog.dismiss()
        }
        alertDialog.show()
    }

    /**
     * Non-cancelable error dialog whose message comes from the layout. OK reports true to
     * okCallback before dismissing.
     */
    fun alertDialogTechnicalError(activity: Activity, okCallback: (Boolean) -> Unit) {
        val dialogBuilder =
            AlertDialog.Builder(
                activity,
                R.style.SEElectricianRewardsTheme_Style_Dialog_Rounded_Corner
            )
        val inflater = activity.layoutInflater
        @Suppress("JoinDeclarationAndAssignment")
        val dialogView = inflater.inflate(R.layout.seelectricianrewards_technical_error, null)

        dialogBuilder.setView(dialogView)
        dialogBuilder.setCancelable(false)

        val alertDialog = dialogBuilder.create()

        val btnOk = dialogView.findViewById(R.id.okTv) as TextView

        btnOk.setOnClickListener {
            okCallback(true)
            alertDialog.dismiss()
        }

        alertDialog.show()
    }

    /**
     * The points string is filled in with String.format and then parsed as HTML, so markup in the
     * resource is rendered. Unlike the other dialogs here, OK dismisses first and then reports
     * (true, "") to handler.
     */
    fun alertDialogWelcomeBonus(
        activity: Activity,
        bonusRewards: Int,
        handler: Handler1
    ) {
        val dialogBuilder =
            AlertDialog.Builder(
                activity,
                R.style.SEElectricianRewardsTheme_Style_Dialog_Rounded_Corner
            )
        val inflater = activity.layoutInflater
        @Suppress("JoinDeclarationAndAssignment")
        val dialogView = inflater.inflate(R.layout.seelectricianrewards_welcome_bonus, null)

        dialogBuilder.setView(dialogView)
        dialogBuilder.setCancelable(false)

        val alertDialog = dialogBuilder.create()

        val btnOk = dialogView.findViewById(R.id.okTv) as TextView
        val rewardTv = dialogView.findViewById(R.id.youHaveEarnedTv) as TextView
        val youHaveEarned = activity.getString(R.string.seelectricianrewards_bonus_rewards_points)
        rewardTv.text = HtmlCompat.fromHtml(
            String.format(youHaveEarned, bonusRewards),
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )
        btnOk.setOnClickListener {
            alertDialog.dismiss()
            handler.onClick(true, "")
        }

        alertDialog.show()
    }

    /**
     * Asks for the user's mobile number in a non-cancelable dialog. A blank or all-letter value
     * turns the field red and shows the error row, and nothing here hides it again. A valid value
     * goes to the handler untrimmed, together with the dialog itself. The dialog is not dismissed
     * here, so the handler must close it. Cancel reports the text close module with a null dialog
     * and then dismisses.
     */
    fun alertDialogUserMobileNumber(
        activity: Activity, mobileNumberHandler: (MobileNumberHandler)
    ) {
        val dialogBuilder =
            AlertDialog.Builder(
                activity,
                R.style.SEElectricianRewardsTheme_Style_Dialog_Rounded_Corner
            )
        val inflater = activity.layoutInflater
        @SuppressLint("InflateParams") val dialogView =
            inflater.inflate(R.layout.seelectricianrewards_user_mobile_number, null)

        dialogBuilder.setView(dialogView)
        dialogBuilder.setCancelable(false)

        val alertDialog = dialogBuilder.create()

        val constraintMobileLayout =
            dialogView.findViewById(R.id.constraint_mobile) as ConstraintLayout
        val constraintMobileErrorLayout =
            dialogView.findViewById(R.id.constraint_mobile_error) as ConstraintLayout

        val editTextUserMobileNumberEt =
            dialogView.findViewById(R.id.et_mobile_number) as EditText
        val btnSubmit = dialogView.findViewById(R.id.addTv) as AppCompatTextView
        val btnCancel = dialogView.findViewById(R.id.cancelTv) as AppCompatTextView
        btnSubmit.setOnClickListener {
            // Clearing focus first hides the keyboard through the focus listener below, before the
            // input is checked.
            editTextUserMobileNumberEt.clearFocus()
            val mobileNumber = editTextUserMobileNumberEt.text
            if (mobileNumber.toString().trim().isEmpty()
                || !isValidMobile(mobileNumber.toString().trim())
            ) {
                constraintMobileLayout.background = ContextCompat.getDrawable(
                    activity,
                    R.drawable.seelectricianrewards_red_background
                )
                constraintMobileErrorLayout.visibility = View.VISIBLE
            } else {
                mobileNumberHandler.onClick(true, mobileNumber.toString(), true, alertDialog)
            }
        }

        btnCancel.setOnClickListener {
            mobileNumberHandler.onClick(true, "close module", true, null)
            alertDialog.dismiss()
        }
        editTextUserMobileNumberEt.setOnFocusChangeListener { v: View, hasFocus: Boolean ->
            if (!hasFocus) {
                hideKeyboard(v)
            }
        }

        alertDialog.show()
    }

    /**
     * Shows a non-cancelable state and city picker. The city spinner starts disabled and dimmed.
     * Selecting a state enables it and passes the state name and the city spinner to
     * stateCallback, so the caller can fill in the cities. Save hands both selections and the
     * dialog to saveCallback without dismissing, leaving the callback to close it; Cancel only
     * dismisses.
     */
    fun alertDialogStateCityRequired(activity: Activity,
                                     stateNamesList: MutableList<String>,
                                     stateCallback: (String, Spinner) -> Unit,
                                     saveCallback: (String, String, AlertDialog) -> Unit
    ) {
        val dialogBuilder =
            AlertDialog.Builder(
                activity,
                R.style.SEElectricianRewardsTheme_Style_Dialog_Rounded_Corner
            )
        val inflater = activity.layoutInflater
        val dialogView = inflater.inflate(R.layout.seelectricianrewards_state_city_required, null)

        dialogBuilder.setView(dialogView)
        dialogBuilder.setCancelable(false)

        val alertDialog = dialogBuilder.create()

        val stateSpinner = dialogView.findViewById(R.id.state_spinner) as Spinner
        val citySpinner = dialogView.findViewById(R.id.city_spinner) as Spinner
        val constraintCitySpinner = dialogView.findViewById(R.id.constraint_city_spinner) as ConstraintLayout

        val btnSubmit = dialogView.findViewById(R.id.tv_save) as TextView
        val btnCancel = dialogView.findViewById(R.id.tv_cancel) as TextView

        citySpinner.isEnabled = false
        citySpinner.alpha = 0.5f
        constraintCitySpinner.alpha = 0.5f

        // ArrayList copies stateNamesList, so later changes to the caller's list do not reach the
        // adapter.
        val stateSpinnerAdapter = StateSpinnerAdapter(activity, R.layout.seelectricianrewards_spinner_row, ArrayList(stateNamesList))
        stateSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        stateSpinner.adapter = stateSpinnerAdapter
        // Evaluated once at the start, so Save begins disabled unless both spinners already have a
        // selected position.
        enableDisableSaveButton(stateSpinner, citySpinner, btnSubmit)

        // Picking a state unlocks the city spinner and lets the caller load its cities
        stateSpinner.onItemSelectedListener = object : android.widget.AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: android.widget.AdapterView<*>?, view: View?, position: Int, id: Long) {
                citySpinner.isEnabled = true
                citySpinner.alpha = 1.0f
                constraintCitySpinner.alpha = 1.0f
                // Spinners also report their first selection after layout, so this callback can
                // run for the first state without a tap.
                stateCallback(stateSpinnerAdapter.getItem(position).toString(), citySpinner)
                enableDisableSaveButton(stateSpinner, citySpinner, btnSubmit)
            }
            override fun onNothingSelected(parent: android.widget.AdapterView<*>?) {}
        }

        citySpinner.onItemSelectedListener = object : android.widget.AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: android.widget.AdapterView<*>, view: View, position: Int, id: Long) {
                enableDisableSaveButton(stateSpinner, citySpinner, btnSubmit)
            }
            override fun onNothingSelected(parent: android.widget.AdapterView<*>) {}
        }

        btnSubmit.setOnClickListener {
            // selectedItem is turned into text with toString; Save is enabled only while both
            // positions are valid.
            val selectedState = stateSpinner.selectedItem.toString()
            val selectedCity = citySpinner.selectedItem.toString()
            saveCallback(selectedState, selectedCity, alertDialog)
        }

        btnCancel.setOnClickListener { alertDialog.dismiss() }
        alertDialog.show()
    }

    /**
     * Save is enabled at full opacity only when both spinners have a selected position; otherwise
     * it is disabled and dimmed to half opacity.
     */
    internal fun enableDisableSaveButton(stateSpinner: Spinner, citySpinner: Spinner, saveTv: TextView) {
        if (stateSpinner.selectedItemPosition != android.widget.AdapterView.INVALID_POSITION &&
            citySpinner.selectedItemPosition != android.widget.AdapterView.INVALID_POSITION) {
            saveTv.isEnabled = true
            saveTv.alpha = 1.0f
        } else {
            saveTv.isEnabled = false
            saveTv.alpha = 0.5f
        }
    }

    /**
     * Shows a non-cancelable language picker with up to three rows. Each row becomes visible only
     * if the country JSON marks it to show; jsonUI's current value is read once and not observed.
     * The saved language name decides which tick starts selected. Tapping a tick saves the choice
     * at once, before Submit. Submit sends the saved value converted to a code, for example Melayu
     * to ms, and closes; with nothing saved, getLanguage turns the empty string into en.
     */
    fun alertDialogLanguageSelection(
        activity: Activity, jsonUI: LiveData<CountryJSON?>, handler: Handler1
    ) {
        val dialogBuilder =
            AlertDialog.Builder(
                activity,
                R.style.SEElectricianRewardsTheme_Style_Dialog_Rounded_Corner
            )
        val inflater = activity.layoutInflater
        val dialogView =
            inflater
                .inflate(R.layout.seelectricianrewards_language_selection, null)

        dialogBuilder.setView(dialogView)
        dialogBuilder.setCancelable(false)

        val alertDialog = dialogBuilder.create()

        val constraintFirstLan = dialogView.findViewById(R.id.constraint_first_lan) as ConstraintLayout
        val constraintSecondLan = dialogView.findViewById(R.id.constraint_second_lan) as ConstraintLayout
        val constraintThirdLan = dialogView.findViewById(R.id.constraint_third_lan) as ConstraintLayout

        val imgFirstLanTick =
            dialogView.findViewById(R.id.img_first_lan_tick) as ImageView
        val imgSecLanTick = dialogView.findViewById(R.id.img_sec_lan_tick) as ImageView
        val imgThirdLanTick = dialogView.findViewById(R.id.img_third_lan_tick) as ImageView

        // The stored value is a language name compared with the names in the three string
        // resources. If none match, no tick is preselected here.
        val savedLocale = SEPersistentData.getString(
            dialogView.context,
            "LOCALE_SHARED_PREF",
            "key_locale",
            ""
        )
        when {
            savedLocale == activity.getString(
                R.string.seelectricianrewards_first_lan
            ) -> {
                imgFirstLanTick.setImageResource(R.drawable.seelectricianrewards_selected_circle)
                imgSecLanTick.setImageResource(R.drawable.seelectricianrewards_non_selected_circle)
                imgThirdLanTick.setImageResource(R.drawable.seelectricianrewards_non_selected_circle)
            }
            savedLocale == activity.getString(
                R.string.seelectricianrewards_second_lan
            ) -> {
                imgSecLanTick.setImageResource(R.drawable.seelectricianrewards_selected_circle)
                imgFirstLanTick.setImageResource(R.drawable.seelectricianrewards_non_selected_circle)
                imgThirdLanTick.setImageResource(R.drawable.seelectricianrewards_non_selected_circle)
            }
            savedLocale == activity.getString(
                R.string.seelectricianrewards_third_lan
            ) -> {
                imgThirdLanTick.setImageResource(R.drawable.seelectricianrewards_selected_circle)
                imgFirstLanTick.setImageResource(R.drawable.seelectricianrewards_non_selected_circle)
                imgSecLanTick.setImageResource(R.drawable.seelectricianrewards_non_selected_circle)
            }
        }

        jsonUI.value?.languageSelection?.firstLan?.let{
            if (it.show)
                constraintFirstLan.visibility = View.VISIBLE
        }
        jsonUI.value?.languageSelection?.secondLan?.let{
            if (it.show)
                constraintSecondLan.visibility = View.VISIBLE
        }
        jsonUI.value?.languageSelection?.thirdLan?.let{
            if (it.show)
                constraintThirdLan.visibility = View.VISIBLE
        }

        imgFirstLanTick.setOnClickListener {
            imgFirstLanTick.setImageResource(R.drawable.seelectricianrewards_selected_circle)
            imgSecLanTick.setImageResource(R.drawable.seelectricianrewards_non_selected_circle)
            imgThirdLanTick.setImageResource(R.drawable.seelectricianrewards_non_selected_circle)
            // The resource name is turned into a code and back into a name, so a name that
            // getLanguage does not know is stored as English.
            val lan = getLanguage(activity.resources.getString(R.string.seelectricianrewards_first_lan))
            // The choice is saved on every tap, so Submit reads the last tick the user tapped.
            SEPersistentData.putString(dialogView.context, "LOCALE_SHARED_PREF", "key_locale",
                getFullLanguage(lan), "", false
            )
            Log.d("Localization", "Lan:$lan")
        }

        imgSecLanTick.setOnClickListener {
            imgSecLanTick.setImageResource(R.drawable.seelectricianrewards_selected_circle)
            imgFirstLanTick.setImageResource(R.drawable.seelectricianrewards_non_selected_circle)
            imgThirdLanTick.setImageResource(R.drawable.seelectricianrewards_non_selected_circle)
            val lan = getLanguage(activity.resources.getString(R.string.seelectricianrewards_second_lan))
            SEPersistentData.putString(dialogView.context, "LOCALE_SHARED_PREF", "key_locale",
                getFullLanguage(lan), "", false
            )
            Log.d("Localization", "Lan:$lan")
        }

        imgThirdLanTick.setOnClickListener {
            imgThirdLanTick.setImageResource(R.drawable.seelectricianrewards_selected_circle)
            imgFirstLanTick.setImageResource(R.drawable.seelectricianrewards_non_selected_circle)
            imgSecLanTick.setImageResource(R.drawable.seelectricianrewards_non_selected_circle)
            val lan = getLanguage(activity.resources.getString(R.string.seelectricianrewards_third_lan))
            SEPersistentData.putString(dialogView.context, "LOCALE_SHARED_PREF", "key_locale",
                getFullLanguage(lan), "", false
            )
            Log.d("Localization", "Lan:$lan")
        }

        val btnSubmit = dialogView.findViewById(R.id.btn_submit) as AppCompatTextView
        btnSubmit.setOnClickListener {
            handler.onClick(
                true,
                getLanguage(SEPersistentData.getString(
                    it.context, "LOCALE_SHARED_PREF", "key_locale", ""))
            )
            alertDialog.dismiss()
        }

        alertDialog.show()
    }

    /**
     * Maps a display name to a language code. Any other value, null included, returns en.
     */
    fun getLanguage(lan: String?): String {
        val fullLan: String
        when (lan) {
            "English" -> fullLan = "en"
            "Melayu" -> fullLan = "ms"
            "Chinese" -> fullLan = "zh"
            "Vietnamese" -> fullLan = "vi"
            "Indonesian" -> fullLan = "id"
            "Filipino" -> fullLan = "fil"
            "Spanish" -> fullLan = "es"
            "Thai" -> fullLan = "th"
            "Urdu" -> fullLan = "ur"
            "Hindi" -> fullLan = "hi"
            "Arabic" -> fullLan = "ar"
            "French" -> fullLan = "fr"
            else -> fullLan = "en"
        }
        return fullLan
    }

    /**
     * Reverse of getLanguage for the same twelve codes. Any other value, null included, returns
     * "en", so the result is never null.
     */
    fun getFullLanguage(lan: String?): String? {
        val fullLan: String?
        when (lan) {
            "en" -> fullLan = "English"
            "ms" -> fullLan = "Melayu"
            "zh" -> fullLan = "Chinese"
            "vi" -> fullLan = "Vietnamese"
            "id" -> fullLan = "Indonesian"
            "fil" -> fullLan = "Filipino"
            "es" -> fullLan = "Spanish"
            "th" -> fullLan = "Thai"
            "ur" -> fullLan = "Urdu"
            "hi" -> fullLan = "Hindi"
            "ar" -> fullLan = "Arabic"
            "fr" -> fullLan = "French"
            else -> fullLan = "en"
        }
        return fullLan
    }

    /**
     * Prefers the country stored under the country key. When that is empty, it falls back to the
     * module instance's country and then to "", so it never returns null.
     */
    fun getCountry(): String? {
        val persistentData = getPersistentData("country")
        return if (persistentData == "")
            SEElectricianRewardsModule.getInstance()?.country ?: ""
        else
            persistentData
    }

    /**
     * Callback for alertDialogUserMobileNumber. A valid submit passes the number, true and the
     * open dialog for the receiver to close; Cancel passes close module and a null dialog.
     */
    fun interface MobileNumberHandler {
        fun onClick(
            isClicked: Boolean,
            response: String,
            isDialogVisible: Boolean,
            alertDialog: AlertDialog?
        )
    }

    /**
     * Two-value result callback. The welcome bonus dialog sends (true, "") and the language picker
     * sends true with the chosen language code.
     */
    fun interface Handler1 {
        fun onClick(
            isClicked: Boolean,
            response: String
        )
    }

    /**
     * Single-flag result: true for the confirming or close button, false for the No button where
     * one is shown.
     */
    fun interface Handler {
        fun onClick(isClicked: Boolean)
    }

    /**
     * Receives the retailer name and mobile number, both trimmed, after the retailer form passes
     * validation.
     */
    fun interface HandlerRetailer {
        fun onClick(retailerName: String, retailerMobile: String)
    }
}
