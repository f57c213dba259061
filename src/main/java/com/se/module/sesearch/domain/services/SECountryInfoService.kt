/*
 * Declares how pin codes are fetched for a country and how one preferred pin code is stored and
 * read back.
 */
package com.se.module.sesearch.domain.services

import com.se.module.sesearch.data.responses.PincodesResponse

interface SECountryInfoService {

    suspend fun getPinCodesForCountry(countryCode: String): Result<PincodesResponse>

    fun savePreferredPinCode(pinCode: String)

    fun getPreferredPinCode(): String?

}
