package com.se.module.selicensesviewer.licensetemplate

import com.se.module.selicensesviewer.models.ThirdPartyLicense

/**
 * Handling of MIT license.
 */
class MITTemplate(year: String?, developers: List<String>?) : AbstractLicenseTemplate(year, developers) {

    /**
     * Must match the text in mit.txt verbatim, or replace leaves it unchanged.
     */
    override val yearPlaceholder: String
        get() = "<YEAR>"

    override val developerPlaceholder: String
        get() = "<COPYRIGHT HOLDER>"

    override val assetFileName: String
        get() = "mit.txt"

    companion object {
        /** Url of MIT license known to the library */
        val MIT_LICENSES: List<String> = listOf("https://opensource.org/licenses/mit-license")

        /** Whether the given license url is a known MIT license */
        fun isTemplateOf(thirdPartyLicense: ThirdPartyLicense): Boolean {
            // Exact match on the single https form only. An http url or a null url returns false.
            return MIT_LICENSES.contains(thirdPartyLicense.licenseUrl)
        }
    }
}
