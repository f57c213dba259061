/*
 * Builds a screen layout with a top app bar (title, back button and caller-supplied actions), a
 * snackbar host and a content slot. The actions and the content each receive a callback that takes
 * a message string. Calling it goes through handleSnackBar, which cancels the previous snackbar
 * coroutine and launches a new one on a scope remembered for this composition. The current job is
 * kept in remembered state, so a new message replaces the one on screen instead of waiting behind
 * it. A tap on the scaffold that reaches the tap detector clears keyboard focus.
 */
package com.salesforce.android.smi.ui.internal.common.component

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics

import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Turns the string resource id into text and hands everything to the String overload, so both
 * overloads share the same defaults and snackbar handling.
 */
@Composable
fun ScreenScaffold(
    title: Int,
    onBack: () -> Unit,
    backIcon: Painter = MaterialTheme.icons.arrowBack,
    topAppBarActions: @Composable RowScope.((String) -> Unit) -> Unit = {},
    containerColor: Color = MaterialTheme.branding.chatFeed.chatBackground,
    content: @Composable (PaddingValues, (String) -> Unit) -> Unit,
) = ScreenScaffold(stringResource(title), onBack, backIcon, topAppBarActions, containerColor, content)

/**
 * The actions and the content get equivalent message callbacks that write to the same snackBarJob,
 * so whichever one fires last decides which snackbar shows.
 */
@Composable
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
fun ScreenScaffold(
    title: String,
    onBack: () -> Unit,
    backIcon: Painter = MaterialTheme.icons.arrowBack,
    topAppBarActions: @Composable RowScope.((String) -> Unit) -> Unit = {},
    containerColor: Color = MaterialTheme.branding.chatFeed.chatBackground,
    content: @Composable (PaddingValues, (String) -> Unit) -> Unit,
) {
    val snackBarHostState = remember { SnackbarHostState() }
    val coroutineScope = rememberCoroutineScope()
    // Holds the coroutine showing the current snackbar. It is null until the first message, then
    // each message replaces it with the job returned by handleSnackBar.
    var snackBarJob by remember { mutableStateOf<Job?>(null) }
    val focusManager = LocalFocusManager.current

    Scaffold(
        // Tapping outside of an input clears the focus
        modifier = Modifier
            .pointerInput(Unit) { detectTapGestures(onTap = { focusManager.clearFocus() }) },
        topBar = {
            TopAppBar(
                modifier = Modifier.semantics { isTraversalGroup = true },
                title = { Text(text = title) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(painter = backIcon, contentDescription = null)
                    }
                },
                actions = {
                    topAppBarActions { text ->
                        snackBarJob = handleSnackBar(text, snackBarHostState, coroutineScope, snackBarJob)
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = MaterialTheme.branding.common.navigationBackground,
                ),
            )
        },
        snackbarHost = {
            SnackbarHost(snackBarHostState)
        },
        containerColor = containerColor,
        content = { paddingValues ->
            content(paddingValues) { text ->
                snackBarJob = handleSnackBar(text, snackBarHostState, coroutineScope, snackBarJob)
            }
        },
    )
}

private fun handleSnackBar(
    text: String,
    snackBarHostState: SnackbarHostState,
    scope: CoroutineScope,
    job: Job?,
): Job {
    // Cancelling the earlier job stops its suspended showSnackbar, which removes that snackbar or
    // its place in the queue. Three quick messages therefore leave only the third one visible
    // rather than showing each in turn.
    job?.cancel()
    // The caller has to store this job; if it doesn't, the next call has nothing to cancel and
    // messages would queue up again.
    return scope.launch { snackBarHostState.showSnackbar(message = text) }
}

/**
 * Renders the String overload inside SMITheme with the default back icon, no actions and the
 * themed background, and it ignores the message callback.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
fun ScreenScaffoldPreview() {
    SMITheme {
        ScreenScaffold(
            title = "Screen title",
            onBack = {},
            content = { paddingValues, _ ->
                Text("Content...", modifier = Modifier.padding(paddingValues))
            },
        )
    }
}
