/*
 * Result of comparing a requested terms file and key with stored acceptance.
 */
package com.se.module.setermsofuse.services

enum class TermsOfUseDocumentStatus {
    UP_TO_DATE, UPDATED, NEW
}
