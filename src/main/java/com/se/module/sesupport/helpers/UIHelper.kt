/*
 * Builds and shows the support module's AlertDialogs and a loading overlay, and converts between
 * edited text, HTML strings and Spanned. Each dialog helper fills an AlertDialog.Builder, calls
 * show(), and only then recolors the buttons, because the buttons can be fetched only from a shown
 * dialog. The comment popup swaps in its own positive-button listener after show(), so the dialog
 * stays open until handlePostCommentSubmit finds a network and non-blank text. Only then does it
 * dismiss the dialog and pass the text, converted by toHtmlString, to the callback.
 * showTechnicalErrorPopup turns module exceptions into showOkPopup calls.
 */
package com.se.module.sesupport.helpers

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Html
import android.text.Spanned
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.Window
import android.widget.Button
import android.widget.EditText

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

import com.se.module.sesupport.SECallSupport
import com.se.module.sesupport.databinding.SesupportPopupCaseCommentBinding
import com.se.module.sesupport.exceptions.FileChooserException
import com.se.module.sesupport.exceptions.SESupportModuleException
import com.se.module.sesupport.model.phonecall.CustomerCareContact
import com.se.module.seui.R

internal object UIHelper {


    /**
     * The dialog with information about phone number will be shown to the user
     */
    fun openPhoneCallValidationPopup(
        activity: Activity,
        item: CustomerCareContact
    ) {
        // Wrapping the activity in SEUITheme styles this dialog with that theme rather than with
        // the activity's own theme.
        val builder = AlertDialog.Builder(ContextThemeWrapper(activity, R.style.SEUITheme))

        with(builder)
        {
            // For a title "Support" and phoneNumber "331234", the message is "Support" on one line
            // and "+331234" on the next; the extension is not shown.
            val msg = item.title + "\n" + "+" + item.phoneNumber

            setTitle(activity.resources.getString(com.se.module.sesupport.R.string.sesupport_title))
            setMessage(msg)
            setPositiveButton(activity.resources.getString(com.se.module.sesupport.R.string.sesupport_call_call_button))
            { dialog, _ ->
                SECallSupport.startCallActivity(item.phoneNumber, item.phoneExtension, activity)
                dialog.dismiss()
            }
            setNegativeButton(activity.resources.getString(com.se.module.sesupport.R.string.sesupport_call_cancel_button))
            { dialog, _ ->
                dialog.dismiss()
            }
            // Back presses and outside taps cannot close the dialog, so the user must pick Call or
            // Cancel.
            setCancelable(false)
            val alertDialog = show()

            // getButton is read after show(), because the buttons exist only once the dialog has
            // been created.
            val yesBtn: Button = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
            val noBtn: Button = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            yesBtn.setTextColor(activity.resources.getColor(R.color.seui_life_green, activity.theme))
            noBtn.setTextColor(
                activity.resources.getColor(
                    R.color.seui_text_primary,
                    activity.theme
                )
            )
        }
    }

    /**
     * Shows popup asking the user to enter a comment, passed to [callback] once validated
     */
    fun showPostCommentPopup(
        activity: Activity,
        @StringRes title: Int = com.se.module.sesupport.R.string.sesupport_case_add_comment_title,
        @StringRes message: Int = com.se.module.sesupport.R.string.sesupport_case_add_comment_message,
        @StringRes inputHintRes: Int? = null,
        callback: (message: String) -> Unit
    ) {

        val builder = AlertDialog.Builder(activity)
        with(builder) {
            setTitle(activity.getString(title))
            setMessage(activity.getString(message))
            val inflater = LayoutInflater.from(activity)
            val postCommentBinding = SesupportPopupCaseCommentBinding.inflate(inflater)
            // When no hint resource is given, the hint set in the layout stays.
            inputHintRes?.let { postCommentBinding.caseCommentPopupLayout.hint = activity.getString(it) }
            setView(postCommentBinding.root)
            // The empty handler still makes the Submit button appear; its click behavior is
            // replaced after show() below.
            setPositiveButton(activity.getString(com.se.module.sesupport.R.string.sesupport_submit)) { _, _ ->
            }
            setNegativeButton(activity.getString(com.se.module.sesupport.R.string.sesupport_call_cancel_button))
            { dialog, _ ->
                dialog.dismiss()
            }

            val alertDialog = show()

            val yesBtn: Button = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
            val noBtn: Button = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            yesBtn.setTextColor(activity.resources.getColor(R.color.seui_life_green, activity.theme))
            noBtn.setTextColor(
                activity.resources.getColor(
                    R.color.seui_text_primary,
                    activity.theme
                )
            )
            //Prevent dismissing the popup when validation fails
            yesBtn.setOnClickListener {
                handlePostCommentSubmit(activity, postCommentBinding, alertDialog, callback)
            }
        }

    }

