// Stand-in for the in-app messaging SDK's routing result parts (the SDK is not served here).
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing

enum class RoutingFailureType { None, Cancelled, RoutingError, SubmissionError, Unknown }

data class EstimatedWaitTime(val estimatedWaitTimeInSeconds: Int? = null, val cacheTime: Long? = null)
