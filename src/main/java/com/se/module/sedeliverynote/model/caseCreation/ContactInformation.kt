/*
 * Gson model for a contact's company, country, email, name and phone, each null by default.
 */
package com.se.module.sedeliverynote.model.caseCreation

import com.google.gson.annotations.SerializedName

/**
 * SerializedName pins each JSON key, so renaming a property leaves the wire format unchanged.
 */
data class ContactInformation(
    // 公司名称
    @SerializedName("company")
    var company: String? = null,

    // 国家
    @SerializedName("country")
    var country: String? = null,

    // 联系方式
    @SerializedName("emailAddress")
    var emailAddress: String? = null,

    // 联系人名称
    @SerializedName("name")
    var name: String? = null,

    // 电话
    @SerializedName("phone")
    var phone: String? = null
)
