/*
 * Builds themed AlertDialogs for common prompts: plain information, a confirmation over a list,
 * lost connectivity, a services error, a changed account and a two-choice warning. Every builder
 * except warningAlert returns the created Dialog without showing it, so the caller must call show.
 * warningAlert shows its dialog itself and returns nothing. Localized texts come from
 * Sydalio.getString with an empty second argument.
 */
package com.welvibex.torvaTro.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.widget.ListAdapter
import androidx.annotation.StyleRes
import androidx.appcompat.app.AlertDialog
import com.sydalio.android.Sydalio
import com.welvibex.torvaTro.service.SyncCatalogWorkManager
import com.welvibex.torvaTro.splash.SplashActivity
import com.welvibex.qrcode.tocase.R

object Dialogs {

    fun inform(
        context: Context,
        title: String,
        message: String
    ): Dialog {
        // Only the OK button is offered, and it dismisses the dialog.
        return AlertDialog.Builder(context, R.style.DefaultDialogTheme)
            .setTitle(title.toBoldSpanned("#000000"))
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { di, _ -> di.dismiss() }
            .create()
    }

    fun confirm(
        context: Context,
        title: String,
        adapter: ListAdapter,
        positiveText: String,
        positiveListener: () -> Unit
    ): Dialog {
        // With a null click listener the adapter's rows are for display only. Only the positive
        // button runs positiveListener, and AlertDialog closes itself after either button.
        return AlertDialog.Builder(context, R.style.DefaultDialogTheme)
                .setTitle(title.toBoldSpanned("#000000"))
                .setAdapter(adapter, null)
                .setPositiveButton(positiveText) { _, _ -> positiveListener() }
                .setNegativeButton(android.R.string.cancel) { di, _ -> di.dismiss() }
                .create()
    }

    fun noInternetConnectionDialog(context: Activity): Dialog {
        // Not cancelable, so back or an outside tap can't close it. Settings opens the wireless
        // settings screen, while Cancel finishes the passed Activity.
        return AlertDialog.Builder(context, R.style.DefaultDialogTheme)
            .setTitle(Sydalio.getString(R.string.err_no_internet_connection, "").toBoldSpanned("#000000"))
            .setMessage(Sydalio.getString(R.string.err_no_internet_connect, ""))
            .setPositiveButton(Sydalio.getString(R.string.settings, "")) { _, _ ->
                context.startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
            }
            .setNegativeButton(Sydalio.getString(R.string.cancel, "")) { _, _ -> context.finish() }
            .setCancelable(false)
            .create()
    }

    fun googlePlayServiceErrorDialog(context: Context): Dialog {
        return AlertDialog.Builder(context, R.style.DefaultDialogTheme)
            .setTitle("Google Play Services Error")
            .setMessage("This device is not supported for required Google Play Services")
            .setPositiveButton(android.R.string.ok) { di, _ -> di.dismiss() }
            .create()
    }

    fun profileCountryChangedDialog(context: Context): Dialog {
        // The restart button calls SyncCatalogWorkManager.startDestroy before
        // SplashActivity.startNewTask. setCancelable(false) leaves that button as the only way
        // out.
        return AlertDialog.Builder(context, R.style.DefaultDialogTheme)
            .setTitle(Sydalio.getString(R.string.your_account_has_changed, "").toBoldSpanned("#000000"))
            .setMessage(Sydalio.getString(R.string.profile_has_changed_restart_app, ""))
            .setPositiveButton(Sydalio.getString(R.string.restart, "")) { _, _ ->
                SyncCatalogWorkManager.startDestroy(context)
                SplashActivity.startNewTask(context)
            }
            .setCancelable(false)
            .create()
    }

    /**
     * The theme defaults to GreenButtonDialogTheme. The dialog is displayed right away, and each
     * listener runs on its matching button.
     */
    fun warningAlert(context: Context, title: String?, message: String?, positiveButton: String?, negativeButton: String?, positiveListener: () -> Unit, negativeListener: () -> Unit, @StyleRes theme: Int = R.style.GreenButtonDialogTheme) {
        AlertDialog.Builder(context, theme)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveButton) { _, _ -> positiveListener() }
            .setNegativeButton(negativeButton) { _, _ -> negativeListener() }
            .show()
            .create()
    }
}
