package com.welvibex.torvaTro.base.data.model

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.google.api.client.json.GenericJson
import com.google.api.client.util.Key
import com.welvibex.torvaTro.utils.canHandle
import com.welvibex.torvaTro.utils.isAppInstalled
import com.welvibex.torvaTro.utils.openApp
import com.welvibex.torvaTro.utils.startIfPossible

class RecommendedApp : GenericJson() {

    @Key
    var title: String? = null

    @Key
    var description: String? = null

    /**
     * The JSON key is spelled "urlSchme"; changing it would stop this field being filled.
     */
    @Key("urlSchme")
    var urlScheme: String? = null

    @Key
    var packageId: String? = null

    @Key
    var image: String? = null

    /**
     * Installed apps are opened through urlScheme first, falling back to a plain launch. Otherwise
     * the Play Store app is tried, then the web store page.
     */
    fun handleClick(context: Context) {
        if (context.isAppInstalled(packageId)) {
            //Try to open with custom scheme
            val intent = urlScheme?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)) }
            //If not possible to start, start app
            if (intent == null || !context.startIfPossible(intent)) {
                context.openApp(packageId)
            }
        } else {
            //Try to open Google play store app
            val tryAppIntent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageId"))
            //If can, start google play store app
            if (context.canHandle(tryAppIntent)) {
                context.startActivity(tryAppIntent)
            }
            //If can't start Google play store app, open it in browser
            else {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageId")))
            }
        }
    }

    companion object {
        @JvmStatic
        val COLLECTION = "recommendedApps"
    }
}
