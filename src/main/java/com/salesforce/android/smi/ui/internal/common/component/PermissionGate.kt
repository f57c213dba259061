/*
 * Gates an action behind an Android runtime permission by handing content a scope whose callback
 * either starts the system permission request or, when no permission is needed, reports the stored
 * grant state at once. That state is read once at first composition and then overwritten by each
 * request result before onGranted or onDenied runs.
 */
package com.salesforce.android.smi.ui.internal.common.component

import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat

@Composable
internal fun PermissionGate(
    permission: String?,
    onDenied: () -> Unit,
    onGranted: () -> Unit,
    content: @Composable (PermissionGateScope.() -> Unit),
) {
    val context = LocalContext.current
    // A null permission counts as granted; with no remember key, a later change to the permission
    // argument or to the grant outside this gate does not reset this value.
    var isPermissionGranted by remember {
        mutableStateOf(
            permission == null ||
                ContextCompat.checkSelfPermission(
                    context,
                    permission,
                ) == PackageManager.PERMISSION_GRANTED,
        )
    }

    val launcher =
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.RequestPermission(),
            onResult = {
                isPermissionGranted = it
                if (it) {
                    onGranted()
                } else {
                    onDenied()
                }
            },
        )

    content.invoke(
        PermissionGateScope {
            if (permission != null) {
                // Requests on every call, even when the stored state already says granted.
                launcher.launch(permission)
            } else if (isPermissionGranted) {
                // Without a request this reads the state held at call time; a launched request
                // reports its result later, through onResult.
                onGranted()
            } else {
                onDenied()
            }
        },
    )
}
