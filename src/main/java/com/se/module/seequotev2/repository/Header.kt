package com.se.module.seequotev2.repository

/** Headers of the function-group calls to the SE instance. */
object Header {
    val header: Map<String, String> = mapOf("Content-Type" to "application/json", "Accept" to "application/json")
}
