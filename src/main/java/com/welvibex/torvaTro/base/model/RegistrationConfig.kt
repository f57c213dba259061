/*
 * Gson-mapped registration settings: optional per-country form fields, each matched by property
 * name and flagged mandatory or not, plus a terms link.
 */
package com.welvibex.torvaTro.base.model

import com.google.gson.annotations.SerializedName

class RegistrationConfig {

    @SerializedName("CountryClusterFormFields")
    var clusterFormFields: List<ClusterFormField>? = null

    @SerializedName("TermsAndConditionsURL")
    var termsAndConditionsURL:String = ""

    class ClusterFormField {
        var fieldName:String? = null
        var mandatory:Boolean = false
    }
}
