package com.se.module.selicensesviewer.licensetemplate

import com.se.module.selicensesviewer.models.ThirdPartyLicense

/**
 * Handling of Apache licenses.
 */
class ApacheTemplate(year: String?, developers: List<String>?) : AbstractLicenseTemplate(year, developers) {

    /**
     * Must match the text in apache-2.0.txt verbatim, or replace leaves it unchanged.
     */
    override val yearPlaceholder: String
        get() = "[yyyy]"

    override val developerPlaceholder: String
        get() = "[name of copyright owner]"

    override val assetFileName: String
        get() = "apache-2.0.txt"

    companion object {
        /** Url of Apache license known to the library */
        val APACHE_LICENSES: List<String> = listOf(
            "http://www.apache.org/licenses/LICENSE-2.0.txt",
            "https://www.apache.org/licenses/LICENSE-2.0.txt"
        )

        /** Whether the given license url is a known Apache license */
        fun isTemplateOf(thirdPartyLicense: ThirdPartyLicense): Boolean {
            // Exact, case-sensitive match, so a trailing slash or other variant is not recognised.
            // A null url never matches.
            return APACHE_LICENSES.contains(thirdPartyLicense.licenseUrl)
        }
    }

}
