/*
 * Funnels navigation requests through a debounced action launched in the supplied coroutine scope,
 * then hands each request that gets through to the subclass's navigateHandler. Before delegating,
 * it drops requests whose path equals the current route and records the current route as
 * previousRoute. The destination-changed listener logs that previous route alongside the new one.
 */
package com.salesforce.android.smi.ui.internal.navigation

import androidx.navigation.NavController
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.common.internal.util.Throttle
import java.util.logging.Level
import java.util.logging.Logger
import kotlinx.coroutines.CoroutineScope

/**
 * Debounce navigation requests, and log the destination and previous route.
 */
internal abstract class AbstractNavigation(
    private val navController: NavController,
    private val coroutineScope: CoroutineScope,
    debounceInterval: Long = 500L,
) : GlobalNavigation {
    /**
     * Lets callers pass the interval as an Int; it is widened to Long for the primary constructor.
     */
    constructor(
        navController: NavController,
        coroutineScope: CoroutineScope,
        debounceInterval: Int,
    ) : this(navController, coroutineScope, debounceInterval.toLong())

    private val tag: String = javaClass.name
    protected val logger: Logger = Logger.getLogger(tag)

    init {
        navController.addOnDestinationChangedListener { _, _, _ ->
            logger.log(Level.INFO, "Navigated to: $currentRoute from: $previousRoute")
        }
    }

    /**
     * Each call to navigate feeds this debounced action; the lambda's final expression,
     * Result.Success(Unit), is its result once navigateSync returns.
     */
    private val navigateDebounced = Throttle.debounce(debounceInterval) { destination: ChatFeedDestination ->
        navigateSync(destination)
        Result.Success(Unit)
    }

    final override val currentRoute: String?
        get() = navController.currentDestination?.route

    final override var previousRoute: String? = null
        private set

    /**
     * Debounce navigation requests
     */
    override fun navigate(destination: ChatFeedDestination) {
        navigateDebounced.launch(coroutineScope, destination)
    }

    private fun navigateSync(destination: ChatFeedDestination) {
        if (destination.toDestinationPath == currentRoute) {
            logger.log(Level.INFO, "Skipping navigation, current and destination match")
            return
        }
        logger.log(Level.INFO, "Navigating to: ${destination.toDestinationPath} from: $currentRoute")
        // Set before navigateHandler so the destination-changed listener, fired by that
        // navigation, already sees the old route; skipped requests leave it unchanged.
        previousRoute = currentRoute
        navigateHandler(destination)
    }

    /**
     * Override to implement destinations.
     */
    protected abstract fun navigateHandler(destination: ChatFeedDestination)
}
