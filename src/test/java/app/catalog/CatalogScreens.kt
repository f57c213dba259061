package app.catalog

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.welvibex.qrcode.tocase.R
import com.welvibex.torvaTro.base.search.SearchFragment
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import com.se.module.testsupport.catalogueSynced
import com.se.module.testsupport.connectNetwork
import com.se.module.testsupport.startWorkManager
import com.se.module.testsupport.findText
import com.se.module.testsupport.texts
import com.se.module.testsupport.waitUntil
import com.telbelia.UserRepositoryImpl
import com.welvibex.torvaTro.TorvaTroApplication
import com.welvibex.torvaTro.catalog.CatalogActivity
import com.welvibex.torvaTro.range.RangeActivity
import com.welvibex.torvaTro.kinvey.AmplifySDKImpl
import com.welvibex.torvaTro.widget.NavigationPoint
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import com.welvibex.torvaTro.welcomeScreen.WelcomeActivity
import start.StartScreens

/** The backend stand-in, an online device and a guest user (signed in when an [email] is given), then the main screen on the given tab. */
fun openApp(tab: NavigationPoint = NavigationPoint.CATALOG, email: String? = null): CatalogActivity {
    LocalBackend.start()
    connectNetwork(ApplicationProvider.getApplicationContext())
    val app = ApplicationProvider.getApplicationContext<TorvaTroApplication>()
    runBlocking { UserRepositoryImpl(AmplifySDKImpl()).run { createGuestUser().let { if (email != null) updateUser(it.copy(email = email)) } }; app.user.getRefreshedUser() }
    return screen(tab)
}

/** Tests that start as a user does: the welcome screen's guest entry, then the start gates (terms, consent, Electrician). */
abstract class GuestStart : StartScreens() {
    /** The default French guest's main screen, past the gates, on the given tab. */
    fun guestOn(tab: NavigationPoint): CatalogActivity {
        Robolectric.buildActivity(WelcomeActivity::class.java).setup().get().findViewById<View>(R.id.loginImplicit).performClick()
        val main = throughGates()
        // The splash left under the gates may open the main screen once more: that start is dropped, the tests follow their own.
        until(2) { shadowOf(app).peekNextStartedActivity() != null }
        shadowOf(app).peekNextStartedActivity()?.takeIf { it.component?.className == CatalogActivity::class.java.name }?.let { shadowOf(app).nextStartedActivity }
        return main.also { it.navigateTo(tab) }
    }
}

/** The main screen on the given tab, for the user already there. */
fun screen(tab: NavigationPoint): CatalogActivity {
    val app = ApplicationProvider.getApplicationContext<TorvaTroApplication>()
    startWorkManager(app) // the main screen syncs the catalogue as it starts
    return Robolectric.buildActivity(CatalogActivity::class.java, CatalogActivity.newIntent(app, tab)).setup().get().also { catalogueSynced(app) }
}

/** Waits until the screen shows [text]; returns its view. */
fun see(activity: Activity, text: String): View {
    runCatching { waitUntil(15_000) { findText(activity.window.decorView, text) != null } }.onFailure {
        throw AssertionError("'$text' not among ${texts(activity.window.decorView)}; requests: ${LocalBackend.current?.requests?.map { r -> r.method + " " + r.path }}")
    }
    return findText(activity.window.decorView, text)!!
}

/** Taps the clickable view that holds [text] on screen, once it has its listener (where the words show twice, the one that has a tap). */
fun tap(activity: Activity, text: String) {
    see(activity, text)
    runCatching { waitUntil { tappable(activity, text) != null } }
        .onFailure { throw AssertionError("'$text' has no tap; requests: ${LocalBackend.current?.requests?.map { r -> r.method + " " + r.path }}") }
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) // a person's pause: the app drops taps closer than 500 ms
    tappable(activity, text)!!.performClick()
}

private fun tappable(activity: Activity, text: String): View? {
    fun views(view: View): List<View> = if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else listOf(view)
    return views(activity.window.decorView).filter { it is TextView && it.isShown && it.text.toString() == text }.firstNotNullOfOrNull(::clickable)
}

fun click(view: View) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    clickable(view)!!.performClick()
}

private fun clickable(view: View): View? {
    var v: View? = view
    while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
    return v
}

/** The activity that [from] started, of the given type, created and shown. */
fun <T : Activity> next(from: Activity, type: Class<T>): T {
    waitUntil { shadowOf(from).peekNextStartedActivity() != null }
    val intent = shadowOf(from).nextStartedActivity
    assertEquals(type.name, intent.component?.className)
    return Robolectric.buildActivity(type, intent).setup().get()
}

/** The catalogue's search box, opened from its search panel. */
fun searchBox(catalog: CatalogActivity): EditText {
    click(catalog.findViewById(R.id.businessCardView))
    val tag = SearchFragment::class.java.simpleName
    waitUntil { (catalog.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.view != null }
    return (catalog.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView().findViewById(R.id.autocompleteSearch)
}

/** Types [text] into the search box and presses the keyboard's search key. */
fun EditText.search(text: String) {
    setText(text)
    onEditorAction(EditorInfo.IME_ACTION_SEARCH)
}

/** Waits until the screen's web view has been given HTML holding [text]. */
fun seeHtml(activity: Activity, text: String) = runCatching {
    waitUntil(15_000) { shadowOf(activity.findViewById<android.webkit.WebView>(R.id.webView)).lastLoadDataWithBaseURL?.data?.contains(text) == true }
}.getOrElse { throw AssertionError("'$text' not in the web view; requests: ${LocalBackend.current?.requests?.map { r -> r.method + " " + r.path }}") }

/** Taps the view with [id] once it is shown with its listener. */
fun tapId(activity: Activity, id: Int) {
    runCatching { waitUntil(15_000) { activity.findViewById<View>(id)?.let { it.isShown && clickable(it) != null } == true } }
        .onFailure { throw AssertionError("no shown view ${activity.resources.getResourceEntryName(id)} among ${texts(activity.window.decorView)}") }
    click(activity.findViewById(id))
}

/** From the CATALOG tab down the first business's circuit breakers to the range [name]'s screen. */
fun openRange(catalog: CatalogActivity, name: String): RangeActivity {
    tap(catalog, "Low Voltage Products and Systems")
    tap(catalog, "Circuit breakers")
    tap(catalog, "Miniature circuit breakers")
    return next(catalog, RangeActivity::class.java).also { tap(it, name) }
}

/** The list row that holds [view]. */
fun row(view: View): View {
    var v = view
    while ((v.parent as? View)?.let { it is androidx.recyclerview.widget.RecyclerView } == false) v = v.parent as View
    return v
}

/** Whether [view] is shown with a height of its own, inside its window. */
fun onScreen(view: View): Boolean {
    val at = IntArray(2).also(view::getLocationInWindow)
    return view.isShown && view.height > 0 && at[1] >= 0 && at[1] + view.height <= view.rootView.height
}
