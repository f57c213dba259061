package com.se.module.seidms.storage

import com.se.module.seidms.model.ClientCredential

/** Holds the client credential of the running SSO service, for the activities and contracts. */
object CredentialStorage {
    private var stored: ClientCredential? = null

    val clientCredential: ClientCredential?
        get() = stored

    fun setClientCredential(credential: ClientCredential?) {
        stored = credential
    }
}
