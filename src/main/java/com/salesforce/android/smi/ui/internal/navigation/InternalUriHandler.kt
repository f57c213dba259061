package com.salesforce.android.smi.ui.internal.navigation

import androidx.compose.ui.platform.UriHandler
import com.salesforce.android.smi.common.internal.util.URLUtils.toUriOrNull
import com.salesforce.android.smi.common.internal.util.URLUtils.toUrlOrNull
import com.salesforce.android.smi.ui.UrlDisplayMode
import java.net.URL
import java.util.logging.Level
import java.util.logging.Logger

/**
 * Uri handler decorator capable of opening external links in a custom tab, or defaulting to the system-default uri handler.
 * @param urlDisplayMode The mode in which to display the uri.
 * @param defaultUriHandler The system-default uri handler.
 * @param openCustomTab Callback for customTabs which takes a URL
 */
internal class InternalUriHandler(
    private val urlDisplayMode: UrlDisplayMode,
    private val defaultUriHandler: UriHandler,
    private val openCustomTab: (url: URL) -> Unit,
) : UriHandler {
    private val logger = Logger.getLogger(TAG)

    private fun defaultUriHandler(uri: String) {
        logger.log(Level.INFO, "Opening link using default handler")
        defaultUriHandler.openUri(uri)
    }

    override fun openUri(uri: String) {
        // The let result is Unit whenever the string parses, even if opening throws. So the
        // fallback below runs only for unparsable uris; caught failures are just logged.
        val url = uri.toUriOrNull?.let { url ->
            try {
                logger.log(Level.INFO, "Opening link [${urlDisplayMode.name}]: $uri")
                when (urlDisplayMode) {
                    UrlDisplayMode.ExternalBrowser -> defaultUriHandler(url.toString())
                    // Falls back to the default handler when the uri cannot become a URL for the
                    // custom tab.
                    UrlDisplayMode.InlineBrowser -> url.toUrlOrNull?.let {
                        logger.log(Level.INFO, "Opening link using inline browser")
                        openCustomTab(it)
                    } ?: defaultUriHandler(url.toString())
                    // Do nothing.
                    UrlDisplayMode.Disabled -> {}
                }
            } catch (e: Exception) {
                logger.log(Level.WARNING, "Failed to open link: ${e.message}")
            }
        }

        // Any case we are not able to handle, we should use the default handler.
        if (url == null) defaultUriHandler(uri)
    }

    companion object {
        private const val TAG = "InternalUriHandler"
    }
}
