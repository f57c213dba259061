package app.catalog

import com.se.module.senotificationcenter.notifications.NotificationsActivity
import com.welvibex.torvaTro.catalog.CatalogActivity
import com.welvibex.torvaTro.prm.reward.MyRewardActivity
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppStart
import start.playFromTheStart

/** Issue 48 item 9 from the start, one start per class: the catalogue's tour, skipped by its Skip button, leaves the catalogue. */
@RunWith(RobolectricTestRunner::class)
class OnboardingSkipFromTheStartTest {
    @Test
    fun skipLeavesTheTour() {
        val screen = playFromTheStart("$GUEST;tap:Catalog;tap:actionOnboarding;tap:Skip")
        assertTrue(screen, screen.startsWith("screen: " + CatalogActivity::class.java.name))
    }

    companion object {
        const val GUEST = "tap:OK;tap:Continue;tap:Electrician"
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
        val screen = playFromTheStart("${OnboardingSkipFromTheStartTest.GUEST};tap:Settings;tap:consentManagementRoot")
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
        assertTrue(screen, screen.indexOf("\nRecently viewed\n") in 0 until screen.indexOf("A9R11225"))
    }

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = AppStart.keyStore()
    }
}

/** Issue 56 item 9: a screen's words are what a user reads there, not its strings' names: Jane's rewards are titled Rewards, not "Title". */
@RunWith(RobolectricTestRunner::class)
class ScreenWordsFromTheStartTest {
    @Test
    fun rewardsAreTitledRewards() {
        val screen = playFromTheStart("${OnboardingSkipFromTheStartTest.JANE};tap:Rewards")
        assertTrue(screen, screen.startsWith("screen: " + MyRewardActivity::class.java.name + "\nRewards\n") && "\nTitle\n" !in screen)
    }

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = AppStart.keyStore()
    }
}
