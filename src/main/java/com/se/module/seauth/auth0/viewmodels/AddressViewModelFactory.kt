/*
 * Creates the requested view model by reflection, calling its public constructor that takes one
 * `SEUserAddress` and passing the stored, possibly null, address.
 */
package com.se.module.seauth.auth0.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.se.module.seauth.auth0.model.SEUserAddress

class AddressViewModelFactory(private val userAddress: SEUserAddress?) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        modelClass.getConstructor(SEUserAddress::class.java).newInstance(userAddress)
}
