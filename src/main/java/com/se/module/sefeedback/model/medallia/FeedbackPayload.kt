package com.se.module.sefeedback.model.medallia

import com.google.gson.annotations.SerializedName

/** The JSON payload of a submitted survey: its answered components. */
data class FeedbackPayload(
    @SerializedName("components") val components: List<Component>
)
