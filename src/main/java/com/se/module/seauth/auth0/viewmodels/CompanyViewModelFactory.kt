/*
 * Creates the requested ViewModel by reflection through its public constructor taking one
 * SECompany, passing the stored company, which may be null.
 */
package com.se.module.seauth.auth0.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.se.module.seauth.auth0.model.SECompany

class CompanyViewModelFactory(private val company: SECompany?) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return modelClass.getConstructor(SECompany::class.java).newInstance(company)
    }
}
