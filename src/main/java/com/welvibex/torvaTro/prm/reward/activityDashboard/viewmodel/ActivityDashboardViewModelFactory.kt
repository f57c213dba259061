/*
 * Builds ActivityDashboardViewModel instances for ViewModelProvider, passing in the repository and
 * the application; the repository defaults to a PrmRepositoryImpl over a new AmplifySDKImpl.
 */
package com.welvibex.torvaTro.prm.reward.activityDashboard.viewmodel

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.telbelia.PrmRepository
import com.telbelia.PrmRepositoryImpl
import com.welvibex.torvaTro.kinvey.AmplifySDKImpl

/**
 * Factory to create ActivityDashboardViewModel
 *
 * @property repository The repository to use
 * @property application The application
 */
class ActivityDashboardViewModelFactory(
    private val repository: PrmRepository = PrmRepositoryImpl(AmplifySDKImpl()),
    private val application: Application
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom is true when modelClass is ActivityDashboardViewModel or a supertype of
        // it, so the unchecked cast to T holds; any other class reaches the exception.
        return if (modelClass.isAssignableFrom(ActivityDashboardViewModel::class.java)) {
            ActivityDashboardViewModel(repository, application) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
