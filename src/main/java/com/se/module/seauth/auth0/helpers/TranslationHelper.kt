/*
 * Looks up localized display text for profile codes such as job functions, titles, countries,
 * provinces, business types, areas of focus and market segments. Each public getter builds a
 * string-resource name from a fixed prefix and its codes, then passes it to one shared runtime
 * lookup. When no resource has that name, the built name itself is returned instead of failing.
 */
package com.se.module.seauth.auth0.helpers

import android.content.Context

internal object TranslationHelper {

    fun getJobFunctionTranslation(context: Context, functionCode: String): String = getResourceIdByName(context, "seauth_job_rol_$functionCode")

    fun getJobTitleTranslation(context: Context, jobTitleCode: String): String = getResourceIdByName(context, "seauth_job_tit_$jobTitleCode")
    fun getCountryTranslation(context: Context, countryCode: String): String = getResourceIdByName(context, "seauth_ctry_$countryCode")
    /**
     * Two-part keys join the codes with an underscore, so country "US" with province "CA" looks up
     * "seauth_cty_US_CA".
     */
    fun getProvinceTranslation(context: Context, countryCode: String, provinceCode: String): String = getResourceIdByName(context, "seauth_cty_${countryCode}_$provinceCode")
    fun getBusinessTypeTranslation(context: Context, businessTypeCode: String): String = getResourceIdByName(context, "seauth_bt_$businessTypeCode")
    fun getAreaOfFocusTranslation(context: Context, businessTypeCode: String, areaOfFocusCode: String): String = getResourceIdByName(context, "seauth_aof_${businessTypeCode}_$areaOfFocusCode")
    fun getMarketSegmentTranslation(context: Context, segmentCode: String): String = getResourceIdByName(context, "seauth_mrkt_seg_$segmentCode")
    fun getMarketSubSegmentTranslation(context: Context, segmentCode: String, subSegmentCode: String): String = getResourceIdByName(context, "seauth_mrkt_sub_seg_${segmentCode}_$subSegmentCode")
    private fun getResourceIdByName(context: Context, resName: String): String {
        val resId = context.resources.getIdentifier(resName, "string", context.packageName)
        // getIdentifier returns 0 when no resource is found, so an unknown code "XX" passed to the
        // country lookup returns the text "seauth_ctry_XX".
        return if (resId != 0) context.resources.getString(resId) else resName
    }

}
