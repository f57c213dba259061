/*
 * Declares an id, a title and a mutable checked flag for subscription entries.
 */
package com.se.module.senotificationcenter.subscriptions

abstract class SubscriptionData {
    abstract val id: Long
    abstract var isChecked: Boolean
    abstract val title: String
}
