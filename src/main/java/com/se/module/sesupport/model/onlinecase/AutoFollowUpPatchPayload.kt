/*
 * Wraps a single customer response as the autoFollowUpStage field of a payload.
 */
package com.se.module.sesupport.model.onlinecase

data class AutoFollowUpPatchPayload(val autoFollowUpStage: AutoFollowUpStageCustomerResponse)
