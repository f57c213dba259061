// Stand-in for the in-app messaging SDK's server-sent connection event (the SDK is not served here).
package com.salesforce.android.smi.network.internal.api.sse

sealed class ServerSentEvent {
    data class Connection(val connected: Boolean) : ServerSentEvent()
}
