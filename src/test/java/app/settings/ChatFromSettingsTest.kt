/*
 * Robolectric tests that follow the Settings chat entry through the chat categories and the
 * pre-chat form. From there they go into in-app messaging and then into the legacy live-agent
 * window, checking the labels on screen and what the LocalBackend stores. Each test gets its own
 * backend and a signed-out guest user in setUp, and the keystore fake is installed once per class.
 * The helper next turns an activity's latest start into a live activity. The helpers nodes, labels
 * and click find and press Compose semantics nodes under a view tree. openPreChat chains them,
 * first waiting until the support manager reports live chat available.
 */
package app.settings

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.activity.ComponentActivity
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonArray
import com.salesforce.android.chat.core.ChatCore
import com.salesforce.android.smi.ui.MessagingInappActivity
import com.se.module.testsupport.FakeAndroidKeyStore
import com.se.module.testsupport.findText
import com.se.module.testsupport.signIn
import com.se.module.testsupport.texts
import com.se.module.testsupport.waitUntil
import com.telbelia.UserRepositoryImpl
import com.welvibex.qrcode.tocase.R
import com.welvibex.torvaTro.TorvaTroApplication
import com.welvibex.torvaTro.catalog.CatalogActivity
import com.welvibex.torvaTro.kinvey.AmplifySDKImpl
import com.welvibex.torvaTro.widget.NavigationPoint
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration
import com.se.module.sesupport.R as SR

/** Chat from Settings (with the pre-chat fields' labels): the support module's chat categories, in-app messaging
 * (pre-chat values, the agent's text and file, the attachment viewer, the transcript) and the legacy live agent. */
@RunWith(RobolectricTestRunner::class)
class ChatFromSettingsTest {
    /**
     * A getter, so each use reads the application Robolectric created for the current test.
     */
    private val app get() = ApplicationProvider.getApplicationContext<TorvaTroApplication>()
    /**
     * Set anew in setUp for each test; tests read its store, keyed by request path, to see what
     * the app sent.
     */
    private lateinit var backend: LocalBackend

