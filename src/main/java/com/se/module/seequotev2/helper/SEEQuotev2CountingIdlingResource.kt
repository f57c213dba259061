/*
 * Shares one Espresso CountingIdlingResource named GLOBAL. increment raises its count, and
 * decrement lowers it only while the count is non-zero, so an unmatched decrement does nothing
 * instead of making CountingIdlingResource throw.
 */
package com.se.module.seequotev2.helper

import androidx.test.espresso.idling.CountingIdlingResource

/**
 * Contains a static reference to [CountingIdlingResource]
 */
object SEEQuotev2CountingIdlingResource
{

        private const val RESOURCE = "GLOBAL"
        // @JvmField exposes this as a plain static field to Java callers.
        @JvmField
        val countingIdlingResource = CountingIdlingResource(RESOURCE)
        fun increment()
        {
            countingIdlingResource.increment()

        }
        fun decrement()
        {
            if (!countingIdlingResource.isIdleNow)
            {
                countingIdlingResource.decrement()
            }
        }

}
