package com.welvibex.torvaTro.base.model

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.welvibex.torvaTro.utils.ExtensionsUtils

data class RecommendedApp(
    var _id: String = "",
    val packageId: String?,
    val title: String?,
    val description: String?,
    val image: String?,
    val urlScheme: String?
) {

    /**
     * If installed, opens urlScheme when it is set and handled, otherwise launches the app by
     * packageId. If not installed, opens its market page, or does nothing when packageId is null.
     */
    fun handleClick(context: Context) {
        if (ExtensionsUtils.isAppInstalled(context, packageId)) {
            if (TextUtils.isEmpty(urlScheme)) {
                ExtensionsUtils.openApp(context, packageId)
            } else if (!ExtensionsUtils.startIfPossible(
                    context,
                    Intent(Intent.ACTION_VIEW, Uri.parse(urlScheme))
                )
            ) {
                // Fall back to launching the app when the URL scheme cannot be handled
                ExtensionsUtils.openApp(context, packageId)
            }
        } else {
            packageId?.let { ExtensionsUtils.openAppPageInMarket(context, it) }
        }
    }

}
