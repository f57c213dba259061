// A stand-in for the Tealium analytics SDK core (not served): an instance accepts tracked
// dispatches and sends them nowhere.
package com.tealium.core

import android.app.Application
import com.tealium.dispatcher.Dispatch

enum class Environment(val environment: String) { DEV("dev"), QA("qa"), PROD("prod") }

/** The dispatchers an instance may use; the SDK's modules add members to the companion. */
class Dispatchers {
    companion object
}

class DispatcherFactory(val name: String)

class TealiumConfig(
    val application: Application,
    val accountName: String,
    val profileName: String,
    val environment: Environment,
    val dataSourceId: String? = null,
    val dispatchers: MutableSet<DispatcherFactory> = mutableSetOf(),
    val modules: MutableSet<Any> = mutableSetOf()
)

class Tealium private constructor(val key: String, val config: TealiumConfig) {

    fun track(dispatch: Dispatch) {}

    companion object {
        private val instances = HashMap<String, Tealium>()

        fun create(name: String, config: TealiumConfig): Tealium = Tealium(name, config).also { instances[name] = it }

        operator fun get(name: String): Tealium? = instances[name]
    }
}
