package com.welvibex.torvaTro.home

import androidx.lifecycle.lifecycleScope
import com.welvibex.torvaTro.welcomeScreen.WelcomeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Ensures the AWS session through UserManager while showing a blocking loader
 * */
internal suspend fun HomeFragment.validateUserSession() {
	showBlockingLoader()
	asCatalogActivity()?.userManager?.ensureValidAwsSession(
		{
			hideBlockingLoader()
			startActivity(
				WelcomeActivity.newIntentRefreshKinveToken(
					requireActivity()
				)
			) // redirect the user back to WelcomeActivity
			// Finishing this activity means Back cannot return to it after the redirect.
			requireActivity().finish()
		},
		{
			// Launched in lifecycleScope, so the refresh is cancelled once the fragment's
			// lifecycle is destroyed.
			lifecycleScope.launch {
				withContext(Dispatchers.Main) {
					hideBlockingLoader()
					doARefresh()
				}
			}
		},
		{
			hideBlockingLoader()
			lifecycleScope.launch {
				withContext(Dispatchers.Main) {
					// Inform the user with proper error message
					toastLong("User session is invalid!! Restart app")
				}
			}
		})
}
