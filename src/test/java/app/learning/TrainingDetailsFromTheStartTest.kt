package app.learning

import app.settings.VideosPageFromTheStartTest
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppStart
import start.playFromTheStart

/** From the start: Jane's registered training opens on its details with its duration (60 minutes). */
@RunWith(RobolectricTestRunner::class)
class TrainingDetailsFromTheStartTest {
    @Test
    fun aRegisteredTrainingShowsItsDuration() {
        val screen = playFromTheStart("tap:OK;tap:Continue;tap:Electrician;tap:Settings;tap:settingsLoginButton;tap:Home;show:Trainings;tap:Trainings;tap:Registered")
        assertTrue(screen, "Wiring basics" in screen && "1:00:00" in screen)
    }

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = AppStart.keyStore()
    }
}

/** From the start (its own class: one start per JVM): Open the training shows the training's page in the device's browser. */
@RunWith(RobolectricTestRunner::class)
class TrainingOpenFromTheStartTest {
    @Test
    fun openTheTrainingShowsItsPage() {
        val shown = VideosPageFromTheStartTest.browserPages("${VideosPageFromTheStartTest.HOME};show:Trainings;tap:Trainings;tap:Registered;tap:Wiring basics;tap:Open the training")
        assertTrue(shown, "the browser shows http://127.0.0.1:8765/web/training-wiring-basics (200): Wiring basics" in shown)
    }

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = AppStart.keyStore()
    }
}
