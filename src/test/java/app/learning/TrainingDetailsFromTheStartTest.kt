package app.learning

import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppStart
import start.playFromTheStart

/** Issue 61 item 6 from the start: Jane's registered training opens on its details with its duration (60 minutes). */
@RunWith(RobolectricTestRunner::class)
class TrainingDetailsFromTheStartTest {
    @Test
    fun aRegisteredTrainingShowsItsDuration() {
        val screen = playFromTheStart("tap:OK;tap:Continue;tap:Electrician;tap:Settings;tap:settingsLoginButton;tap:Home;tap:Trainings;tap:Registered")
        assertTrue(screen, "Wiring basics" in screen && "1:00:00" in screen)
    }

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = AppStart.keyStore()
    }
}
