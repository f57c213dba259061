/*
 * Hosts the module's Compose screen: it wraps a navigation host in the module theme, passes the
 * intent extras to it as deep-link arguments, and logs a screen view on each destination change.
 * Gate failures reported by ObserveGateFailures are stored in a single state slot. While that slot
 * is set, a non-dismissable dialog is shown, and any of its buttons or a dismiss request clears
 * the slot again.
 */
package com.se.module.seopportunities.ui.activities

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.se.module.seopportunities.R
import com.se.module.seopportunities.model.error.SEOpportunitiesGateFailure
import com.se.module.seopportunities.ui.composables.ObserveGateFailures
import com.se.module.seopportunities.ui.composables.SEOpportunitiesErrorGateFailureDialog
import com.se.module.seopportunities.ui.navigation.SENavHost
import com.se.module.seopportunities.ui.theme.SEOpportunitiesTheme

internal class MainActivity : SEOpportunitiesBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Can be null; it is forwarded unchanged as the nav host's deep-link arguments.
        val storedVariables = intent.extras

        setContent {
            SEOpportunitiesTheme {
                // Null means no dialog. A new failure replaces the one shown, and remember keeps
                // the value across recompositions but not across activity recreation.
                val gateFailure: MutableState<SEOpportunitiesGateFailure?> = remember { mutableStateOf(null) }
                ObserveGateFailures(MainActivity::class, onFailure = { gateFailure.value = it })

                val navController: NavHostController = rememberNavController()
                // Keyed on the activity so the same listener instance is reused, which the removal
                // in onDispose needs in order to match the one that was added.
                val destinationChangedListener = remember(this) {
                    NavController.OnDestinationChangedListener { _, destination, _ -> logScreenView(destination) }
                }
                // Registers on entry and unregisters when the composition leaves or either key
                // changes, so the listener is never left attached to a stale controller.
                DisposableEffect(navController, destinationChangedListener) {
                    navController.addOnDestinationChangedListener(destinationChangedListener)
                    onDispose { navController.removeOnDestinationChangedListener(destinationChangedListener) }
                }

                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background,
                ) {
                    SENavHost(repositoryHelper = seRepositoryHelper(), navController = navController, deepLinkArgs = storedVariables)
                }

                // The positive button appears only when showActionButton is true and
                // actionButtonTextRes is non-null. Back press and outside taps are disabled, so
                // the user must tap a button to close the dialog.
                gateFailure.value?.apply {
                    SEOpportunitiesErrorGateFailureDialog(
                        iconRes = iconRes,
                        title = stringResource(titleRes),
                        description = descriptionRes?.let { stringResource(id = it) },
                        positiveButtonText = actionButtonTextRes?.takeIf { showActionButton }?.let { stringResource(id = it) },
                        negativeButtonText = stringResource(R.string.seopportunities_close_title),
                        positiveButtonClick = { onActionClick?.invoke(); gateFailure.value = null },
                        negativeButtonClick = { gateFailure.value = null },
                        dismissOnBackPress = false,
                        dismissOnClickOutside = false,
                        onDismissRequest = { gateFailure.value = null },
                    )
                }
            }
        }
    }
}
