/*
 * Decides whether a third party's licenses can be shown and turns one license into a styled HTML
 * page. Each KnownLicenses value stands for a template class: isTemplateOf asks that class whether
 * a license matches, and getLicenseTemplate builds one from a year and developers. Text is picked
 * in a fixed order: the license's own text, then the first matching template, then the license
 * name, then its URL. getLicenseTextAsHtml escapes that text, links its URLs and wraps it in a
 * page coloured from theme resources.
 */
package com.se.module.selicensesviewer.helpers

import android.content.Context
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.se.module.selicensesviewer.licensetemplate.AbstractLicenseTemplate
import com.se.module.selicensesviewer.licensetemplate.ApacheTemplate
import com.se.module.selicensesviewer.licensetemplate.MITTemplate
import com.se.module.selicensesviewer.models.ThirdPartyLicense
import com.se.module.seui.R

/**
 * Helper class for checking if third party license details are known.
 */
internal object KnownLicensesHelper {

    enum class KnownLicenses {
        APACHE,
        MIT;

        fun isTemplateOf(detail: ThirdPartyLicense): Boolean {
            return when (this) {
                APACHE -> {
                    ApacheTemplate.isTemplateOf(detail)
                }
                MIT -> {
                    MITTemplate.isTemplateOf(detail)
                }
            }
        }

        fun getLicenseTemplate(
            year: String?,
            developers: List<String>?
        ): AbstractLicenseTemplate {
            return when (this) {
                APACHE -> {
                    ApacheTemplate(year, developers)
                }
                MIT -> {
                    MITTemplate(year,developers)
                }
            }
        }
    }

    /**
     * Method which checks that every license is either a known license or has plain text
     */
    fun hasOnlyKnownLicensesOrPlainText(
        licensesDetails: ArrayList<ThirdPartyLicense>
    ): Boolean {
        // An empty list counts as displayable.
        if (licensesDetails.isEmpty()) {
            return true
        }
        // return@forEach skips to the next license, but the plain return false inside this inline
        // lambda exits the whole function at the first license that matches no template and has no
        // text. For example, [MIT match, text only, neither] gives false on the third entry.
        licensesDetails.forEach { thirdPartyLicense ->
            for (i in KnownLicenses.values()) {
                if (i.isTemplateOf(thirdPartyLicense)) {
                    return@forEach
                }
            }
            if (!thirdPartyLicense.text.isNullOrEmpty()) {
                return@forEach
            }
            return false
        }
        return true
    }

    /**
     * Returns the license's own text or the text of a matching known license
     */
    fun getLicenseTextIfAvailable(
        context: Context,
        thirdPartyLicense: ThirdPartyLicense,
        year: String?,
        developers: List<String>?
    ): String? {
        // The license's own text wins even when a template would also match.
        if (!thirdPartyLicense.text.isNullOrEmpty()) {
            return thirdPartyLicense.text
        }
        // values() runs in declaration order, so APACHE is tried before MIT and the first match is
        // used.
        for (template in KnownLicenses.values()) {
            if (template.isTemplateOf(thirdPartyLicense)) {
                return template.getLicenseTemplate(
                    year,
                    developers
                ).readAndReplacePlaceholders(context)
            }
        }
        return null
    }

    private fun formatLicenseText(text: String): String {
        val urlRegex = """(https?://[\w\-._~:/?#\[\]@!$&'()*+,;=%]+)"""
        val result = StringBuilder()
        var last = 0
        urlRegex.toRegex().findAll(text).forEach { urlWithProtocol ->
            result.append(TextUtils.htmlEncode(text.substring(last, urlWithProtocol.range.first)))
            val url = TextUtils.htmlEncode(urlWithProtocol.value)
            result.append("""<a href="$url">$url</a>""")
            last = urlWithProtocol.range.last + 1
        }
        // Escapes what follows the last URL, or the whole text when no URL matched.
        result.append(TextUtils.htmlEncode(text.substring(last)))
        return result.toString()
    }

    /**
     * Returns common license text or license text added by developer or license url.
     */
    fun getLicenseTextAsHtml(
        context: Context,
        thirdPartyLicense: ThirdPartyLicense,
        year: String?,
        developers: List<String>?
    ): String {
        // Falls back to the license name, then its URL, then an empty string, so a page is always
        // built.
        val licenseText = getLicenseTextIfAvailable(
            context,
            thirdPartyLicense,
            year,
            developers
        ) ?: thirdPartyLicense.license ?: thirdPartyLicense.licenseUrl ?: ""
        // Masking with 0xFFFFFF drops the alpha byte so the CSS colour has six hex digits, e.g.
        // 0xFF1A2B3C becomes "#1A2B3C".
        val backgroundColor =
            String.format(
                "#%06X",
                0xFFFFFF and ContextCompat.getColor(context, R.color.seui_background)
            )
        val textColor =
            String.format(
                "#%06X",
                0xFFFFFF and ContextCompat.getColor(context, R.color.seui_text_primary)
            )
        val linkColor = String.format(
            "#%06X",
            0xFFFFFF and ContextCompat.getColor(context, R.color.seui_secondary_active)
        )

        return """
        <html>
            <head>
                <meta name="viewport" content="width=device-width" content="initial-scale=1">
                <style>
                    body {color:$textColor; background-color:$backgroundColor;}
                    a { color:$linkColor; }    
                </style>
            </head>
            <body>
                <pre style="font-size:14px;"> ${formatLicenseText(licenseText)}</pre>
            </body>
        </html>
         """.trimIndent()
    }
}
