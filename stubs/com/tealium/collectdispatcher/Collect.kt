// A stand-in for the Tealium Collect dispatcher module (not served): it only names the dispatcher.
package com.tealium.collectdispatcher

import com.tealium.core.DispatcherFactory
import com.tealium.core.Dispatchers

val Dispatchers.Companion.Collect: DispatcherFactory get() = DispatcherFactory("Collect")
