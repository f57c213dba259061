/*
 * Gson model for the reply to adding an attachment, holding the new id, a success flag and error
 * strings.
 */
package com.se.module.seopportunities.model.response.attachments

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class AddAttachmentResponse(

    @SerializedName("id")
    var id: String? = null,

    @SerializedName("success")
    var success: Boolean? = null,

    @SerializedName("errors")
    var errors: ArrayList<String> = arrayListOf()



)