    @Before
    fun setUp() {
        // Started before signing in, since signIn takes this backend as an argument.
        backend = LocalBackend.start()
        // runBlocking makes the guest creation and the refresh finish before signIn runs.
        runBlocking { UserRepositoryImpl(AmplifySDKImpl()).createGuestUser(); app.user.getRefreshedUser() }
        // Tests start signed out, which is why the second test's pre-chat shows all five fields;
        // the first test signs in again to get only two.
        signIn(app, backend, signedIn = false)
    }

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = FakeAndroidKeyStore.install()
    }

    /**
     * Waits up to 10 s for a start, then consumes it: nextStartedActivity removes the intent while
     * peek does not, so a second call on the same activity waits for a newer start. The class
     * named by the intent is built with that intent and taken through setup().
     */
    private fun next(from: Activity): Activity {
        waitUntil(10_000) { shadowOf(from).peekNextStartedActivity() != null }
        val intent = shadowOf(from).nextStartedActivity
        // Class.forName gives Class<*>; the started component is taken to be an Activity.
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }

    /**
     * Compose content sits in views that are RootForTest; passing true returns the merged tree, so
     * a button's inner text is merged into the clickable node and click can find it by that text.
     * Other ViewGroups are searched child by child, and plain views give nothing.
     */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is RootForTest -> view.semanticsOwner.getAllSemanticsNodes(true)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }
    /**
     * Content descriptions first, then text strings; a node with neither gives an empty list and
     * matches no label.
     */
    private fun labels(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() +
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
    /**
     * Retries until some node has both an OnClick action and the label, and its action returns
     * true. When no node matches, the null result is not equal to true, so the wait goes on. Among
     * several matches, the first in tree order is clicked.
     */
    private fun click(a: Activity, label: String) = waitUntil(10_000) {
        nodes(a.window.decorView).firstOrNull { SemanticsActions.OnClick in it.config && label in labels(it) }?.let { it.config[SemanticsActions.OnClick].action!!() } == true
    }

    /** Settings' Chat row, then the Orders category: the chat categories and the pre-chat form. */
    private fun openPreChat(): Pair<Activity, Activity> {
        // This first activity only serves to poll the support manager; !! throws if it has none.
        val first = Robolectric.buildActivity(CatalogActivity::class.java, CatalogActivity.newIntent(app, NavigationPoint.SETTINGS)).setup().get()
        waitUntil(15_000) { first.getSupportManager()!!.isLiveChatFeatureAvailable }
        val catalog = Robolectric.buildActivity(CatalogActivity::class.java, CatalogActivity.newIntent(app, NavigationPoint.SETTINGS)).setup().get()
        waitUntil(10_000) { catalog.findViewById<View>(R.id.settingsChatRoot).visibility == View.VISIBLE }
        // Runs main-looper work posted up to one second ahead before the row is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        catalog.findViewById<View>(R.id.settingsChatRoot).performClick()
        val categories = next(catalog)
        // Waits until the Orders row is rendered in the categories screen.
        waitUntil(10_000) { findText(categories.window.decorView, "Orders") != null }
        findText(categories.window.decorView, "Orders")!!.performClick()
        // Categories is returned too because the messaging and live-agent screens are started from
        // it, not from the pre-chat form.
        return categories to next(categories)
    }

    /** A signed-in user's pre-chat shows only the two fields it asks for, labelled. */
    @Test
    fun signedInPreChatShowsOnlyTheSubjectAndQuestion() {
        // Signs in, replacing the signed-out state left by setUp.
        signIn(app, backend)
        val preChat = openPreChat().second
        // The five layouts are mapped in a fixed order and filtered by isShown, so the list checks
        // both which fields show and their order.
        assertEquals(listOf("Subject*", "Describe your question*"), listOf(SR.id.preChatSubjectLayout, SR.id.preChatDescriptionLayout, SR.id.preChatFirstNameLayout,
            SR.id.preChatLastNameLayout, SR.id.preChatEmailLayout).map { preChat.findViewById<TextInputLayout>(it) }.filter { it.isShown }.map { it.hint.toString() })
    }

    /**
     * Runs signed out, as setUp leaves it, so every pre-chat field is expected.
     */
    @Test
    fun settingsChatOpensMessagingWithThePreChatValuesAndTheLiveAgent() {
        // In-app messaging: the pre-chat form's answers reach the conversation the server stores.
        val (categories, preChat) = openPreChat()
        // Here the hints are read without the isShown filter, so all five layouts must exist.
        assertEquals(listOf("Subject*", "Describe your question*", "First name*", "Last name*", "Email*"), // the chat configuration's labels
            listOf(SR.id.preChatSubjectLayout, SR.id.preChatDescriptionLayout, SR.id.preChatFirstNameLayout, SR.id.preChatLastNameLayout, SR.id.preChatEmailLayout)
                .map { preChat.findViewById<TextInputLayout>(it).hint.toString() })
        mapOf(SR.id.preChatSubject to "Late delivery", SR.id.preChatDescription to "Where is my order?", SR.id.preChatFirstName to "Ann",
            SR.id.preChatLastName to "Lee", SR.id.preChatEmail to "ann@example.com").forEach { (id, v) -> preChat.findViewById<EditText>(id).setText(v) }
        preChat.findViewById<View>(SR.id.messagingStartChatButton).performClick()
        // The messaging screen is started from the categories activity, so next is called on it.
        val chat = next(categories)
        assertEquals(MessagingInappActivity::class.java, chat.javaClass)
        // as? tolerates the path being absent or not an array while the wait polls; it ends at
        // exactly one conversation.
        waitUntil(10_000) { (backend.store["/chat/conversations"] as? JsonArray)?.size() == 1 }
        val attributes = (backend.store["/chat/conversations"] as JsonArray)[0].asJsonObject.getAsJsonObject("routingAttributes")
        // Values are read by key, so a missing key shows as null in the compared list. Subject and
        // Email come from the form, and SelectedCategory and CTISkill come from the Orders pick.
        assertEquals(listOf("Late delivery", "ann@example.com", "Orders", "SKILL_ORDERS"),
            listOf("Subject", "Email", "SelectedCategory", "CTISkill").map { attributes.get(it)?.asString })

        // A text sent shows with the agent's answer and file; the file opens in the attachment viewer; the transcript lists the entries.
        waitUntil(10_000) { nodes(chat.window.decorView).any { SemanticsActions.SetText in it.config } }
        // The first node in tree order that accepts SetText is taken as the message input; its
        // action is called with the text.
        nodes(chat.window.decorView).first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString("Where is order 42?"))
        // Matches "Send" as either a content description or a text, through labels.
        click(chat, "Send")
        waitUntil(10_000) { nodes(chat.window.decorView).any { "Thank you, an agent will answer you shortly." in labels(it) } }
        click(chat, "text/plain")
        waitUntil(10_000) { nodes(chat.window.decorView).any { "text/plain file-3" in labels(it) } }
        (chat as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        // Back has left the viewer, so the conversation's options menu is reachable again.
        click(chat, "Conversation options")
        click(chat, "Transcript")
        // Polls the cache until the transcript file exists and holds the sent text prefixed with
        // "You: ".
        waitUntil(10_000) { File(app.cacheDir, "transcript.pdf").takeIf { it.exists() }?.readText()?.contains("You: Where is order 42?") == true }

        // Legacy live agent: its button is online at the configured agent host, so its category starts a session.
        val legacy = findText(categories.window.decorView, "Technical support")!!
        // A disabled button would mean the legacy agent was not seen as online.
        assertEquals(true, legacy.isEnabled)
        legacy.performClick()
        // The session must be active before its chat window is started.
        waitUntil(10_000) { ChatCore.isActive() }
        val live = next(categories) // the chat window: a text sent reaches the agent, whose answer shows
        // Local recursive helper: the view itself, then every descendant depth-first.
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        // single() fails the test if the window holds no EditText or more than one.
        views(live.window.decorView).filterIsInstance<EditText>().single().setText("My breaker trips")
        findText(live.window.decorView, "Send")!!.performClick()
        waitUntil(10_000) { "Live agent: Hello, I am checking your breaker's reference." in texts(live.window.decorView) }
        // The first message stored under the agent messages path must be the text typed into the
        // live window.
        assertEquals("My breaker trips", (backend.store["/chat/rest/Chasitor/messages"] as JsonArray)[0].asJsonObject.get("text").asString)
    }
}
