/*
 * Pairs a key with channels that all share one status.
 */
package com.se.module.senotificationcenter.subscriptions

data class ChannelSubscription(
    val key: String,
    var channels: List<Channel>,
    var status: Boolean) {

    /**
     * Key a with [EMAIL, MOBILE] and status true gives "a":{"EMAIL":true,"MOBILE":true}.
     */
    fun buildStatusString() = "\"$key\":" + channels.joinToString(",", "{", "}") { "\"${it.name}\":${status}"}
}
