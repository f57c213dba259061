/*
 * Gson model for the reply to deleting an attachment, returning the file's Salesforce id along
 * with a success flag and error strings.
 */
package com.se.module.seopportunities.model.response.attachments

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class DeleteAttachmentResponse(

    @SerializedName("isSuccess")
    var isSuccess: Boolean? = null,

    @SerializedName("fileSalesforceId")
    var fileSalesforceId: String? = null,

    @SerializedName("errorMessages")
    var errorMessages: ArrayList<String> = arrayListOf()

)
