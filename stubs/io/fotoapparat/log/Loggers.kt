// A stand-in for Fotoapparat's loggers (not served).
package io.fotoapparat.log

import android.content.Context
import android.util.Log
import java.io.File

fun interface Logger {
    fun log(message: String)
}

fun logcat(): Logger = Logger { Log.d("Fotoapparat", it) }

fun fileLogger(context: Context): Logger = Logger { File(context.externalCacheDir ?: context.cacheDir, "fotoapparat.log").appendText(it + "\n") }

fun loggers(vararg loggers: Logger): Logger = Logger { m -> loggers.forEach { it.log(m) } }
