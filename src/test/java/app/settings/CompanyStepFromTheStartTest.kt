package app.settings

import com.welvibex.torvaTro.more.profile.ProfileActivity
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppStart
import start.playFromTheStart

/** Issue 48 item 7 from the start: Paul, without a company, signs in and the start asks for his company. */
@RunWith(RobolectricTestRunner::class)
class CompanyStepFromTheStartTest {
    /** The company's fields read their labels, and each picker sheet offers more than its first choice: Commercial picked, then the business types' sheet shows Panel builder. */
    @Test
    fun fieldsAreLabelledAndEachSheetOffersEveryChoice() {
        val screen = playFromTheStart("$PAUL;type:companySearch=Martin;tap:Martin Installations;tap:businessTypeFrame;tap:Electrician;tap:aofFrame;tap:Commercial;tap:businessTypeFrame")
        assertTrue(screen, screen.startsWith("screen: " + ProfileActivity::class.java.name) && "\nChoose your business type\nSuggested\nElectrician\nOther business types\nPanel builder\n" in screen)
        assertTrue(screen, "\n[field] Martin Installations\nCompany name\n[field] Electrician\nBusiness type\n[field] Commercial\nArea of focus\n" in screen) // each field, then its label
    }

    companion object {
        const val PAUL = "tap:OK;tap:Continue;tap:Electrician;tap:Settings;tap:settingsLoginButton"

        @BeforeClass @JvmStatic
        fun keyStore() = AppStart.keyStore().also { System.setProperty("sso.user", "paul.martin@example.com") }
    }
}

/** The same start, a search that finds no company (its own class: a second start in one JVM finds Paul already signed in). */
@RunWith(RobolectricTestRunner::class)
class CompanySearchFromTheStartTest {
    @Test
    fun unknownCompanySaysNoResults() {
        val screen = playFromTheStart("${CompanyStepFromTheStartTest.PAUL};type:companySearch=Zzz corp")
        assertTrue(screen, "\nNo results found\n" in screen)
    }

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = AppStart.keyStore().also { System.setProperty("sso.user", "paul.martin@example.com") }
    }
}
