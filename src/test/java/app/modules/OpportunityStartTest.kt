package app.modules

import backend.LocalBackend
import java.io.File
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.AppStart
import start.DevicePlayServices
import start.playFromTheStart

/** From the start as the README's start command plays it: Jane accepts a task from its row of the overview; it leaves the overview. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the device draws its frames as AppStart does
@Config(shadows = [DevicePlayServices::class])
class OpportunityStartTest {
    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = AppStart.keyStore()
    }

    @Test
    fun taskAcceptedFromItsRow() {
        val signedIn = "tap:OK;tap:Continue;tap:Electrician;tap:Settings;tap:settingsLoginButton;tap:Home"
        System.setProperty("steps", "$signedIn;tap:Opportunities;swipe:up;swipe:up;swipe:up;swipe:up;swipe:up;tap:Hospital switchboard retrofit>Accept;tap:Yes")
        AppStart().start()
        assertFalse("TASK-1" in LocalBackend.current!!.store["/opportunity/overview"].toString())
        val screen = File("target/run/screen.txt").readText()
        assertTrue(screen, "Office tower metering" in screen && "Hospital switchboard retrofit" !in screen)
    }
}

/** From the start (its own class: a second start in one JVM finds the first one's signed-in app): the read-only search box opens the search page at a finger's tap; a word finds its opportunity, another none. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [DevicePlayServices::class])
class OpportunitySearchFromTheStartTest {
    @Test
    fun searchFindsAnOpportunityOrNone() {
        val signedIn = "tap:OK;tap:Continue;tap:Electrician;tap:Settings;tap:settingsLoginButton;tap:Home"
        val none = playFromTheStart("$signedIn;tap:Opportunities;tap:My opportunities;tap:Search opportunities;type:=hospital;enter", {
            val found = File("target/run/screen.txt").readText()
            assertTrue(found, "[field] hospital" in found && "Hospital switchboard retrofit" in found && "Warehouse lighting upgrade" !in found)
        }, "tap:hospital;type:hospital=stadium;enter")
        assertTrue(none, "[field] stadium" in none && "No results found" in none && "Hospital switchboard retrofit" !in none)
    }

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = AppStart.keyStore()
    }
}

/** From the start: a listed opportunity other than the first opens its details (the stand-in answered none: a blank page); its edit form refuses an empty Name. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [DevicePlayServices::class])
class OpportunityDetailsStartTest {
    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = AppStart.keyStore()
    }

    @Test
    fun aListedOpportunityOpensItsDetails() {
        val edited = playFromTheStart("tap:OK;tap:Continue;tap:Electrician;tap:Settings;tap:settingsLoginButton;tap:Home;" +
            "tap:Opportunities;tap:My opportunities;tap:Warehouse lighting upgrade", {
            val screen = File("target/run/screen.txt").readText()
            assertTrue(screen, "Warehouse lighting upgrade" in screen && "20/05/2030" in screen && "Opportunity details" in screen)
        }, "tap:Details;tap:Edit;type:Warehouse lighting upgrade=;tap:Save")
        // the programme's field config makes Name required: an empty one is not saved
        assertTrue(edited, "This field is required" in edited && "Edit details" in edited)
        assertTrue("Warehouse lighting upgrade" in LocalBackend.current!!.store["/opportunity/records"].toString())
    }
}

/** From the start: an opportunity's attachments (a class of its own: one start per JVM). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [DevicePlayServices::class])
class OpportunityAttachmentStartTest {
    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = AppStart.keyStore()
    }

    /** A file attached to an opportunity is still listed when its attachments are opened again. */
    @Test
    fun anAddedAttachmentIsListedAfterGoingBack() {
        val screen = playFromTheStart("tap:OK;tap:Continue;tap:Electrician;tap:Settings;tap:settingsLoginButton;tap:Home;" +
            "tap:Opportunities;tap:My opportunities;tap:Warehouse lighting upgrade;tap:Attachments;tap:Add attachment;tap:Choose a file;back;tap:Attachments")
        assertTrue(screen, "document.pdf" in screen)
    }
}
