package app.settings

import android.widget.EditText
import com.welvibex.qrcode.tocase.R
import com.welvibex.torvaTro.catalog.CatalogActivity
import com.welvibex.torvaTro.more.profile.ProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppStart
import start.playFromTheStart

/** From the start: Paul, without a company, signs in and the start asks for his company. */
@RunWith(RobolectricTestRunner::class)
class CompanyStepFromTheStartTest {
    /** The company's fields read their labels, and each picker sheet offers more than its first choice: Commercial picked, then the business types' sheet shows Panel builder. */
    @Test
    fun fieldsAreLabelledAndEachSheetOffersEveryChoice() {
        val screen = playFromTheStart("$PAUL;type:companySearch=Martin;tap:Martin Installations;tap:businessTypeFrame;tap:Electrician;tap:aofFrame;tap:Commercial;tap:businessTypeFrame")
        assertTrue(screen, screen.startsWith("screen: " + ProfileActivity::class.java.name) && "\nChoose your business type\nSuggested\nElectrician\nOther business types\nPanel builder\n" in screen)
        assertTrue(screen, "\nCompany name\n[field] Martin Installations\nBusiness type\n[field] Electrician\nArea of focus\n[field] Commercial\n" in screen) // each label, then its field
    }

    companion object {
        const val PAUL = "tap:OK;tap:Continue;tap:Electrician;tap:Settings;tap:settingsLoginButton"

        @BeforeClass @JvmStatic
        fun keyStore() = AppStart.keyStore().also { System.setProperty("sso.user", "paul.martin@example.com") }
    }
}

/** The same start, a search that finds no company (its own class: a second start in one JVM finds Paul already signed in); the search field says what it takes. */
@RunWith(RobolectricTestRunner::class)
class CompanySearchFromTheStartTest {
    @Test
    fun unknownCompanySaysNoResults() {
        var hint: CharSequence? = null
        val screen = playFromTheStart(CompanyStepFromTheStartTest.PAUL, { hint = it.findViewById<EditText>(R.id.companySearch).hint }, "type:companySearch=Zzz corp")
        assertEquals("Search for your company", hint?.toString())
        assertTrue(screen, "\nNo results found\n" in screen)
    }

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = AppStart.keyStore().also { System.setProperty("sso.user", "paul.martin@example.com") }
    }
}

/** From the start: Paul joins Martin Installations as a panel builder in commercial buildings, and Home greets him so. */
@RunWith(RobolectricTestRunner::class)
class CompanyJoinFromTheStartTest {
    @Test
    fun joinsAsPanelBuilderInCommercial() {
        val screen = playFromTheStart("${CompanyStepFromTheStartTest.PAUL};type:companySearch=Martin;tap:Martin Installations;tap:businessTypeFrame;tap:Panel builder;tap:aofFrame;tap:Commercial;tap:Join;tap:Continue")
        assertTrue(screen, screen.startsWith("screen: " + CatalogActivity::class.java.name + "\nHome\nPaul Martin\nPanel builder, France\n"))
    }

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = AppStart.keyStore().also { System.setProperty("sso.user", "paul.martin@example.com") }
    }
}

/** A company found by the search reads its name first, then its address. */
@RunWith(RobolectricTestRunner::class)
class CompanyRowsFromTheStartTest {
    @Test
    fun rowNamesTheCompanyAboveItsAddress() {
        val screen = playFromTheStart("${CompanyStepFromTheStartTest.PAUL};type:companySearch=Martin")
        assertTrue(screen, "\nMartin Installations\nLyon\n" in screen)
    }

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = AppStart.keyStore().also { System.setProperty("sso.user", "paul.martin@example.com") }
    }
}
