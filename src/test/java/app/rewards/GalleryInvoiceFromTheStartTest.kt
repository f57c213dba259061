package app.rewards

import com.welvibex.torvaTro.prm.reward.MyRewardActivity
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import start.AppStart
import start.playFromTheStart
import java.io.File

/** From the start: Jane's invoice photo chosen from the device's gallery is uploaded and listed among her invoices. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the device draws its frames as AppStart does
class GalleryInvoiceFromTheStartTest {
    @Test
    fun anInvoicePhotoFromTheGalleryIsUploadedAndListed() {
        val signedIn = "tap:OK;tap:Continue;tap:Electrician;tap:Settings;tap:settingsLoginButton;tap:Home"
        val screen = playFromTheStart("$signedIn;tap:Rewards;tap:Upload invoice;tap:addPhoto;tap:gallery;type:name=Gallery invoice;tap:upload;show:See your points on activities;tap:See your points on activities;swipe:up;swipe:up")
        assertTrue(screen, "Gallery invoice" in screen)
    }

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = AppStart.keyStore()
    }
}

/** From the start (its own class: one start per JVM): back from Jane's Rewards returns to Home, whose tile opens Rewards again. */
@RunWith(RobolectricTestRunner::class)
class RewardsBackFromTheStartTest {
    @Test
    fun backFromRewardsThenTheTileOpensItAgain() {
        val screen = playFromTheStart("tap:OK;tap:Continue;tap:Electrician;tap:Settings;tap:settingsLoginButton;tap:Home;show:Rewards;tap:Rewards;back;show:Rewards;tap:Rewards")
        assertTrue(screen, screen.startsWith("screen: " + MyRewardActivity::class.java.name))
    }

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = AppStart.keyStore()
    }
}

/** From the start: the gift shop's Tools hold six gifts, so the row shows five and View all lists them all, the sixth among them; the tool bag opened there is ordered, then the multimeter: both join the Redemptions history, pending. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the device draws its frames as AppStart does
class GiftShopViewAllFromTheStartTest {
    @Test
    fun viewAllListsTheCategoryAndItsGiftIsOrdered() {
        val screen = playFromTheStart("${SurveyPointsFromTheStartTest.L};show:Rewards;tap:Rewards;show:Access gift shop;tap:Access gift shop;tap:View all", {
            val all = File("target/run/screen.txt").readText()
            assertTrue(all, "Tool bag" in all)
        }, "tap:Tool bag;show:Redeem now;tap:Redeem now;show:Address;tap:Address;tap:Address 1;tap:Order;tap:Back to the gift shop;" +
            "tap:Multimeter;show:Redeem now;tap:Redeem now;show:Address;tap:Address;tap:Address 1;tap:Order;tap:Back to the gift shop;" +
            "back;show:See your points on activities;tap:See your points on activities;swipe:up;swipe:up;tap:Redemptions;swipe:up")
        listOf("1 x Cordless drill", "1 x Tool bag", "- 120", "1 x Multimeter", "- 150", "Pending").forEach { assertTrue(screen, it in screen) } // both orders join the history
    }

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = AppStart.keyStore()
    }
}

/** From the start (its own class, as above): Jane orders the drill by the words its screens show; Order with no address says what is missing, the address row reads Address while empty. */
@RunWith(RobolectricTestRunner::class)
class PhysicalGiftOrderFromTheStartTest {
    @Test
    fun theDrillIsOrderedByItsWords() {
        val screen = playFromTheStart("${SurveyPointsFromTheStartTest.L};show:Rewards;tap:Rewards;show:Access gift shop;tap:Access gift shop;tap:Cordless drill;show:Redeem now;tap:Redeem now;tap:Order", {
            val noAddress = File("target/run/screen.txt").readText()
            assertTrue(noAddress, "This field is required" in noAddress)
        }, "show:Address;tap:Address;tap:Address 1;tap:Order;tap:Back to the gift shop")
        assertTrue(screen, Regex("950 points") in screen)
    }

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = AppStart.keyStore()
    }
}

/** From the start (its own class: one start a JVM): the survey's points reach the gift shop's balance. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SurveyPointsFromTheStartTest {
    @Test
    fun theGiftShopShowsTheSurveysPoints() {
        val survey = "tap:Rewards;tap:Surveys;tap:Your business;tap:Start the survey;tap:2 to 5>img_option_radiobutton;tap:Next;tap:Homes>img_option_checkbox;tap:btn_finish"
        val screen = playFromTheStart("$L;$survey;tap:See rewards")
        assertTrue(screen, "My rewards" in screen && Regex("1.300 points") in screen) // 1 250 and the survey's 50 (a space groups the digits)
    }

    companion object {
        /** Jane signed in. */
        const val L = "tap:OK;tap:Continue;tap:Electrician;tap:Settings;tap:settingsLoginButton;tap:Home"

        @BeforeClass @JvmStatic
        fun keyStore() = AppStart.keyStore()
    }
}

/** From the start (its own class, as above): after two uploads the breakdown counts both as pending, and the invoices list the new one with its upload date. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class InvoiceCountsFromTheStartTest {
    @Test
    fun twoUploadsArePendingAndShowTheirDate() {
        val upload = "tap:Upload invoice;tap:addPhoto;tap:gallery;type:name=%s;tap:upload"
        val screen = playFromTheStart("${SurveyPointsFromTheStartTest.L};tap:Rewards;${upload.format("March invoice")};${upload.format("April invoice")};show:See your points on activities;tap:See your points on activities;tap:Invoices", {
            val breakdown = File("target/run/screen.txt").readText()
            assertTrue(breakdown, "Invoices\n900\napproved\n1\npending\n2" in breakdown)
        }, "back;swipe:up;swipe:up")
        val today = java.text.SimpleDateFormat("MM/dd/yyyy", java.util.Locale.getDefault()).format(java.util.Date())
        assertTrue(screen, "March invoice\n$today" in screen)
    }

    companion object {
        @BeforeClass @JvmStatic
        fun keyStore() = AppStart.keyStore()
    }
}
