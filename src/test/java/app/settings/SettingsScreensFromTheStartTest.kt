package app.settings

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import com.se.module.seconsent.activities.LoginConsentManagerActivity
import com.se.module.seconsent.activities.SettingsConsentManagerActivity
import com.se.module.sesupport.activities.onlinecase.SECasesListActivity
import com.welvibex.torvaTro.catalog.CatalogActivity
import com.welvibex.torvaTro.product.ProductActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppStart
import start.playFromTheStart
import com.se.module.seconsent.R as CR

/** From the start: Jane's support cases from Settings: the bar at the top, then the create button with its words and the search field. */
@RunWith(RobolectricTestRunner::class)
class CasesListFromTheStartTest {
    @Test
    fun barHeadsTheListAndItsControlsSayWhatTheyDo() {
        val screen = playFromTheStart("tap:OK;tap:Continue;tap:Electrician;tap:Settings;tap:settingsLoginButton;tap:Home;tap:Settings;tap:settingsSubmitRequestRoot")
        assertTrue(screen, screen.startsWith("screen: " + SECasesListActivity::class.java.name + "\nCases\nNew request\n[field] \n")) // the bar's title, the button, the search field
    }

    /** A case search that matches nothing says so under the search field. */
    @Test
    fun searchWithNoMatchSaysNoCasesFound() {
        val screen = playFromTheStart("tap:OK;tap:Continue;tap:Electrician;tap:Settings;tap:settingsLoginButton;tap:Home;tap:Settings;tap:Submit a request;type:caseSearchInput=zzz;enter")
        assertTrue(screen, screen.startsWith("screen: " + SECasesListActivity::class.java.name) && screen.endsWith("zzz\nNo cases found\n"))
    }

    /** Jane's inactive Profile row, under the bottom bar, is not tapped (the start pressed the middle of the screen, Submit a request, and opened her cases). */
    @Test
    fun profileRowOutOfReachOpensNothing() {
        val screen = playFromTheStart("tap:OK;tap:Continue;tap:Electrician;tap:Settings;tap:settingsLoginButton;tap:Home;tap:Settings;tap:Profile")
        assertTrue(screen, screen.startsWith("screen: " + CatalogActivity::class.java.name) && screen.contains("\nProfile\n"))
    }

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = AppStart.keyStore()
    }
}

/** From the start: the consent screen says what it is; each purpose's title sits beside its own switch, its divider drawn under it (its own class: the first start of a JVM asks for consent). */
@RunWith(RobolectricTestRunner::class)
class ConsentScreenFromTheStartTest {
    @Test
    fun consentTitlesSitBesideTheirSwitches() {
        val rows = mutableListOf<View>()
        val screen = playFromTheStart("tap:OK", { it.findViewById<ViewGroup>(CR.id.consent_list).run { (0 until childCount).mapTo(rows) { i -> getChildAt(i) } } }, "")
        assertTrue(screen, screen.startsWith("screen: " + LoginConsentManagerActivity::class.java.name + "\nPrivacy preferences\n"))
        assertEquals(2, rows.size) // Analytics and Marketing
        for (row in rows) {
            val title = row.findViewById<View>(CR.id.title)
            val switch = row.findViewById<View>(CR.id.is_checked)
            assertTrue(title.top < switch.bottom && switch.top < title.bottom && title.right <= switch.left) // one line, the title first
            assertTrue(row.findViewById<View>(CR.id.divider).height > 0)
        }
    }

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = AppStart.keyStore()
    }
}

/** From the start: Jane's consent choice, saved as she leaves her preferences, is there when she opens them again. */
@RunWith(RobolectricTestRunner::class)
class SignedInConsentFromTheStartTest {
    @Test
    fun janesSavedChoiceShowsWhenSheOpensHerPreferencesAgain() {
        var analytics = false
        val screen = playFromTheStart("tap:OK;tap:Continue;tap:Electrician;tap:Settings;tap:settingsLoginButton;tap:Home;tap:Settings;show:Consent management;" +
            "tap:Consent management;tap:Analytics>is_checked;back;tap:Consent management", { analytics = it.findViewById<CompoundButton>(CR.id.is_checked).isChecked }, "")
        assertTrue(screen, screen.startsWith("screen: " + SettingsConsentManagerActivity::class.java.name + "\nPrivacy preferences\nAnalytics\n"))
        assertTrue(analytics) // was off; the stand-in keeps her receipt
    }

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = AppStart.keyStore()
    }
}

/** From the start: the login prompt over a guest's product page closes by its Close. */
@RunWith(RobolectricTestRunner::class)
class LoginPromptFromTheStartTest {
    @Test
    fun loginPromptClosesByItsWord() {
        val product = "tap:OK;tap:Continue;tap:Electrician;tap:Catalog;tap:Low Voltage Products and Systems;tap:Circuit breakers;tap:Miniature circuit breakers;tap:Acti9;" +
            "swipe:up;tap:Products;tap:Acti9 iC60 circuit breakers;tap:iC60N circuit breaker 1P C 16A"
        val screen = playFromTheStart("$product;tap:btnFav;tap:Close")
        assertTrue(screen, screen.startsWith("screen: " + ProductActivity::class.java.name + "\nA9F74116\n")) // no window over the product page
    }

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = AppStart.keyStore()
    }
}
