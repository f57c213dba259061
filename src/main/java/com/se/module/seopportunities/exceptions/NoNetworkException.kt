/*
 * Plain Exception subclass whose only payload is the message passed to its superclass.
 */
package com.se.module.seopportunities.exceptions

class NoNetworkException(private val errorMessage: String) : Exception(errorMessage)
