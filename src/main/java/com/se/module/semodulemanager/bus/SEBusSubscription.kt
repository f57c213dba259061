package com.se.module.semodulemanager.bus

import androidx.lifecycle.Observer

/**
 * A Generic subscription container for make easier to the developer to add and achieve
 * unsubscriptions in any scope
 */
class SEBusSubscription(
    val topic: String,
    internal val observer: Observer<Any>
)
