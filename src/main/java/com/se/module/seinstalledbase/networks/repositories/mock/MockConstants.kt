/*
 * Holds a short and a long delay constant for mock API code.
 */
package com.se.module.seinstalledbase.networks.repositories.mock

internal object MockConstants {
    const val MOCK_API_DELAY = 800L
    const val MOCK_API_LONG_DELAY = 6000L
}
