package app.modules

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import backend.LocalBackend
import com.se.module.testsupport.findText
import com.se.module.testsupport.signIn
import com.se.module.testsupport.startWorkManager
import com.telbelia.UserRepositoryImpl
import com.fenmeria.AuthData
import com.fenmeria.Tokens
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

fun nodeText(node: SemanticsNode) = (node.config.getOrNull(SemanticsProperties.Text).orEmpty() + listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText))).joinToString(" ") { it.text }

/** The activity's window and the windows it opened over itself (dialogs, bottom sheets, popups). */
fun windows(activity: Activity): List<View> {
    val global = Class.forName("android.view.WindowManagerGlobal").let { it.getDeclaredField("mViews").apply { isAccessible = true }.get(it.getMethod("getInstance").invoke(null)) }
    fun of(view: View) = generateSequence(view.context) { (it as? android.content.ContextWrapper)?.baseContext }.any { it === activity }
    return listOf(activity.window.decorView) + (global as List<*>).filterIsInstance<View>().filter { it !== activity.window.decorView && it.isShown && of(it) }
}

/** The texts of the views and of the Compose nodes on screen. */
fun seen(activity: Activity): List<String> = windows(activity).flatMap { root -> texts(root) + nodes(root).map(::nodeText).filter { it.isNotBlank() } }

/** Waits until each of [wanted] is part of a text on screen. */
fun shows(activity: Activity, vararg wanted: String, timeoutMs: Long = 20_000) = runCatching {
    waitUntil(timeoutMs) { seen(activity).let { seen -> wanted.all { w -> seen.any { w in it } } } }
}.onFailure { throw AssertionError("${wanted.toList()} not in ${seen(activity)}", it) }

/** Taps the clickable view or Compose node holding [text]. */
fun tap(activity: Activity, text: String) {
    fun once(): Boolean {
        if (windows(activity).any { tapView(it, text) }) return true
        var node: SemanticsNode? = windows(activity).flatMap(::nodes).firstOrNull { nodeText(it) == text || text in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } ?: return false
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        return true
    }
    runCatching { waitUntil(10_000, ::once) }.onFailure { throw AssertionError("\"$text\" not on screen: ${seen(activity)}", it) }
}

/**
 * Ends Compose's endless frame loops at once (progress spinners, a popup's position polling), as Compose's own test rule
 * does: Robolectric runs each next frame at the same clock time, so such a loop never lets the main looper go idle.
 */
@OptIn(androidx.compose.ui.InternalComposeUiApi::class)
fun noInfiniteAnimations() = androidx.compose.ui.platform.WindowRecomposerPolicy.setFactory { root ->
    root.createLifecycleAwareWindowRecomposer(object : androidx.compose.ui.platform.InfiniteAnimationPolicy {
        override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = throw kotlinx.coroutines.CancellationException("no endless animation")
    })
}

