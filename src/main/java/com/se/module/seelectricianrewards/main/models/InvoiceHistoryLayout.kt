/*
 * Models a history panel's JSON configuration: Gson maps each capitalized key, such as
 * "PendingCountLabel", to a nested element model, while show comes from the plain "show" key.
 * Being Serializable, the whole tree can travel in a Bundle only if every nested model is
 * Serializable too.
 */
package com.se.module.seelectricianrewards.main.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class InvoiceHistoryLayout(
    val show: Boolean,
    @SerializedName("InvoiceHistoryLabel")
    val invoiceHistoryLabel: InvoiceHistoryLabel,
    @SerializedName("ArrowImageView")
    val arrowImageView: ArrowImageView,
    @SerializedName("PendingCountLabel")
    val pendingCountLabel: PendingCountLabel,
    @SerializedName("PendingTitleLabel")
    val pendingTitleLabel: PendingTitleLabel,
    @SerializedName("VerifiedCountLabel")
    val verifiedCountLabel: VerifiedCountLabel,
    @SerializedName("VerifiedTitleLabel")
    val verifiedTitleLabel: VerifiedTitleLabel,
    @SerializedName("RejectedCountLabel")
    val rejectedCountLabel: RejectedCountLabel,
    @SerializedName("RejectedTitleLabel")
    val rejectedTitleLabel: RejectedTitleLabel
) : Serializable
