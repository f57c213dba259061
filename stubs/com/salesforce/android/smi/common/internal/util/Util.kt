// Stand-in for the in-app messaging SDK's small helpers (the SDK is not served here): one held instance that is
// recreated when its argument changes, a debounced launcher, URL parsing and the media directory.
package com.salesforce.android.smi.common.internal.util

import android.content.Context
import android.net.Uri
import com.salesforce.android.smi.common.api.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File
import java.net.URL

open class SingletonHolder<T, A>(
    private val constructor: (A) -> T,
    private val destructor: (T) -> Unit = {},
    private val requiresRecreation: (A?, A) -> Boolean = { _, _ -> false },
) {
    private var instance: T? = null
    private var arg: A? = null

    fun getIdempotentInstance(newArg: A): T {
        val held = instance
        if (held != null && !requiresRecreation(arg, newArg)) return held
        held?.let(destructor)
        return constructor(newArg).also { instance = it; arg = newArg }
    }

    fun destroyInstance() {
        instance?.let(destructor)
        instance = null; arg = null
    }
}

/** Runs only the last of the calls made within the interval. */
class Throttle<A, R>(private val interval: Long, private val block: suspend (A) -> Result<R>) {
    private var job: Job? = null
    fun launch(scope: CoroutineScope, arg: A) {
        job?.cancel()
        job = scope.launch { delay(interval); block(arg) }
    }
    companion object {
        fun <A, R> debounce(interval: Long, block: suspend (A) -> Result<R>) = Throttle(interval, block)
    }
}

object URLUtils {
    val String.toUriOrNull: Uri? get() = runCatching { Uri.parse(this) }.getOrNull()?.takeIf { it.scheme != null }
    val Uri.toUrlOrNull: URL? get() = runCatching { URL(toString()) }.getOrNull()
}

object FileUtil {
    fun createDirectory(context: Context): File = File(context.filesDir, "smi").apply { mkdirs() }
}
