// Stand-in for the in-app messaging SDK's theme parts (the SDK is not served here): dimensions, typography,
// ripple, icons (Material icons) and the branding accessor.
package com.salesforce.android.smi.ui.internal.theme

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.*
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RippleConfiguration
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.dp
import com.salesforce.android.smi.ui.internal.theme.colors.SMIBrandingTokens
import com.salesforce.android.smi.ui.internal.theme.colors.SMIColorSchemes

object SMIDimens {
    val zero = 0.dp
    object Padding { val dp2 = 2.dp; val dp4 = 4.dp; val dp8 = 8.dp; val dp12 = 12.dp; val dp16 = 16.dp; val dp24 = 24.dp; val dp64 = 64.dp; @get:JvmName("getDp64Alias") val Dp64 = 64.dp }
    object Radius { val dp4 = 4.dp; val dp8 = 8.dp; val dp16 = 16.dp }
    object Size { val dp12 = 12.dp; val dp24 = 24.dp; val dp48 = 48.dp; val dp64 = 64.dp; val dp96 = 96.dp; val dp128 = 128.dp; val dp240 = 240.dp; val dp256 = 256.dp; val dp350 = 350.dp }
    object Icon { val dp20 = 20.dp; val dp24 = 24.dp; val dp32 = 32.dp; val dp72 = 72.dp }
    object IconSize { val dp16 = 16.dp }
    object Stroke { val dp1 = 1.dp; val dp3 = 3.dp }
    object Elevation { val default = 2.dp }
}

object SMITypes { val typography = Typography() }

val defaultRippleTheme = RippleConfiguration()

fun createRippleTheme(color: Color) = RippleConfiguration(color = color)

@Composable
fun MaterialTheme.getBranding(): SMIBrandingTokens = SMIColorSchemes.LocalBrandingTokens.current

@Composable
@JvmName("brandingOf")
fun getBranding(theme: MaterialTheme): SMIBrandingTokens = theme.getBranding()

/** The icons the chat screens draw; each is a Material icon. */
class SMIIcons(private val vectors: Map<String, ImageVector> = emptyMap()) {
    @Composable private fun p(name: String, default: ImageVector): Painter = rememberVectorPainter(vectors[name] ?: default)
    val add: Painter @Composable get() = p("add", Icons.Filled.Add)
    val arrowBack: Painter @Composable get() = p("arrowBack", Icons.AutoMirrored.Filled.ArrowBack)
    val botAvatar: Painter @Composable get() = p("botAvatar", Icons.Filled.Face)
    val check: Painter @Composable get() = p("check", Icons.Filled.Check)
    val chevronDown: Painter @Composable get() = p("chevronDown", Icons.Filled.KeyboardArrowDown)
    val chevronEnd: Painter @Composable get() = p("chevronEnd", Icons.AutoMirrored.Filled.KeyboardArrowRight)
    val close: Painter @Composable get() = p("close", Icons.Filled.Close)
    val delete: Painter @Composable get() = p("delete", Icons.Filled.Delete)
    val error: Painter @Composable get() = p("error", Icons.Filled.Warning)
    val fileCsv: Painter @Composable get() = p("fileCsv", Icons.Filled.List)
    val fileExcel: Painter @Composable get() = p("fileExcel", Icons.Filled.List)
    val fileTxt: Painter @Composable get() = p("fileTxt", Icons.Filled.Edit)
    val fileWord: Painter @Composable get() = p("fileWord", Icons.Filled.Edit)
    val fileXml: Painter @Composable get() = p("fileXml", Icons.Filled.Info)
    val form: Painter @Composable get() = p("form", Icons.Filled.Create)
    val noSearch: Painter @Composable get() = p("noSearch", Icons.Filled.Search)
    val placeholderImage: Painter @Composable get() = p("placeholderImage", Icons.Filled.AccountBox)
    val recentSearches: Painter @Composable get() = p("recentSearches", Icons.Filled.Refresh)
    val search: Painter @Composable get() = p("search", Icons.Filled.Search)
    val send: Painter @Composable get() = p("send", Icons.AutoMirrored.Filled.Send)
    val statusFailed: Painter @Composable get() = p("statusFailed", Icons.Filled.Warning)
    val statusRead: Painter @Composable get() = p("statusRead", Icons.Filled.Done)
    val statusSending: Painter @Composable get() = p("statusSending", Icons.Filled.Refresh)
    val statusSent: Painter @Composable get() = p("statusSent", Icons.Filled.Check)
    val userAvatar: Painter @Composable get() = p("userAvatar", Icons.Filled.Person)
}

val defaultIcons: SMIIcons = SMIIcons()

val LocalIcons = staticCompositionLocalOf { defaultIcons }
