package app.rewards

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.welvibex.torvaTro.programs.fragments.ProgramsFragment
import com.welvibex.torvaTro.programs.fragments.enrolled.EnrolledDetailsFragment
import java.io.File
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppStart
import start.playFromTheStart

/** From the start: after Join, back shows Programs with the joined program under Enrolled (no details again; the first back closes the level tip), and back again goes Home. */
@RunWith(RobolectricTestRunner::class)
class ProgramJoinBackFromTheStartTest {
    @Test
    fun backAfterJoinShowsTheProgramsThenHome() {
        val home = playFromTheStart("${SurveyPointsFromTheStartTest.L};show:Partner programs;tap:Partner programs;tap:Eligible;tap:Join the program;back;back", { shown -> // the first back closes the level tip
            val programs = File("target/run/screen.txt").readText()
            val resumed = all((shown as FragmentActivity).supportFragmentManager).filter { it.isResumed }
            assertTrue(programs, "Solar partner" in programs && resumed.any { it is ProgramsFragment })
            assertFalse(programs, resumed.any { it is EnrolledDetailsFragment })
        }, "back")
        assertFalse(home, "Solar partner" in home)
        assertTrue(home, "Partner programs" in home)
    }

    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = AppStart.keyStore()
    }
}