/** Opens the app's Home and waits for its tile [title] (pulling to refresh: the first visit shows the stored tiles). */
fun homeShowing(app: TorvaTroApplication, title: String): CatalogActivity {
    startWorkManager(app) // the main screen syncs the catalogue as it starts
    val home = Robolectric.buildActivity(CatalogActivity::class.java, CatalogActivity.newIntent(app, NavigationPoint.MY_CORNER)).setup().get()
    val tiles = home.findViewById<RecyclerView>(R.id.listTiles)
    waitUntil { tiles.childCount > 0 }
    if (findText(home.window.decorView, title) == null || !app.user.isGuestUser && !home.hasTilesApiSyncedOnce) pullToRefresh(home)
    if (!app.user.isGuestUser) waitUntil { home.hasTilesApiSyncedOnce } // Home refuses a signed-in user's tile taps until its first tiles sync
    var next = 0 // scrolls the tiles, as a user would, until the tile shows; pulls again now and then, as a user would
    runCatching { waitUntil(45_000) { findText(tiles, title) != null || run { if (++next % 150 == 0) pullToRefresh(home); tiles.adapter!!.itemCount.takeIf { it > 0 }?.let { tiles.scrollToPosition(next % it) }; false } } }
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
    runCatching { WorkManager.initialize(home.application, Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build()) } // once a process
    val pull = home.findViewById<SwipeRefreshLayout>(R.id.pullToRefresh)
    (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(pull) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
}

/** Jane Doe, the data file's French partner electrician with her company account. */
const val JANE = "jane.doe@example.com"

/** A signed-in user of the app (not a guest): the data file's account [email], as the user service signs it in. */
fun signInUser(app: TorvaTroApplication, email: String = JANE) {
    signIn(app, LocalBackend.start())
    runBlocking {
        UserRepositoryImpl(AmplifySDKImpl()).run { createGuestUser(); createSchneiderUser(AuthData("", Tokens("", "", ""), """{"email":"$email"}""")) }
        app.user.getRefreshedUser()
    }
}

/** The first Compose node on screen whose text or content description holds [text]. */
fun node(activity: Activity, text: String): SemanticsNode = runCatching {
    var found: SemanticsNode? = null
    waitUntil(10_000) { found = windows(activity).flatMap(::nodes).firstOrNull { n ->
        text in nodeText(n) || n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { text in it } }; found != null }
    found!!
}.getOrElse { throw AssertionError("no node \"$text\" in ${seen(activity)}", it) }

/** A finger's tap at the middle of [node] (for the parts that listen to presses, not to clicks). */
fun press(activity: Activity, node: SemanticsNode) {
    val root = activity.window.decorView.let { d -> generateSequence(listOf(d)) { vs -> vs.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.takeIf { it.isNotEmpty() } }.flatten().first { it is RootForTest } }
    val at = IntArray(2).also(root::getLocationInWindow)
    val c = node.boundsInRoot.center
    val t = android.os.SystemClock.uptimeMillis()
    for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP))
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50L * action, action, c.x, c.y, 0).also { it.source = android.view.InputDevice.SOURCE_TOUCHSCREEN })
    waitUntil { true }
}

/** Types [text] into the editable node [field] and, with [submit], presses the keyboard's action key. */
fun type(activity: Activity, field: SemanticsNode, text: String, submit: Boolean = false) {
    field.config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString(text))
    waitUntil { true }
    windows(activity).forEach(::nodes) // lays the new text out, as a frame would
    if (submit) field.config[SemanticsActions.OnImeAction].action!!.invoke()
}

/** The editable Compose node on screen. */
fun field(activity: Activity): SemanticsNode = nodes(activity.window.decorView).first { it.config.getOrNull(SemanticsActions.SetText) != null }

/** Builds the activity [from] started last. */
fun next(from: Activity): Activity {
    waitUntil { shadowOf(from).peekNextStartedActivity() != null }
    val intent = shadowOf(from).peekNextStartedActivity()
    @Suppress("UNCHECKED_CAST")
    return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
}

/** Hands the finished [child]'s result back to [from], which started it. */
fun returnResult(from: Activity, child: Activity) {
    runCatching { waitUntil { child.isFinishing } }.onFailure { throw AssertionError("${child.javaClass.simpleName} still open: ${seen(child)}", it) }
    shadowOf(from).receiveResult(shadowOf(from).nextStartedActivityForResult.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
    waitUntil { true }
}

/** Taps the clickable view holding the text [text] in the view tree [root] (a screen, a sheet, a popup); false if none. */
fun tapView(root: View, text: String): Boolean {
    fun clickable(view: View?): View? = if (view == null || view.isClickable) view else clickable(view.parent as? View)
    fun views(view: View): List<View> = if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else listOf(view)
    val hit = views(root).filter { it is TextView && it.isShown && it.text.toString() == text }.firstNotNullOfOrNull { clickable(it) } ?: return false
    hit.performClick()
    waitUntil { true }
    return true
}

/** The view tree of the sheet or dialog shown under [tag], once it shows [wanted]. */
fun sheet(activity: Activity, tag: String, vararg wanted: String): View {
    val fragments = (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager
    var root: View? = null
    runCatching { waitUntil { root = (fragments.findFragmentByTag(tag) as? androidx.fragment.app.DialogFragment)?.dialog?.window?.decorView
        root?.let { r -> wanted.all { w -> texts(r).any { w in it } } } == true } }
        .onFailure { throw AssertionError("sheet $tag with ${wanted.toList()}: ${root?.let(::texts)}", it) }
    return root!!
}
