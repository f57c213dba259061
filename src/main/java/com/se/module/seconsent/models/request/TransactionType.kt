/*
 * Lists the three consent states a purpose status can carry.
 */
package com.se.module.seconsent.models.request

enum class TransactionType {
    CONFIRMED,
    WITHDRAWN,
    NOTGIVEN
}
