package com.se.module.seconsent.models.response

/** The answer of the collection point token request: the token a consent receipt is signed with. */
data class CollectionPointToken(val token: String?)
