/*
 * Runs the support chat under Robolectric against a local backend whose store records the
 * conversations created and can be seeded with the org's chat configuration. openChat builds the
 * chat operations for one routing rule, opens a conversation from a host activity and builds the
 * messaging activity from the intent it started. The helpers read the Compose semantics tree:
 * nodes collects the semantics nodes under each Compose root in the view hierarchy, texts flattens
 * their text, and click waits for an enabled clickable node carrying a label and invokes it. Tests
 * check both the screen texts and what the backend store holds.
 */
package com.se.module.sesupport

import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import backend.LocalBackend
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.salesforce.android.smi.ui.MessagingInappActivity
import com.se.module.sesupport.model.chat.ChatCountry
import com.se.module.sesupport.model.chat.RoutingRule
import com.se.module.sesupport.model.chat.SEChatConfiguration
import com.se.module.sesupport.services.chat.MessagingChatOperations
import com.se.module.sesupport.services.chat.MessagingSalesforceConfig
import com.se.module.testsupport.FakeAndroidKeyStore
import com.se.module.testsupport.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class MessagingChatTest {
    private lateinit var backend: LocalBackend

    @Before
    fun setUp() {
        // The in-memory key store goes in before any module code reads encrypted preferences.
        FakeAndroidKeyStore.install()
        backend = LocalBackend.start()
    }

    /**
     * Recurses through view groups; at a Compose root it returns all of its semantics nodes, with
     * merging on, and does not descend further into that root's views.
     */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is RootForTest -> view.semanticsOwner.getAllSemanticsNodes(true)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(activity: Activity) = nodes(activity.window.decorView).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /**
     * The first conversation the backend stored, or null when none exists or the stored value is
     * not an array.
     */
    private fun conversation() = (backend.store["/chat/conversations"] as? JsonArray)?.firstOrNull()?.asJsonObject

    /**
     * A node matches when it is clickable, has no Disabled property, and one of its descriptions
     * or texts equals the label exactly; the wait ends only once the click action has returned
     * true.
     */
    private fun click(activity: Activity, label: String) = waitUntil {
        nodes(activity.window.decorView).firstOrNull { n -> SemanticsActions.OnClick in n.config && n.config.getOrNull(SemanticsProperties.Disabled) == null &&
            (n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() + n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }).contains(label)
        }?.let { it.config[SemanticsActions.OnClick].action!!() } == true
    }

    /** Opens the chat as the support module does for a category, with the user's pre-chat answers. */
    private fun openChat(): Activity {
        // The category name and CTI skill given here are the ones expected among the routing
        // attributes of the first test.
        val rule = RoutingRule("Orders", "r1", ctiSkill = "SKILL_ORDERS", caseCategory = "Order")
        val operations = MessagingChatOperations(MessagingSalesforceConfig("org", "dev", backend.url + "/chat"), "App",
            SEChatConfiguration(null, null, arrayListOf(rule), ChatCountry("+33", "FR-ID", "FR")))
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The arguments are subject, description, first name, last name and email; the remaining
        // user data is null.
        val userData = MessagingChatOperations.prepareUserData("Late delivery", "Where is my order?", "Ann", "Lee", "ann@example.com", null, null, null, null, null, null)
        // Each opening gets a new random conversation id.
        operations.openConversion(host, rule, arrayListOf(rule), userData, UUID.randomUUID())
        return Robolectric.buildActivity(MessagingInappActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    /** The support chat opens a conversation whose hidden pre-chat values reach the server; a text sent shows in the feed with the agent's answer. */
    @Test
    fun conversationCarriesPreChatValuesAndShowsTheReply() {
        val chat = openChat()
        waitUntil { conversation() != null }
        // Subject and email come from the user data, category and skill from the rule, and the
        // country value from the ChatCountry id "FR-ID".
        val attributes = conversation()!!.getAsJsonObject("routingAttributes")
        assertEquals(listOf("Late delivery", "ann@example.com", "Orders", "SKILL_ORDERS", "FR-ID"),
            listOf("Subject", "Email", "SelectedCategory", "CTISkill", "Country").map { attributes.get(it)?.asString })

        // A node accepting SetText is the message input; the wait covers the time the feed takes
        // to appear.
        waitUntil { nodes(chat.window.decorView).any { SemanticsActions.SetText in it.config } }
        nodes(chat.window.decorView).first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString("Where is order 42?"))
        click(chat, "Send")
        // Both the sent text and the agent's reply must be shown.
        waitUntil { texts(chat).containsAll(listOf("Where is order 42?", "Thank you, an agent will answer you shortly.")) }
        // The first entry of the stored conversation must be the text sent.
        assertEquals("Where is order 42?", conversation()!!.getAsJsonArray("entries").first().asJsonObject.get("text").asString)
    }

    /** When the org's pre-chat form has a required field, submitting it empty shows the field's error and opens no conversation. */
    @Test
    fun requiredPreChatFieldLeftEmptyShowsItsError() {
        // Seeding the org's configuration before openChat makes the form show a single required
        // field.
        backend.store["/chat/iamessage/v1/embedded-service-config"] = JsonParser.parseString(
            """{"formFields":[{"name":"OrderNumber","label":"Order number","type":"Text","required":true}],"hiddenFormFields":[]}""")
        val chat = openChat()
        // A required field's label is shown with " *" after it.
        waitUntil { "Order number *" in texts(chat) }
        click(chat, "Start chat")
        waitUntil { "This field is required" in texts(chat) }
        // The conversation store stays empty.
        assertEquals(null, conversation())
    }
}
