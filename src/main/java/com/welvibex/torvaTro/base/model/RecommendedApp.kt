/*
 * Handles a click on a recommended app. If the app is installed, it opens through its URL scheme
 * when one is set, or is launched directly otherwise. If the app is missing, the user goes to its
 * market page instead.
 */
package com.welvibex.torvaTro.base.model

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.welvibex.torvaTro.utils.isAppInstalled
import com.welvibex.torvaTro.utils.openApp
import com.welvibex.torvaTro.utils.openAppPageInMarket
import com.welvibex.torvaTro.utils.startIfPossible

data class RecommendedApp(
    var _id: String = "",
    val packageId: String?,
    val title: String?,
    val description: String?,
    val image: String?,
    val urlScheme: String?
) {

    fun handleClick(context: Context) {
        if (context.isAppInstalled(packageId)) {
            // TextUtils.isEmpty is true for both null and zero-length strings, so either case
            // launches the app directly.
            if (TextUtils.isEmpty(urlScheme)) {
                context.openApp(packageId)
            } else if (!context.startIfPossible(Intent(Intent.ACTION_VIEW, Uri.parse(urlScheme)))
            ) {
                // Fall back to launching the app when the URL scheme cannot be handled
                context.openApp(packageId)
            }
        } else {
            // When packageId is null, the click does nothing.
            packageId?.let { context.openAppPageInMarket(it) }
        }
    }

}
