/*
 * Holds nullable, reassignable declaration details: company contact, place, date, panel reference
 * and signatory.
 */
package com.se.module.seequotev2.model.backendV2

import com.google.gson.annotations.SerializedName

data class DeclarationOfConformity(
    var address: String?,
    var city: String?,
    var companyName: String?,
    var country: String?,
    var date: String?,
    var phoneNo: String?,
    var place: String?,
    @SerializedName("projectorPanelref")
    var projectorPanelRef: String?,
    @SerializedName("responsiblesignatoryname")
    var responsibleSignatoryName: String?,
    var zip: String?
)
