/*
 * Restarts the home flow when a network becomes available, then unregisters this callback.
 */
package com.welvibex.torvaTro.home

import android.net.ConnectivityManager
import android.net.Network
import android.os.Handler
import android.os.Looper

internal class HomeOnResumeNetworkCallback(
	private val fragment: HomeFragment,
	private val connectivityManager: ConnectivityManager
) : ConnectivityManager.NetworkCallback() {
	
	override fun onAvailable(network: Network) {
		// Posted to the main looper so the fragment work runs on the UI thread.
		Handler(Looper.getMainLooper()).post {
			fragment.startHomeFlow()
			connectivityManager.unregisterNetworkCallback(this)
		}
	}
}
