package app.settings

import java.io.ByteArrayOutputStream
import java.io.PrintStream
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppStart
import start.playFromTheStart

/** From the start: Jane's Home opens the pages the data file names for its Videos tile and its Energy audit service. */
@RunWith(RobolectricTestRunner::class)
class VideosPageFromTheStartTest {
    @Test
    fun videosTileShowsItsPage() {
        val shown = browserPages("$HOME;show:Videos;tap:Videos")
        assertTrue(shown, "the browser shows http://127.0.0.1:8765/web/videos (200): Videos  Installation and product videos" in shown)
    }

    companion object {
        const val HOME = "tap:OK;tap:Continue;tap:Electrician;tap:Settings;tap:settingsLoginButton;tap:Home"

        @BeforeClass @JvmStatic
        fun keyStore() = AppStart.keyStore()

        /** The pages that the device's browser showed while [steps] were played from the start (it prints them). */
        fun browserPages(steps: String): String {
            val out = System.out
            val printed = ByteArrayOutputStream()
            System.setOut(PrintStream(printed, true))
            try {
                playFromTheStart(steps)
            } finally {
                System.setOut(out)
            }
            return printed.toString().lines().filter { it.startsWith("start: the browser shows") }.joinToString("\n")
        }
    }
}

/** The Energy audit service (its own class: a second start in one JVM finds Jane already signed in). */
@RunWith(RobolectricTestRunner::class)
class AuditPageFromTheStartTest {
    @Test
    fun energyAuditShowsItsPage() {
        val shown = VideosPageFromTheStartTest.browserPages("${VideosPageFromTheStartTest.HOME};show:Energy audit;tap:Energy audit")
        assertTrue(shown, "the browser shows http://127.0.0.1:8765/web/audit (200): Energy audit  Book an energy audit of a home" in shown)
    }

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = AppStart.keyStore()
    }
}
