package com.se.module.selicensesviewer.licensetemplate

import android.content.Context
import com.se.module.selicensesviewer.SELicensesViewerModule
import com.se.module.semodulemanager.bus.message.log.SEBusLog

/**
 * Abstract representation of a template for a specific of license.
 *
 * Will get the resource file corresponding to the given [assetFileName] and replace the [yearPlaceholder]
 * and the [developerPlaceholder] by the given year & developer(s) respectively, to display full governing terms
 * of a given license.
 */
abstract class AbstractLicenseTemplate(private val year: String?, private val developers: List<String>?) {

    /**
     * Loads the corresponding asset file, replaces its place holder by the given [developers] and [year]
     * @param context Context
     * @return Corresponding licence file text or empty string if the assets are unavailable
     */
    fun readAndReplacePlaceholders(context: Context): String {
        // Read file
        val licenseText = context.assets?.open(assetFileName)?.bufferedReader().use { it?.readText() } ?: ""
        // An empty text is only logged, not thrown. With no placeholders to replace, an empty
        // string is returned.
        if (licenseText.isEmpty()) {
            SEBusLog.logError(
                "selicensesviewer",
                "Internal error: readAndReplacePlaceholders should not have empty licenseText",
                SELicensesViewerModule.getInstance()
            )
        }

        // Replace occurrence of year mark by actual
        var licenseFormattedText = licenseText.replace(yearPlaceholder, year ?: FALLBACK_YEAR)

        // Replace occurrence of developer mark by actual
        val developerNameAtWorks = developers?.joinToString(", ")?.ifEmpty { FALLBACK_DEVELOPER }
            ?: FALLBACK_DEVELOPER

        // Developers are joined with ", ", so ["A", "B"] gives "A, B". A null or empty list gives
        // FALLBACK_DEVELOPER. Every occurrence of the placeholder is replaced.
        licenseFormattedText = licenseFormattedText.replace(developerPlaceholder, developerNameAtWorks)

        return licenseFormattedText
    }

    /** Placeholder of the year in the corresponding asset file */
    abstract val yearPlaceholder: String

    /** Placeholder of the developer(s) name in the corresponding asset file */
    abstract val developerPlaceholder: String

    /** Name of the asset file corresponding to the license text in assets folder */
    abstract val assetFileName: String

    /**
     * The fallbacks keep a raw placeholder from being shown when data is missing.
     */
    companion object {
        /** In case developers list is null or empty we display this line */
        const val FALLBACK_DEVELOPER = "The original author or authors"
        /** In case year field is null we display this symbolic value */
        const val FALLBACK_YEAR = "20xx"
    }
}
