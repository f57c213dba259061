/*
 * Names the checksum algorithms that TaxIdValidation can run after its regex check.
 */
package com.se.module.seauth.auth0.profile

enum class TaxIdAlgorithm {
    CNPJ,
    LUHN
}
