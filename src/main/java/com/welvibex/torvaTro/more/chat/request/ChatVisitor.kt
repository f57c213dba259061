/*
 * Parcelable visitor data that builds two JSON arrays for starting a chat. One holds pre-chat
 * details taken only from the fields that are set. The other is a fixed Contact entity mapping.
 * Each detail becomes an object with label, value, a one-element transcriptFields array and, when
 * given, a displayToAgent flag.
 */
package com.welvibex.torvaTro.more.chat.request

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import org.json.JSONArray
import org.json.JSONObject

@Parcelize
data class ChatVisitor(
	private val routingChoice: String? = null,
	var firstName: String? = null,
	var lastName: String? = null,
	var phone: String? = null,
	var email: String? = null,
	var language: String? = null,
	var country: String? = null,
	private val countryCode: String? = null,
	private val company: String? = null,
	private val zipCode: String? = null,
	private val sourceSiteName: String = "torvaTro App") : Parcelable {

	/**
	 * Null fields are skipped but empty strings are kept, and the source site name is always added
	 * last, so the array has at least one entry. For example, with only email set the array holds
	 * Email then Source Site Name.
	 */
	fun getPreChatDetails(): JSONArray {
		val array = JSONArray()
		firstName?.let {array.put(getDetailObject("First Name",it,"SuppliedFirstName__c"))}
		lastName?.let {array.put(getDetailObject("Last Name",it,"SuppliedLastName__c"))}
		phone?.let {array.put(getDetailObject("Phone",it,"SuppliedPhone__c"))}
		email?.let {array.put(getDetailObject("Email",it,"SuppliedEmail__c"))}
		// Only country, routing choice and source site name get displayToAgent true and country
		// code gets false; the other details omit the key.
		country?.let { array.put(getDetailObject("Country",it,"SuppliedCountry__c", true))}
		countryCode?.let{array.put(getDetailObject("Country Code",it,"CountryCode__c", false))}
		routingChoice?.let { array.put(getDetailObject("Routing Choice",it,"RoutingChoice__c", true))}
		company?.let{array.put(getDetailObject("Company",it,"SuppliedCompany__c"))}
		zipCode?.let{array.put(getDetailObject("Zip Code",it,"SuppliedZipCode__c"))}
		array.put(getDetailObject("Source Site Name",sourceSiteName,"ReferringSiteName__c", true))

		return array
	}

	/**
	 * The result does not depend on any field: one Contact entity with three field maps, each with
	 * doFind and isExactMatch true and doCreate false.
	 */
	fun getPreChatEntities(): JSONArray {
		val array = JSONArray()
		val entity = JSONObject()
		entity.put("entityName","Contact")
		entity.put("showOnCreate", true)
		entity.put("saveToTranscript", "ContactId")
		val entityFieldsMaps = JSONArray()
		entityFieldsMaps.put(getPreChatEntityField("Email","Email",true,true,false))
		entityFieldsMaps.put(getPreChatEntityField("isPersonAccount","Contact Is Person Account",true,true,false))
		entityFieldsMaps.put(getPreChatEntityField("toBeDeleted__c","Contact To Be Deleted",true,true,false))
		entity.put("entityFieldsMaps", entityFieldsMaps)
		array.put(entity)
		return array
	}

	/**
	 * A null displayToAgent leaves the key out rather than writing false.
	 */
	private fun getDetailObject(label: String, value: String, transcriptField: String, displayToAgent: Boolean? = null): JSONObject {
		val detail = JSONObject()
		detail.put("label", label)
		detail.put("value", value)
		detail.put("transcriptFields", JSONArray().put(transcriptField))
		displayToAgent?.let {
			detail.put("displayToAgent",it)
		}
		return detail
	}

	/**
	 * Null flags leave their keys out; every call here passes non-null values.
	 */
	private fun getPreChatEntityField(fieldName: String,label: String,doFind: Boolean?,isExactMatch: Boolean?,doCreate: Boolean?): JSONObject {
		val field = JSONObject()
		field.put("fieldName",fieldName)
		field.put("label",label)
		doFind?.let {field.put("doFind",it)}
		isExactMatch?.let { field.put("isExactMatch",it)}
		doCreate?.let {field.put("doCreate",it)}
		return field
	}
}
