/*
 * Holds the Gson-parsed result of a qualification check for an account, contact and user, and
 * decides whether the check passed.
 */
package com.welvibex.torvaTro.base.model

import com.google.gson.annotations.SerializedName

data class QualificationCheck (

	@SerializedName("accountId") val accountId : String? = null,
	@SerializedName("code") val code : Int? = null,
	@SerializedName("contactId") val contactId : String? = null,
	@SerializedName("message") val message : String? = null,
	@SerializedName("missingFields") val missingFields : List<String>? = null,
	@SerializedName("recordTypeName") val recordTypeName : String? = null,
	@SerializedName("userFedId") val userFedId : String? = null,
	@SerializedName("userId") val userId : String? = null
) {
	/**
	 * True only for code 200 with no missing fields, so code 200 with missingFields ["email"]
	 * gives false, while a null list counts as none.
	 */
	fun isSuccess(): Boolean {
		return ((code != null && code == 200) && missingFields.isNullOrEmpty())
	}
}
