/*
 * Holds one project record read from or written to JSON by Gson, with each snake_case key mapped
 * through @SerializedName to a camelCase property, and the values kept as plain text.
 */
package com.se.module.seequotev2.model.quote.v1Mobile

import com.google.gson.annotations.SerializedName

/**
 * All 26 properties are mutable Strings defaulting to "", so Kotlin emits a no-argument
 * constructor and a key missing from the JSON leaves its property as "" rather than null. Dates,
 * discounts and VAT are stored unparsed, so callers must convert them before doing any arithmetic.
 * Being a data class, equality and copy() cover every property, so two projects differing only in
 * modifiedOn are not equal.
 */
data class Project (
        @SerializedName("am_disc"             ) var amDisc           : String = "",
        @SerializedName("area_room_listing"   ) var areaRoomListing  : String = "",
        @SerializedName("callback_date"       ) var callbackDate     : String = "",
        @SerializedName("callback_dialog"     ) var callbackDialog   : String = "",
        @SerializedName("country"             ) var country          : String = "",
        @SerializedName("db_disc"             ) var dbDisc           : String = "",
        @SerializedName("db_labour_disc"      ) var dbLabourDisc     : String = "",
        @SerializedName("db_version"          ) var dbVersion        : String = "",
        @SerializedName("function_color"      ) var functionColor    : String = "",
        @SerializedName("function_range"      ) var functionRange    : String = "",
        @SerializedName("gang_color_fr"       ) var gangColorFr      : String = "",
        @SerializedName("installation_date"   ) var installationDate : String = "",
        @SerializedName("language"            ) var language         : String = "",
        @SerializedName("modified_on"         ) var modifiedOn       : String = "",
        @SerializedName("project_id"          ) var projectId        : String = "",
        @SerializedName("project_name"        ) var projectName      : String = "",
        @SerializedName("project_priority"    ) var projectPriority  : String = "",
        @SerializedName("project_status"      ) var projectStatus    : String = "",
        @SerializedName("project_type"        ) var projectType      : String = "",
        @SerializedName("range_level"         ) var rangeLevel       : String = "",
        @SerializedName("total_disc"          ) var totalDisc        : String = "",
        @SerializedName("user_id"             ) var userId           : String = "",
        @SerializedName("vat"                 ) var vat              : String = "",
        @SerializedName("vdi_disc"            ) var vdiDisc          : String = "",
        @SerializedName("wd_disc"             ) var wdDisc           : String = "",
        @SerializedName("wd_labour_disc"      ) var wdLabourDisc     : String = ""
)
