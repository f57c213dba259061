package com.se.module.sesupport.viewmodels.onlinecase

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Creates view models by reflection and passes the case id to their constructor.
 */
internal class CaseDetailsViewModelFactory(private val caseId: String) : 
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The target class needs a public constructor that takes a single String, or
        // getConstructor throws NoSuchMethodException.
        return modelClass.getConstructor(String::class.java).newInstance(caseId)
    }
}
