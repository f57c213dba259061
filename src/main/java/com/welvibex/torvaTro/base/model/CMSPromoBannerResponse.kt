/*
 * Describes a paged promo-banner JSON response read with Gson, where each banner can be turned
 * into a MonthlyPromo. Every field is nullable, so toMonthlyPromo applies fallbacks for missing
 * values and drops the fields it does not map.
 */
package com.welvibex.torvaTro.base.model

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class CMSPromoBannerResponse(
    @SerializedName("content")
    val promoBanners: List<PromoBannerItem>?,
    @SerializedName("page")
    val page: Page?
) {
    /**
     * One banner entry. Kotlin defaults on the last four fields apply only when this constructor
     * runs with those arguments omitted, and a parsed field may still be null.
     */
    data class PromoBannerItem(
        @SerializedName("activityDate")
        val activityDate : String?,
        @SerializedName("category")
        val category : String?,
        @SerializedName("detailPageId")
        val detailPageId : String?,
        @SerializedName("displayEndDate")
        val displayEndDate : String?,
        @SerializedName("displayOrder")
        val displayOrder : Int?,
        @SerializedName("displayStartDate")
        val displayStartDate : String?,
        @SerializedName("imagePath")
        val imagePath : String?,
        @SerializedName("linkLabel")
        val linkLabel : String?,
        @SerializedName("location")
        val location : String?,
        @SerializedName("secondaryLinkLabel")
        val secondaryLinkLabel : String?,
        @SerializedName("secondaryUrl")
        val secondaryUrl : String?,
        @SerializedName("segments")
        val segments : List<String>?,
        @SerializedName("subCategory")
        val subCategory : String?,
        @SerializedName("text")
        val text : String?,
        @SerializedName("textDate")
        val textDate : String?,
        @SerializedName("title")
        val title : JsonElement?,
        @SerializedName("url")
        val url : String?,
        @SerializedName("availableFor")
        val availableFor : String? = MonthlyPromo.BannerVisibility.All.key,
        @SerializedName("ssoRequired")
        val ssoRequired : Boolean? = true,
        @SerializedName("isPrmRequired")
        var isPrmRequired: Boolean? = false,
        @SerializedName("targetAppName")
        val targetAppName: String? = "torvaTroWeb"
    ){
        // Treats a missing flag as false, matching the fallback in toMonthlyPromo.
        fun isPRMRequire() = isPrmRequired ?: false

        fun toMonthlyPromo(): MonthlyPromo{
            //Convert non-prod image URLs to the prod host
            val tempImageURL = imagePath?.replace(Regex("https://www-(ppr|prd).media.vendor.example"), "https://vendor.example")
            // title keeps text only when it is a JSON primitive; an object, array, JSON null or
            // absent title becomes "". detailPageId is carried over as label.
            return MonthlyPromo(
                url = url,
                imageUrl = tempImageURL,
                title = title?.let { if (it.isJsonPrimitive) it.asString else "" } ?: "",
                ctaText = linkLabel,
                isPrmRequired = isPrmRequired ?: false,
                availableFor = availableFor ?: MonthlyPromo.BannerVisibility.All.key,
                label = detailPageId,
                ssoRequired = ssoRequired ?: true,
                targetAppName = targetAppName ?: "torvaTroWeb"
            )
        }
    }

    /**
     * Paging counters as sent by the server, each nullable with no default.
     */
    data class Page(
        @SerializedName("currentPageNumber")
        val currentPageNumber : Int?,
        @SerializedName("size")
        val size : Int?,
        @SerializedName("totalElements")
        val totalElements : Int?,
        @SerializedName("totalPages")
        val totalPages : Int?
    )
}
