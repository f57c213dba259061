/*
 * Gson model of an application group, Parcelable so it can travel between Android components in a
 * Bundle or Intent.
 */
package com.se.module.seequotev2.model.backendV2

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Load(
	@SerializedName("applicationGroupDescription")
	var applicationGroupDescription: String?,
	@SerializedName("applicationGroupID")
	var applicationGroupID: Int,
	@SerializedName("applicationGroupName")
	var applicationGroupName: String?,
	@SerializedName("applicationImageName")
	var applicationImageName: String?,
	@SerializedName("isCustomizedSldDesc")
	var isCustomizedSldDesc: String?,
) : Parcelable
