/*
 * Six Robolectric classes each play the app from its first screen with a script of
 * semicolon-joined steps such as "tap:", "type:" and "show:", then check either the screen text
 * the run returns or, for the recently viewed order, the adapter of the activity handed to a
 * callback. Each class runs AppStart.keyStore() once in its own @BeforeClass before its test. The
 * GUEST and JANE prefixes declared in OnboardingSkipFromTheStartTest are shared by the other
 * classes, so changing them changes every script built on them.
 */
package app.catalog

import com.se.module.senotificationcenter.notifications.NotificationsActivity
import androidx.recyclerview.widget.RecyclerView
import com.welvibex.qrcode.tocase.R
import com.welvibex.torvaTro.catalog.CatalogActivity
import com.welvibex.torvaTro.catalog.business.RecentlyViewedAdapter
import com.welvibex.torvaTro.prm.reward.MyRewardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppStart
import start.playFromTheStart

/** From the start, one start per class: the catalogue's tour, skipped by its Skip button, leaves the catalogue. */
@RunWith(RobolectricTestRunner::class)
class OnboardingSkipFromTheStartTest {
    @Test
    fun skipLeavesTheTour() {
        val screen = playFromTheStart("$GUEST;tap:Catalog;tap:actionOnboarding;tap:Skip")
        // The returned text starts with "screen: " and the class name of the activity on top, so
        // startsWith checks which screen the run ended on.
        assertTrue(screen, screen.startsWith("screen: " + CatalogActivity::class.java.name))
    }

    companion object {
        const val GUEST = "tap:OK;tap:Continue;tap:Electrician"
        /**
         * JANE extends GUEST through Settings' login button and back to Home, so any change to the
         * opening taps reaches both.
         */
        const val JANE = "$GUEST;tap:Settings;tap:settingsLoginButton;tap:Home"

        @BeforeClass @JvmStatic
        fun keyStore() = AppStart.keyStore()
    }
}

/** The notification inbox is titled above its notifications. */
@RunWith(RobolectricTestRunner::class)
class NotificationInboxTitleFromTheStartTest {
    @Test
    fun inboxIsTitled() {
        val screen = playFromTheStart("${OnboardingSkipFromTheStartTest.JANE};tap:actionNotifications")
        // The class name and "Notifications" are checked together, so the title must be the very
        // first line after the screen header.
        assertTrue(screen, screen.startsWith("screen: " + NotificationsActivity::class.java.name + "\nNotifications\n"))
    }

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = AppStart.keyStore()
    }
}

/** Each consent purpose's title heads its own switch and description. */
@RunWith(RobolectricTestRunner::class)
class ConsentTitlesFromTheStartTest {
    @Test
    fun eachTitleHeadsItsPurpose() {
        val screen = playFromTheStart("${OnboardingSkipFromTheStartTest.GUEST};tap:Settings;show:consentManagementRoot;tap:consentManagementRoot")
        // One string checks both pairing and order: each title is followed directly by its own
        // description, and Analytics comes before Marketing.
        assertTrue(screen, "\nAnalytics\nMeasure how the app is used\nMarketing\nOffers and news\n" in screen)
    }

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = AppStart.keyStore()
    }
}

/** The catalogue's "Recently viewed" heads its rows. */
@RunWith(RobolectricTestRunner::class)
class RecentlyViewedFromTheStartTest {
    @Test
    fun headingComesBeforeItsRows() {
        val screen = playFromTheStart("${OnboardingSkipFromTheStartTest.GUEST};tap:Catalog")
        // indexOf gives -1 when a text is missing, which makes the range empty or excludes the
        // heading, so this fails if either text is absent or the heading follows the row; heading
        // at 40 and row at 90 gives 40 in 0 until 90, which passes.
        assertTrue(screen, screen.indexOf("\nRecently viewed\n") in 0 until screen.indexOf("A9R11225"))
    }

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = AppStart.keyStore()
    }
}

/** The products opened by search are the catalogue's recently viewed, newest first. */
@RunWith(RobolectricTestRunner::class)
class RecentlyViewedSearchedFromTheStartTest {
    @Test
    fun productsOpenedBySearchComeFirstNewestFirst() {
        // Each open searches one reference, submits it with enter and goes back, so two calls view
        // two products one after the other.
        val open = { ref: String -> "tap:Search the catalog;type:autocompleteSearch=$ref;enter;back" }
        var listed = listOf<String>()
        // The callback receives the catalogue activity, and the references are copied into listed
        // there because the adapter is only reached through that activity.
        playFromTheStart("${OnboardingSkipFromTheStartTest.GUEST};${open("LC1D09M7")};${open("NU310118")};tap:Catalog", { catalog ->
            listed = (catalog.findViewById<RecyclerView>(R.id.recentlyViewed).adapter as RecentlyViewedAdapter).items.map { it.query }
        }, "")
        // Only the first two entries are compared, so older rows after them do not matter;
        // NU310118 was opened last and must come first.
        assertEquals(listed.toString(), listOf("NU310118", "LC1D09M7"), listed.take(2))
    }

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = AppStart.keyStore()
    }
}

/** A screen's words are what a user reads there, not its strings' names: Jane's rewards are titled Rewards, not "Title". */
@RunWith(RobolectricTestRunner::class)
class ScreenWordsFromTheStartTest {
    @Test
    fun rewardsAreTitledRewards() {
        val screen = playFromTheStart("${OnboardingSkipFromTheStartTest.JANE};show:Rewards;tap:Rewards")
        // "Title" must not appear as a whole line anywhere on the screen, not merely be absent
        // from the heading.
        assertTrue(screen, screen.startsWith("screen: " + MyRewardActivity::class.java.name + "\nRewards\n") && "\nTitle\n" !in screen)
    }

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = AppStart.keyStore()
    }
}
