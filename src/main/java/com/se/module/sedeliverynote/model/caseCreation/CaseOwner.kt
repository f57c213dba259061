/*
 * Gson model holding a case owner's group name, null by default.
 */
package com.se.module.sedeliverynote.model.caseCreation

import com.google.gson.annotations.SerializedName

data class CaseOwner(
    @SerializedName("groupName")
    var groupName: String? = null
)
