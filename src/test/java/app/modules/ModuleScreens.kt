package app.modules

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import backend.LocalBackend
import com.se.module.testsupport.findText
import com.se.module.testsupport.signIn
import com.telbelia.UserRepositoryImpl
import com.welvibex.torvaTro.base.model.CustomAttributes
import com.welvibex.torvaTro.kinvey.AmplifySDKImpl
import kotlinx.coroutines.runBlocking
import com.se.module.testsupport.texts
import com.se.module.testsupport.waitUntil
import androidx.work.Configuration
import androidx.work.WorkManager
import java.util.concurrent.Executors
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welvibex.qrcode.tocase.R
import com.welvibex.torvaTro.TorvaTroApplication
import com.welvibex.torvaTro.catalog.CatalogActivity
import com.welvibex.torvaTro.widget.NavigationPoint
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The Compose nodes on screen (unmerged). Robolectric draws no frames, and Compose measures the
 * content it recomposed (tabs, list items) when the view draws: measured here first, as Compose's own test rule does.
 */
fun nodes(view: View): List<SemanticsNode> = when (view) {
    is RootForTest -> view.run { measureAndLayoutForTest(); semanticsOwner.getAllSemanticsNodes(false) }
    is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
    else -> emptyList()
}

fun nodeText(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString(" ") { it.text }

/** The texts of the views and of the Compose nodes on screen. */
fun seen(activity: Activity): List<String> = activity.window.decorView.let { root -> texts(root) + nodes(root).map(::nodeText).filter { it.isNotBlank() } }

/** Waits until each of [wanted] is part of a text on screen. */
fun shows(activity: Activity, vararg wanted: String, timeoutMs: Long = 20_000) = runCatching {
    waitUntil(timeoutMs) { seen(activity).let { seen -> wanted.all { w -> seen.any { w in it } } } }
}.onFailure { throw AssertionError("${wanted.toList()} not in ${seen(activity)}", it) }

/** Taps the clickable view or Compose node holding [text]. */
fun tap(activity: Activity, text: String) {
    fun clickable(view: View?): View? = if (view == null || view.isClickable) view else clickable(view.parent as? View)
    fun views(view: View): List<View> = if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else listOf(view)
    views(activity.window.decorView).filter { it is TextView && it.isShown && it.text.toString() == text }
        .firstNotNullOfOrNull { clickable(it) }?.let { it.performClick(); return }
    var node: SemanticsNode? = nodes(activity.window.decorView).first { nodeText(it) == text }
    while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
    node!!.config[SemanticsActions.OnClick].action!!.invoke()
}

/** Opens the app's Home and waits for its tile [title] (pulling to refresh: the first visit shows the stored tiles). */
fun homeShowing(app: TorvaTroApplication, title: String): CatalogActivity {
    val home = Robolectric.buildActivity(CatalogActivity::class.java, CatalogActivity.newIntent(app, NavigationPoint.MY_CORNER)).setup().get()
    val tiles = home.findViewById<RecyclerView>(R.id.listTiles)
    waitUntil { tiles.childCount > 0 }
    if (findText(home.window.decorView, title) == null) pullToRefresh(home)
    var next = 0 // scrolls the tiles, as a user would, until the tile shows
    runCatching { waitUntil { findText(tiles, title) != null || run { tiles.scrollToPosition(next++ % tiles.adapter!!.itemCount); false } } }
    shows(home, title)
    return home
}

/** Taps Home's tile [title] and hands back the Home and the intent it started. */
fun openHomeTile(app: TorvaTroApplication, title: String): Pair<CatalogActivity, Intent?> {
    val home = homeShowing(app, title)
    tap(home, title)
    runCatching { waitUntil(5_000) { shadowOf(home).peekNextStartedActivity() != null } }
    return home to shadowOf(home).nextStartedActivity
}

/** Home's pull to refresh (the first visit shows the stored tiles); it also queues the catalogue sync. */
private fun pullToRefresh(home: CatalogActivity) {
    WorkManager.initialize(home.application, Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build())
    val pull = home.findViewById<SwipeRefreshLayout>(R.id.pullToRefresh)
    (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(pull) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
}

/** A signed-in user of the app (not a guest), with the company account [accountId] or none. */
fun signInUser(app: TorvaTroApplication, accountId: String?) {
    signIn(app, LocalBackend.start())
    runBlocking {
        UserRepositoryImpl(AmplifySDKImpl()).run {
            updateUser(createGuestUser().copy(email = "jane.doe@example.com", customAttributes = CustomAttributes("38000", "Doe Electric", "", "fr", accountId)))
        }
        app.user.getRefreshedUser()
    }
}
