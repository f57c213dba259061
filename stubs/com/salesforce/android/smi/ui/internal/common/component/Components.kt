// Stand-in for the in-app messaging SDK's shared UI pieces (the SDK is not served here): the view components
// local, the permission gate's scope, menu cards, the alert dialog and the leave dialog's texts and colours.
package com.salesforce.android.smi.ui.internal.common.component

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.salesforce.android.smi.ui.ViewComponents

val LocalViewComponents = staticCompositionLocalOf { ViewComponents.default }
@get:JvmName("localViewComponentsAlias")
val localViewComponents get() = LocalViewComponents

/** What the gated content gets: a request that asks for the permission (if any) and then runs the granted or denied action. */
class PermissionGateScope(val request: () -> Unit)

@Composable
fun CardMenu(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    Card(modifier.fillMaxWidth()) { Column(content = content) }
}

@Composable
fun CardMenuItem(
    @StringRes headingId: Int,
    onClick: () -> Unit,
    divide: Boolean = false,
    isAlert: Boolean = false,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
) {
    if (divide) HorizontalDivider()
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        leadingIcon?.invoke()
        Text(stringResource(headingId), Modifier.weight(1f).padding(horizontal = 12.dp), color = if (isAlert) MaterialTheme.colorScheme.error else Color.Unspecified)
        trailingIcon?.invoke()
    }
}

@Composable
fun ChatFeedAlertDialog(
    @StringRes title: Int,
    @StringRes message: Int,
    onDismissRequest: () -> Unit,
    onConfirmation: () -> Unit,
    @StringRes dismissText: Int,
    @StringRes confirmText: Int,
) = AlertDialog(
    onDismissRequest = onDismissRequest,
    title = { Text(stringResource(title)) },
    text = { Text(stringResource(message)) },
    confirmButton = { TextButton(onClick = onConfirmation) { Text(stringResource(confirmText)) } },
    dismissButton = { TextButton(onClick = onDismissRequest) { Text(stringResource(dismissText)) } },
)

class LeaveScreenDialogText(
    val title: String,
    val subTitle: String,
    val leaveText: String,
    val cancelText: String,
    val loadingText: String = "",
    val errorText: String = "",
    val style: TextStyle = TextStyle.Default,
) {
    constructor(title: String, message: String, confirmButtonLabel: String, cancelButtonLabel: String, accessibilityMessage: String, genericErrorMessage: String) :
        this(title, message, confirmButtonLabel, cancelButtonLabel, accessibilityMessage, genericErrorMessage, TextStyle.Default)
    constructor(title: String, subtitle: String, leaveButton: String, stayButton: String, unused: Unit = Unit) :
        this(title, subtitle, leaveButton, stayButton, "", "", TextStyle.Default)
}

class LeaveScreenDialogColors(
    val background: Color = Color.White,
    val content: Color = Color(0xFF181818),
    val leaveButton: Color = Color(0xFF0B5CAB),
    val leaveButtonText: Color = Color.White,
    val cancelButton: Color = Color.White,
    val cancelButtonText: Color = Color(0xFF0B5CAB),
) {
    constructor(backgroundColor: Color, confirmButtonContainerColor: Color, confirmButtonContentColor: Color, confirmButtonBorderColor: Color,
                cancelButtonContainerColor: Color, cancelButtonContentColor: Color, cancelButtonBorderColor: Color) :
        this(backgroundColor, Color(0xFF181818), confirmButtonContainerColor, confirmButtonContentColor, cancelButtonContainerColor, cancelButtonContentColor)
    constructor(background: Color, title: Color, buttonLeave: Color, buttonLeaveText: Color, buttonLeaveBorder: Color, buttonStay: Color,
                buttonStayText: Color, buttonStayBorder: Color) : this(background, title, buttonLeave, buttonLeaveText, buttonStay, buttonStayText)
}

/** What an immersible screen's content gets: whether the bars are hidden, a toggle, and the snackbar. */
class ImmersibleScreenScope(val isInImmersiveMode: Boolean, val toggleImmersiveMode: () -> Unit, val showSnackBar: (String) -> Unit)
