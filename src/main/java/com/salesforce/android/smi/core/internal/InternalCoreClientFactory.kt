/*
 * Gives out one shared core client built from a context and configuration pair, held by a
 * singleton holder. The holder is given a constructor, a destructor that calls destroy on the
 * client, and a test for when a new client is needed. A repeat create call passes the pair to that
 * holder, and destroy clears the single held instance.
 */
package com.salesforce.android.smi.core.internal

import android.content.Context
import com.salesforce.android.smi.common.internal.util.SingletonHolder
import com.salesforce.android.smi.core.Configuration
import com.salesforce.android.smi.core.CoreClient
import com.salesforce.android.smi.core.CoreClientFactory
import com.salesforce.android.smi.core.CoreConfiguration

/**
 * The test wraps both configurations in CoreConfiguration and compares them, so the context alone
 * never triggers recreation; with no earlier argument the old value is null, so the test returns
 * true.
 */
internal object InternalCoreClientFactory :
        SingletonHolder<CoreClient, Pair<Context, Configuration>>(
            constructor = { (context, configuration) ->
                InternalCoreClient.create(
                    context,
                    configuration,
                )
            },
            destructor = { it.destroy() },
            // Recreate the client only when the configuration has changed
            requiresRecreation = { oldArg, newArg ->
                val oldArgConfig = oldArg?.second?.let { CoreConfiguration(it) }
                val newArgConfig = CoreConfiguration(newArg.second)

                oldArgConfig != newArgConfig
            },
        ),
        CoreClientFactory {

    private const val SDK_VERSION = "1.8.0"

    // Locks on this object, so two threads calling create at once run the holder lookup one after
    // the other.
    @Synchronized
    override fun create(context: Context, configuration: Configuration): CoreClient {
        return getIdempotentInstance(context to configuration)
    }

    // The context argument is ignored; there is only one held client to destroy.
    override fun destroy(context: Context) = destroyInstance()

    override val sdkVersion: String
        get() = SDK_VERSION
}
