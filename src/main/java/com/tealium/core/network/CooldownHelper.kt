package com.tealium.core.network

import kotlin.math.min

/**
 * Tracks time between network calls and controls whether it is appropriate to perform another call
 * or to wait out a cooldown period.
 *
 * Use [isInCooldown] at the start of a read or write operation to determine whether to perform the
 * requested action or wait some time before trying again.
 *
 * Use [updateStatus] after each call to indicate the result of the last fetch/send attempt. This
 * allows for an appropriate backoff time.
 */
class CooldownHelper(
    private val maxInterval: Long,
    val baseInterval: Long,
    private val timingProvider: () -> Long = { System.currentTimeMillis() },
    private var currentStatus: CooldownStatus = CooldownStatus.Success
) {

    /**
     * Represents the count of consecutive failures regarding fetches. This increases the period of
     * time to wait for a fetch to occur.
     */
    private var failureCount: Int = 0

    /**
     * Increases the wait time based on the number of consecutive failures.
     * A failure count of `0` yields a wait time of `0`.
     * The wait time never exceeds [maxInterval].
     */
    private fun computeInterval(): Long {
        // With base 1000 and max 5000, 3 failures give 3000 and 7 failures give 5000. Zero
        // failures give 0.
        return min(maxInterval, baseInterval * failureCount)
    }

    /**
     * Return the maximum interval that the [CooldownHelper] is able to produce.
     */
    fun getMaxInterval(): Long {
        return maxInterval
    }

    /**
     * Calculates the absolute "next possible fetch time" and checks whether the current timestamp is
     * after this time.
     *
     * @param[lastFetch] the timestamp of the most recent fetch attempt either successful or unsuccessful.
     * @return (true, false) if we are (in, not in) cooldown.
     */
    fun isInCooldown(lastFetch: Long): Boolean {
        // Success is never in cooldown. The boundary is inclusive: with lastFetch 10000 and an
        // interval of 3000, a timestamp of 13000 is still in cooldown.
        return currentStatus != CooldownStatus.Success && lastFetch + computeInterval() >= timingProvider()
    }

    /**
     * Set the [currentStatus] of the fetch attempt and configure the failure count accordingly.
     */
    fun updateStatus(status: CooldownStatus) {
        if (status == CooldownStatus.Success) {
            failureCount = 0
        } else if (status == CooldownStatus.Failure) {
            // The count grows on each consecutive failure with no cap here. Only computeInterval
            // limits the resulting wait.
            failureCount += 1
        }
        currentStatus = status
    }

    /**
     * A failure indicates the server did not successfully handle the request.
     */
    enum class CooldownStatus {
        Success,
        Failure
    }
}
