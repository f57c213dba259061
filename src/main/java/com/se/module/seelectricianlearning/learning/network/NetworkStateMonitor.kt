/*
 * Feeds the default network's state into the view model's isNetworkConnectedLiveData, posting true
 * when a network becomes available and false when it is lost.
 */
package com.se.module.seelectricianlearning.learning.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network

import com.se.module.seelectricianlearning.main.viewmodels.NavigationHostViewModel

class NetworkStateMonitor(val context: Context,
                          val navigationHostViewModel: NavigationHostViewModel)
{

    fun registerNetworkStateMonitorCallback() {
        try {
            val cm =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkCallback = object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    navigationHostViewModel.isNetworkConnectedLiveData.postValue(true)
                }

                override fun onLost(network: Network) {
                    navigationHostViewModel.isNetworkConnectedLiveData.postValue(false)
                }
            }
            // The state starts as disconnected until onAvailable reports otherwise; postValue lets
            // the callbacks update the LiveData from any thread.
            navigationHostViewModel.isNetworkConnectedLiveData.postValue(false)
            cm.registerDefaultNetworkCallback(networkCallback)
        } catch (e: Exception) {
            // Any failure here, such as a missing network-state permission, leaves the state
            // reported as disconnected.
            navigationHostViewModel.isNetworkConnectedLiveData.postValue(false)
        }
    }
}