    /**
     * The network is checked first. Without a network, only the no-network dialog appears, and the
     * popup stays open with its text kept. With a network, blank input leaves the popup open with
     * the field error shown.
     */
    private fun handlePostCommentSubmit(
        activity: Activity,
        postCommentBinding: SesupportPopupCaseCommentBinding,
        alertDialog: AlertDialog,
        callback: (message: String) -> Unit
    ) {
        if (!NetworkHelper.isNetworkAvailable(activity))
            NetworkHelper.openNoNetworkDialog(activity)
        else if (validateOnlineCaseComment(activity, postCommentBinding)) {
            alertDialog.dismiss()

            // The binding still holds the EditText after dismiss, so the text can be read once the
            // dialog is closed.
            callback(toHtmlString(postCommentBinding.caseCommentPopupEditText))
        }
    }

    /**
     * Shows alert dialog with title, message and ok button with specified callback
     */
    fun showOkPopup(
        activity: Activity,
        title: String,
        message: String,
        okCallback: (() -> Unit)? = null
    ): AlertDialog {
        val builder = AlertDialog.Builder(activity)
        with(builder)
        {
            setTitle(title)
            setMessage(message)
            // The optional okCallback runs before the dismiss; when it is null, the button only
            // dismisses.
            setPositiveButton(activity.getString(com.se.module.sesupport.R.string.sesupport_ok))
            { dialog, _ ->
                if (okCallback != null) {
                    okCallback()
                }
                dialog.dismiss()
            }

            val alertDialog = show()

            val okBtn: Button = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
            okBtn.setTextColor(activity.resources.getColor(R.color.seui_life_green, activity.theme))
            // The dialog is returned so that callers can dismiss it or hold on to it.
            return alertDialog
        }
    }

    /**
     * Shows alert dialog with a positive button which call the [positiveListener] callback and a neutral button which call the [neutralButtonListener] callback
     */
    fun showPermissionAlertDialog(
        context: Context,
        title: String = "",
        message: String,
        positiveButtonText: String,
        positiveListener: (() -> Unit)? = null,
        neutralButtonText: String,
        neutralButtonListener: (() -> Unit)? = null
    ): AlertDialog {
        // This helper takes any Context, and the button color is resolved against that context's
        // theme.
        val builder = AlertDialog.Builder(context)
        with(builder) {
            setTitle(title)
            setMessage(message)
            setPositiveButton(positiveButtonText)
            { dialog, _ ->
                if (positiveListener != null) {
                    positiveListener()
                }
                dialog.dismiss()
            }
            // There is no negative button. The builder stays cancelable, so a back press closes
            // the dialog without running either listener.
            setNeutralButton(neutralButtonText)
            { dialog, _ ->
                if (neutralButtonListener != null) {
                    neutralButtonListener()
                }
                dialog.dismiss()
            }

            val alertDialog = show()

            val btn: Button = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
            btn.setTextColor(context.resources.getColor(R.color.seui_life_green, context.theme))
            return alertDialog
        }
    }

    /**
     * Shows alert dialog with ok and retry buttons, both of which dismiss the dialog.
     */
    fun showRetryAndOkPopup(
        activity: Activity,
        title: String,
        message: String
    ): AlertDialog {
        // Retry only dismisses, like OK; the returned dialog is all the caller gets to act on.
        val builder = AlertDialog.Builder(activity)
        with(builder)
        {
            setTitle(title)
            setMessage(message)
            setPositiveButton(activity.getString(com.se.module.sesupport.R.string.sesupport_ok))
            { dialog, _ ->
                dialog.dismiss()
            }
            setNegativeButton(activity.getString(com.se.module.sesupport.R.string.sesupport_retry_button))
            { dialog, _ ->
                dialog.dismiss()
            }

            val alertDialog = show()

            val okBtn: Button = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
            val retryBtn: Button = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            okBtn.setTextColor(activity.resources.getColor(R.color.seui_life_green, activity.theme))
            retryBtn.setTextColor(activity.resources.getColor(R.color.seui_text_primary, activity.theme))
            return alertDialog
        }
    }

