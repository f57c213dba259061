/*
 * Sealed set of errors the search module reports. Each one passes only a message string to
 * RuntimeException, so a when over the subtypes can be exhaustive.
 */
package com.se.module.sesearch.core.network.exception

sealed class SearchModuleException(errorMessage: String) : RuntimeException(errorMessage) {

    /** 4xx HTTP codes */
    class Client(code: Int, messageResource: String) : SearchModuleException(messageResource)

    /** 5xx HTTP codes */
    class Server(code: Int, messageResource: String) : SearchModuleException(messageResource)

    class Timeout(messageResource: String) : SearchModuleException(messageResource)

    /**
     * Used both for missing connectivity and for other I/O failures.
     */
    class Connection(messageResource: String) : SearchModuleException(messageResource)

    class Unexpected(messageResource: String) : SearchModuleException(messageResource)
}
