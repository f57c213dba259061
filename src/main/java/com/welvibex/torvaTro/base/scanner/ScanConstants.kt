/*
 * Groups fixed strings for scanning: two host lists and several key prefixes, each ending in "=".
 */
package com.welvibex.torvaTro.base.scanner

object ScanConstants {
    /**
     * Each list pairs a bare host with its www form, so a membership check accepts either
     * spelling.
     */
    val SE_DOMAINS = listOf("shortlink.example", "www.shortlink.example")
    val SE_DOMAINS_ONE_LINK = listOf("brandapp-link.example", "www.brandapp-link.example")

    const val MY_SE = "torvatro"

    const val CODE = "code"
        const val ANTIFAKE_URL = "antifake.vendor.example/cn"
        const val SERIAL_NUMBER_PREFIX = "sn="
        const val COMMERCIAL_REFERENCE_PREFIX = "ref="
        const val ANTIFAKE_ID_PREFIX = "id="

    const val AF_DP = "af_dp"
        const val TROUBLESHOOTING_PREFIX = "ts="
        const val FUNCTION_PARAMETER_PREFIX = "fp="

}