    fun showTechnicalErrorPopup(
        activity: Activity,
        e: SESupportModuleException,
        okCallback: (() -> Unit)? = null
    ) {
        // A FileChooserException shows a popup only when its cause is an OutOfMemoryError. Any
        // other cause shows nothing, and okCallback is then never called.
        when (e) {
            is FileChooserException -> {
                if (e.cause is OutOfMemoryError) {
                    showOkPopup(
                        activity,
                        activity.getString(com.se.module.sesupport.R.string.sesupport_case_invalid_file_title),
                        String.format(
                            activity.getString(com.se.module.sesupport.R.string.sesupport_case_invalid_file_too_big),
                            e.fileName
                        ),
                        okCallback
                    )
                }
            }
            else -> {
                // Every other module exception supplies its own localized title and message.
                showOkPopup(
                    activity,
                    e.getDisplayTitle(activity),
                    e.getDisplayMessage(activity),
                    okCallback
                )
            }
        }

    }

    /**
     * The overlay has no title bar, cannot be cancelled, and has a transparent window background,
     * so only the loading layout is visible. It is returned without being shown, so the caller
     * must show and dismiss it.
     */
    fun createLoadingOverlay(activity: Activity): Dialog {
        var progressBarOverlay = Dialog(activity)
        progressBarOverlay.requestWindowFeature(Window.FEATURE_NO_TITLE)
        progressBarOverlay.setContentView(com.se.module.sesupport.R.layout.sesupport_overlay_loading)
        progressBarOverlay.setCancelable(false)
        progressBarOverlay.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return progressBarOverlay
    }

    private fun validateOnlineCaseComment(
        activity: Activity,
        binding: SesupportPopupCaseCommentBinding
    ): Boolean {
        // isBlank treats whitespace-only input as empty, so "   " fails like "".
        if (binding.caseCommentPopupEditText.text.toString().isBlank()) {
            binding.caseCommentPopupLayout.error =
                activity.getString(com.se.module.sesupport.R.string.sesupport_case_subject_required)
            return false
        }
        // The error is cleared on success, so an error from an earlier failed attempt does not
        // stay on the field.
        binding.caseCommentPopupLayout.error = null
        return true
    }

    fun toHtmlString(textEdit: EditText): String {
        // Input laid out on fewer than two lines is returned as plain text without HTML escaping,
        // and empty input gives "". lineCount counts displayed lines, so one long paragraph that
        // wraps also takes the HTML branch.
        return if (textEdit.lineCount < 2) {
            if (textEdit.text.isNotEmpty()) {
                textEdit.text.toString()
            } else {
                ""
            }
        } else {
            // With the consecutive-lines option, each line becomes its own paragraph. Underline
            // tags are stripped from the result, so underline spans in the text do not reach the
            // callback.
            Html.toHtml(textEdit.text, Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE)
                .replace("<u>", "")
                .replace("</u>", "")
        }
    }

    fun fromHtmlString(text: String?): Spanned {
        // A null input yields an empty Spanned. Compact mode separates block elements with single
        // line breaks.
        return Html.fromHtml(text ?: "", Html.FROM_HTML_MODE_COMPACT)
    }

    /**
     * imageMaxWidth goes to HtmlBase64ImageGetter, which loads the img sources. The null tag
     * handler means unknown tags are handled by Html's defaults alone.
     */
    fun fromHtmlStringWithBase64Images(text: String?, imageMaxWidth: Int? = null): Spanned {
        return Html.fromHtml(
            text ?: "",
            Html.FROM_HTML_MODE_COMPACT,
            HtmlBase64ImageGetter(imageMaxWidth),
            null
        )
    }
}
